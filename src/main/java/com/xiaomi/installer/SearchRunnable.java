/*
 * Runs one search for SearchActivity: an empty keyword does nothing, otherwise every request tied
 * to the activity is cancelled and a GET for the new keyword goes to resultHandler.
 */
package com.xiaomi.installer;

import android.text.TextUtils;

class SearchRunnable implements Runnable {
	public String keyword;
	final SearchActivity activity;
	
	SearchRunnable(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (TextUtils.isEmpty(keyword)) return;
		
		String url = SearchActivity.buildSearchUrl(keyword);
		HttpClientHolder.getClient().cancelRequests(activity, true);
		HttpClientHolder.getClient().get(activity, url, activity.resultHandler);
	}
}
