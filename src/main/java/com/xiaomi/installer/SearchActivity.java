/*
 * Search screen that lists results for the text typed in its action-bar SearchView and installs a
 * chosen result. Each query change posts searchTask on the main-thread handler, and the reply goes
 * to resultHandler, which refills results and refreshes adapter. An install first fetches the
 * result's detail URL through SearchInstallHandler, then a download reports to installListener,
 * whose callbacks update and finally dismiss progressDialog.
 */
package com.xiaomi.installer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyActivity implements SearchView.OnQueryTextListener {
	private Handler handler;
	private SearchRunnable searchTask = new SearchRunnable(this);
	SearchResultHandler resultHandler = new SearchResultHandler(this);
	List<SearchResultItem> results = new ArrayList<SearchResultItem>();
	SearchResultAdapter adapter;
	ProgressDialog progressDialog; // 安装时显示进度条
	/**
	 * Shared by every install started from this screen, so each callback acts on whichever dialog
	 * progressDialog holds at that moment.
	 */
	ProgressListener installListener = new SearchInstallListener(this);
	
	// 供结果列表的安装按钮调用
	static void requestInstall(SearchActivity activity, String url, String title) {
		activity.startInstall(url, title);
	}
	
	private void startInstall(String url, String title) {
		// Stored in progressDialog, which the handler's failure path and the install listener
		// later close through dismissProgress.
		progressDialog = MyActivity.showProgressDialog(this, "安装中", "正在为您安装" + title, false, false, null);
		HttpClientHolder.getClient().get(this, url, new SearchInstallHandler(this));
	}
	
	static String buildSearchUrl(String keyword) {
		// The keyword is substituted into the query string exactly as passed in.
		return String.format("http://down.znds.com/openapi/sou.php?kw=%s", keyword);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		ListView listview = (ListView) findViewById(R.id.result_list);
		adapter = new SearchResultAdapter(this);
		listview.setAdapter(adapter);
		
		handler = new Handler();
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Pressing enter runs the same search path as typing.
		return onQueryTextChange(query);
	}

	// Each change posts one search; SearchRunnable cancels the one still running.
	@Override
	public boolean onQueryTextChange(String newText) {
		searchTask.keyword = newText;
		// Removing the pending post first means a burst of changes before the handler runs leaves
		// only one queued search, which uses the latest keyword.
		handler.removeCallbacks(searchTask);
		handler.post(searchTask);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(false);
        // Iconified by default, then expanded at once so the field is open when the menu appears.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        View button_search = searchView.findViewById(R.id.search_button); // 搜索框后的搜索按钮
        button_search.setVisibility(View.GONE);
        searchView.setQueryHint("查找吧少年");
		searchView.setOnCloseListener(new SearchCloseListener(this));
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consume;
		
	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	finish();
	    	consume = true;
	        break;
	    default:
	    	consume = super.onOptionsItemSelected(item);
	        break;
	    }
	    
	    return consume;
	}
	
	/**
	 * Nulling the field makes repeated calls harmless and stops listener progress updates from
	 * reaching a dismissed dialog.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
