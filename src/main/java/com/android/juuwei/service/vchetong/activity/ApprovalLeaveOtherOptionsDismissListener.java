package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

/**
 * Dismiss callback for the options dialog; it has no action.
 */
class ApprovalLeaveOtherOptionsDismissListener implements OnDismissListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherOptionsDismissListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(Object data) {
	}
}
