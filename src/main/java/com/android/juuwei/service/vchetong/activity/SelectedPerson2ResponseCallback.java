/*
 * Fills SelectedPerson2's approver list from the server's reply, and acts only while isRequesting
 * is set. On sta "1", each element of the msg array becomes an Approver that is added to the
 * adapter. Any other sta shows a generic toast. The loading dialog closes after either branch; on
 * a failure, a network error is shown instead.
 */
package com.android.juuwei.service.vchetong.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class SelectedPerson2ResponseCallback implements ObjectResponseListener {

	final SelectedPerson2 activity;
	
	SelectedPerson2ResponseCallback(SelectedPerson2 activity) {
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
			if (sta.equals("1")) {
				JSONArray msg = json.optJSONArray("msg");
				for (int i = 0; i < msg.length(); i++) {
					// Any field missing from an element reads as "", because optString returns ""
					// for absent keys.
					JSONObject item = msg.optJSONObject(i);
					String token = item.optString("token");
					String employeeno = item.optString("employeeno");
					String employeename = item.optString("employeename");
					String headimgurl = item.optString("headimgurl");
					String sex = item.optString("sex");
					String birthday = item.optString("birthday");
					String tel = item.optString("tel");
					String password = item.optString("password");
					String groupid = item.optString("groupid");
					String email = item.optString("email");
					String address = item.optString("address");
					String competence = item.optString("competence");
					String group_level = item.optString("group_level");
					String device_token = item.optString("device_token");
					String session_token = item.optString("session_token");
					String groupname = item.optString("groupname");
					
					// All sixteen arguments are Strings, so the compiler will not catch a swapped
					// position; this order must match Approver's constructor.
					Approver person = new Approver(
							token, employeeno, employeename, headimgurl, sex, 
							birthday, tel, password, groupid, email, address, 
							competence, group_level, device_token, session_token, groupname);
					
					// Items are added one at a time, and nothing here clears rows the adapter held
					// before this reply.
					activity.adapter.addItem(person);
				}
			} else {
				// A sta other than "1", including a missing one, leaves the list untouched.
				UiHelper.showToast(activity.context, "请求数据失败");
			}
			activity.loadingDialog.dismiss();
		}
	}

	
}
