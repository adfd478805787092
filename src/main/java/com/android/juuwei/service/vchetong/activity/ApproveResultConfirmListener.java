/*
 * Closes ApprovalEvectionOtherActivity when the OK button of the approval-success alert is
 * pressed. It reaches the activity through the response callback that showed the alert.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApproveResultConfirmListener implements OnItemClickListener {

    final OtherApproveResponseCallback parent;

    ApproveResultConfirmListener(OtherApproveResponseCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onItemClick(Object o, int position) {
        parent.activity.finish();
    }
}
