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

	/**
	 * Acts only while fragment.loading is true.
	 */
	final MaintainProcessingFragment fragment;

	MaintainProcessingCallback(MaintainProcessingFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode) {
		// Always runs, so the refresh state ends even when the request was cancelled.
		fragment.finishLoading();
		// The dialog and the network error are shown only for a request that was not cancelled.
		if (fragment.loading) {
			if (!fragment.refreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
			fragment.finishLoading();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		// A late response after a cancel is discarded.
		if (fragment.loading) {
			// Only "sta" equal to "1" carries a list; otherwise "msg" holds the text to show.
			if (response.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);				
				JSONArray msg = response.optJSONArray("msg");
				// Fewer than 10 entries is taken as the last page, so loading more stops.
				if (msg.length() < 10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < msg.length(); i++) {
					// Keys and variables are paired as written, and MaintainOrder receives them in
					// this order.
					JSONObject retailers = (JSONObject) msg.optJSONObject(i);
					String re_tel = retailers.optString("reserve_time");
					String maintain_kind = retailers.optString("maintain_kind");
					String re_name = retailers.optString("re_name");
					String car_model = retailers.optString("car_model");
					String book_time = retailers.optString("book_time");
					String tra_km = retailers.optString("tra_km");
					String remark = retailers.optString("remark");
					String license_plate = retailers.optString("license_plate");
					String status = retailers.optString("status");
					String reserve_time = retailers.optString("re_tel");
					String maintain_number = retailers.optString("maintain_number");
					String maintain_employeename = retailers.optString("maintain_employeename");
					String maintain_employeeno = retailers.optString("maintain_employeeno");
					MaintainOrder maintainOrder = new MaintainOrder(re_tel, maintain_kind, re_name, car_model, book_time, tra_km, remark, license_plate, status, reserve_time, maintain_number,  maintain_employeename, maintain_employeeno);						
					fragment.adapter.addItem(maintainOrder);
				}
			}else {	
				String mText = response.optString("msg");				
				// org.json gives the text "null" for a JSON null, meaning the list is empty.
				if(mText.equals("null")){					
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.listView.setLoadMoreState(false, false);
				}else{
					UiHelper.showToast(fragment.getActivity(), mText);
				}
			}
			// Runs for every handled reply, so the loading state and the dialog end together.
			fragment.finishLoading();
			fragment.dialog.dismiss();
		}
	}

};
