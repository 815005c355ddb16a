package com.xiaomi.installer;

import com.android.volley.Response;

class ResponseCallback implements Response.Listener<String> {
    final RequestManager manager;
    final RequestCallback callback;
    ResponseCallback(RequestManager manager,RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        if (callback!=null) {
            callback.onSuccess();
        }
    }
}
