package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the picker; it has no action.
 */
class ApprovalReimburseOtherPickerDismissListener implements OnDismissListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherPickerDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
