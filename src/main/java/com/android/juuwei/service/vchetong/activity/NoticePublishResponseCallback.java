/*
 * Handles the server's reply to publishing a notice. The server's msg text is shown as a toast on
 * every reply, and the activity finishes only when sta is "1".
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class NoticePublishResponseCallback implements ObjectResponseListener {

	final NoticePublishActivity activity;

	NoticePublishResponseCallback(NoticePublishActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode) {

	}

	@Override
	public void onSuccess(JSONObject json) {
		String sta = json.optString("sta");
		String msg = json.optString("msg");
		UiHelper.showToast(activity.context, msg);
		// A missing sta reads as "", so it counts as a failure and the screen stays open.
		if (sta.equals("1")) {
			activity.finish();
		}
	}

}
