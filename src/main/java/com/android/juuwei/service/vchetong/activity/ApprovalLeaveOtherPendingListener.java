/*
 * On the alert's first button (index 0), puts the leave screen back in its pending state; other
 * indices change nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalLeaveOtherPendingListener implements OnItemClickListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherPendingListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object data, int index) {
		if (index == 0) {
			// Sets the status to "awaiting your approval", shows agreementLayout again and hides
			// reviseView.
			activity.statusView.setText("等待您的审批中");
			activity.agreementLayout.setVisibility(View.VISIBLE);
			activity.reviseView.setVisibility(View.GONE);
		}
	}
}
