package com.xiaomi.installer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static RequestManager instance;
    StringRequest request;
    RequestQueue queue = null;

    private RequestManager() {
        queue = Volley.newRequestQueue(MyApp.getInstance().getApplicationContext());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void sendRequest(String url,RequestCallback callback) {
        request = new StringRequest(Request.Method.GET,url,
                new ResponseCallback(this,callback),
                new ErrorCallback(this,callback));

        request.setShouldCache(false);
        request.setSequence(5);
        queue.add(request);
        queue.start();
    }

    public void cancelRequest() {
        queue.cancelAll(request);
    }
}
