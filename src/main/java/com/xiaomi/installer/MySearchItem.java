/*
 * One search hit whose title, detailUrl and iconUrl are read by MySearchAdapter.
 */
package com.xiaomi.installer;

class MySearchItem {
	String title;
	String detailUrl;
	String iconUrl;
	String signupCount;
	final MySearchActivity activity;

	MySearchItem(MySearchActivity activity) {
		this.activity = activity;
	}
	
}
