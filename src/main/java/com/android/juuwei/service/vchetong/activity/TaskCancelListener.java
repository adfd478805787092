/*
 * Clears TaskActivity's isRequesting flag when its loading dialog is cancelled, so
 * TaskResponseCallback ignores the later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {
    final TaskActivity activity;

    TaskCancelListener(TaskActivity host) {
        this.activity = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isRequesting = false;
    }
}
