/*
 * Marks ClientAddActivity's request as abandoned when the loading dialog is cancelled, so
 * ClientAddCallback ignores any later reply or failure.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class ClientAddCancelListener implements DialogInterface.OnCancelListener {
	final ClientAddActivity activity;
	
	ClientAddCancelListener(ClientAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}
}
