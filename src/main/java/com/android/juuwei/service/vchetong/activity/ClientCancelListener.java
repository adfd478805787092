package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

/**
 * Marks the client request abandoned when its dialog is cancelled.
 */
class ClientCancelListener implements DialogInterface.OnCancelListener {

	final ClientActivity activity;
	
	ClientCancelListener(ClientActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		activity.updateLoading();
		if (!activity.isRefresh) activity.pageNo--;
	}
}
