package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消监听，取消后不再处理返回结果
 * 
 * 
 */
class MaintainCompleteCancelListener implements DialogInterface.OnCancelListener {

	final MaintainCompleteFragment fragment;
	
	MaintainCompleteCancelListener(MaintainCompleteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {		
		// Once cleared, MaintainCompleteCallback ignores any later response.
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.stopRefresh();
		if (!fragment.isRefreshing) fragment.page--;
	}

}
