/*
 * Applies one page of sign records from the server to SignListActivity's pull-refresh list. On
 * failure it always ends the list's loading state. If the request is still wanted, it also rolls
 * back a load-more page, closes the dialog and reports a network error. On success with sta "1",
 * it hides the empty text and adds a SignItem per element. Otherwise it shows either the empty
 * state or the server's message.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.juuwei.service.vchetong.model.SignItem;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class SignListResponseCallback implements ObjectResponseListener {

	final SignListActivity activity;
	
	SignListResponseCallback(SignListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		// finishLoading runs before the isRequesting check, so it also runs for a request that was
		// given up.
		activity.finishLoading();
		if (activity.isRequesting) {
			if (!activity.isRefreshing) activity.page--; // a load-more asks for this page again
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (activity.isRequesting) {
			if (json.optString("sta").equals("1")) {
				activity.emptyText.setVisibility(View.GONE);
				JSONArray msg = json.optJSONArray("msg");
				// A short page calls setLoadMoreState(false, true); for example 7 items do, while
				// exactly 10 leave the state as is, so another load-more can follow.
				if (msg.length() < 10) {
					activity.listView.setLoadMoreState(false, true);
				}

				for (int i = 0; i < msg.length(); i++) {
					JSONObject item = msg.optJSONObject(i);
					String token = item.optString("token");
					String lat = item.optString("lat");
					String lng = item.optString("lng");
					String address = item.optString("address");
					String img = item.optString("img");
					String employeeNo = item.optString("employeeno");
					String time = item.optString("time");
					String employeeName = item.optString("employeename");
					SignItem signItem = new SignItem(token, lat, lng, address,
							img, employeeNo, time, employeeName);
					activity.adapter.addItem(signItem);
				}
			} else {
				String msg = json.optString("msg");
				// An msg of the text "null" (also what optString gives for a JSON null) shows the
				// empty-state view instead of a toast.
				if (msg.equals("null")) {
					activity.emptyText.setVisibility(View.VISIBLE);
					activity.listView.setLoadMoreState(false, false);
				} else {
					UiHelper.showToast(activity.context, msg);
				}
			}

			activity.finishLoading();
			activity.loadingDialog.dismiss();
		}
	}

}
