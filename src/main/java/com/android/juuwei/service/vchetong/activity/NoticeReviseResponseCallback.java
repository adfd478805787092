/*
 * Handles the server's reply to revising a notice. The msg text is shown as a toast on every
 * reply. On sta "1" the activity sets result code 273 with the new content, title and a formatted
 * time, then finishes.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class NoticeReviseResponseCallback implements ObjectResponseListener {

	final NoticeReviseActivity activity;
	private final String content, title;

	/**
	 * Takes content before title, the reverse of NoticeReviseConfirmListener, so callers must keep
	 * this order.
	 */
	NoticeReviseResponseCallback(NoticeReviseActivity activity,
			String content, String title) {
		super();
		this.activity = activity;
		this.content = content;
		this.title = title;
	}

	@Override
	public void onFailure(int statusCode) {
	}

	@Override
	public void onSuccess(JSONObject json) {
		String sta = json.optString("sta");
		String msg = json.optString("msg");
		UiHelper.showToast(activity.context, msg);
		if (sta.equals("1")) {
			Intent intent = new Intent();

			intent.putExtra("revise_content", content);
			intent.putExtra("revise_title", title);
			// The time comes from the device clock when the reply arrives, not from the server's
			// reply.
			intent.putExtra("revise_time",
					CommonUtils.formatDateTime(System.currentTimeMillis()));
			activity.setResult(273, intent);
			activity.finish();
		}
	}

}
