/*
 * Opens DetailsMaintainActivity for one row of a MaintainAppointmentAdapter list when that row is
 * clicked, handing over the row's item inside a Bundle.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsMaintainActivity;

import java.io.Serializable;

/**
 * 点击 item 赋予点击监听
 * 
 * 
 */
class MaintainAppointmentItemClickListener implements View.OnClickListener {

	final MaintainAppointmentAdapter adapter;
	
	private final int position;

	MaintainAppointmentItemClickListener(MaintainAppointmentAdapter adapter,
									  int position) {	
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsMaintainActivity.class);
		Bundle bundle = new Bundle();
		// The item must be Serializable or this cast throws ClassCastException; the receiver finds
		// the item under the key "maintain" inside the Bundle, which is itself stored under the
		// key "maintain".
		bundle.putSerializable("maintain", (Serializable) adapter.getItem(position));
		intent.putExtra("maintain" , bundle);
		adapter.fragment.startActivity(intent);
	}

}
