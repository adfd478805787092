/*
 * Opens DetailsReserveActivity for the reservation at a row index when the row's details area is
 * tapped. The item is fetched from the adapter at click time and cast to Serializable. It is sent
 * in a Bundle under "reserve", and that key also names the Intent extra holding the Bundle.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsReserveActivity;

import java.io.Serializable;

class ReserveItemClickListener implements View.OnClickListener {

	final ReserveListAdapter adapter;  
	
	private final int position;

	ReserveItemClickListener(ReserveListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsReserveActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("reserve", (Serializable)adapter.getItem(position));

		intent.putExtra("reserve", bundle);

		adapter.fragment.startActivity(intent);
	}
}
