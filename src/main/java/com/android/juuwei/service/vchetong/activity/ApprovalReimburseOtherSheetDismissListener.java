package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the sheet; it has no action.
 */
class ApprovalReimburseOtherSheetDismissListener implements OnDismissListener {

	final ApprovalReimburseOtherActivity activity;

	ApprovalReimburseOtherSheetDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
