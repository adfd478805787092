/*
 * Handles the server reply for one page of approvals requested through loadTasks. Both outcomes
 * check fragment.loading, which the cancel listener clears, so a reply to a cancelled request
 * changes nothing but the refresh indicator. On success each entry of the "msg" array becomes an
 * Approval appended to the adapter. On failure a load-more's page number is rolled back, so the
 * same page is asked for next time.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ApprovalTwoResponseCallback implements ObjectResponseListener {

    final ApprovalTwoFragment fragment;

    ApprovalTwoResponseCallback(ApprovalTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        // 刷新结束
        fragment.stopRefresh();

        // Only a request the user has not cancelled dismisses the dialog and shows the network
        // error.
        if (fragment.loading) {
            if (!fragment.isRefreshing) fragment.page--; // a load-more asks for this page again
            fragment.dialog.dismiss();
            UiHelper.showNetworkError(fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(JSONObject responseObj) {
        if (fragment.loading) {
            if (responseObj.optString("sta").equals("1")) {
                // 有内容时，隐藏空视图
                fragment.emptyView.setVisibility(View.GONE);
                JSONArray msgArray = responseObj.optJSONArray("msg");
                // Fewer than 10 entries is taken as the last page: 7 entries switch load-more off,
                // while exactly 10 leave it on.
                if (msgArray.length() < 10) {
                    // 不满10条，不允许上拉加载更多
                    fragment.listView.setLoadMoreState(false, true);
                }
                for (int i = 0; i < msgArray.length(); i++) {
                    // optString turns a missing key into an empty string. The values go to
                    // Approval in constructor order, so a new field needs both a read here and a
                    // matching argument.
                    JSONObject JSONObject = msgArray.optJSONObject(i);
                    String token = JSONObject.optString("token");
                    String orderno = JSONObject.optString("orderno");
                    String title = JSONObject.optString("title");
                    String creater = JSONObject.optString("creater");
                    String createName = JSONObject.optString("createName");
                    String approver = JSONObject.optString("approver");
                    String approveName = JSONObject.optString("approveName");
                    String content = JSONObject.optString("content");
                    String creattime = JSONObject.optString("creattime");
                    String starttime = JSONObject.optString("starttime");
                    String endTime = JSONObject.optString("endtime");
                    String lastday = JSONObject.optString("lastday");
                    String remark = JSONObject.optString("remark");
                    String feel = JSONObject.optString("feel");
                    String tripPerson = JSONObject.optString("tripPerson");
                    String type = JSONObject.optString("type");
                    String status = JSONObject.optString("status");
                    String updatetime = JSONObject.optString("updatetime");

                    Approval approval = new Approval(token, orderno, title, creater, createName,
                            approver, approveName, content, creattime, starttime, endTime, lastday,
                            remark, feel, tripPerson, type, status, updatetime);
                    fragment.adapter.addItem(approval);
                }
            } else {
                // A "msg" holding the text null is taken as no data: the empty view shows and
                // load-more is switched off. Any other message is shown as a toast.
                String msg = responseObj.optString("msg");
                if (msg.equals("null")) {
                    // 无法加载时，显示空视图
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    // 没有加载更多
                    fragment.listView.setLoadMoreState(false, false);
                } else {
                    UiHelper.showToast(fragment.getActivity(), msg);
                }
            }

            // 刷新结束
            fragment.stopRefresh();

            fragment.dialog.dismiss();
        }
    }
}
