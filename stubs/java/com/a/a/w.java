package com.a.a;

/** Replacement for the renamed Response.Listener: a is onResponse. */
public interface w {
    void a(Object response);
}
