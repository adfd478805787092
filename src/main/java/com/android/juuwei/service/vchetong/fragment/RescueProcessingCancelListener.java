package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消时停止处理加载结果
 */
class RescueProcessingCancelListener implements DialogInterface.OnCancelListener {

	final RescueProcessingFragment fragment;

	RescueProcessingCancelListener(RescueProcessingFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Clearing loading makes the response listener drop any result that arrives after the dialog
	 * is cancelled.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.finishLoading();
		if (!fragment.refreshing) fragment.page--;
	}
}
