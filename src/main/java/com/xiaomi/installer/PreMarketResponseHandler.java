/*
 * Loads the app list for PreMarketActivity from a JSON array reply. Failures are ignored and leave
 * the list as it was, while a successful reply replaces the whole list and then refreshes the
 * adapter.
 */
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
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		JSONObject json;
		activity.apps.clear();
		
		for (int i = 0; i < response.length(); ++i) {
			// An element missing any of the six keys is logged and skipped, so a reply of three
			// objects where the second lacks "url" leaves two apps.
			try {
				json = response.getJSONObject(i);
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
