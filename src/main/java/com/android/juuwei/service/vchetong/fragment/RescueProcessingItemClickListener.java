/*
 * Starts DetailsRescueActivity for the in-progress record at the position captured when the row
 * was bound. The record goes into a Bundle under "rescue", and the Bundle into the intent under
 * the same key, so the receiver reads both levels; the cast needs the adapter's item to be
 * Serializable.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.juuwei.service.vchetong.activity.DetailsRescueActivity;

import java.io.Serializable;

/**
 * ListView列表项点击处理类
 * 
 */
class RescueProcessingItemClickListener implements View.OnClickListener {

	final RescueProcessingAdapter adapter;
	private final int position;

	RescueProcessingItemClickListener(RescueProcessingAdapter rescueAdapter, int position) {
		this.adapter = rescueAdapter;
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
