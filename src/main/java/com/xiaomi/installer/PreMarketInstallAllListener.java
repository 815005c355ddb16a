package com.xiaomi.installer;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

class PreMarketInstallAllListener implements View.OnClickListener {
	final PreMarketActivity activity;
	
	PreMarketInstallAllListener(PreMarketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        MobclickAgent.onEvent(activity, "install_muti_id");
		Button button = (Button) v;
		button.setEnabled(false);
		button.setText("安装中...");
		
		int views = 0;
		
		for (AppInfo pa : (List<AppInfo>) activity.apps) {
			Log.v("install", pa.getUrl());
			DownloadManager.getInstance().startDownload(activity, pa.getUrl(), activity.installListener);
			views++;
		}
		
		activity.adapter.notifyDataSetChanged();
	}

}
