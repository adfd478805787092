/*
 * Finds the views of one item_xlist_maintain row a single time and attaches itself to the row as
 * its tag. MaintainProcessingAdapter then reads it back for every later bind of that recycled row.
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
class MaintainProcessingViewHolder {

	TextView tel;
	TextView time;
	TextView client;
	TextView appointmentTime;
	TextView inchargeName;
	TextView plate;
	LinearLayout details;	

	final MaintainProcessingFragment fragment;
		
	public MaintainProcessingViewHolder(
			MaintainProcessingFragment fragment, View view) {
		this.fragment = fragment;	
		
		tel = (TextView) view.findViewById(R.id.tv_tel);
		time = (TextView) view.findViewById(R.id.tv_time);
		client = (TextView) view.findViewById(R.id.tv_client);
		appointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
		inchargeName = (TextView) view.findViewById(R.id.tv_incharge_name);
		plate = (TextView) view.findViewById(R.id.tv_plate);
		details = (LinearLayout) view.findViewById(R.id.ll_details);
		// The adapter never keeps the new holder and depends on this tag to get it back.
		view.setTag(this);
	}

}
