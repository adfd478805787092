/*
 * Dialog item listener that closes the activity held by the leave-submit callback when the success
 * alert's button is clicked.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class AlertConfirmListener implements OnItemClickListener {


    final LeaveSubmitCallback parent;

    AlertConfirmListener(LeaveSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(Object o, int i) {
        parent.activity.finish();
    }
}
