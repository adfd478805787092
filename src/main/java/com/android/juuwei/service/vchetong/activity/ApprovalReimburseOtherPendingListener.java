/*
 * On the first button (index 0), returns the reimbursement screen to pending: the status reads
 * "awaiting your approval", agreementLayout shows and reviseView hides.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalReimburseOtherPendingListener implements OnItemClickListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherPendingListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object data, int index) {
		// Any other index leaves the screen unchanged.
		if (index == 0) {
			activity.statusView.setText("等待您的审批中");
			activity.agreementLayout.setVisibility(View.VISIBLE);
			activity.reviseView.setVisibility(View.GONE);
		}
	}
}
