/*
 * Clears the activity's isRequesting flag when a dialog is cancelled, so LeaveSubmitCallback then
 * ignores any later reply to that request.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ApprovalLeaveCancelListener implements DialogInterface.OnCancelListener {

    final ApprovalLeaveActivity activity;

    ApprovalLeaveCancelListener(ApprovalLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isRequesting = false;
    }
}
