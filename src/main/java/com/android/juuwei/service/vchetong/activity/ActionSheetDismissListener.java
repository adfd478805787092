/*
 * Dismiss handler for the action sheet on the insurance details screen; it keeps a reference to
 * the activity but does nothing when the sheet closes.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class ActionSheetDismissListener implements OnDismissListener {
	final DetailsInsuranceActivity activity;
	
	ActionSheetDismissListener(DetailsInsuranceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(Object o) {
	}
}
