package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the agree confirmation alert; it has no action.
 */
class ApprovalLeaveOtherAgreeDismissListener implements OnDismissListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherAgreeDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Called however the alert closes, including after a confirm, so it must not undo a submitted
	 * review.
	 */
	@Override
	public void onDismiss(Object data) {
	}
}
