/*
 * Parses the server reply for one page of rescue appointments into RecordInfo items appended to
 * the fragment's adapter. Work happens only while the fragment's loading flag is set, and
 * RescueAppointmentCancelListener clears that flag on cancel. A handled reply ends with
 * finishLoading and a dismissed dialog.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 救援预约信息查询的返回结果
 * 
 * 
 */
class RescueAppointmentCallback implements ObjectResponseListener {

	final RescueAppointmentFragment fragment;

	RescueAppointmentCallback(RescueAppointmentFragment fragment) {		
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode) {		
		// Loading ends whether or not the request was cancelled. The page rollback stays inside
		// the loading check so a page the cancel listener already stepped back is not stepped back
		// again.
		fragment.finishLoading();
		if (fragment.loading) {
			if (!fragment.refreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (fragment.loading) {
			if (response.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);				
				JSONArray msg = response.optJSONArray("msg");
				// Fewer than 10 rows, for example 4, is treated as the final page, so load-more is
				// turned off by passing false as the first argument.
				if (msg.length() < 10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < msg.length(); i++) {
					JSONObject object = msg.optJSONObject(i);
					String id = object.optString("id");
					// With org.json, optLong gives 0 and optDouble gives NaN when a key is missing
					// or not a number, so a row can carry these values instead of failing.
					Long book_time = object.optLong("book_time");
					Double location_x = object.optDouble("location_x");
					Double location_y = object.optDouble("location_y");
					String address = object.optString("address");
					String rescue_type = object.optString("rescue_type");
					String tel = object.optString("tel");
					String rescue_number = object.optString("rescue_number");
					String rescue_employeeno = object.optString("rescue_employeeno");
					String name = object.optString("employeename");
					RecordInfo record = new RecordInfo(id, book_time, location_x, location_y, address,  rescue_type, tel, rescue_number, rescue_employeeno,  name);						
					fragment.adapter.addItem(record);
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
