/*
 * Loads the same list URL as MarketActivity and hands the response to PreMarketResponseHandler,
 * which fills apps for PreMarketAdapter. Single installs report through installListener, and the
 * install-all button has a listener of its own, all built with this activity.
 */
package com.xiaomi.installer;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of the market's apps, installed one at a time with a progress dialog, or all at
 * once.
 */
public class PreMarketActivity extends MyActivity {
    List<AppInfo> apps = new ArrayList<AppInfo>();
    PreMarketAdapter adapter;
    ProgressListener installListener = new PreMarketInstallListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_market);
        adapter = new PreMarketAdapter(this);
        ((ListView) findViewById(R.id.app_list)).setAdapter(adapter);
        findViewById(R.id.install_all).setOnClickListener(new PreMarketInstallAllListener(this));
        HttpClientHolder.getClient().get(this, MarketActivity.LIST_URL, new PreMarketResponseHandler(this));
    }
}
