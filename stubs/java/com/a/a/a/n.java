package com.a.a.a;

import android.content.Context;

import com.a.a.r;
import com.android.volley.toolbox.Volley;

/** Replacement for the renamed Volley helper: a is newRequestQueue. */
public class n {
    public static r a(Context context) {
        return new r(Volley.newRequestQueue(context));
    }
}
