package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消监听，取消后不再处理返回结果
 * 
 * 
 */
class RescueCompleteCancelListener implements DialogInterface.OnCancelListener {

	final RescueCompleteFragment fragment;
	
	RescueCompleteCancelListener(RescueCompleteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {		
		// RescueCompleteCallback ignores replies once this is false.
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.finishLoading();
		if (!fragment.refreshing) fragment.page--;
	}

}
