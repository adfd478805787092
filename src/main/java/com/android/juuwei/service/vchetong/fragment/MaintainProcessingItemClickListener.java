/*
 * Starts DetailsMaintainActivity when a row of the in-progress maintenance list is clicked,
 * sending the MaintainProcessingAdapter item at the stored position inside a Bundle.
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
class MaintainProcessingItemClickListener implements View.OnClickListener {

	final MaintainProcessingAdapter adapter;
	
	private final int position;

	MaintainProcessingItemClickListener(MaintainProcessingAdapter adapter,
									  int position) {	
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsMaintainActivity.class);
		Bundle bundle = new Bundle();
		// Casting to Serializable throws ClassCastException if the item is not Serializable; the
		// receiver reads the Bundle extra "maintain" and then the item stored under "maintain"
		// inside it.
		bundle.putSerializable("maintain", (Serializable) adapter.getItem(position));
		intent.putExtra("maintain" , bundle);
		adapter.fragment.startActivity(intent);
	}

}
