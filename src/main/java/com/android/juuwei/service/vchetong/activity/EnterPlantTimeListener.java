package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.pickerview.h;

import java.util.Date;

class EnterPlantTimeListener implements h {
	final DetailsMaintainActivity activity;
	
	EnterPlantTimeListener(DetailsMaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Date date) {
		activity.enterPlantView.setText(DetailsMaintainActivity.formatDate(date));
		activity.enterPlantTime = activity.toTimestamp(date);
	}
}
