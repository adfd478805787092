/*
 * Turns the server reply for one page of in-progress maintenance orders into MaintainOrder items
 * appended to the fragment's adapter. Replies are handled only while the fragment's loading flag
 * is true. MaintainProcessingCancelListener sets that flag to false when the dialog is cancelled.
 * The fragment's page, refreshing, listView and emptyView are shared with
 * MaintainProcessingRefreshListener, which sets page and refreshing before each request.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保养预约信息查询的返回结果
 * 
 * 
 */
class MaintainProcessingCallback implements ObjectResponseListener {

	final MaintainProcessingFragment fragment;

	MaintainProcessingCallback(MaintainProcessingFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode) {
		// finishLoading runs before the loading check, so even a cancelled request ends the
		// indicator. Only an active load-more steps page back here, because the cancel path has
		// already stepped back a cancelled one.
		fragment.finishLoading();
		if (fragment.loading) {
			if (!fragment.refreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
			fragment.finishLoading();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (fragment.loading) {
			// "sta" equal to "1" carries the rows in "msg"; otherwise "msg" is either the text
			// "null", which shows the empty view, or a message to toast.
			if (response.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);				
				JSONArray msg = response.optJSONArray("msg");
				// A reply with fewer than 10 rows, say 3, ends paging: load-more is disabled by
				// passing false as the first argument.
				if (msg.length() < 10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < msg.length(); i++) {
					JSONObject object = msg.optJSONObject(i);
					String reserve_time = object.optString("reserve_time");
					String maintain_kind = object.optString("maintain_kind");
					String re_name = object.optString("re_name");
					String car_model = object.optString("car_model");
					String book_time = object.optString("book_time");
					String tra_km = object.optString("tra_km");
					String remark = object.optString("remark");
					String license_plate = object.optString("license_plate");
					String status = object.optString("status");
					String re_tel = object.optString("re_tel");
					String maintain_number = object.optString("maintain_number");
					String maintain_employeename = object.optString("maintain_employeename");
					String maintain_employeeno = object.optString("maintain_employeeno");
					MaintainOrder maintainOrder = new MaintainOrder(reserve_time, maintain_kind, re_name, car_model, book_time, tra_km, remark, license_plate, status, re_tel, maintain_number,  maintain_employeename, maintain_employeeno);						
					fragment.adapter.addItem(maintainOrder);
				}
			}else {	
				String mText = response.optString("msg");				
				if(mText.equals("null")){					
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.listView.setLoadMoreState(false, false);
				}else{
					UiHelper.showToast(fragment.getActivity(), mText);
				}
			}
			fragment.finishLoading();
			fragment.dialog.dismiss();
		}
	}

};
