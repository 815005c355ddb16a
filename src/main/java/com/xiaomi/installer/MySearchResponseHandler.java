/*
 * Receives search replies for MySearchActivity. All three failure callbacks are empty, so a failed
 * request leaves whatever results are already on screen, while a JSON object reply is passed whole
 * to MySearchActivity.showSearchResults.
 */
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
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Only the JSONObject form of onSuccess is overridden, so an array reply goes to the base
		// class handler.
		MySearchActivity.showSearchResults(activity,
                                     response);
	}
}
