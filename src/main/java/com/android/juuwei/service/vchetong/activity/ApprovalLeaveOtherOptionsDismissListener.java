package com.android.juuwei.service.vchetong.activity;

/**
 * Dismiss callback for the options dialog; it has no action.
 */
class ApprovalLeaveOtherOptionsDismissListener implements com.bigkoo.a.k {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherOptionsDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object data) {
	}
}
