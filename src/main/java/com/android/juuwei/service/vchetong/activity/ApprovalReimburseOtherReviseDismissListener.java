package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the revise confirmation alert; it has no action.
 */
class ApprovalReimburseOtherReviseDismissListener implements OnDismissListener {

	final ApprovalReimburseOtherActivity activity;

	ApprovalReimburseOtherReviseDismissListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(Object data) {
	}
}
