/*
 * Handles the end-date pick for ApprovalLeaveActivity: shows and stores the date and, once both
 * dates exist, sets the day count.
 */
package com.android.juuwei.service.vchetong.activity;

import java.util.Date;

import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

class ApprovalLeaveEndDateListener implements OnTimeSelectListener {

	final ApprovalLeaveActivity activity;
	
	ApprovalLeaveEndDateListener(ApprovalLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.endDayView.setText(ApprovalLeaveActivity.formatDay(date));
		activity.endDate = activity.toTimestamp(date);
		if (activity.startDate != null && activity.endDate != null) {
			long start = Long.parseLong(activity.startDate);
			// The difference is divided by 86400, the seconds in a day, and any remainder is
			// dropped: 172800 gives "2" and 90000 gives "1".
			long last = Long.parseLong(activity.endDate) - start;
			if (last > 0) {
				activity.lastDay = new StringBuilder().append(last / 86400).toString();
				activity.dayCountView.setText(activity.lastDay);
			} else {
				// An end date that is equal or earlier is cleared here, and the start date is
				// kept.
				activity.endDate = null;
				activity.lastDay = null;
				activity.dayCountView.setText(null);
				UiHelper.showAlert(activity.context, "结束时间必须大于开始时间");
				activity.endDayView.setText(null);
			}
		}
	}
}
