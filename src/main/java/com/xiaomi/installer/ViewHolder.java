/*
 * Holds one list row's views and is stored as the row's tag so getView and the result handler can
 * reach them without lookups.
 */
package com.xiaomi.installer;

import android.widget.ImageView;
import android.widget.TextView;

import com.dd.CircularProgressButton;

class ViewHolder {
    TextView nameView;
    final MarketActivity activity;
    ImageView iconView;
    CircularProgressButton installButton;

    ViewHolder(MarketActivity activity) {
        this.activity = activity;
    }
}
