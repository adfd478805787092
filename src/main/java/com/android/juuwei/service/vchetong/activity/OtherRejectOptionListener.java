/*
 * Submits the review with code "3" when the first option (index 0) of the reject alert is chosen,
 * where the approve path sends "2".
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class OtherRejectOptionListener implements OnItemClickListener {
    final ApprovalEvectionOtherActivity activity;

    OtherRejectOptionListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onItemClick(Object o, int option) {
        if (option == 0) {
            activity.submitReview("3");
        }
    }
}
