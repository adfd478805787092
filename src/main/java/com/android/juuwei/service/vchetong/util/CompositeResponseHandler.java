/*
 * Bridges async HTTP replies to the app's JSON callbacks. On success, the body is decoded as text
 * and parsed as a JSON object for the object listener. Only when that listener is null is it
 * parsed as a JSON array for the array listener. Parse errors and HTTP failures both reach the
 * chosen listener's onFailure with the status code.
 */
package com.android.juuwei.service.vchetong.util;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompositeResponseHandler extends AsyncHttpResponseHandler {

    private final ObjectResponseListener listener;
    private final ArrayResponseListener arrayListener;

    CompositeResponseHandler(ObjectResponseListener listener,
                             ArrayResponseListener arrayListener) {
        this.listener = listener;
        this.arrayListener = arrayListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes the bytes with the platform default charset.
        String json = new String(responseBody);
        System.out.println("----Utils--json:---" + json);
        // The object listener wins when both listeners are set, so the array listener is not
        // called in that case.
        if (listener != null) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                listener.onSuccess(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("-------catch到异常1--------"+e);
                // For example, a 200 reply with a body that is not JSON calls onFailure(200).
                listener.onFailure(statusCode);
            }
        } else if (arrayListener != null) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(json);
                arrayListener.onSuccess(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("-------catch到异常2--------"+e);
                arrayListener.onFailure(statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // With neither listener set, failures are dropped silently.
        if (listener != null) {
            listener.onFailure(statusCode);
            System.out.println("---Utils-statusCode----" + statusCode);
        } else if (arrayListener != null) {
            arrayListener.onFailure(statusCode);
            System.out.println("---Utils-statusCode-Array---" + statusCode);
        }

    }

}
