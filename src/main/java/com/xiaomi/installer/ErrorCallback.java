package com.xiaomi.installer;

class ErrorCallback implements com.a.a.v {
    final RequestManager manager;
    final RequestCallback callback;
    ErrorCallback(RequestManager manager, RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void a(com.a.a.ab error) {
        if (callback!=null) {
            callback.onFailure();
        }

    }
}
