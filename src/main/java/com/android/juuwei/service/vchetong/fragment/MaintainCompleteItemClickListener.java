/*
 * Opens DetailsMaintainActivity for the clicked row of the completed-maintenance list, passing
 * that row's MaintainCompleteAdapter item wrapped in a Bundle.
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
class MaintainCompleteItemClickListener implements View.OnClickListener {

	final MaintainCompleteAdapter adapter;
	
	private final int position;

	MaintainCompleteItemClickListener(MaintainCompleteAdapter adapter,
									  int position) {	
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DetailsMaintainActivity.class);
		Bundle bundle = new Bundle();
		// The item is cast to Serializable, which throws ClassCastException for any other type;
		// the activity must first read the Bundle extra "maintain" and then the item under the
		// same key.
		bundle.putSerializable("maintain", (Serializable) adapter.getItem(position));
		intent.putExtra("maintain" , bundle);
		adapter.fragment.startActivity(intent);
	}

}
