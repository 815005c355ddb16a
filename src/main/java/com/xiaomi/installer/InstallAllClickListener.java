package com.xiaomi.installer;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

class InstallAllClickListener implements View.OnClickListener {
    final MarketActivity activity;
    InstallAllClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "install_muti_id");
        activity.refreshOnClick = true;
        Button btnInstallAll = (Button) v;
        btnInstallAll.setEnabled(false);
        btnInstallAll.setText("安装中...");
        int position=0;
        for (AppInfo info : activity.appList) {
            Log.v("install", info.getUrl());
            int requestId = DownloadManager.getInstance().startDownload(
                    activity, info.getUrl(), activity.installListener);

            activity.requestPositions.put(requestId, position);
            activity.progressMap.put(position, 1);
            position++;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
