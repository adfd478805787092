/*
 * Click handler that finishes the ApprovalActivity it was built with, closing that screen on any
 * click.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

class ApprovalCloseListener implements View.OnClickListener {

	final ApprovalActivity activity;

	ApprovalCloseListener(ApprovalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
