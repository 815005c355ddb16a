/*
 * Handles the URL dialog's cancel button by closing the dialog, stopping all pending HTTP requests
 * and notifying the installer activity.
 */
package com.xiaomi.installer;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;

    CancelClickListener(UrlInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The true argument lets requests that are already running be interrupted.
        HttpClientHolder.getClient().cancelAllRequests(true);
        MiInstallerActivity.instance.onInputCancelled();
    }
}
