/*
 * Looks up the phone, time, person-in-charge, address and details views of one item_xlist_rescue
 * row once. It then stores itself as that row's tag, so RescueAppointmentAdapter can fetch it on
 * each later bind.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 救援预约信息控件实例
 * 
 */
class RescueAppointmentViewHolder {

	TextView tel;
	TextView appointmentTime;
	TextView inchargeName;
	TextView address;
	LinearLayout details;	

	final RescueAppointmentFragment fragment;
		
	public RescueAppointmentViewHolder(
			RescueAppointmentFragment fragment, View view) {
		this.fragment = fragment;	
		
		tel = (TextView) view.findViewById(R.id.tv_tel);
		appointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
		inchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
		address = (TextView) view.findViewById(R.id.tv_address);
		details = (LinearLayout) view.findViewById(R.id.ll_details);
		// The adapter discards the new holder and relies on this tag to get it back.
		view.setTag(this);
	}

}
