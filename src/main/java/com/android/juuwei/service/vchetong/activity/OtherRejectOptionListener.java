package com.android.juuwei.service.vchetong.activity;

/**
 * Reject confirmation; only option 0 sends the review.
 */
class OtherRejectOptionListener implements com.bigkoo.a.l {
    final ApprovalEvectionOtherActivity activity;

    OtherRejectOptionListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void a(Object o, int option) {
        if (option == 0) {
            // "3" is the status code sent with a rejection.
            activity.submitReview("3");
        }
    }
}
