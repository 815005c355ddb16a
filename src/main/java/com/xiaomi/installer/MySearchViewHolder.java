/*
 * Caches one row's name, icon and install button views so MySearchAdapter need not look them up on
 * each bind.
 */
package com.xiaomi.installer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MySearchViewHolder {
	TextView nameView;
	ImageView iconView;
	Button installButton;
	final MySearchAdapter adapter;
	
	MySearchViewHolder(MySearchAdapter adapter) {
		this.adapter = adapter;
	}
}
