package com.xiaomi.installer;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final MarketActivity activity;

    SearchClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,MySearchActivity.class);
        activity.startActivity(intent);
    }
}
