package com.xiaomi.installer;

public interface ProgressListener {
	void onProgress(int requestId,int percent);
	void onError(int requestId,int errorCode);
}
