/*
 * When the dialog it listens to is cancelled, clears isRequesting, so
 * SelectedPersonResponseCallback ignores any later reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.DialogInterface;

class SelectedPersonCancelListener implements DialogInterface.OnCancelListener {

	final SelectedPerson activity;
	
	SelectedPersonCancelListener(SelectedPerson activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.isRequesting = false;
	}

}
