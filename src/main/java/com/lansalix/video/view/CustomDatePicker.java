/*
 * Builds a fresh dialog on each show: a date picker and, when asked, a 24-hour time picker, both
 * bounded by the start and end given to the constructor. Times go in and come out as text in one
 * pattern, read and written with the Chinese locale. The chosen value reaches the handler only
 * when the positive button is pressed. showSpecificTime must be set before show, because it
 * decides both whether the time picker is added and whether its hour and minute are reported.
 */
package com.lansalix.video.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog that picks a date (and, with showSpecificTime, an hour and minute) between a start and
 * an end time ("yyyy-MM-dd HH:mm") and hands it to the handler in the same pattern.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /** The same handler under the name some screens use. */
    public interface Callback extends ResultHandler {
        /**
         * A Callback implementer writes only onTimeSelected, and the default handle below forwards
         * each result to it.
         */
        void onTimeSelected(String timestamp);

        @Override
        default void handle(String time) {
            onTimeSelected(time);
        }
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showSpecificTime;

    /**
     * A start or end that does not parse leaves that bound at the moment this picker was created.
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        parse(startDate, start);
        parse(endDate, end);
    }

    private static boolean parse(String text, Calendar into) {
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
            // On failure the method returns false and into is not touched.
            into.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text));
            return true;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
    }

    /** The pickers' wheels always wrap around. */
    public void setIsLoop(boolean isLoop) {
    }

    /** Opens the dialog on the given time, or on the end time when it can't be read. */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // Out of range means strictly before start or after end, compared as instants, so a time
        // equal to either bound is kept.
        if (!parse(time, selected) || selected.after(end) || selected.before(start)) selected.setTime(end.getTime());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTimeInMillis());
        datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        if (showSpecificTime) layout.addView(timePicker);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    // Without the time picker, hour and minute are forced to 0, so a picked day is
                    // reported at 00:00. Months need no shift because DatePicker and Calendar both
                    // count from 0.
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            showSpecificTime ? timePicker.getHour() : 0, showSpecificTime ? timePicker.getMinute() : 0);
                    handler.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(picked.getTime()));
                })
                .show();
    }
}
