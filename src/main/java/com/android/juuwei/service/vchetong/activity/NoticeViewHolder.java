/*
 * Looks up the notice row's child views once and stores itself as the row's tag, so
 * NoticeListAdapter can read it back with getTag on every bind.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class NoticeViewHolder {
	final NoticeActivity activity;
    ImageView coverView;
	
    TextView titleView,nameView, timeView, contentView;

	LinearLayout detailsLayout;
	
	public NoticeViewHolder(NoticeActivity activity, View convertView) {
		this.activity = activity;
		coverView = (ImageView) convertView.findViewById(R.id.iv_show);
		
		titleView = (TextView) convertView.findViewById(R.id.tv_title);
		nameView = (TextView) convertView.findViewById(R.id.tv_name);
		timeView = (TextView) convertView.findViewById(R.id.tv_time);
		
		contentView = (TextView) convertView.findViewById(R.id.tv_cotent);
		detailsLayout = (LinearLayout) convertView.findViewById(R.id.ll_details);
		// Without this tag, the adapter's cast of getTag would yield null and fail on first use.
		convertView.setTag(this);
	}
}
