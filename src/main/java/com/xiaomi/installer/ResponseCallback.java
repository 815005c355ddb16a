package com.xiaomi.installer;

class ResponseCallback implements com.a.a.w {
    final RequestManager manager;
    final RequestCallback callback;
    ResponseCallback(RequestManager manager,RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        onResponse((String) response);

    }

    public void onResponse(String response) {
        if (callback!=null) {
            callback.onSuccess();
        }
    }
}
