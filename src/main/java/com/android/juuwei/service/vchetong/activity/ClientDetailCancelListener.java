/*
 * Clears ClientDetialActivity's isRequesting flag when its dialog is cancelled, so
 * CustomerSubmitCallback then ignores the reply or failure.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ClientDetailCancelListener implements DialogInterface.OnCancelListener {
	final ClientDetialActivity activity;
	
	ClientDetailCancelListener(ClientDetialActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
