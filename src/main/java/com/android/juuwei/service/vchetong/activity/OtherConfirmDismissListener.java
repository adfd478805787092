package com.android.juuwei.service.vchetong.activity;

/**
 * Listener with an empty body, so dismissing does nothing.
 */
class OtherConfirmDismissListener implements com.bigkoo.a.k {
    final ApprovalEvectionOtherActivity activity;

    OtherConfirmDismissListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void a(Object o) {
    }
}
