package com.xiaomi.installer;

class SearchCloseListener implements android.support.v7.widget.b {
	final SearchActivity activity;
	
	SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean a() {
		return true;
	}
}
