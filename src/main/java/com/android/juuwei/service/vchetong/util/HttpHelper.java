/*
 * Static entry points for HTTP calls. POST requests go through the app's shared async client, or
 * through a new synchronous client, and report through CompositeResponseHandler. GET requests go
 * through the shared client and JsonResponseHandler.
 */
package com.android.juuwei.service.vchetong.util;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.android.juuwei.service.vchetong.App;

public class HttpHelper {

    public static void sendRequest(String url, RequestParams params,
                                   final ObjectResponseListener listener) {
        // Handles object replies only, with no array listener and no change to the user agent.
        sendRequestWithTag(url, params, listener, null, null);
    }

    public static void sendRequestWithTag(String url, RequestParams params,
                                          final ObjectResponseListener listener, ArrayResponseListener arrayListener, String userAgent) {
        AsyncHttpClient client = App.getInstance().getHttpClient();
        // A user agent is set only when it is neither null nor empty.
        if (!TextUtils.isEmpty(userAgent)) {
            // The user agent is set on the shared client, so it stays in effect for later requests
            // made through that client.
            client.setUserAgent(userAgent);
        }
        client.post(url, params, new CompositeResponseHandler(listener,
                arrayListener));
    }

    public static void sendSyncRequest(String url, RequestParams params,
                                       final ObjectResponseListener listener) {
        // SyncHttpClient blocks the calling thread until the reply has been handled, so this must
        // not run on the main thread.
        new SyncHttpClient().post(url, params, new CompositeResponseHandler(listener, null));
    }

    public static void sendGetRequest(String url, RequestParams params,
                                            final JsonResponseListener listener) {
        JsonResponseHandler handler = new JsonResponseHandler(listener);
        App.getInstance().getHttpClient().get(url, params, handler);
    }
}
