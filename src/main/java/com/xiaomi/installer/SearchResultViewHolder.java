/*
 * Caches one row's name, icon and install button views for SearchResultAdapter between binds.
 */
package com.xiaomi.installer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
	TextView nameView;
	ImageView iconView;
	Button installButton;
	final SearchActivity activity;
	
	SearchResultViewHolder(SearchActivity activity) {
		this.activity = activity;
	}
}
