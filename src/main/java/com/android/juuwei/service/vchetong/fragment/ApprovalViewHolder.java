/*
 * Looks up the title, status and details views of one approval row once and stores itself as the
 * row's tag, so ApprovalTwoAdapter can reuse it when the row is recycled.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class ApprovalViewHolder {

    final ApprovalTwoFragment fragment;

    TextView titleView;
    TextView statusView;
    LinearLayout detailsLayout;

    public ApprovalViewHolder(ApprovalTwoFragment fragment, View view) {
        this.fragment = fragment;
        titleView = (TextView) view.findViewById(R.id.tv_title);
        statusView = (TextView) view.findViewById(R.id.tv_status);
        detailsLayout = (LinearLayout) view.findViewById(R.id.ll_details);

        view.setTag(this);
    }
}
