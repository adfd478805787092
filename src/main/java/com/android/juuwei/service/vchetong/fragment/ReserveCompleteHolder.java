/*
 * Caches the six text views and the details layout of one completed-appointment row, so each is
 * found once per inflated row. The constructor stores the holder as the row's tag;
 * ReserveCompleteAdapter reads it back on every bind, fills the time, phone and person-in-charge
 * views, and puts its click listener on details.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 订单完成预约View
 * 
 */
class ReserveCompleteHolder {

	final ReserveCompleteFragment fragment;

	public ReserveCompleteHolder(ReserveCompleteFragment fragment, View view) {
		this.fragment = fragment;
		timeView = (TextView) view.findViewById(R.id.tv_time);
		clientView = (TextView) view.findViewById(R.id.tv_client);
		telView = (TextView) view.findViewById(R.id.tv_tel);
		appointmentTimeView = (TextView) view.findViewById(R.id.tv_appointment_time);
		inchargeNameView = (TextView) view.findViewById(R.id.tv_incharge_name);
		plateView = (TextView) view.findViewById(R.id.tv_plate);
		details = (LinearLayout) view.findViewById(R.id.ll_details);
        view.setTag(this);
	}

	TextView timeView, clientView, telView, appointmentTimeView, inchargeNameView, plateView;
	LinearLayout details;
}
