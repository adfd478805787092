/*
 * Holds the looked-up child views of one in-process insurance row, so each inflated view is
 * searched once rather than on every bind.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 保险 处理中 列表项
 *
 */
class InsuranceProcessingViewHolder {

    final InsuranceProcessingFragment fragment;
    TextView tvClient;
    TextView tvTel;
    TextView tvAppointmentTime;
    TextView tvInchargeName;
    TextView tvPlate;
    LinearLayout llDetails;

    public InsuranceProcessingViewHolder(InsuranceProcessingFragment fragment, View view) {
        this.fragment = fragment;
        tvClient = (TextView) view.findViewById(R.id.tv_client);
        tvTel = (TextView) view.findViewById(R.id.tv_tel);
        tvAppointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
        tvInchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
        tvPlate = (TextView) view.findViewById(R.id.tv_plate);
        llDetails = (LinearLayout) view.findViewById(R.id.ll_details);
        // The adapter never keeps the new holder; it gets it back later from this tag, for both
        // fresh and recycled rows.
        view.setTag(this);
    }
}
