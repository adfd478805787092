/*
 * Builds each row of SignMineActivity's own sign-in list from a SignMineItem, showing the address,
 * date and clock time on separate views and an optional picture with its divider. Views are
 * recycled through a SignMineViewHolder stored as the view's tag.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.adapter.BaseListAdapter;
import com.android.juuwei.service.vchetong.model.SignMineItem;
import com.android.juuwei.service.vchetong.util.CommonUtils;
import com.android.juuwei.service.vchetong.util.ImageLoaderHelper;

class SignMineAdapter extends BaseListAdapter {

    final SignMineActivity activity;

    public SignMineAdapter(SignMineActivity activity) {
        super(activity.context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view gets its holder here, while recycled views already carry one in their tag.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.item_sign_mine, null);
            new SignMineViewHolder(activity, convertView);
        }

        SignMineViewHolder holder = (SignMineViewHolder) convertView.getTag();
        final SignMineItem item = (SignMineItem) getItem(position);
        holder.addressView.setText(item.getAddress());
        // append "000" to turn the seconds value into milliseconds
        String time = item.getTime() + "000";
        long millis = Long.parseLong(time);
        // The same millisecond value is formatted twice, once as a date and once as a time of day.
        String timeDay = CommonUtils.formatDate(millis);
        String timehms = CommonUtils.formatTimeOnly(millis);
        // The text "null" means no picture. Both branches set the picture area and the divider
        // together, so a recycled row never keeps the previous item's state.
        if (!(item.getImage()).equals("null")) {
            holder.picLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getImageLoader().
                    displayImage(item.getImage(), holder.picView, ImageLoaderHelper.defaultOptions());
        } else {
            holder.picLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        holder.dayView.setText(timeDay);
        holder.timeView.setText(timehms);
        return convertView;
    }
}
