package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消时停止处理加载结果
 */
class ReserveCompleteCancelListener implements DialogInterface.OnCancelListener {

	final ReserveCompleteFragment fragment;

	ReserveCompleteCancelListener(ReserveCompleteFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Cancelling the dialog stops later results from being applied.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.finishLoading();
		if (!fragment.refreshing) fragment.page--;
	}
}
