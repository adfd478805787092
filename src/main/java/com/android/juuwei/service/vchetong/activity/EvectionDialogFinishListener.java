package com.android.juuwei.service.vchetong.activity;

/**
 * Dialog button listener that closes the evection activity whichever option is chosen.
 */
class EvectionDialogFinishListener implements com.bigkoo.a.l {

    final ApprovalEvectionResponseCallback host;

    EvectionDialogFinishListener(ApprovalEvectionResponseCallback evectionDialogResponseCallback) {
        this.host = evectionDialogResponseCallback;
    }

    @Override
    public void a(Object o, int option) {
        // The option index is ignored, so every button ends the activity.
        host.activity.finish();
    }
}
