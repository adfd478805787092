// Stands in for Bigkoo Android-PickerView's TimePopupWindow, on Android's DatePickerDialog (then TimePickerDialog for ALL).
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePopupWindow(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        // The picked time is to the minute; in YEAR_MONTH_DAY it keeps the given date's time of day.
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The parent, gravity and offsets are ignored: Android's own dialogs open instead of the
        // library's wheel popup at that spot.
        new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(year, month, day);
        if (type == Type.ALL) {
            new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), true).show();
        } else {
            listener.onTimeSelect(calendar.getTime());
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        listener.onTimeSelect(calendar.getTime());
    }
}
