/*
 * Click handler that finishes RescueActivity, whichever view was clicked.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class RescueCloseListener implements View.OnClickListener {

	final RescueActivity activity;

	RescueCloseListener(RescueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
