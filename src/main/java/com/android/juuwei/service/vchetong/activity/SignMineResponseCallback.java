/*
 * Handles each page reply for SignMineActivity's sign-in list. A "sta" of "1" appends the rows,
 * and a short page ends load-more; otherwise a "msg" of "null" shows the empty state and any other
 * message is toasted. It shares page, isRefreshing and isRequesting with SignMineRefreshListener
 * and SignMineCancelListener.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.android.juuwei.service.vchetong.model.SignMineItem;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class SignMineResponseCallback implements ObjectResponseListener {
    final SignMineActivity activity;

    SignMineResponseCallback(SignMineActivity signMineActivity) {
        this.activity = signMineActivity;
    }

    @Override
    public void onFailure(int statusCode) {
        // Loading stops even for a cancelled request, while the page rollback and the error
        // message apply only to a live one.
        activity.finishLoading();
        if (activity.isRequesting) {
            if (!activity.isRefreshing) activity.page--; // a load-more asks for this page again
            activity.loadingDialog.dismiss();
            UiHelper.showNetworkError(activity.context);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A cancelled reply is dropped without finishLoading, because SignMineCancelListener
        // already called it.
        if (activity.isRequesting == false)
            return;
        String sta = response.optString("sta");
        if (sta.equals("1")) {
            activity.emptyText.setVisibility(View.GONE);
            JSONArray jsonArray = response.optJSONArray("msg");
            // A page holds 10 rows, so a reply of 7 is taken as the last page and the load-more
            // state is turned off.
            if (jsonArray.length() < 10) {
                activity.listView.setLoadMoreState(false, true);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                Double lat = jsonObject.optDouble("lat");
                Double lng = jsonObject.optDouble("lng");
                String token = jsonObject.optString("token");
                String address = jsonObject.optString("address");
                String img = jsonObject.optString("img");
                String employeeno = jsonObject.optString("employeeno");
                String time = jsonObject.optString("time");

                SignMineItem signItem = new SignMineItem(lat, lng, address, img, employeeno, time, null);
                // Rows are appended, so a refresh relies on SignMineRefreshListener having cleared
                // the adapter first.
                activity.adapter.addItem(signItem);
            }
        } else {
            String msg = response.optString("msg");
            // A message of "null" stands for no records and is shown as the empty view with
            // load-more off.
            if (msg.equals("null")) {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.listView.setLoadMoreState(false, false);
            } else {
                UiHelper.showToast(activity.context, msg);
            }
        }
        activity.finishLoading();
        activity.loadingDialog.dismiss();
    }

}
