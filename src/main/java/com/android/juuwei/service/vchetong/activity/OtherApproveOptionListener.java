/*
 * Submits the review with code "2" when the first option (index 0) of the approve alert is chosen;
 * any other index does nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class OtherApproveOptionListener implements OnItemClickListener {
    final ApprovalEvectionOtherActivity activity;

    OtherApproveOptionListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onItemClick(Object o, int option) {
        if (option == 0) {
            activity.submitReview("2");
        }
    }
}
