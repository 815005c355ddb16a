package com.xiaomi.installer;

class SearchResultItem {
	String title;
	String keyword;
	String iconUrl;
	String signupCount;
	final SearchActivity activity;

	SearchResultItem(SearchActivity activity) {
		this.activity = activity;
	}
}
