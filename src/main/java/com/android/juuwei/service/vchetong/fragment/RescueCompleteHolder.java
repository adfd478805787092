/*
 * Caches the text views and the details layout of one completed-rescue row, so
 * RescueCompleteAdapter looks them up once per inflated row; the constructor attaches the holder
 * to the row as its tag, where the adapter reads it back.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 订单完成近救援View
 * 
 */
class RescueCompleteHolder {
	
	final RescueCompleteFragment fragment;

	public RescueCompleteHolder(RescueCompleteFragment fragment, View view) {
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
