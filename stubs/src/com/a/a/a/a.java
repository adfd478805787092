// Stands in for the obfuscated android-async-http AsyncHttpClient (com.loopj.android.http), handing on to loopj 1.4.9.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class a extends AsyncHttpClient {

    public void a(int timeout) {
        setTimeout(timeout);
    }

    public void a(String userAgent) {
        setUserAgent(userAgent);
    }

    public void a(String url, RequestParams params, ResponseHandlerInterface handler) {
        get(url, params, handler);
    }

    public void b(String url, RequestParams params, ResponseHandlerInterface handler) {
        post(url, params, handler);
    }
}
