package com.android.juuwei.service.vchetong.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消监听，取消后不再处理返回结果
 * 
 * 
 */
class ApprovalOneCancelListener implements DialogInterface.OnCancelListener {

	final ApprovalOneFragment fragment;
	
	ApprovalOneCancelListener(ApprovalOneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {		
		// After this, ApprovalOneFragment's callback ignores any response that is still pending.
		fragment.loading = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		fragment.stopRefresh();
		// Undoes the increment made by onLoadMore; a refresh is already on page 1.
		if (!fragment.isRefreshing) fragment.page--;
	}

}
