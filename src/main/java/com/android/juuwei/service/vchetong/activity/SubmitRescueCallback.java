/*
 * Reports the result of a rescue submission by toasting the server's msg for every reply, whatever
 * its status; onFailure does nothing, so a network error shows no message.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONObject;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class SubmitRescueCallback implements ObjectResponseListener {
	final DetailsRescueActivity activity;
	
	SubmitRescueCallback(DetailsRescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode) {}

	@Override
	public void onSuccess(JSONObject response) {
		String msg = response.optString("msg");
		
		UiHelper.showToast(activity.context, msg);
	}	
}
