package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** Replacement for the renamed RequestQueue: hands on to Volley 1.0.19. */
public class r {
    private final RequestQueue queue;

    public r(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }

    public void a() {
        queue.start();
    }

    public void a(Object tag) {
        queue.cancelAll(tag);
    }
}
