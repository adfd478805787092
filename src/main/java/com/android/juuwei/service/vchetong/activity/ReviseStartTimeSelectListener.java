/*
 * Handles the start-date pick on ApprovalEvectionReviseActivity and mirrors
 * ReviseEndTimeSelectListener. It shows and stores the date, and when an end date is also set it
 * computes the whole-day span or rejects the pick.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.UiHelper;

import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

/**
 * Revise start-date picker; it also stores the parsed seconds in startSeconds.
 */
class ReviseStartTimeSelectListener implements OnTimeSelectListener {
    final ApprovalEvectionReviseActivity activity;

    ReviseStartTimeSelectListener(ApprovalEvectionReviseActivity host) {
        this.activity = host;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.startDayView.setText(ApprovalEvectionReviseActivity.formatDay(date));
        activity.startDate = activity.toTimestamp(date);
        System.out.println("------start_time-----");
        // Nothing is computed until both dates are set, so a first pick only fills the start
        // field.
        if (activity.startDate != null && activity.endDate != null) {
            activity.startSeconds = Long.parseLong(activity.startDate);
            activity.endSeconds = Long.parseLong(activity.endDate);
            long timeDifference = activity.endSeconds - activity.startSeconds;
            if (timeDifference > 0) {
                // For example, an end 259200 seconds after the start gives "3", and a
                // 100000-second gap gives "1".
                activity.lastDay = timeDifference / (60 * 60 * 24) + "";
                activity.dayCountView.setText(activity.lastDay);
            } else {
                // A start that is not before the end clears the start side and the day count,
                // leaving the end pick in place.
                activity.lastDay = null;
                activity.startDate = null;
                activity.dayCountView.setText(null);
                UiHelper.showToast(activity.context, "结束时间必须大于开始时间");
                activity.startDayView.setText(null);
            }
        }
    }
}
