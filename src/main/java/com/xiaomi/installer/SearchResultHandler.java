/*
 * Parses a search reply into SearchActivity's results and refreshes the list. Failures are ignored
 * and leave the previous results in place.
 */
package com.xiaomi.installer;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultHandler extends JsonHttpResponseHandler {
	final SearchActivity activity;
	
	SearchResultHandler(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		activity.results.clear();
		int allNum = 0;
		
		try {
			// Without "allnum" the count stays 0, so the list ends up empty.
			allNum = response.getInt("allnum");
		} catch (JSONException e) {}
		
		JSONObject json;
		SearchResultItem it;
		
		// Results sit under string keys from "1" to "allnum": with allnum 3 the loop reads "1",
		// "2" and "3", and an entry that is absent or lacks a field is skipped silently.
		for (int i = 1; i <= allNum; ++i) {
			try {
				json = response.getJSONObject(String.valueOf(i));
				it = new SearchResultItem(activity);
				it.iconUrl = json.getString("appico");
				it.detailUrl = json.getString("view");
				it.title = json.getString("apptitle");
				it.signupCount = json.getString("baoming");
				activity.results.add(it);
			} catch (JSONException e) {}
		}
		
		activity.adapter.notifyDataSetChanged();
	}
}
