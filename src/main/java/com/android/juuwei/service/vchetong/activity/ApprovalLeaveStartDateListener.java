/*
 * Handles the start-date pick for ApprovalLeaveActivity: shows and stores the date and, once both
 * dates exist, sets the day count.
 */
package com.android.juuwei.service.vchetong.activity;

import java.util.Date;

import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

class ApprovalLeaveStartDateListener implements OnTimeSelectListener {

	final ApprovalLeaveActivity activity;

	ApprovalLeaveStartDateListener(ApprovalLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.startDayView.setText(ApprovalLeaveActivity.formatDay(date));
		activity.startDate = activity.toTimestamp(date);
		if (activity.startDate != null && activity.endDate != null) {
			long start = Long.parseLong(activity.startDate);
			// Divides by 86400, the seconds in a day, and truncates: 259200 apart gives "3", while
			// 86399 apart passes the check but shows "0".
			long last = Long.parseLong(activity.endDate) - start;
			if (last > 0) {
				activity.lastDay = new StringBuilder().append(last / 86400).toString();
				activity.dayCountView.setText(activity.lastDay);
			} else {
				// When the end is not after the start, only the start date is cleared and the end
				// date is kept, so the user picks the start again.
				activity.lastDay = null;
				activity.startDate = null;
				activity.dayCountView.setText(null);
				UiHelper.showAlert(activity.context, "结束时间必须大于开始时间");
				activity.startDayView.setText(null);
			}
		}
	}
}
