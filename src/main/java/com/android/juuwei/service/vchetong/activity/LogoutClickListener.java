/*
 * Asks for confirmation before logging out: an alert with a cancel button and a single confirm
 * entry, whose choice goes to LogoutConfirmListener, and which the user can also cancel.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.bigkoo.alertview.AlertView;

class LogoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	LogoutClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertView("退出登录", "您确认退出登录吗", "取消", new String[] { "确定" }, null, activity, AlertView.Style.Alert, new LogoutConfirmListener(this)).setCancelable(true).setOnDismissListener(new LogoutDismissListener(this)).show();
	}
}
