/*
 * Turns the server reply for one page of insurance appointments, requested through loadInsurance,
 * into InsuranceAppointBean rows appended to the adapter. Both outcomes are gated on
 * fragment.loading, which InsuranceAppointCancelListener clears. A failed reply to a cancelled
 * request therefore only ends the refresh indicator, and a successful one is ignored. A failure
 * also undoes a load-more's page bump so the same page is asked for again.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class InsuranceAppointResponseCallback implements ObjectResponseListener {

    final InsuranceAppointFragment fragment;

    InsuranceAppointResponseCallback(InsuranceAppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        // 刷新结束
        fragment.stopRefresh();

        // stopRefresh above runs outside this check, so the indicator stops even for a cancelled
        // request. The rest runs only while the request is still live.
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
                // Fewer than 10 entries is taken as the last page: 4 entries turn load-more off,
                // while 10 leave it on.
                if (msgArray.length() < 10) {
                    // 不满10条，不允许上拉加载更多
                    fragment.listView.setLoadMoreState(false, true);
                }
                for (int i = 0; i < msgArray.length(); i++) {
                    // Each field is read with optString, which gives an empty string for a missing
                    // key. The server key tel is stored as reTel, and the twenty values must stay
                    // in the bean constructor's order.
                    JSONObject JSONObject = msgArray.optJSONObject(i);
                    String token = JSONObject.optString("token");
                    String insuranceNumber = JSONObject.optString("insurance_number");
                    String reName = JSONObject.optString("re_name");
                    String reTel = JSONObject.optString("tel");
                    String bookTime = JSONObject.optString("book_time");
                    String orderStatus = JSONObject.optString("order_status");
                    String remarks = JSONObject.optString("remarks");
                    String reLicensePlate = JSONObject.optString("re_license_plate");
                    String jqxian = JSONObject.optString("jqxian");
                    String dszxian = JSONObject.optString("dszxian");
                    String chyxian = JSONObject.optString("chyxian");
                    String chsxian = JSONObject.optString("chsxian");
                    String dqxian = JSONObject.optString("dqxian");
                    String blxian = JSONObject.optString("blxian");
                    String bjxian = JSONObject.optString("bjxian");
                    String commentsStatus = JSONObject.optString("comments_status");
                    String dszxian_price = JSONObject.optString("dszxian_price");
                    String reserveEmployeeNo = JSONObject.optString("reserve_employeeno");
                    String employeeName = JSONObject.optString("employeename");
                    String response = JSONObject.optString("response");

                    InsuranceAppointBean insuranceAppointBean = new InsuranceAppointBean(token, insuranceNumber,
                            reName, reTel, bookTime, orderStatus, remarks, reLicensePlate, jqxian, dszxian, chyxian,
                            chsxian, dqxian, blxian, bjxian, commentsStatus, dszxian_price, reserveEmployeeNo,
                            employeeName, response);
                    fragment.adapter.addItem(insuranceAppointBean);
                }
            } else {
                // A msg holding the text null means there is nothing to list, so the empty view
                // appears and load-more stops. Any other text is a server message shown as a
                // toast.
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
