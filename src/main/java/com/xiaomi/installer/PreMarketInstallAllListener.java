/*
 * Handles the install-all button: it records an analytics event, disables the button and relabels
 * it, then starts one download per app in PreMarketActivity's list, all reporting to the same
 * installListener, and refreshes the list.
 */
package com.xiaomi.installer;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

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
		
		for (AppInfo app : activity.apps) {
			Log.v("install", app.getUrl());
			DownloadManager.getInstance().startDownload(activity, app.getUrl(), activity.installListener);
			views++;
		}
		
		activity.adapter.notifyDataSetChanged();
	}

}
