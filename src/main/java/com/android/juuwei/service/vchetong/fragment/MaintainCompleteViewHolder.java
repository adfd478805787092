/*
 * Looks up the text fields and details area of one item_xlist_maintain row once, then stores
 * itself as the row's tag. This lets MaintainCompleteAdapter rebind a recycled row without
 * searching its views again.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

/**
 * 保养预约信息控件实例
 * 
 */
class MaintainCompleteViewHolder {

	TextView tel;
	TextView time;
	TextView client;
	TextView appointmentTime;
	TextView inchargeName;
	TextView plate;
	LinearLayout details;	

	final MaintainCompleteFragment fragment;
		
	public MaintainCompleteViewHolder(
			MaintainCompleteFragment fragment, View view) {
		this.fragment = fragment;	
		
		tel = (TextView) view.findViewById(R.id.tv_tel);
		time = (TextView) view.findViewById(R.id.tv_time);
		client = (TextView) view.findViewById(R.id.tv_client);
		appointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
		inchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
		plate = (TextView) view.findViewById(R.id.tv_plate);
		details = (LinearLayout) view.findViewById(R.id.ll_details);
		// The adapter creates the holder without keeping it and reads it straight back with
		// getTag, so this call has to stay.
		view.setTag(this);
	}

}
