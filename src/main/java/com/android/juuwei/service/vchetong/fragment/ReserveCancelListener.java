package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * Clears the loading flag when the progress dialog is cancelled.
 */
class ReserveCancelListener implements DialogInterface.OnCancelListener {

	final ReserveProcessingFragment fragment;  
	
	ReserveCancelListener(ReserveProcessingFragment fragment) {
		this.fragment = fragment;
	}

	/* 取消加载 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// With loading false, a later response from the list request is ignored by the list
		// callback.
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.finishLoading();
		if (!fragment.refreshing) fragment.page--;
	}
}
