package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * The OK button on the result alert closes the approval screen.
 */
class ApproveResultDismissListener implements OnItemClickListener {

    final OtherApproveResponseCallback parent;

    ApproveResultDismissListener(OtherApproveResponseCallback option) {
        this.parent = option;
    }

    @Override
    public void onItemClick(Object o, int option) {
        parent.activity.finish();
    }
}
