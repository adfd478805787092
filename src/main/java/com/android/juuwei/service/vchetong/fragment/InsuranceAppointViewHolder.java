/*
 * Looks up the tel, client, appointment time, incharge name, plate and details views of one
 * insurance appointment row. It stores itself as the row's tag, so the list's adapter can read it
 * back with getTag and reuse the lookups when a row is recycled. It also keeps the owning
 * fragment.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class InsuranceAppointViewHolder {

    final InsuranceAppointFragment fragment;

    TextView telView;
    TextView clientView;
    TextView appointmentTimeView;
    TextView inchargeNameView;
    TextView plateView;
    LinearLayout detailsLayout;

    public InsuranceAppointViewHolder(InsuranceAppointFragment fragment, View view) {
        this.fragment = fragment;
        telView = (TextView) view.findViewById(R.id.tv_tel);
        clientView = (TextView) view.findViewById(R.id.tv_client);
        appointmentTimeView = (TextView) view.findViewById(R.id.tv_appointment_time);
        inchargeNameView = (TextView) view.findViewById(R.id.tv_incharge_name);
        plateView = (TextView) view.findViewById(R.id.tv_plate);
        detailsLayout = (LinearLayout) view.findViewById(R.id.ll_details);

        view.setTag(this);
    }
}
