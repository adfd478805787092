/*
 * Looks up the client row's child views once and stores itself as the row's tag, so
 * ClientListAdapter can read it back with getTag instead of searching the row on every bind.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class ClientViewHolder {
	final ClientActivity activity;
	
    TextView nameView, telView, emailView, companyView;
	
	LinearLayout detailsLayout;
	
	ImageView telIcon, emailIcon;
	
	public ClientViewHolder(ClientActivity act, View convertView) {
		activity = act;
		nameView = (TextView) convertView.findViewById(R.id.tv_name);
		telView = (TextView) convertView.findViewById(R.id.tv_tel);
		emailView = (TextView) convertView.findViewById(R.id.tv_email);
		companyView = (TextView) convertView.findViewById(R.id.tv_company);
		detailsLayout = (LinearLayout) convertView.findViewById(R.id.ll_details);
		telIcon = (ImageView) convertView.findViewById(R.id.iv_tel);
		emailIcon = (ImageView) convertView.findViewById(R.id.iv_email);
		// Without this tag, the adapter's cast of getTag would yield null and fail on first use.
		convertView.setTag(this);
	}
}
