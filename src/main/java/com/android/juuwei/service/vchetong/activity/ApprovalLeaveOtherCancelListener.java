/*
 * Clears isRequesting when the progress dialog is cancelled, so ApprovalLeaveOtherResultCallback
 * ignores any reply that arrives afterwards.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ApprovalLeaveOtherCancelListener implements DialogInterface.OnCancelListener {

	final ApprovalLeaveOtherActivity activity;
	
	ApprovalLeaveOtherCancelListener(ApprovalLeaveOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
