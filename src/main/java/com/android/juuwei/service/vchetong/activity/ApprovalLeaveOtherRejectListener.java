/*
 * Confirm handler for rejecting a leave request: only the first button (index 0) submits, passing
 * code "3" to reviewApproval, and other indices do nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class ApprovalLeaveOtherRejectListener implements OnItemClickListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherRejectListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("3");
		}
	}
}
