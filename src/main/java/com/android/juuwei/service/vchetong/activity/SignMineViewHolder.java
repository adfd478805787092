/*
 * Holds the views of one row of the user's own sign-in list. They are found once when the row is
 * inflated and stored as the row's tag for SignMineAdapter to reuse.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.view.ImageViewBuzz;

class SignMineViewHolder {
    final SignMineActivity activity;
    TextView dayView, timeView, addressView;
    ImageViewBuzz picView;
    LinearLayout picLayout;
    View divider;

    public SignMineViewHolder(SignMineActivity activity, View convertView) {
        this.activity = activity;
        dayView = (TextView) convertView.findViewById(R.id.tv_day);
        timeView = (TextView) convertView.findViewById(R.id.tv_time);
        addressView = (TextView) convertView.findViewById(R.id.tv_address);
        picView = (ImageViewBuzz) convertView.findViewById(R.id.iv_pic);
        picLayout = (LinearLayout) convertView.findViewById(R.id.ll_pic);
        // The divider is kept as a plain View so the adapter can show or hide it together with the
        // picture area.
        divider = convertView.findViewById(R.id.view);
        convertView.setTag(this);
    }
}
