package com.android.juuwei.service.vchetong.activity;

/**
 * Closes the reimbursement review activity from the success alert.
 */
class ApprovalReimburseOtherSuccessListener implements com.bigkoo.a.l {

	final ApprovalReimburseOtherResultCallback parent;
	
	ApprovalReimburseOtherSuccessListener(ApprovalReimburseOtherResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(Object data, int index) {
		parent.activity.finish();
	}
}
