package com.b.a.a;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;

/**
 * Replacement for the renamed FileAsyncHttpResponseHandler: a(...) are its onSuccess, onFailure
 * and onProgress.
 */
public abstract class q extends FileAsyncHttpResponseHandler {
    public q(File file) {
        super(file);
    }

    public abstract void a(int statusCode, Header[] headers, File file);

    public abstract void a(int statusCode, Header[] headers, Throwable throwable, File file);

    public void a(int bytesWritten, int totalSize) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        a(statusCode, headers, file);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        a(statusCode, headers, throwable, file);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        a((int) bytesWritten, (int) totalSize);
    }
}
