package com.xiaomi.installer;

public class RequestManager {
    private static RequestManager instance;
    com.a.a.a.m request;
    com.a.a.r queue = null;

    private RequestManager() {
        queue = com.a.a.a.n.a(MyApp.getInstance().getApplicationContext());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void sendRequest(String url,RequestCallback callback) {
        int method = 0;

        request = new com.a.a.a.m(method,url,
                new ResponseCallback(this,callback),
                new ErrorCallback(this,callback));

        request.a(false);
        request.a(5);
        queue.a(request);
        queue.a();
    }

    public void cancelRequest() {
        queue.a((Object) request);
    }
}
