/*
 * On the first option (index 0) of a confirm alert, puts ApprovalEvectionOtherActivity into its
 * awaiting-your-approval state. It sets the status text, shows the agreement controls and hides
 * the revise control.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.bigkoo.alertview.OnItemClickListener;

class OtherConfirmListener implements OnItemClickListener {
    final ApprovalEvectionOtherActivity activity;

    OtherConfirmListener(ApprovalEvectionOtherActivity host) {
        this.activity = host;
    }

    @Override
    public void onItemClick(Object o, int option) {
        if (option == 0) {
            activity.statusText.setText("等待您的审批中");
            activity.agreementLayout.setVisibility(View.VISIBLE);
            activity.reviseText.setVisibility(View.GONE);
        }
    }
}
