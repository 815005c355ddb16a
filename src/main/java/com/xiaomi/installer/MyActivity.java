/*
 * Base of the install screens: it holds the one progress dialog shown during an install and offers
 * building and dismissing it.
 */
package com.xiaomi.installer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyActivity extends Activity {
    ProgressDialog progressDialog; // 安装时显示进度条

    // A horizontal bar, since the install listeners report percentages to it.
    static ProgressDialog showProgressDialog(Context context, String title, String message, boolean indeterminate,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Static, and it does not store the dialog: callers assign the result to progressDialog
        // themselves, as requestInstall does.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    void dismissProgress() {
        // A second call does nothing, because the field is nulled after dismiss; a null field is
        // also how callers tell that the dialog is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
