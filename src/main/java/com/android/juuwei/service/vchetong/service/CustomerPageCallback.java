/*
 * Receives one page of customer records for MyIntentService and writes each row into the service's
 * client database through service.database. It signals the end of paging by setting the service's
 * shared pageState field to "ending", which the service's request loop checks after each page.
 */
package com.android.juuwei.service.vchetong.service;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class CustomerPageCallback implements ObjectResponseListener {

    final MyIntentService service;

    CustomerPageCallback(MyIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(int code) {
        // Any failure code ends the paging, so no further pages are requested after an error.
        service.pageState = "ending";
    }

    @Override
    public void onSuccess(JSONObject response) {
        // 请求成功
        String sta = response.optString("sta");
        // Only a response whose "sta" is "1" is read; anything else, like a failure, ends the paging.
        if (sta.equals("1")) {
            JSONArray array = response.optJSONArray("msg");
            // A page with fewer than 10 rows is taken as the last one. For example, 7 rows set
            // "ending", but the loop below still stores all 7.
            if (array.length() < 10) {
                service.pageState = "ending";
            }

            for (int inx = 0; inx < array.length(); inx++) {
                JSONObject obj = array.optJSONObject(inx);
                String id = obj.optString("id");
                String token = obj.optString("token");
                String name = obj.optString("name");
                String tel = obj.optString("tel");
                String email = obj.optString("email");
                String company = obj.optString("company");
                String remark = obj.optString("remark");
                String cusno = obj.optString("cusno");
                String creattime = obj.optString("creattime");
                String employeeno = obj.optString("employeeno");

                // The arguments go in a different order from the reads above: employeeno comes
                // before creattime.
                service.database.insertClient(token, name, tel, email, company, remark, cusno, employeeno, creattime);

            }
        } else {
            service.pageState = "ending";
        }

    }

}
