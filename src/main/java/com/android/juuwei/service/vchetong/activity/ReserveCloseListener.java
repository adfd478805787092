/*
 * Click handler that finishes ReserveActivity, whichever view was clicked.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class ReserveCloseListener implements View.OnClickListener {

	final ReserveActivity activity;

	ReserveCloseListener(ReserveActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
