package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.pickerview.h;

import java.util.Date;

class ExWorkTimeListener implements h {
	final DetailsMaintainActivity activity;
	
	ExWorkTimeListener(DetailsMaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Date date) {
		activity.exWorkView.setText(DetailsMaintainActivity.formatDate(date));
		activity.exWorkTime = activity.toTimestamp(date);
	}
}
