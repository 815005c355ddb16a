/*
 * Turns typing in the search box into a search request that is sent one second after each edit.
 * The text is passed as a message to the activity's searchHandler.
 */
package com.xiaomi.installer;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.umeng.analytics.MobclickAgent;

class SearchTextWatcher implements TextWatcher {
    private int selectionEnd;
    private int selectionStart;
    private CharSequence text;
    final MySearchActivity activity;

    SearchTextWatcher(MySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.selectionStart = this.activity.searchInput.getSelectionStart();
        this.selectionEnd = this.activity.searchInput.getSelectionEnd();
        String now = s.toString();
        // Empty text queues nothing.
        if (!TextUtils.isEmpty(now)) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = now;
            // Handler matches obj by reference, so this removes only pending messages holding this
            // same string object.
            this.activity.searchHandler.removeMessages(msg.what, msg.obj);
            // The one-second delay gives SearchHandler the query 1000 ms after the edit.
            this.activity.searchHandler.sendMessageDelayed(msg, 1000);
            MobclickAgent.onEvent(this.activity, "search_word", now);
        }
    }
}
