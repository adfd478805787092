/*
 * Clears the activity's isRequesting flag when its dialog is cancelled, so code that checks the
 * flag treats the request as abandoned.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ApprovalEvectionCancelListener implements DialogInterface.OnCancelListener {
	final ApprovalEvectionActivity activity;
	
	ApprovalEvectionCancelListener(ApprovalEvectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
