/*
 * Shows a toast built from a custom layout: the constructor inflates it, keeps its text view and
 * installs the layout as the toast's view, and the message setters then write into that text view.
 */
package com.xiaomi.installer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {

    private TextView textView;
    private ImageView iconView;
    private Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.itv_toast, null);
        iconView = (ImageView) layout.findViewById(R.id.itv_toast_img);
        textView = (TextView) layout.findViewById(R.id.itv_toast_text);
        super.setView(layout);
    }

    public void setMessage(String message) {
        textView.setText(message);
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
    }

    @Override
    public void setText(int resId) {
        // Overridden so a string resource goes into the inflated layout's text view rather than
        // through the base Toast's own text handling.
        textView.setText(resId);
    }
}
