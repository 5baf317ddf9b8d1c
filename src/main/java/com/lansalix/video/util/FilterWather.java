/*
 * Cleans an EditText as the user types. On each change it removes every match of the given regex
 * from the whole text and trims the result. If anything changed, it writes the text back and puts
 * the cursor at the end. The setText call fires this watcher again, but that pass finds nothing
 * left to remove, so the loop stops.
 */
package com.lansalix.video.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FilterWather implements TextWatcher {

    private String regEx;
    /**
     * The pattern is compiled again on every call.
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    private EditText editText;

    public FilterWather(EditText editText, String regex) {
        this.editText = editText;
        this.regEx =regex;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole current text rather than just the changed span.
        String beforeString = editText.getText().toString();
        String afterStrings = stringFilter(beforeString);
        if (!beforeString.equals(afterStrings)){
            editText.setText(afterStrings);
            // Places the cursor after the cleaned text, since setText resets the selection.
            editText.setSelection(afterStrings.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
