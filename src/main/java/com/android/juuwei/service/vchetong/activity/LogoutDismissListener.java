/*
 * Dismiss handler for the logout alert; it holds the click listener but does nothing.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.alertview.OnDismissListener;

class LogoutDismissListener implements OnDismissListener {
	final LogoutClickListener listener;
	
	LogoutDismissListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDismiss(Object o) {
		
	}
}
