package com.android.juuwei.service.vchetong.activity;

/**
 * Success-alert button handler that finishes the reimbursement activity.
 */
class ApprovalReimburseSuccessListener implements com.bigkoo.a.l {

	final ApprovalReimburseResultCallback parent;
	
	ApprovalReimburseSuccessListener(ApprovalReimburseResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(Object data, int index) {
		parent.activity.finish();
	}
}
