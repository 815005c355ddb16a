/*
 * Handles the reply to the dialog's connection check. On success it keeps the tested URL as the
 * upload URL and moves from the host activity to the market screen. On failure it shows the input
 * again with an error hint.
 */
package com.xiaomi.installer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class UrlRequestHandler extends AsyncHttpResponseHandler {
    final UrlInputDialog dialog;
    final String url;

    UrlRequestHandler(UrlInputDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The URL that answered is stored in shared NetConfig state.
        NetConfig.uploadUrl = this.url;
        this.dialog.dismiss();
        // The market screen is started before the host activity is finished, since getActivity
        // supplies its context.
        this.dialog.startActivity(new Intent(this.dialog.getActivity(), MarketActivity.class));
        this.dialog.getActivity().finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        showInputError();
    }

    public void showInputError() {
        // The input is shown again for retyping.
        this.dialog.codeInput.setVisibility(View.VISIBLE);
        this.dialog.progressBar.setVisibility(View.INVISIBLE);
        // The field was cleared on submit, so the red hint asking for the number again is visible
        // at once.
        this.dialog.codeInput.setHintTextColor(Color.RED);
        this.dialog.codeInput.setHint("输入数字有误，请重新输入");
    }
}
