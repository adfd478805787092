/*
 * Clears ApprovalEvectionReviseActivity's isRequesting flag when its loading dialog is cancelled,
 * so ReviseSubmitResponseCallback ignores the later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ReviseCancelListener implements DialogInterface.OnCancelListener {
    final ApprovalEvectionReviseActivity activity;

    ReviseCancelListener(ApprovalEvectionReviseActivity host) {
        this.activity = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isRequesting = false;
    }
}
