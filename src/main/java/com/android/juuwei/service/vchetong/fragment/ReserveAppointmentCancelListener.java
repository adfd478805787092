package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消时停止处理加载结果
 */
class ReserveAppointmentCancelListener implements DialogInterface.OnCancelListener {

	final ReserveAppointmentFragment fragment;

	ReserveAppointmentCancelListener(ReserveAppointmentFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Setting loading to false makes a late response skip all list and dialog updates.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.finishLoading();
		if (!fragment.refreshing) fragment.page--;
	}
}
