/*
 * Takes the server's answer to one page request of the completed-appointment list and appends each
 * "msg" entry to the fragment's adapter as a Reserve. The fragment's loading flag gates the
 * answer; ReserveCompleteCancelListener clears it when the dialog is cancelled, so a late answer
 * is dropped. After a failed load-more, page goes back by one, so that page is asked for again.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.Reserve;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对象数据返回执行类
 * 
 */
class ReserveCompleteResponseListener implements ObjectResponseListener {

	final ReserveCompleteFragment fragment;

	ReserveCompleteResponseListener(ReserveCompleteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorCode) {
		// Runs ahead of the loading check, so the list finishes loading even for a dropped answer.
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
				// Pages hold up to 10 entries: a short page of 6 turns load-more off, while a full
				// page of 10 leaves it as it was.
				if(array.length()<10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					String id = object.optString("id");
					String token = object.optString("token");
					String reserveTime = object.optString("reserve_time");
					String bookTime = object.optString("book_time");
					String reStatus = object.optString("re_status");
					String tel = object.optString("tel");
					String reserveNumber = object.optString("reserve_number");
					String reserveEmployeeNo = object.optString("reserve_employeeno");
					String employeeName = object.optString("employeename");
					Reserve reserve = new Reserve(id, token, reserveTime, bookTime,
							reStatus, tel, reserveNumber, reserveEmployeeNo,
							employeeName, false);
					fragment.adapter.addItem(reserve);
				}
			} else {
				String msg = json.optString("msg");
				// A "msg" of the text "null" means no appointments, so the empty view shows and
				// load-more is switched off; any other text becomes a toast.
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
