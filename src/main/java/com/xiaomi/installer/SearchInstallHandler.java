/*
 * Turns the reply to SearchActivity's install request into a download. A JSON object with a
 * non-empty "downurl" starts DownloadManager reporting to installListener, while any failure
 * callback, a missing key or an empty value dismisses the progress dialog and shows an "install
 * failed" toast.
 */
package com.xiaomi.installer;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class SearchInstallHandler extends JsonHttpResponseHandler {
	final SearchActivity activity;
	
	SearchInstallHandler(SearchActivity activity) {
		this.activity = activity;
	}
	
	private void showFailure() {
		activity.dismissProgress();
		Toast.makeText(activity, "安装失败", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		showFailure();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
		showFailure();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		showFailure();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		String downUrl = null;
		
		// Only the lookup is guarded: downUrl stays null on a missing key, and isEmpty then routes
		// it to showFailure.
		try {
			downUrl = response.getString("downurl");
		} catch (Exception e) {}
		
		if (TextUtils.isEmpty(downUrl)) {
			showFailure();
		} else {
			DownloadManager.getInstance().startDownload(activity, downUrl, activity.installListener);
		}
	}
}
