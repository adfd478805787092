/*
 * Looks up each view of a contact row once, including the call button, avatar and colored divider.
 * It stores itself as the view's tag so ContectAdapter can bind recycled rows without new lookups.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.view.CircleImageView;

class ContectViewHolder {

    final ContectFragment fragment;

    TextView idView;
    TextView nameView;
    TextView departmentView;
    TextView telView;
    TextView emailView;
    LinearLayout detailsLayout;
    ImageView callImageView;
    CircleImageView avatarView;
    View divider;

    public ContectViewHolder(ContectFragment fragment, View view) {
        this.fragment = fragment;
        idView = (TextView) view.findViewById(R.id.tv_id);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        telView = (TextView) view.findViewById(R.id.tv_tel);
        emailView = (TextView) view.findViewById(R.id.tv_email);
        callImageView = (ImageView) view.findViewById(R.id.iv_call);
        avatarView = (CircleImageView) view.findViewById(R.id.iv_avatar);
        detailsLayout = (LinearLayout) view.findViewById(R.id.ll_details);
        // The divider has the id view in the layout, and ContectAdapter sets its background color
        // from the row position.
        divider = view.findViewById(R.id.view);

        view.setTag(this);
    }
}
