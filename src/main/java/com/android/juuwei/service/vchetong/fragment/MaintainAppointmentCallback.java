/*
 * Handles the server reply for one page of maintenance appointments. When "sta" is "1", the empty
 * view hides and each element of the "msg" array becomes a MaintainOrder appended to the adapter;
 * otherwise the empty state or a toast with the server's text is shown. Both outcomes then stop
 * the pull indicator and close the dialog. A network failure rolls a load-more page back, and
 * nothing is applied once loading has been cleared.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;

import com.android.juuwei.service.vchetong.model.MaintainOrder;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

//获取保养预约列表的 回调
class MaintainAppointmentCallback implements ObjectResponseListener {

    final MaintainAppointmentFragment fragment;

    MaintainAppointmentCallback(MaintainAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        // The pull indicator stops even for a failure that arrives after cancellation.
        fragment.stopRefresh();
        if (fragment.loading) {
            if (!fragment.isRefreshing) fragment.page--; // a load-more asks for this page again
            fragment.dialog.dismiss();
            UiHelper.showNetworkError(fragment.getActivity());

        }
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // The cancel listener clears loading, so late replies after a cancelled dialog are
        // dropped.
        if (fragment.loading) {
            if (jsonobject.optString("sta").equals("1")) {

                fragment.emptyView.setVisibility(View.GONE);
                JSONArray msgArray = jsonobject.optJSONArray("msg");

                // A short page, e.g. 6 rows where 10 fit, is treated as the last and load-more is
                // switched off.
                if (msgArray.length() < 10)
                    fragment.listView.setLoadMoreState(false, true);

                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject msgJSONObject = msgArray.optJSONObject(i);

                    String reserve_time = msgJSONObject.optString("reserve_time");
                    String maintain_kind = msgJSONObject.optString("maintain_kind");
                    String re_name = msgJSONObject.optString("re_name");
                    String car_model = msgJSONObject.optString("car_model");
                    String book_time = msgJSONObject.optString("book_time");
                    String tra_km = msgJSONObject.optString("tra_km");
                    String remark = msgJSONObject.optString("remark");
                    String license_plate = msgJSONObject.optString("license_plate");
                    String status = msgJSONObject.optString("status");
                    String re_tel = msgJSONObject.optString("re_tel");
                    String maintain_number = msgJSONObject.optString("maintain_number");
                    String maintain_employeename = msgJSONObject.optString("maintain_employeename");
                    String maintain_employeeno = msgJSONObject.optString("maintain_employeeno");

                    // Arguments follow the MaintainOrder constructor's positional order; appending
                    // keeps earlier pages on load-more.
                    MaintainOrder item = new MaintainOrder(reserve_time,maintain_kind,re_name,car_model,book_time,
                            tra_km,remark,license_plate,status,re_tel,maintain_number,maintain_employeename,maintain_employeeno);

                    fragment.adapter.addItem(item);
                }

            } else {
                String msg = jsonobject.optString("msg");
                // A "msg" of "null" is read as no appointments: the empty view shows and load-more
                // stops.
                if (msg.equals("null")) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.listView.setLoadMoreState(false, false);
                } else
                    UiHelper.showToast(fragment.getActivity(), msg);

            }
            fragment.stopRefresh();
            fragment.dialog.dismiss();
        }
    }
}
