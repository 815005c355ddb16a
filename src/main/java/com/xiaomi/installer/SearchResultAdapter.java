/*
 * Shows SearchActivity's results list as app rows and starts an install from a row's button.
 * getView inflates a row once, caches its views in a SearchResultViewHolder and tags the button
 * with the row index. onClick reads that index back and passes the item's detail URL and title to
 * SearchActivity.requestInstall.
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

class SearchResultAdapter extends BaseAdapter implements View.OnClickListener {
	final SearchActivity activity;
	
	SearchResultAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.results.size();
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
		// Only a new row is inflated and given this adapter as button listener; recycled rows keep
		// both.
		if (convertView == null) {
			LayoutInflater lif = LayoutInflater.from(activity);
			convertView = lif.inflate(R.layout.item_app, container, false);
			SearchResultViewHolder vh = new SearchResultViewHolder(activity);
			vh.nameView = (TextView) convertView.findViewById(R.id.name);
			vh.iconView = (ImageView) convertView.findViewById(R.id.icon);
			vh.installButton = (Button) convertView.findViewById(R.id.install);
			vh.installButton.setOnClickListener(this);
			convertView.setTag(vh);
		}
		
		SearchResultViewHolder vh = (SearchResultViewHolder) convertView.getTag();
		SearchResultItem item = activity.results.get(index);
		vh.nameView.setText(item.title);
		// Reset on every bind because a recycled button still holds its previous index; after
		// binding row 5, a click looks up results.get(5).
		vh.installButton.setTag(index);
		ImageLoader.getInstance().displayImage(item.iconUrl, vh.iconView);

		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();
		SearchResultItem item = activity.results.get(index);
		
		SearchActivity.requestInstall(activity,
                                         item.detailUrl, item.title);
	}
}
