/*
 * Holds the phone, appointment time, person-in-charge and address text views plus the details
 * layout of one in-progress rescue row; the constructor finds them once and stores the holder as
 * the row's tag, where RescueProcessingAdapter reads it back on each bind.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 进行中救援View
 * 
 */
class RescueProcessingHolder {

	final RescueProcessingFragment fragment;
	
	public RescueProcessingHolder(RescueProcessingFragment fragment, View view) {
		this.fragment = fragment;
		tel = (TextView) view.findViewById(R.id.tv_tel);
		appointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
		inchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
		address = (TextView) view.findViewById(R.id.tv_address);
		details = (LinearLayout) view.findViewById(R.id.ll_details);
		view.setTag(this);
	}

	TextView tel, appointmentTime, inchargeName, address;
	LinearLayout details;
}
