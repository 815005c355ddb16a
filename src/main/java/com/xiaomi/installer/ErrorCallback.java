package com.xiaomi.installer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorCallback implements Response.ErrorListener {
    final RequestManager manager;
    final RequestCallback callback;
    ErrorCallback(RequestManager manager, RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback!=null) {
            callback.onFailure();
        }

    }
}
