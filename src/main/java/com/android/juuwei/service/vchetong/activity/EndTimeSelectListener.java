/*
 * Handles the end-date pick on ApprovalEvectionActivity. It shows and stores the date, and once a
 * start date is also set it recomputes the day count or rejects the pick.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.UiHelper;

import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

class EndTimeSelectListener implements OnTimeSelectListener {
    final ApprovalEvectionActivity activity;

    EndTimeSelectListener(ApprovalEvectionActivity host) {
        this.activity = host;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.endDayText.setText(ApprovalEvectionActivity.formatDate(date));
        activity.endTime = activity.toTimestamp(date);
        if (activity.startTime != null && activity.endTime != null) {
            long timeDifference = Long.parseLong(activity.endTime) - Long.parseLong(activity.startTime);
            if (timeDifference > 0) {
                // Integer division by 60*60*24 treats the timestamps as seconds and drops partial
                // days, so a gap of 129600 seconds gives "1".
                activity.days = timeDifference / (60 * 60 * 24) + "";
                activity.dayText.setText(activity.days);
            } else {
                // An end that is not after the start (a difference of 0 or below) clears only the
                // end side and keeps the start pick.
                activity.endTime = null;
                activity.days = null;
                activity.dayText.setText(null);
                UiHelper.showToast(activity.context, "结束时间必须大于开始时间");
                activity.endDayText.setText(null);
            }
        }
    }
}
