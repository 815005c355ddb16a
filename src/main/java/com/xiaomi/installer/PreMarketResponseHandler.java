package com.xiaomi.installer;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PreMarketResponseHandler extends JsonHttpResponseHandler {
	final PreMarketActivity activity;
	
	PreMarketResponseHandler(PreMarketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONArray arg3) {}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONArray arg2) {
		JSONObject json;
		activity.apps.clear();
		
		for (int i = 0; i < arg2.length(); ++i) {
			try {
				json = arg2.getJSONObject(i);
				activity.apps.add(new AppInfo(
					json.getString("name"),
					json.getString("pkg"),
					json.getString("pic"),
					json.getString("info"),
					json.getString("size"),
					json.getString("url")						
				));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		activity.adapter.notifyDataSetChanged();
	}
}
