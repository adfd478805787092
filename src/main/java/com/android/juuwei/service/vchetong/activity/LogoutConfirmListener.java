/*
 * Carries out the logout after it is confirmed: it opens LoginActivity, finishes MainActivity and
 * clears the saved login data in App.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;

import com.android.juuwei.service.vchetong.App;
import com.bigkoo.alertview.OnItemClickListener;

class LogoutConfirmListener implements OnItemClickListener {
	final LogoutClickListener listener;
	
	LogoutConfirmListener(LogoutClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onItemClick(Object obj, int which) {
		// Index 0 is the only entry in the alert's array; any other index does nothing and leaves
		// the user logged in.
		if (which == 0) {
			//登录界面
			listener.activity.startActivity(new Intent(listener.activity, LoginActivity.class));
			listener.activity.finish();
			App.getInstance().clearLoginInfo();
		}
	}
}
