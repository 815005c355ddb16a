/*
 * Dialog that reads a three-character code and turns it into a connection check against the found
 * host. When a third character is typed, the field is hidden, a progress bar is shown and
 * requestConnect sends a GET to port 6095 with the code as its path. UrlRequestHandler then opens
 * the market screen or shows the input again. urlHead must be set before the view is created,
 * because it fills the header text.
 */
package com.xiaomi.installer;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

public class UrlInputDialog extends DialogFragment implements TextWatcher {
    String urlHead;
    View progressBar;
    MiInstallerActivity hostActivity;
    EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit, container, false);
        ((TextView) root.findViewById(R.id.url_head)).setText(this.urlHead);
        this.codeInput = (EditText) root.findViewById(R.id.edittext);
        this.codeInput.addTextChangedListener(this);
        this.progressBar = root.findViewById(R.id.progressbar);
        root.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        // The dialog cannot be dismissed outside the cancel button, whose handler also stops the
        // requests.
        setCancelable(false);
        return root;
    }

    public void requestConnect(String id) {
        // Sends no request unless a host was found, urlHead is set and getActivity() is non-null.
        if (!(NetConfig.hostAddress == null || this.urlHead == null || getActivity() == null)) {
            String url;
            if ("Nexus One".equals(NetConfig.updateUrl)) {
                url = String.format("http://%s:6095/%s", new Object[]{NetConfig.hostAddress.getHostAddress(), id});
            } else {
                // InetAddress.toString gives host name, slash, address; with no host name it
                // begins with the slash, which completes the scheme's double slash.
                url = String.format("http:/%s:6095/%s", new Object[]{NetConfig.hostAddress.toString(), id});
            }
            HttpClientHolder.getClient().get(url, null, new UrlRequestHandler(this, url));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // The code is sent on its third character; for example, typing 4, 2, 7 sends 427.
        if (content.length() == 3) {
            // Clearing calls afterTextChanged again with length 0, which sends nothing, and the
            // code is already held in content.
            s.clear();
            this.codeInput.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            requestConnect(content);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The dialog has no title and a transparent window, so only the inflated layout is seen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
