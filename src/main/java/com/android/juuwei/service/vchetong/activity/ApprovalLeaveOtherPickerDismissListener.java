package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the picker; it has no action.
 */
class ApprovalLeaveOtherPickerDismissListener implements com.bigkoo.a.k {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherPickerDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Object data) {
	}
}
