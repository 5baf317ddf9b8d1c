/*
 * Shows the platform's DatePickerDialog on DialogX's top activity, converting between this class's
 * 1-12 months and the picker's 0-11, whereas DialogX itself shows its own calendar dialog.
 */
package com.kongzue.dialogx.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.util.Calendar;

/**
 * Stand-in for DialogX's DatePicker add-on (not served): a date dialog on DialogX's top activity.
 * Months run 1-12; the text is "yyyy-M-d", or "yyyy-MM-dd" with the double date format.
 */
public class CalendarDialog {
    private int minYear, minMonth, minDay;
    private int year, month, day;
    private boolean doubleDateFormat;

    public static CalendarDialog build() {
        CalendarDialog dialog = new CalendarDialog();
        Calendar now = Calendar.getInstance();
        dialog.year = now.get(Calendar.YEAR);
        dialog.month = now.get(Calendar.MONTH) + 1;
        dialog.day = now.get(Calendar.DAY_OF_MONTH);
        return dialog;
    }

    public CalendarDialog setMinTime(int year, int month, int day) {
        minYear = year;
        minMonth = month;
        minDay = day;
        return this;
    }

    public CalendarDialog setDefaultSelect(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public CalendarDialog setDoubleDateFormat(boolean doubleDateFormat) {
        this.doubleDateFormat = doubleDateFormat;
        return this;
    }

    public CalendarDialog show(OnDateSelected onDateSelected) {
        Activity activity = BaseDialog.getTopActivity();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            String text = doubleDateFormat ? String.format("%d-%02d-%02d", y, m + 1, d) : y + "-" + (m + 1) + "-" + d;
            onDateSelected.onSelect(text, y, m + 1, d);
        }, year, month - 1, day);
        if (minYear > 0) {
            Calendar min = Calendar.getInstance();
            min.set(minYear, minMonth - 1, minDay, 0, 0, 0);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        dialog.setOnCancelListener(d -> onDateSelected.onCancel());
        dialog.show();
        return this;
    }
}
