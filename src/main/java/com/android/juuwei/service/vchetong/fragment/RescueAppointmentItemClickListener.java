/*
 * Opens DetailsRescueActivity for the clicked rescue row, giving it the RescueAppointmentAdapter
 * item at the stored position inside a Bundle.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsRescueActivity;

import java.io.Serializable;

/**
 * 点击 item 赋予点击监听
 * 
 * 
 */
class RescueAppointmentItemClickListener implements View.OnClickListener {

	final RescueAppointmentAdapter adapter;
	
	private final int position;

	RescueAppointmentItemClickListener(RescueAppointmentAdapter adapter,
									  int position) {	
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsRescueActivity.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException if the item is not Serializable; the activity reads
		// the Bundle extra "rescue" and then the item under "rescue" inside it.
		bundle.putSerializable("rescue", (Serializable) adapter.getItem(position));
		intent.putExtra("rescue" , bundle);
		adapter.fragment.startActivity(intent);
	}

}
