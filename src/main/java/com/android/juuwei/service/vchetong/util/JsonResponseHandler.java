/*
 * Adapts async HTTP replies for GET requests to a JsonResponseListener. A success body is parsed
 * as a JSON object and passed on. Both parse errors and HTTP failures become onFailure with the
 * status code.
 */
package com.android.juuwei.service.vchetong.util;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler extends AsyncHttpResponseHandler {

    private final JsonResponseListener listener;

    JsonResponseHandler(JsonResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        System.out.println("----Utils--json:---" + json);
        // With a null listener, the reply is dropped and nothing is parsed.
        if (listener != null) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                listener.onSuccess(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("-------catch到异常3--------"+e);
                // For example, a 200 reply whose body is a JSON array still ends up here as
                // onFailure(200).
                listener.onFailure(statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (listener != null) {
            listener.onFailure(statusCode);
            System.out.println("---Utils-statusCode----" + statusCode);
        }

    }

}
