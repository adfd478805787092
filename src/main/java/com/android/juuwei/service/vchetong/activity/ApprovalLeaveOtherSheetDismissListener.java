package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the sheet; it has no action.
 */
class ApprovalLeaveOtherSheetDismissListener implements OnDismissListener {

	final ApprovalLeaveOtherActivity activity;

	ApprovalLeaveOtherSheetDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
