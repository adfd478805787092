/*
 * Confirm handler for agreeing to a leave request: only the alert's first button (index 0)
 * submits, passing code "2" to reviewApproval.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalLeaveOtherAgreeListener implements OnItemClickListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherAgreeListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("2");
		}
	}
}
