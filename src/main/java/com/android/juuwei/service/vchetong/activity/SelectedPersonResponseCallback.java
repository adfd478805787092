/*
 * Fills SelectedPerson's list from the server's reply, and acts only while isRequesting is set. On
 * sta "1", each msg element becomes a PersonInfo built from token, tel, employee number and name.
 * The loading dialog closes in every case, and a failure shows a network error.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.juuwei.service.vchetong.model.PersonInfo;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class SelectedPersonResponseCallback implements ObjectResponseListener {

	final SelectedPerson activity;
	
	SelectedPersonResponseCallback(SelectedPerson activity) {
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
			if (json.optString("sta").equals("1")) {
				JSONArray msg = json.optJSONArray("msg");
				for (int i = 0; i < msg.length(); i++) {
					JSONObject item = msg.optJSONObject(i);
					String token = item.optString("token");
					String tel = item.optString("tel");
					String employeeno = item.optString("employeeno");
					String employeename = item.optString("employeename");
					PersonInfo personInfo = new PersonInfo(token, tel, employeeno, employeename);
					// People are added to the activity's own items list, which is handed whole to
					// the adapter once the loop ends.
					activity.items.add(personInfo);
					
				}
				activity.adapter.setItems(activity.items);
			}
			// When sta is not "1", this dismissal is the only visible effect; no message is shown.
			activity.loadingDialog.dismiss();
		}
	}

}
