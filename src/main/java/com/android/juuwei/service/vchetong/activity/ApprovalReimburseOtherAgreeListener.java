/*
 * Confirm handler for agreeing to a reimbursement: only the first button (index 0) submits,
 * calling reviewApproval with code "2"; other indices are ignored.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalReimburseOtherAgreeListener implements OnItemClickListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherAgreeListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("2");
		}
	}
}
