/*
 * Dismiss hook for the reject alert on ApprovalEvectionOtherActivity; its body is empty, so
 * dismissal changes no state.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class OtherRejectDismissListener implements OnDismissListener {
    final ApprovalEvectionOtherActivity activity;

    OtherRejectDismissListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onDismiss(Object o) {
    }
}
