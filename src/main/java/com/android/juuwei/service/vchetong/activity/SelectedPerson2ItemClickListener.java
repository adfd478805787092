/*
 * Returns the tapped approver to the calling screen. It puts the adapter item at the stored
 * position into a Bundle under "contect", puts that bundle into the Intent under the same key, and
 * finishes with result code 273.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class SelectedPerson2ItemClickListener implements View.OnClickListener {

	final SelectedPerson2Adapter adapter;
	private final int position;
	
	SelectedPerson2ItemClickListener(SelectedPerson2Adapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("contect", (Serializable) adapter.getItem(position));
		intent.putExtra("contect", bundle);
		adapter.activity.setResult(273, intent);
		adapter.activity.finish();
	}

}
