/*
 * Takes the date picked for leaving work, shows it formatted in exWorkView and stores its
 * timestamp form in the activity's exWorkTime.
 */
package com.android.juuwei.service.vchetong.activity;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

import java.util.Date;

class ExWorkTimeListener implements OnTimeSelectListener {
	final DetailsMaintainActivity activity;
	
	ExWorkTimeListener(DetailsMaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.exWorkView.setText(DetailsMaintainActivity.formatDate(date));
		activity.exWorkTime = activity.toTimestamp(date);
	}
}
