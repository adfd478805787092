/*
 * Builds each row of SignListActivity's sign-in list from a SignItem, showing the name, address,
 * clock time and an optional picture. Rows are recycled: a new view gets a SignListViewHolder that
 * tags itself onto the view, and later calls read it back with getTag.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.SignItem;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.ImageLoaderHelper;

class SignListAdapter extends BaseListAdapter {

    final SignListActivity activity;

    public SignListAdapter(SignListActivity activity) {
        super(activity.context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh view gets a holder here, and the holder's constructor sets itself as the
        // view's tag, which the cast below relies on.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.item_sign, null);
            new SignListViewHolder(activity, convertView);
        }

        SignListViewHolder holder = (SignListViewHolder) convertView.getTag();

        SignItem data = (SignItem) getItem(position);
        holder.nameView.setText(data.getName());
        holder.addressView.setText(data.getAddress());
        // append "000" to turn the seconds value into milliseconds
        String time = data.getTime() + "000";
        // For example, a time of "3600" becomes "3600000" milliseconds before formatting.
        long millis = Long.parseLong(time);
        String timeText = CommonUtils.formatTimeOnly(millis);
        holder.timeView.setText(timeText);
        // The text "null" marks a row without a picture, and the else branch hides the picture
        // area again for a recycled row.
        if (!"null".equals(data.getImage())) {
            holder.picLayout.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getImageLoader().
                    displayImage(data.getImage(), holder.picView, ImageLoaderHelper.defaultOptions());
        } else {
            holder.picLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
