/*
 * Click handler that finishes the MaintainActivity it holds, so the screen beneath it is shown
 * again.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class MaintainBackClickListener implements View.OnClickListener {
	final MaintainActivity activity;
	
	MaintainBackClickListener(MaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
