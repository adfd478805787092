package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.a.k;

class LogoutDismissListener implements k {
	final LogoutClickListener listener;
	
	LogoutDismissListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(Object arg0) {
		
	}
}
