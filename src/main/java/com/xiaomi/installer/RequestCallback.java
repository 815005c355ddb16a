package com.xiaomi.installer;

public interface RequestCallback {
    void onSuccess();
    void onFailure();
}
