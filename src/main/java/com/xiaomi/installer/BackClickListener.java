/*
 * Closes the search screen when its back control is clicked.
 */
package com.xiaomi.installer;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MySearchActivity activity;

    BackClickListener(MySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
