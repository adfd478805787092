/*
 * Caches the views of one sign-in list row, so SignListAdapter looks them up once per inflated
 * view rather than on every bind.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class SignListViewHolder {
    final SignListActivity activity;
    TextView nameView, timeView, addressView;
    ImageView picView;
    LinearLayout picLayout;

    public SignListViewHolder(SignListActivity activity, View convertView) {
        this.activity = activity;
        nameView = (TextView) convertView.findViewById(R.id.tv_name);
        timeView = (TextView) convertView.findViewById(R.id.tv_time);
        addressView = (TextView) convertView.findViewById(R.id.tv_address);
        picView = (ImageView) convertView.findViewById(R.id.iv_pic);
        picLayout = (LinearLayout) convertView.findViewById(R.id.ll_pic);
        // Tagging the view with this holder is what lets the adapter fetch it back for recycled
        // rows.
        convertView.setTag(this);
    }
}
