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
		// The list stops loading, and a load-more asks for the given-up page again.
		activity.finishLoading();
		if (!activity.isRefreshing) activity.page--;
	}

}
