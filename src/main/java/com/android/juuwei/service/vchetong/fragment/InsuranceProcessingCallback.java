/*
 * Applies one page of the in-process insurance list returned by the server. When "sta" is "1", the
 * empty view hides and each element of the "msg" array becomes a bean appended to the adapter;
 * otherwise the reply shows either the empty state or a toast with the server's message.
 * Afterwards the pull indicator stops and the loading dialog closes, and a network failure also
 * rolls a load-more page back. Nothing happens once the fragment's loading flag is cleared.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.InsuranceAppointBean;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取保险 处理中列表 回调
 *
 */
class InsuranceProcessingCallback implements ObjectResponseListener {

    final InsuranceProcessingFragment fragment;

    InsuranceProcessingCallback(InsuranceProcessingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        // Stopping the pull indicator comes before the loading check, so it happens even for a
        // failure that arrives after cancellation.
        fragment.stopRefresh();
        if (fragment.loading) {
            if (!fragment.isRefreshing) fragment.page--; // a load-more asks for this page again
            fragment.dialog.dismiss();
            UiHelper.showNetworkError(fragment.getActivity());

        }
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // Loading is cleared by the cancel listener, so a reply arriving after the dialog was
        // cancelled adds no rows and shows no message.
        if (fragment.loading) {
            if (jsonobject.optString("sta").equals("1")) {//如果获取成功

                fragment.emptyView.setVisibility(View.GONE);
                JSONArray msgArray = jsonobject.optJSONArray("msg");

                // Fewer than 10 rows, e.g. 4, marks the final page and switches load-more off
                // through setLoadMoreState(false, true).
                if (msgArray.length() < 10)
                    fragment.listView.setLoadMoreState(false, true);

                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject msgJSONObject = msgArray.optJSONObject(i);

                    //保险MODEL所需数据
                    String token = msgJSONObject.optString("token");
                    String in_num = msgJSONObject.optString("insurance_number");
                    String re_name = msgJSONObject.optString("re_name");
                    String tel = msgJSONObject.optString("tel");
                    String book_time = msgJSONObject.optString("book_time");
                    String order_status = msgJSONObject.optString("order_status");
                    String remarks = msgJSONObject.optString("remarks");
                    String re_license_plate = msgJSONObject.optString("re_license_plate");
                    String jqxian = msgJSONObject.optString("jqxian");
                    String dszxian = msgJSONObject.optString("dszxian");
                    String chyxian = msgJSONObject.optString("chyxian");
                    String chsxian = msgJSONObject.optString("chsxian");
                    String dqxian = msgJSONObject.optString("dqxian");
                    String blxian = msgJSONObject.optString("blxian");
                    String bjxian = msgJSONObject.optString("bjxian");
                    String comments_status = msgJSONObject.optString("comments_status");
                    String dszxian_price = msgJSONObject.optString("dszxian_price");
                    String reserve_employeeno = msgJSONObject.optString("reserve_employeeno");
                    String employeename = msgJSONObject.optString("employeename");

                    String response = msgJSONObject.optString("response");


                    // Values are passed in the bean constructor's positional order. Adding rather
                    // than replacing lets a load-more extend the list, while a refresh fills the
                    // adapter it emptied first.
                    InsuranceAppointBean item = new InsuranceAppointBean(token, in_num, re_name,
                            tel, book_time, order_status, remarks, re_license_plate, jqxian, dszxian,
                            chyxian, chsxian, dqxian, blxian, bjxian, comments_status, dszxian_price,
                            reserve_employeeno, employeename, response);
                    fragment.adapter.addItem(item);
                }


            } else {	//如果获取失败
                String msg = jsonobject.optString("msg");

                // A "msg" of "null" means no records, so the empty view appears and load-more is
                // turned off.
                if (msg.equals("null")) {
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
