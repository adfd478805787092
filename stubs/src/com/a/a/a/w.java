// Stands in for the obfuscated android-async-http RequestParams: a(key, value) is put(key, value).
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class w extends RequestParams {

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, int value) {
        put(key, value);
    }

    public void a(String key, Object value) {
        put(key, value);
    }

    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }
}
