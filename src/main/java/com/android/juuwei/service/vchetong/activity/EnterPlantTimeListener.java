/*
 * Takes the date picked for entering the plant, shows it formatted in enterPlantView and stores
 * its timestamp form in the activity's enterPlantTime.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

import java.util.Date;

class EnterPlantTimeListener implements OnTimeSelectListener {
	final DetailsMaintainActivity activity;
	
	EnterPlantTimeListener(DetailsMaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.enterPlantView.setText(DetailsMaintainActivity.formatDate(date));
		activity.enterPlantTime = activity.toTimestamp(date);
	}
}
