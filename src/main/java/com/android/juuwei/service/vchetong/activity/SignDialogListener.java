/*
 * Handles a choice from an AlertView menu on SignActivity. Position 0 opens the camera; any other
 * position is ignored.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnItemClickListener;

class SignDialogListener implements OnItemClickListener {

	final SignActivity activity;
	
	SignDialogListener(SignActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(Object o, int position) {
		switch (position) {
		case 0://拍照
			activity.openCamera();
			break;

		default:
			break;
		}
	}

}
