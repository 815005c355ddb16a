/*
 * Shows the market activity's app list as rows with a name, an icon and a circular install button,
 * and starts a download when a row's button is clicked. Row progress comes from the activity's
 * progressMap, keyed by list position. Each click maps the new download's request ID to its
 * position in requestPositions, which the progress and result callbacks use to find the row.
 */
package com.xiaomi.installer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.CircularProgressButton;
import com.dd.CircularProgressButton.State;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

class AppListAdapter extends BaseAdapter implements View.OnClickListener {
    final MarketActivity activity;

    AppListAdapter(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows appList, so a change to that list must be followed by
        // notifyDataSetChanged.
        return this.activity.appList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated and wired only once; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_app, parent, false);
            ViewHolder holder = new ViewHolder(this.activity);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.installButton = (CircularProgressButton) convertView.findViewById(R.id.install);
            holder.installButton.setOnClickListener(this);
            convertView.setTag(holder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        AppInfo info = this.activity.appList.get(position);
        viewHolder.nameView.setText(info.getName());
        // The position is set again on every bind so a recycled button points at its current row,
        // which onClick reads back.
        viewHolder.installButton.setTag(position);
        if (this.activity.progressMap.get(position) != null) {
            int percent = this.activity.progressMap.get(position);
            // The button treats 0 as idle, so a stored 0 is drawn as 1 to keep the progress ring
            // showing; a stored 40 draws as 40.
            if (percent == 0) {
                percent = 1;
            }
            viewHolder.installButton.setProgressNoAnimation(percent);
        } else {
            viewHolder.installButton.setProgressNoAnimation(0);
        }
        ImageLoader.getInstance().displayImage("http://market.example/app/market/" + info.getIconPath(), viewHolder.iconView);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "install_single_id");
        int position = (Integer) v.getTag();
        AppInfo info = this.activity.appList.get(position);
        CircularProgressButton button = (CircularProgressButton) v;
        // Only an idle or failed button starts a download, so clicks during a running or finished
        // one do nothing.
        if (button.getmState() == State.IDLE || button.getmState() == State.ERROR) {
            // A failed button holds -1, which is raised to 1 so the button enters progress
            // display.
            if (button.getProgress() < 1) {
                button.setProgress(1);
            }
            if (this.activity.refreshOnClick) {
                button.setProgress(1);
                this.activity.adapter.notifyDataSetChanged();
            }
            int requestID = DownloadManager.getInstance().startDownload(this.activity, info.getUrl(), this.activity.installListener);
            this.activity.requestPositions.put(requestID, position);
        }
    }
}
