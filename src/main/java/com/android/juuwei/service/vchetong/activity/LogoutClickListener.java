package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import com.bigkoo.a.b;
import com.bigkoo.a.h;

class LogoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	LogoutClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		new b("退出登录", "您确认退出登录吗", "取消", new String[] { "确定" }, null, activity, h.Alert, new LogoutConfirmListener(this)).a(true).a(new LogoutDismissListener(this)).e();
	}
}
