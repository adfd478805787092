/*
 * Turns countdown messages into the state of the get-code button. Message 546 shows the remaining
 * seconds and disables the button; 819 restores its label and enables it. Other codes are ignored.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {

	final RegisterActivity activity;
	
	RegisterCountdownHandler(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 546:
			activity.getCodeView.setText(activity.countdown + "秒后重新发送");
			activity.getCodeView.setEnabled(false);
			break;
		case 819:
			activity.getCodeView.setText("获取验证码");
			activity.getCodeView.setEnabled(true);
			break;

		default:
			break;
		}
	}

}
