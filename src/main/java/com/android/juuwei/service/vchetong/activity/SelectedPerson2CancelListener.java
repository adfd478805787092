/*
 * When the dialog it listens to is cancelled, clears isRequesting, so
 * SelectedPerson2ResponseCallback ignores any later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class SelectedPerson2CancelListener implements DialogInterface.OnCancelListener {

	final SelectedPerson2 activity;
	
	SelectedPerson2CancelListener(SelectedPerson2 activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}

}
