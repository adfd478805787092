package com.android.juuwei.service.vchetong.util;

import org.json.JSONObject;

/**
 * Callback for object responses sent through sendGetRequest.
 */
public interface JsonResponseListener {

    public void onSuccess(JSONObject jsonObj);

    public void onFailure(int statusCode);
}
