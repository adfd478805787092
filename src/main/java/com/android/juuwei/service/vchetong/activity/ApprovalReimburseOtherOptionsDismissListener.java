package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the options dialog; it has no action.
 */
class ApprovalReimburseOtherOptionsDismissListener implements com.bigkoo.a.k {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherOptionsDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data) {
	}
}
