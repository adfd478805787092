/*
 * Caches the child views of one insurance row so the adapter looks them up once per inflated view,
 * not on every bind.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 保险完成 列表项
 *
 */
class InsuranceCompleteViewHolder {

    final InsuranceCompleteFragment fragment;
    TextView tvTel;
    TextView tvClient;
    TextView tvAppointmentTime;
    TextView tvInchargeName;
    TextView tvPlate;
    LinearLayout llDetails;

    public InsuranceCompleteViewHolder(InsuranceCompleteFragment fragment, View view) {
        this.fragment = fragment;
        tvTel = (TextView) view.findViewById(R.id.tv_tel);
        tvClient = (TextView) view.findViewById(R.id.tv_client);
        tvAppointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
        tvInchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
        tvPlate = (TextView) view.findViewById(R.id.tv_plate);
        llDetails = (LinearLayout) view.findViewById(R.id.ll_details);
        // Storing itself as the tag is what lets the adapter create the holder without keeping the
        // reference and later fetch it with getTag().
        view.setTag(this);
    }
}
