package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the picker; it has no action.
 */
class ApprovalLeaveOtherPickerDismissListener implements OnDismissListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherPickerDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
