/*
 * The watcher on searchInput triggers searches, and showSearchResults turns each JSON response
 * into MySearchItem rows. items is the one list the adapter was given, so it is cleared and
 * refilled in place and the adapter is told afterwards. Installing a result opens a progress
 * dialog and fetches the result's detail page, and MySearchInstallHandler carries on from that
 * page.
 */
package com.xiaomi.installer;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen of the market: typing searches, each result's button installs it on the box.
 */
public class MySearchActivity extends MyActivity {
    EditText searchInput;
    SearchHandler searchHandler = new SearchHandler(this);
    MySearchResponseHandler searchResponseHandler = new MySearchResponseHandler(this);
    ProgressListener installListener = new MySearchInstallListener(this);
    List<MySearchItem> items = new ArrayList<MySearchItem>();
    MySearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_search);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        // The adapter gets items itself, so a refill in showSearchResults shows without building a
        // new adapter.
        adapter = new MySearchAdapter(this, items);
        ((ListView) findViewById(R.id.result_list)).setAdapter(adapter);
    }

    // Reads {"allnum":n,"1":{...},...,"n":{...}} into the result list.
    static void showSearchResults(MySearchActivity activity, JSONObject response) {
        // Cleared first so that a new search replaces the earlier results instead of adding to
        // them.
        activity.items.clear();
        // optInt gives 0 when allnum is missing or not a number, so such a response leaves the
        // list empty.
        int allNum = response.optInt("allnum");
        // Keys run from "1" up to allnum: for allnum 2, the keys "1" and "2" are read.
        for (int i = 1; i <= allNum; ++i) {
            try {
                JSONObject json = response.getJSONObject(String.valueOf(i));
                MySearchItem item = new MySearchItem(activity);
                item.iconUrl = json.getString("appico");
                item.detailUrl = json.getString("view");
                item.title = json.getString("apptitle");
                item.signupCount = json.getString("baoming");
                activity.items.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after the loop, even when nothing was added, so an emptied list is redrawn
        // too.
        activity.adapter.notifyDataSetChanged();
    }

    // 供结果列表的安装按钮调用: url is the result's detail page, which names the download.
    static void requestInstall(MySearchActivity activity, String url, String title) {
        // Not cancelable and with no cancel listener, so the dialog stays until the install
        // handler dismisses it.
        activity.progressDialog = showProgressDialog(activity, "安装中", "正在为您安装" + title, false, false, null);
        HttpClientHolder.getClient().get(activity, url, new MySearchInstallHandler(activity));
    }
}
