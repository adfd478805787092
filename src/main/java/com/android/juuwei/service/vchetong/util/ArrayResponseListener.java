/*
 * Callback pair for requests whose reply body is a JSON array.
 */
package com.android.juuwei.service.vchetong.util;

import org.json.JSONArray;

public interface ArrayResponseListener {

    public void onSuccess(JSONArray jsonArray);

    public void onFailure(int statusCode);
}
