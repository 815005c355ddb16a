/*
 * Binds a list of MySearchItem objects to app rows for MySearchActivity and handles each row's
 * install button. getView inflates a row once, caches its views in a MySearchViewHolder and stores
 * the row position on the button, and onClick reads that position back to find the item and
 * request its install.
 */
package com.xiaomi.installer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class MySearchAdapter extends BaseAdapter implements View.OnClickListener {
	final MySearchActivity activity;
	/**
	 * Raw list whose elements getView and onClick cast to MySearchItem.
	 */
	List items;

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup container) {
		// Rows are reused when scrolling; only a fresh row is inflated and wired, and the adapter
		// itself is the click listener for every button.
		if (convertView == null ) {
			LayoutInflater lif = LayoutInflater.from(activity);
			convertView = lif.inflate(R.layout.item_app, container, false);
			MySearchViewHolder vh = new MySearchViewHolder(this);
			vh.nameView = (TextView) convertView.findViewById(R.id.name);
			vh.iconView = (ImageView) convertView.findViewById(R.id.icon);
			vh.installButton = (Button) convertView.findViewById(R.id.install);
			vh.installButton.setOnClickListener(this);
			convertView.setTag(vh);
		}
		
		MySearchViewHolder vh = (MySearchViewHolder) convertView.getTag();
		MySearchItem item = (MySearchItem) items.get(position);
		vh.nameView.setText(item.title);
		// Refreshed on every bind, because a recycled button still carries the position of its old
		// row.
		vh.installButton.setTag(position);
		ImageLoader.getInstance().displayImage(item.iconUrl, vh.iconView);

		return convertView;
	}
	
	@Override
	public void onClick(View v) {
        MobclickAgent.onEvent(activity, "install_search_id");
		// The tag set in getView: a click on the row bound at position 3 looks up items.get(3).
		Integer position = (Integer) v.getTag();
		MySearchItem item = (MySearchItem) items.get(position);
		MySearchActivity.requestInstall(activity,
                                    item.detailUrl, item.title);
	}
	
	public MySearchAdapter(MySearchActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
}
