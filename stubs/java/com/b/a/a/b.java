package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.concurrent.ExecutorService;

/**
 * Replacement for the renamed AsyncHttpClient the app shipped: each call hands on to
 * android-async-http 1.4.8.
 */
public class b extends AsyncHttpClient {
    public b(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }

    public void a(ExecutorService threadPool) {
        setThreadPool(threadPool);
    }

    public void a(int retries, int timeout) {
        setMaxRetriesAndTimeout(retries, timeout);
    }

    public void a(boolean enableRedirects, boolean enableRelativeRedirects) {
        setEnableRedirects(enableRedirects, enableRelativeRedirects);
    }

    public void a(int timeout) {
        setConnectTimeout(timeout);
    }

    public void a(String url, ResponseHandlerInterface handler) {
        get(url, handler);
    }

    public void a(String url, af params, ResponseHandlerInterface handler) {
        get(url, params, handler);
    }

    public void a(Context context, String url, ResponseHandlerInterface handler) {
        get(context, url, handler);
    }

    public void b(String url, af params, ResponseHandlerInterface handler) {
        post(url, params, handler);
    }

    public void a(Context context, boolean mayInterruptIfRunning) {
        cancelRequests(context, mayInterruptIfRunning);
    }

    public void a(boolean mayInterruptIfRunning) {
        cancelAllRequests(mayInterruptIfRunning);
    }
}
