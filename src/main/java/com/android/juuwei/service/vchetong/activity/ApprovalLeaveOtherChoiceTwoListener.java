package com.android.juuwei.service.vchetong.activity;

/**
 * Confirm handler that submits review result "2" when the first button is pressed.
 */
class ApprovalLeaveOtherChoiceTwoListener implements com.bigkoo.a.l {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherChoiceTwoListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data, int index) {
		// Index 0 is the first button; any other index does nothing.
		if (index == 0) {
			activity.reviewApproval("2");
		}
	}
}
