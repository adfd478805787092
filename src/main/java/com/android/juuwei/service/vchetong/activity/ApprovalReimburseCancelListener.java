/*
 * Cancelling the progress dialog clears isRequesting, so ApprovalReimburseResultCallback then
 * ignores the reply and leaves the screen as it is.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ApprovalReimburseCancelListener implements DialogInterface.OnCancelListener {

	final ApprovalReimburseActivity activity;

	ApprovalReimburseCancelListener(ApprovalReimburseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
