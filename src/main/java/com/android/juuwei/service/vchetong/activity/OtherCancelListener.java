/*
 * Clears ApprovalEvectionOtherActivity's isRequesting flag when its loading dialog is cancelled,
 * so OtherApproveResponseCallback ignores the later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class OtherCancelListener implements DialogInterface.OnCancelListener {
    final ApprovalEvectionOtherActivity activity;

    OtherCancelListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isRequesting = false;
    }
}
