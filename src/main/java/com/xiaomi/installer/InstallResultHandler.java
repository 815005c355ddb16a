/*
 * Receives install progress and results and mirrors them on the market list's buttons and in
 * progressMap. Request IDs are turned back into list positions through requestPositions. A row's
 * button is updated only while that row is on screen. Each result also checks whether the whole
 * batch is done and, if so, relabels the install-all button.
 */
package com.xiaomi.installer;

import android.util.Log;
import android.widget.Toast;

class InstallResultHandler implements ProgressListener {
    final MarketActivity activity;

    InstallResultHandler(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int requestID, int percent) {
        int index = this.activity.requestPositions.get(requestID);
        // The child index is offset by the first visible position: with rows 5 to 9 on screen,
        // position 7 is child 2.
        if (index >= this.activity.appListView.getFirstVisiblePosition() && index <= this.activity.appListView.getLastVisiblePosition()) {
            ViewHolder holder = (ViewHolder) this.activity.appListView.getChildAt(index - this.activity.appListView.getFirstVisiblePosition()).getTag();
            // Progress below 1 is not drawn, because the button treats 0 as idle.
            if (percent >= 1) {
                holder.installButton.setProgress(percent);
                this.activity.progressMap.put(index, percent);
            }
        }
    }

    @Override
    public void onError(int requestID, int errorCode) {
        boolean batchFinished = true;
        this.activity.onInstallResult();
        String errorString;
        int index;
        // Code 10 is handled as success and sets the row to 100, the button's complete state.
        if (errorCode == 10) {
            this.activity.installedCount++;
            Toast.makeText(this.activity, "安装成功", Toast.LENGTH_SHORT).show();
            int index2 = this.activity.requestPositions.get(requestID);
            if (index2 >= this.activity.appListView.getFirstVisiblePosition() && index2 <= this.activity.appListView.getLastVisiblePosition()) {
                ((ViewHolder) this.activity.appListView.getChildAt(index2 - this.activity.appListView.getFirstVisiblePosition()).getTag()).installButton.setProgress(100);
            }
            this.activity.progressMap.put(index2, 100);
        } else {
            // Codes 0, 1 and 3 get messages for a bad APK file, too little disk space and a
            // security risk; any other code is logged and shown as an upload failure.
            switch (errorCode) {
                case 0:
                    errorString = "安装包格式错误,请上传正确的APK文件!";
                    break;
                case 1:
                    errorString = "剩余磁盘空间不足，无法安装！";
                    break;
                case 3:
                    errorString = "该应用存在安全风险，请使用其他方式安装！";
                    break;
                default:
                    Log.v("install:", "statusCode:" + errorCode);
                    errorString = "上传文件失败！";
                    break;
            }
            Toast.makeText(this.activity, errorString, Toast.LENGTH_SHORT).show();
            index = this.activity.requestPositions.get(requestID);
            if (index >= this.activity.appListView.getFirstVisiblePosition() && index <= this.activity.appListView.getLastVisiblePosition()) {
                ((ViewHolder) this.activity.appListView.getChildAt(index - this.activity.appListView.getFirstVisiblePosition()).getTag()).installButton.setProgress(-1);
            }
            // -1 puts the button in its error state, and onClick in the list adapter lets such a
            // button start again.
            this.activity.progressMap.put(index, -1);
        }
        // A disabled install-all button marks a running batch, and only then is the list scanned;
        // index is reused as the loop counter.
        if (!this.activity.installAllButton.isEnabled()) {
            for (index = 0; index < this.activity.appList.size(); index++) {
                Integer percent = this.activity.progressMap.get(index);
                // an item with progress between 0 and 100 is still being installed
                if (percent != null && percent < 100 && percent > 0) {
                    batchFinished = false;
                    break;
                }
            }
            if (batchFinished) {
                this.activity.installAllButton.setText("安装完毕");
            }
        }
        // Also finished once installedCount reaches the list size, every item installed.
        if (this.activity.installedCount >= this.activity.appList.size()) {
            this.activity.installAllButton.setText("安装完毕");
        }
    }
}
