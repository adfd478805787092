/*
 * Starts DetailsReserveActivity for the completed appointment at the position fixed when the row
 * was bound. The Reserve is stored in a Bundle under "reserve", and the Bundle in the intent under
 * the same key, so the receiver reads both levels; the adapter's item must be Serializable for the
 * cast.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsReserveActivity;

import java.io.Serializable;

/**
 * 订单完成预约Adapter列表项点击处理类
 * 
 */
class ReserveCompleteItemClickListener implements View.OnClickListener {

	final ReserveCompleteAdapter adapter;
	private final int position;

	ReserveCompleteItemClickListener(ReserveCompleteAdapter reserveAdapter, int position) {
		this.adapter = reserveAdapter;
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
