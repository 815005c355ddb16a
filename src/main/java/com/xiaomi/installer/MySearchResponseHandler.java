package com.xiaomi.installer;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class MySearchResponseHandler extends JsonHttpResponseHandler {
	final MySearchActivity activity;
	
	MySearchResponseHandler(MySearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONArray arg3) {}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		MySearchActivity.showSearchResults(activity,
                                     (JSONObject) arg2);
	}
}
