package com.android.juuwei.service.vchetong.activity;

/**
 * Submits review result "3" for a reimbursement when the first button is chosen; other buttons do
 * nothing.
 */
class ApprovalReimburseOtherChoiceThreeListener implements com.bigkoo.a.l {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherChoiceThreeListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("3");
		}
	}
}
