package com.android.juuwei.service.vchetong.activity;

/**
 * Listener with an empty body, so dismissing does nothing.
 */
class OtherRejectDismissListener implements com.bigkoo.a.k {
    final ApprovalEvectionOtherActivity activity;

    OtherRejectDismissListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void a(Object o) {
    }
}
