// Stands in for the obfuscated android-async-http AsyncHttpResponseHandler: a(...) are onSuccess / onFailure.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class g extends AsyncHttpResponseHandler {

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }
}
