/*
 * Opens DetailsRescueActivity for the record at a fixed list position when a row's details area is
 * tapped. The record goes into a Bundle under "rescue", and that Bundle into the intent under the
 * same key, so the receiver reads both levels; the adapter's item must be Serializable for the
 * cast.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsRescueActivity;

import java.io.Serializable;

/**
 * 近救援Adapter列表项点击处理类
 * 
 */
class RescueCompleteItemClickListener implements View.OnClickListener {

	final RescueCompleteAdapter adapter;
	private final int position;

	RescueCompleteItemClickListener(RescueCompleteAdapter rescueCompleteAdapter, int position) {
		this.adapter = rescueCompleteAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsRescueActivity.class);
		Bundle b = new Bundle();
		Serializable rescue = (Serializable) adapter.getItem(position);
		b.putSerializable("rescue", rescue);
		intent.putExtra("rescue", b);
		adapter.fragment.startActivity(intent);
	}
}
