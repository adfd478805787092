/*
 * Clears LoginActivity's loading flag when the login dialog is cancelled, so LoginCallback ignores
 * any later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;
	
	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loading = false;
	}
}
