package com.xiaomi.installer;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.Executors;

public class HttpClientHolder {
	private static AsyncHttpClient client ;

	public static AsyncHttpClient getClient(){
		if(null == client){
			client = new AsyncHttpClient(true,80,443);
			client.setThreadPool(Executors.newFixedThreadPool(5));
			client.setMaxRetriesAndTimeout(0, 0);
			client.setEnableRedirects(true, true);
			client.setConnectTimeout(1000);
		}
		return client;
	}
}
