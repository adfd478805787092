/*
 * Dismiss hook for the confirm alert on ApprovalEvectionOtherActivity; its body is empty, so
 * dismissal changes no state.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class OtherConfirmDismissListener implements OnDismissListener {
    final ApprovalEvectionOtherActivity activity;

    OtherConfirmDismissListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onDismiss(Object o) {
    }
}
