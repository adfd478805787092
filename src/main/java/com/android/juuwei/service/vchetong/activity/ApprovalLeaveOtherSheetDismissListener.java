package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the sheet; it has no action.
 */
class ApprovalLeaveOtherSheetDismissListener implements com.bigkoo.a.k {

	final ApprovalLeaveOtherActivity activity;

	ApprovalLeaveOtherSheetDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Object data) {
	}
}
