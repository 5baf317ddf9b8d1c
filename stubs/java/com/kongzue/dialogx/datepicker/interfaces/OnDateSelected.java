package com.kongzue.dialogx.datepicker.interfaces;

/** Stand-in for DialogX's DatePicker add-on (not served): what a date pick reports; month runs 1-12. */
public abstract class OnDateSelected {
    public abstract void onSelect(String text, int year, int month, int day);

    public void onCancel() {
    }
}
