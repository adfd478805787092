/*
 * Updates the get-code button of FindPwdActivity1 on the thread that owns this handler, driven by
 * messages that CountdownThread sends.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final FindPwdActivity1 activity;
	
	CountdownHandler(FindPwdActivity1 activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 546 shows the remaining seconds and disables the button; 819 restores the label and
            // enables it again; other codes are ignored.
            case 546://倒计时中
            	activity.tvGetCode.setText(activity.countdown + "秒");
            	activity.tvGetCode.setEnabled(false);
                break;
            case 819://倒计时结束
            	activity.tvGetCode.setText("获取验证码");
            	activity.tvGetCode.setEnabled(true);
                break;
        }
    }
}
