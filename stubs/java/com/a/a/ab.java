package com.a.a;

import com.android.volley.VolleyError;

/** Replacement for the renamed VolleyError: carries Volley's error as its cause. */
public class ab extends VolleyError {
    public ab(VolleyError cause) {
        super(cause);
    }
}
