/*
 * Shows PreMarketActivity's apps list as rows and installs a single app when its row button is
 * pressed. Each row is inflated once and cached in a PreMarketViewHolder, and its button carries
 * the row index. onClick uses that index to start the download and open a progress dialog, and it
 * closes the dialog again when the download could not start.
 */
package com.xiaomi.installer;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

class PreMarketAdapter extends BaseAdapter implements View.OnClickListener {
	final PreMarketActivity activity;
	
	PreMarketAdapter(PreMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.apps.size();
	}
	
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int index, View convertView, ViewGroup container) {
		// A recycled row already holds its views and listener; only a new one is inflated and
		// wired.
		if (convertView == null) {
			LayoutInflater lif = LayoutInflater.from(activity);
			convertView = lif.inflate(R.layout.pre_item_app, container, false);
			PreMarketViewHolder vh = new PreMarketViewHolder(activity);
			vh.nameView = (TextView) convertView.findViewById(R.id.name);
			vh.iconView = (ImageView) convertView.findViewById(R.id.icon);
			vh.installButton = (Button) convertView.findViewById(R.id.install);
			vh.installButton.setOnClickListener(this);
			convertView.setTag(vh);
		}
		
		PreMarketViewHolder vh = (PreMarketViewHolder) convertView.getTag();
		AppInfo app = activity.apps.get(index);
		vh.nameView.setText(app.getName());
		vh.installButton.setTag(index);
		// The icon path from AppInfo is appended to a fixed image host prefix.
		ImageLoader.getInstance().displayImage(
			"http://images.example/app/market/" + app.getIconPath(), vh.iconView);
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();
		AppInfo app = activity.apps.get(index);
		Log.v("install", app.getUrl());
		// The result is checked only after the dialog is opened, so a result of -1 closes the
		// dialog that was just shown.
		int result = DownloadManager.getInstance().startDownload(activity, app.getUrl(), activity.installListener);
		activity.progressDialog = MyActivity.showProgressDialog(activity, "安装中", "正在为您安装" + app.getName(), false, true, null);

		// 存储空间不足
		if (result == -1) {
			activity.dismissProgress();
			Toast.makeText(activity, "没有可用的存储空间.", Toast.LENGTH_LONG).show();
		}
	}
}
