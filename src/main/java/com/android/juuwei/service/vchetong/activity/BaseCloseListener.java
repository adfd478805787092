/*
 * Click handler that finishes whichever BaseActivity it holds, whatever view was clicked.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class BaseCloseListener implements View.OnClickListener {

	final BaseActivity activity;
	
	BaseCloseListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
