package com.a.a.a;

import com.a.a.ab;
import com.a.a.v;
import com.a.a.w;
import com.android.volley.toolbox.StringRequest;

/** Replacement for the renamed StringRequest: hands on to Volley 1.0.19. */
public class m extends StringRequest {
    public m(int method, String url, w listener, v errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new ab(error)));
    }

    public void a(boolean shouldCache) {
        setShouldCache(shouldCache);
    }

    public void a(int sequence) {
        setSequence(sequence);
    }
}
