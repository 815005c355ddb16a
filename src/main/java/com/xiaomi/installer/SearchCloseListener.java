/*
 * Returning true from onClose consumes the SearchView's close event, so its default
 * clear-and-collapse behaviour does not run.
 */
package com.xiaomi.installer;

import android.support.v7.widget.SearchView;

class SearchCloseListener implements SearchView.OnCloseListener {
	final SearchActivity activity;
	
	SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onClose() {
		return true;
	}
}
