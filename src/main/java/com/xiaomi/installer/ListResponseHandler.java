package com.xiaomi.installer;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListResponseHandler extends JsonHttpResponseHandler {
    final MarketActivity activity;

    ListResponseHandler(MarketActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  String responseString, Throwable throwable) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  Throwable throwable, JSONArray errorResponse) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  Throwable throwable, JSONObject errorResponse) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  JSONArray response) {
        activity.appList.clear();
        for (int iApp = 0; iApp < response.length(); ++iApp) {
            JSONObject app;
            try {
                app = response.getJSONObject(iApp);
                activity.appList.add(new AppInfo(app.getString("name"), app
                        .getString("pkg"), app.getString("pic"),
                        app.getString("info"), app.getString("size"),
                        app.getString("url")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
