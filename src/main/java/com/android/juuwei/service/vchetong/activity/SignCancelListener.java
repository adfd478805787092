/*
 * When the dialog it listens to is cancelled, clears SignActivity's isRequesting flag, which
 * SignResponseCallback checks.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class SignCancelListener implements DialogInterface.OnCancelListener {

	final SignActivity activity;
	
	SignCancelListener(SignActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}

}
