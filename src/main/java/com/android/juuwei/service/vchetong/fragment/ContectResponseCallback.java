/*
 * Handles the server reply for the contact list. A reply is acted on only while fragment.loading
 * is set, so one that arrives after the dialog was cancelled is dropped. A successful reply
 * becomes Approver rows appended to the adapter, and each row is also written to the local cache
 * after deleteDb runs on a non-empty cache. Any other reply, or a network failure, dismisses the
 * dialog and shows a message.
 */
package com.android.juuwei.service.vchetong.fragment;

import com.android.juuwei.service.vchetong.model.Approver;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ContectResponseCallback implements ObjectResponseListener {

    final ContectFragment fragment;

    ContectResponseCallback(ContectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        if (fragment.loading) {
            fragment.dialog.dismiss();
            UiHelper.showNetworkError(fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(JSONObject responseObj) {
        if (fragment.loading) {
            if (responseObj.optString("sta").equals("1")) {
                JSONArray msgArray = responseObj.optJSONArray("msg");
                // 缓存数据
                int size = fragment.cache.queryAll().size();
                System.out.println("-----size-1----" + size);
                if (size != 0) {
                    fragment.cache.deleteDb(fragment.getActivity());
                }
                for (int i = 0; i < msgArray.length(); i++) {
                    // optString gives an empty string for a missing key. The JSON keys differ from
                    // the Java names (employeename, group_level, groupname), so renaming a server
                    // field means changing the string here.
                    JSONObject JSONObject = msgArray.optJSONObject(i);
                    String token = JSONObject.optString("token");
                    String employeeno = JSONObject.optString("employeeno");
                    String employeeName = JSONObject.optString("employeename");
                    String headimgurl = JSONObject.optString("headimgurl");
                    String sex = JSONObject.optString("sex");
                    String birthday = JSONObject.optString("birthday");
                    String tel = JSONObject.optString("tel");
                    String password = JSONObject.optString("password");
                    String groupid = JSONObject.optString("groupid");
                    String email = JSONObject.optString("email");
                    String address = JSONObject.optString("address");
                    String competence = JSONObject.optString("competence");
                    String groupLevel = JSONObject.optString("group_level");
                    String deviceToken = JSONObject.optString("device_token");
                    String sessionToken = JSONObject.optString("session_token");
                    String groupName = JSONObject.optString("groupname");

                    Approver approver = new Approver(token, employeeno, employeeName,
                            headimgurl, sex, birthday, tel, password, groupid, email, address,
                            competence, groupLevel, deviceToken, sessionToken, groupName);
                    fragment.adapter.addItem(approver);

                    // 缓存数据, without the contact's password and session token
                    fragment.cache.insertContact(token, employeeno, employeeName,
                            headimgurl, sex, birthday, tel, "", groupid, email, address,
                            competence, groupLevel, deviceToken, "", groupName);
                }
            } else {
                // Every non-success reply shows the same fixed failure toast, whatever its msg
                // says.
                UiHelper.showToast(fragment.getActivity(), "请求数据失败");
            }

            fragment.dialog.dismiss();
        }
    }
}
