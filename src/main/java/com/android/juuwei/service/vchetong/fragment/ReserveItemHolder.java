/*
 * Looks up the seven views of one reservation row once, when ReserveListAdapter inflates it. It
 * stores itself as the row's tag so later binds reuse these lookups instead of searching the view
 * tree again.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.R;

class ReserveItemHolder {

	final ReserveProcessingFragment fragment;  
	TextView tel ;
	TextView time ;
	TextView client ;
	TextView appointmentTime ;
	TextView inchargeName ;
	TextView plate ;
	LinearLayout details ;

	public ReserveItemHolder(ReserveProcessingFragment fragment, View parent) {
		this.fragment = fragment;
		tel = (TextView)parent.findViewById(R.id.tv_tel);
		time = (TextView)parent.findViewById(R.id.tv_time);
		client = (TextView)parent.findViewById(R.id.tv_client);
		appointmentTime = (TextView)parent.findViewById(R.id.tv_appointment_time);
		inchargeName = (TextView)parent.findViewById(R.id.tv_incharge_name);
		plate = (TextView)parent.findViewById(R.id.tv_plate);
		details = (LinearLayout)parent.findViewById(R.id.ll_details);
		// This must run after the lookups, because the adapter reads this tag right after
		// constructing the holder.
		parent.setTag(this);
	}
}
