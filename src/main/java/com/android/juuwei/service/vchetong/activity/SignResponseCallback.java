/*
 * Handles the server's reply to a sign-in request for SignActivity, and acts only while
 * isRequesting is set. On success, whatever sta holds, the server's msg is shown in an alert and
 * the loading dialog closes. On failure, a network error is shown instead.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class SignResponseCallback implements ObjectResponseListener {

	final SignActivity activity;
	
	SignResponseCallback(SignActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		if (activity.isRequesting) {
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (activity.isRequesting) {
			String sta = json.optString("sta");
			String msg = json.optString("msg");
			if (sta.equals("1")) {
				
			} else {
				
			}
			UiHelper.showAlert(activity.context, msg);
			activity.loadingDialog.dismiss();
		}
	}

}
