/*
 * Click handler that finishes the InsuranceActivity it holds, so the screen beneath it is shown
 * again.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final InsuranceActivity activity;
	
	BackClickListener(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
