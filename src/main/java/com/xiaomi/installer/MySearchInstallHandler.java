/*
 * Handles the reply to an install request from MySearchActivity. Every failure callback and every
 * bad reply dismiss the progress dialog and show an "install failed" toast, while a reply with a
 * non-empty "downurl" string starts a download reported to the activity's installListener.
 */
package com.xiaomi.installer;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class MySearchInstallHandler extends JsonHttpResponseHandler {
	final MySearchActivity activity;
	
	MySearchInstallHandler(MySearchActivity activity) {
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
		// The try also covers startDownload, so a missing "downurl" key or an exception while
		// starting the download both end in showFailure.
		try {
			String downUrl = response.getString("downurl");
			
			if (TextUtils.isEmpty(downUrl)) {
				showFailure();
			} else {
				DownloadManager.getInstance().startDownload(activity, downUrl, activity.installListener);
			}
		} catch (Exception e) {
			showFailure();
		}
	}
}
