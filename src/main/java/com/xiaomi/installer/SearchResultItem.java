/*
 * One search result whose fields SearchResultHandler fills and SearchResultAdapter displays.
 */
package com.xiaomi.installer;

class SearchResultItem {
	String title;
	String detailUrl;
	String iconUrl;
	String signupCount;
	final SearchActivity activity;

	SearchResultItem(SearchActivity activity) {
		this.activity = activity;
	}
}
