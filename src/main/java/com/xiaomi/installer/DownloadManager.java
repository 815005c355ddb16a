package com.xiaomi.installer;

import android.content.Context;

import java.io.File;

public class DownloadManager {
	private static DownloadManager instance;
	private static int requestCounter = 1;
	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}
	private int nextRequestId() {
		requestCounter += 1;
		return requestCounter;
	}
	public int startDownload(Context context,String downloadUrl,ProgressListener listener) {
		int requestId = nextRequestId();
		File downloadDir = context.getExternalCacheDir();
		if (downloadDir == null) {
			downloadDir = context.getCacheDir();
			if (downloadDir==null) {
				return -1;
			}
		}
		File tempFile = new File(downloadDir, requestId + "xm.apk");
		
		HttpClientHolder.getClient().get(downloadUrl, new FileDownloadHandler(tempFile,listener,requestId));
		return requestId;
		
	}
}
