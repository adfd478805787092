package com.android.juuwei.service.vchetong.activity;

/**
 * Confirm handler that submits review result "3" when the first button is pressed.
 */
class ApprovalLeaveOtherChoiceThreeListener implements com.bigkoo.a.l {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherChoiceThreeListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("3");
		}
	}
}
