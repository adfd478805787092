package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog clears isRequesting, so a reply that arrives later is ignored.
 */
class ApprovalReimburseOtherCancelListener implements DialogInterface.OnCancelListener {

	final ApprovalReimburseOtherActivity activity;
	
	ApprovalReimburseOtherCancelListener(ApprovalReimburseOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
