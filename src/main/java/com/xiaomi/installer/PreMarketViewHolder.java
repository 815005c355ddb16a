/*
 * Caches one row's name, icon and install button views for PreMarketAdapter between binds.
 */
package com.xiaomi.installer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class PreMarketViewHolder {
	TextView nameView;
	ImageView iconView;
	Button installButton;
	final PreMarketActivity activity;
	
	PreMarketViewHolder(PreMarketActivity activity) {
		this.activity = activity;
	}

}
