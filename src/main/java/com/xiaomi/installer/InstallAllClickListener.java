package com.xiaomi.installer;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.List;

class InstallAllClickListener implements View.OnClickListener {
    final MarketActivity activity;
    InstallAllClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.a.g.a(activity, "install_muti_id");
        activity.installing = true;
        Button btnInstallAll = (Button) v;
        btnInstallAll.setEnabled(false);
        btnInstallAll.setText("安装中...");
        int position=0;
        for (AppInfo info : (List<AppInfo>) activity.appList) {
            Log.v("install", info.getUrl());
            int requestId = DownloadManager.getInstance().startDownload(
                    activity, info.getUrl(), activity.progressListener);

            activity.requestPositions.put(requestId, position);
            activity.installStates.put(position, 1);
            position++;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
