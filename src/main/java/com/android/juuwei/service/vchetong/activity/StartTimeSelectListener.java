/*
 * Handles the start-date pick on ApprovalEvectionActivity as the counterpart of
 * EndTimeSelectListener. It shows and stores the date and, once an end date exists, sets the
 * whole-day span or rejects the pick.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.UiHelper;

import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

class StartTimeSelectListener implements OnTimeSelectListener {
    final ApprovalEvectionActivity activity;

    StartTimeSelectListener(ApprovalEvectionActivity host) {
        this.activity = host;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.startDayText.setText(ApprovalEvectionActivity.formatDate(date));
        activity.startTime = activity.toTimestamp(date);
        System.out.println("------start_time-----" + activity.startTime);
        // If no end date is set yet, the pick is kept without any check.
        if (activity.startTime != null && activity.endTime != null) {
            long timeDifference = Long.parseLong(activity.endTime) - Long.parseLong(activity.startTime);
            if (timeDifference > 0) {
                activity.days = timeDifference / (60 * 60 * 24) + "";
                activity.dayText.setText(activity.days);
            } else {
                // A start equal to or after the end clears only the start side; for example, a
                // start of 100 and an end of 100 give a difference of 0 and are rejected.
                activity.days = null;
                activity.startTime = null;
                activity.dayText.setText(null);
                UiHelper.showToast(activity.context, "结束时间必须大于开始时间");
                activity.startDayText.setText(null);
            }
        }
    }
}
