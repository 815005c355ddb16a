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
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		showFailure();
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONArray arg3) {
		showFailure();
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
		showFailure();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		try {
			String downUrl = arg2.getString("downurl");
			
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
