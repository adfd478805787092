/*
 * Finishes the activity held by an ApprovalEvectionResponseCallback when any button of its alert
 * is pressed, since the option index is ignored.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class EvectionDialogFinishListener implements OnItemClickListener {

    final ApprovalEvectionResponseCallback host;

    EvectionDialogFinishListener(ApprovalEvectionResponseCallback callback) {
        this.host = callback;
    }

    @Override
    public void onItemClick(Object o, int option) {
        host.activity.finish();
    }
}
