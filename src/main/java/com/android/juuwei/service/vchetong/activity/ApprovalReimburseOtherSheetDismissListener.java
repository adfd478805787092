package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the sheet; it has no action.
 */
class ApprovalReimburseOtherSheetDismissListener implements com.bigkoo.a.k {

	final ApprovalReimburseOtherActivity activity;

	ApprovalReimburseOtherSheetDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Object data) {
	}
}
