package com.android.juuwei.service.vchetong.activity;

/**
 * Submits review result "2" for a reimbursement when the first button is chosen.
 */
class ApprovalReimburseOtherChoiceTwoListener implements com.bigkoo.a.l {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherChoiceTwoListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data, int index) {
		if (index == 0) {
			activity.reviewApproval("2");
		}
	}
}
