package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the agree confirmation alert; it has no action.
 */
class ApprovalReimburseOtherAgreeDismissListener implements OnDismissListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherAgreeDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
