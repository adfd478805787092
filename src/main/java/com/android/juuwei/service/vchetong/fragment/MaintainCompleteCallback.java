/*
 * Handles the server reply for one page of completed maintenance orders, turning each JSON row
 * into a MaintainOrder that is appended to the fragment's adapter. It acts only while the
 * fragment's loading flag is set. MaintainCompleteCancelListener clears that flag on cancel, so a
 * reply that arrives later is dropped. Each handled reply stops the refresh indicator and
 * dismisses the progress dialog.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保养完成的预约信息查询的返回结果
 * 
 * 
 */
class MaintainCompleteCallback implements ObjectResponseListener {

	final MaintainCompleteFragment fragment;

	MaintainCompleteCallback(MaintainCompleteFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode) {
		// The indicator stops even for a cancelled load. The page rollback sits inside the loading
		// check, so a cancelled load-more, which the cancel listener has already stepped back, is
		// not stepped back twice.
		fragment.stopRefresh();
		if (fragment.loading) {
			if (!fragment.isRefreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (fragment.loading) {
			// A "sta" of "1" means rows came back; any other value carries in "msg" either the
			// text "null", meaning no data, or a message for a toast.
			if (response.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);				
				JSONArray msg = response.optJSONArray("msg");
				// Fewer than 10 rows, for example 7, is taken as the last page, so load-more is
				// switched off by passing false as the first argument.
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
			fragment.stopRefresh();
			fragment.dialog.dismiss();
		}
	}

};
