/*
 * Loads the market's app list over HTTP once created and shows it through AppListAdapter. The row
 * buttons, the install-all button and the search button each get a listener built with this
 * activity. The fields here are the state those listeners and handlers share: appList holds the
 * rows, progressMap and installedCount record install results, and requestPositions ties each
 * download to its row. Install results come in through installListener, and onInstallResult
 * redraws the list so every row shows its entry in progressMap.
 */
package com.xiaomi.installer;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The market list. Each row's button, or the install-all button, downloads an app and uploads it
 * to the box.
 */
public class MarketActivity extends MyActivity {
    /**
     * PreMarketActivity reads this too, so both screens list the same apps.
     */
    static final String LIST_URL = "http://market.example/app/market/list";
    List<AppInfo> appList = new ArrayList<AppInfo>();
    AppListAdapter adapter;
    ListView appListView;
    Button installAllButton;
    // List position to its last progress: 1..99 in progress, 100 installed, -1 failed.
    Map<Integer, Integer> progressMap = new HashMap<Integer, Integer>();
    // Download request ID to list position.
    Map<Integer, Integer> requestPositions = new HashMap<Integer, Integer>();
    boolean refreshOnClick;
    int installedCount;
    ProgressListener installListener = new InstallResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        appListView = (ListView) findViewById(R.id.app_list);
        adapter = new AppListAdapter(this);
        appListView.setAdapter(adapter);
        installAllButton = (Button) findViewById(R.id.install_all);
        installAllButton.setOnClickListener(new InstallAllClickListener(this));
        findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));
        HttpClientHolder.getClient().get(this, LIST_URL, new ListResponseHandler(this));
    }

    // Rows off screen are redrawn from progressMap.
    void onInstallResult() {
        adapter.notifyDataSetChanged();
    }
}
