package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.l;

/**
 * Action-sheet callback; only position 0 opens the camera.
 */
class SignDialogListener implements l {

	final SignActivity activity;
	
	SignDialogListener(SignActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void a(Object o, int position) {
		switch (position) {
		case 0://拍照
			activity.openCamera();
			break;

		default:
			break;
		}
	}

}
