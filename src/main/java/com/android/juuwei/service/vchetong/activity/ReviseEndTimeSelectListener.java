/*
 * Handles the end-date pick on ApprovalEvectionReviseActivity. It shows and stores the date and,
 * when a start date is also set, parses both into the seconds fields, then sets the day count or
 * rejects the pick.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.UiHelper;

import java.util.Date;

import com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener;

class ReviseEndTimeSelectListener implements OnTimeSelectListener {
    final ApprovalEvectionReviseActivity activity;

    ReviseEndTimeSelectListener(ApprovalEvectionReviseActivity host) {
        this.activity = host;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.endDayView.setText(ApprovalEvectionReviseActivity.formatDay(date));
        activity.endDate = activity.toTimestamp(date);
        if (activity.startDate != null && activity.endDate != null) {
            // Both seconds fields are written before the check, so after a rejected pick they
            // still hold the rejected pair.
            activity.startSeconds = Long.parseLong(activity.startDate);
            activity.endSeconds = Long.parseLong(activity.endDate);
            long timeDifference = activity.endSeconds - activity.startSeconds;
            if (timeDifference > 0) {
                // The day count uses integer division, so a gap of 200000 seconds gives "2".
                activity.lastDay = timeDifference / (60 * 60 * 24) + "";
                activity.dayCountView.setText(activity.lastDay);
            } else {
                // Only the end side is cleared; the start date stays for the next attempt.
                activity.endDate = null;
                activity.lastDay = null;
                activity.dayCountView.setText(null);
                UiHelper.showToast(activity.context, "结束时间必须大于开始时间");
                activity.endDayView.setText(null);
            }
        }
    }
}
