/*
 * Turns the paged client-list reply into ClientInfo rows on ClientActivity's adapter, sharing
 * pageNo, isRefresh and isRequesting with ClientRefreshListener and ClientCancelListener. On
 * failure it steps a load-more page back and shows the rows from clientData in listView instead.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.juuwei.service.vchetong.model.ClientInfo;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class ClientDataCallback implements ObjectResponseListener {

	final ClientActivity activity;
	
	ClientDataCallback(ClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode) {
		// Called before the isRequesting check, so the loading indicator stops even when the
		// request was cancelled.
		activity.updateLoading();
		if (activity.isRequesting) {
			if (!activity.isRefresh) activity.pageNo--; // a load-more asks for this page again
			activity.loadingDialog.dismiss();
			UiHelper.showNetworkError(activity.context);
			activity.listView.setVisibility(View.VISIBLE);
			activity.refreshLayout.setVisibility(View.GONE);
			// Switches to the plain list and fills it with every row that clientData.queryAll
			// returns.
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.setItems(activity.clientData.queryAll());
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (activity.isRequesting) {
			String status = response.optString("sta");
			if (status.equals("1")) {
				activity.emptyView.setVisibility(View.GONE);
				JSONArray array = response.optJSONArray("msg");
				// Fewer than 10 rows marks the last page: 7 rows turn load-more off, while exactly
				// 10 leave it on.
				if(array.length() < 10) {
					activity.refreshLayout.setLoadMoreState(false, true);
				} 
				for (int i = 0; i < array.length(); i++) {
					JSONObject clientJson = array.optJSONObject(i);
					String id = clientJson.optString("id");
					String token = clientJson.optString("token");
					String name = clientJson.optString("name");
					String tel = clientJson.optString("tel");
					String email = clientJson.optString("email");
					String company = clientJson.optString("company");
					String remark = clientJson.optString("remark");
					String cusno = clientJson.optString("cusno");
					String creattime = clientJson.optString("creattime");
					String employeeno = clientJson.optString("employeeno");
					ClientInfo client = new ClientInfo(id, token, name, tel, email,
							company, remark, cusno, employeeno,
							creattime);
					// Rows are appended, so a load-more adds to the earlier pages; a refresh
					// starts empty because ClientRefreshListener clears the adapter first.
					activity.adapter.addItem(client);
				}
			} else {
				String msg = response.optString("msg");
				// A msg that is the literal text "null" means there are no clients: emptyView is
				// shown and load-more is turned off.
				if (msg.equals("null")) {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.refreshLayout.setLoadMoreState(false, false);
				} else {
					UiHelper.showToast(activity.context, msg);
				}
				
			}
			activity.updateLoading();
			activity.loadingDialog.dismiss();
		}
	}
}
