/*
 * Takes the server's answer to one page request of the approval list and appends each entry of its
 * "msg" array to the fragment's adapter as an Approval. It shares the fragment's state: loading
 * decides whether an answer is used at all, isRefreshing tells a pull-refresh from a load-more,
 * and page is rolled back when a load-more fails.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对象数据返回执行类
 * 
 */
class ApprovalOneResponseListener implements ObjectResponseListener {

	final ApprovalOneFragment fragment;

	ApprovalOneResponseListener(ApprovalOneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorCode) {
		// stopRefresh runs before the loading check, so it happens even for an answer that is no
		// longer wanted.
		fragment.stopRefresh();
		if (fragment.loading) {
			if (!fragment.isRefreshing) fragment.page--; // a load-more asks for this page again
			fragment.dialog.dismiss();
			UiHelper.showNetworkError(fragment.getActivity());
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (fragment.loading) {
			// Only a "sta" of "1" counts as success; any other value, including a missing one,
			// takes the else branch.
			if (json.optString("sta").equals("1")) {
				fragment.emptyView.setVisibility(View.GONE);
				JSONArray array = json.optJSONArray("msg");
				// Pages hold up to 10 entries: a short page of 7 turns load-more off, while a full
				// page of 10 leaves it as it was.
				if(array.length()<10) {
					fragment.listView.setLoadMoreState(false, true);
				}
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					String token = object.optString("token");
					String orderNo = object.optString("orderno");
					String title = object.optString("title");
					String creater = object.optString("creater");
					String createName = object.optString("createName");
					String approver = object.optString("approver");
					String approveName = object.optString("approveName");
					String content = object.optString("content");
					String creattime = object.optString("creattime");
					String starttime = object.optString("starttime");
					String endtime = object.optString("endtime");
					String lastday = object.optString("lastday");
					String remark = object.optString("remark");
					String feel = object.optString("feel");
					String tripPerson = object.optString("tripPerson");
					String type = object.optString("type");
					String status = object.optString("status");
					String updatetime = object.optString("updatetime");
					
					
					
					Approval approval = new Approval(token, orderNo, title, creater, 
							createName, approver, approveName, content, creattime,
							starttime, endtime, lastday, remark, feel, tripPerson,
							type, status, updatetime);
					fragment.adapter.addItem(approval);
				}
			} else {
				String msg = json.optString("msg");
				// A "msg" of the text "null" means there are no entries, so the empty view shows
				// and load-more is switched off; any other message is shown as a toast.
				if(msg.equals("null")) {
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.listView.setLoadMoreState(false, false);
				} else {
					UiHelper.showToast(fragment.getActivity(), msg);
				}
			}

			fragment.stopRefresh();
			fragment.dialog.dismiss();
		}
	}
}
