package com.android.juuwei.service.vchetong.activity;

/**
 * Approve confirmation; only option 0 sends the review.
 */
class OtherApproveOptionListener implements com.bigkoo.a.l {
    final ApprovalEvectionOtherActivity activity;

    OtherApproveOptionListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void a(Object o, int option) {
        if (option == 0) {
            // "2" is the status code sent with an approval.
            activity.submitReview("2");
        }
    }
}
