package com.b.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/** Replacement for the renamed RequestParams: hands on to android-async-http 1.4.8. */
public class af extends RequestParams {
    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }
}
