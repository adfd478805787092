/*
 * Callback pair for requests whose reply body is a JSON object.
 */
package com.android.juuwei.service.vchetong.util;

import org.json.JSONObject;

public interface ObjectResponseListener {

    public void onSuccess(JSONObject jsonObj);

    public void onFailure(int statusCode);
}
