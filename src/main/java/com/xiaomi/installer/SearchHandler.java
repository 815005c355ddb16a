/*
 * Runs the search request for a queued query message and sends the response to the activity's
 * search response handler.
 */
package com.xiaomi.installer;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class SearchHandler extends Handler {
    final MySearchActivity activity;

    SearchHandler(MySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // What 0 is the message type that SearchTextWatcher queues.
        if (msg.what == 0) {
            String queryText = (String) msg.obj;
            // An empty query fetches a fixed URL, and any other query gets a URL built from its
            // text.
            if (TextUtils.isEmpty(queryText)) {
                HttpClientHolder.getClient().get(this.activity, "http://down.znds.com/openapi/sou.php", this.activity.searchResponseHandler);
            } else {
                HttpClientHolder.getClient().get(this.activity, SearchActivity.buildSearchUrl(queryText), this.activity.searchResponseHandler);
            }
        }
    }
}
