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

public class g implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private final Context context;
    private final i type;
    private final Calendar calendar = Calendar.getInstance();
    private h listener;

    public g(Context context, i type) {
        this.context = context;
        this.type = type;
    }

    public void a(h listener) {
        this.listener = listener;
    }

    public void a(View parent, int gravity, int x, int y, Date date) {
        // The picked time is to the minute; in YEAR_MONTH_DAY it keeps the given date's time of day.
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(year, month, day);
        if (type == i.ALL) {
            new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), true).show();
        } else {
            listener.a(calendar.getTime());
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        listener.a(calendar.getTime());
    }
}
