package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class NoticeCancelListener implements DialogInterface.OnCancelListener {
	final NoticeActivity activity;
	
	NoticeCancelListener(NoticeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// NoticeResponseCallback checks this flag, so the response that still arrives is ignored.
		activity.isRequesting = false;
		// The list stops loading, and a load-more asks for the given-up page again.
		activity.stopLoading();
		if (!activity.refreshing) activity.page--;
	}
}
