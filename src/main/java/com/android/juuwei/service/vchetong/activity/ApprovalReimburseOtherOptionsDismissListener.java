package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the options dialog; it has no action.
 */
class ApprovalReimburseOtherOptionsDismissListener implements OnDismissListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherOptionsDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(Object data) {
	}
}
