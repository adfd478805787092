/*
 * Click handler that finishes SeccondMenuActivity, whichever view was clicked.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class SeccondMenuCloseListener implements View.OnClickListener {

	final SeccondMenuActivity activity;

	SeccondMenuCloseListener(SeccondMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
