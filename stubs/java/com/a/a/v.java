package com.a.a;

/** Replacement for the renamed Response.ErrorListener: a is onErrorResponse. */
public interface v {
    void a(ab error);
}
