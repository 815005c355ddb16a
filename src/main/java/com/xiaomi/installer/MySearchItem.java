package com.xiaomi.installer;

class MySearchItem {
	String title;
	String keyword;
	String iconUrl;
	String summary;
	final MySearchActivity activity;

	MySearchItem(MySearchActivity activity) {
		this.activity = activity;
	}
	
}
