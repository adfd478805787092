/*
 * Handles the server reply for one page of reservations for ReserveProcessingFragment. A reply
 * changes the list only while the fragment's loading flag is set, so a load that the cancel
 * listener has already cleared is dropped. A handled reply finishes the list's loading state and
 * dismisses the progress dialog, and onFailure finishes loading even when the flag is clear.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.Reserve;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ReserveListCallback implements ObjectResponseListener {

	final ReserveProcessingFragment fragment;  
	
	ReserveListCallback(ReserveProcessingFragment fragment) {
		this.fragment = fragment;
	}

	/* 调用失败 */
	@Override
	public void onFailure(int statusCode) {
		fragment.finishLoading();

		// 判断是否需要显示网络错误提示
		if (fragment.loading) {
			if (!fragment.refreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
		}
	}

	/* 调用完毕 */
	@Override
	public void onSuccess(JSONObject response) {

		if (fragment.loading) {
			/* 调用成功 */
			if (response.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);

				JSONArray list = response.optJSONArray("msg");

				// Fewer than 10 entries marks the last page. For example, 7 entries turn load-more
				// off, while exactly 10 leave it available.
				if (list.length() < 10) {
					// 不显示footer
					fragment.listView.setLoadMoreState(false, true);
				}

				// 添加到列表中
				for (int i = 0; i < list.length(); i++) {

					JSONObject object = list.optJSONObject(i);

					// 提取订单属性
					String id = object.optString("id");
					String token = object.optString("token");
					String reserve_time = object.optString("reserve_time");
					String book_time = object.optString("book_time");
					String re_status = object.optString("re_status");
					String tel = object.optString("tel");
					String reserve_number = object.optString("reserve_number");
					String employeeno = object.optString("reserve_employeeno");
					String employeename = object.optString("employeename");
					
					Reserve reserve = new Reserve(id, token, reserve_time, book_time, re_status, tel, reserve_number,employeeno,employeename, false);

					fragment.adapter.addItem(reserve);
				}

				// 显示结果信息
			} else {
				String message = response.optString("msg");
				// The text "null" in msg is taken as an empty result, so the empty view shows and
				// load-more is turned off; any other text is shown to the user.
				if (message.equals("null")) {
					// 显示为空
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.listView.setLoadMoreState(false, false);
				} else {
					// 提示错误
					UiHelper.showToast(fragment.getActivity(), message);
				}
			}

			// 已加载完毕
			fragment.finishLoading();
			fragment.dialog.dismiss();
		}
	}
}
