/*
 * Takes the server's answer to one page request of the in-progress rescue list and appends each
 * "msg" entry to the fragment's adapter as a RecordInfo. The fragment's loading flag gates the
 * whole answer: RescueProcessingCancelListener clears it when the dialog is cancelled, so a late
 * answer is dropped. A failed load-more rolls page back, so the next attempt asks for the same
 * page.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对象数据返回执行类
 * 
 */
class RescueProcessingResponseListener implements ObjectResponseListener {

	final RescueProcessingFragment fragment;

	RescueProcessingResponseListener(RescueProcessingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorCode) {
		// Called before the loading check, so the list finishes loading even for an ignored
		// answer.
		fragment.finishLoading();
		if (fragment.loading) {
			if (!fragment.refreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (fragment.loading) {
			if (json.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);
				JSONArray array = json.optJSONArray("msg");
				// Pages hold up to 10 entries: 7 entries turn load-more off, while a full 10 leave
				// it as it was.
				if(array.length()<10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					String id = object.optString("id");
					Long bookTime = object.optLong("book_time");
					// In org.json, optDouble gives NaN and optLong gives 0 when a field is
					// missing.
					Double locationX = object.optDouble("location_x");
					Double locationY = object.optDouble("location_y");
					String address = object.optString("address");
					String rescueType = object.optString("rescue_type");
					String tel = object.optString("tel");
					String rescueNumber = object.optString("rescue_number");
					String rescueEmployeeNo = object.optString("rescue_employeeno");
					String employeeName = object.optString("employeename");
					
					
					RecordInfo record = new RecordInfo(id, bookTime, locationX, locationY,
							address, rescueType, tel, rescueNumber, rescueEmployeeNo, employeeName);
					fragment.adapter.addItem(record);
				}
			} else {
				String msg = json.optString("msg");
				// A "msg" of the text "null" means an empty result: the empty view shows and
				// load-more is switched off; other messages become a toast.
				if(msg.equals("null")) {
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.listView.setLoadMoreState(false, false);
				} else {
					UiHelper.showToast(fragment.getActivity(), msg);
				}
			}

			fragment.finishLoading();
			fragment.dialog.dismiss();
		}
	}
}
