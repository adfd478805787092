package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

/**
 * Clearing isRequesting makes a later response for this request be ignored.
 */
class SignListCancelListener implements DialogInterface.OnCancelListener {

	final SignListActivity activity;
	
	SignListCancelListener(SignListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}

}
