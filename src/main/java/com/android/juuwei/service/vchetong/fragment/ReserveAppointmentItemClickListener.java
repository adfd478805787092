/*
 * Opens DetailsReserveActivity for the appointment at the position captured when the row was
 * bound. The Reserve goes into a Bundle under "reserve", and the Bundle into the intent under the
 * same key, so the receiver reads both levels; the cast requires the adapter's item to be
 * Serializable.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsReserveActivity;

import java.io.Serializable;

/**
 * 预约Adapter列表项点击处理类
 * 
 */
class ReserveAppointmentItemClickListener implements View.OnClickListener {

	final ReserveAppointmentAdapter adapter;
	private final int position;

	ReserveAppointmentItemClickListener(ReserveAppointmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsReserveActivity.class);
		Bundle b = new Bundle();
		Serializable reserve = (Serializable) adapter.getItem(position);
		b.putSerializable("reserve", reserve);
		intent.putExtra("reserve", b);
		adapter.fragment.startActivity(intent);

	}
}
