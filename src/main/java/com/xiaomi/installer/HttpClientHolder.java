package com.xiaomi.installer;

import java.util.concurrent.Executors;

public class HttpClientHolder {
	private static com.b.a.a.b client ;

	public static com.b.a.a.b getClient(){
		if(null == client){
			client = new com.b.a.a.b(true,80,443);
			client.a(Executors.newFixedThreadPool(5));
			client.a(0, 0);
			client.a(true, true);
			client.a(1000);
		}
		return client;
	}
}
