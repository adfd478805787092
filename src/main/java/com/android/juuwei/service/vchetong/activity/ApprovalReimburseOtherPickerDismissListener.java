package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the picker; it has no action.
 */
class ApprovalReimburseOtherPickerDismissListener implements com.bigkoo.a.k {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherPickerDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Object data) {
	}
}
