/*
 * Keeps an EditText limited to text that has no match for a regex. After each change it deletes
 * every match and trims the result. The default regex removes anything that is not an ASCII
 * letter, an ASCII digit or a CJK ideograph, so "a b!" becomes "ab". The watcher must be attached
 * to the same view it is given.
 */
package com.lansalix.video.hb.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 输入正则过滤
 */
public class LimitInputTextWatcher implements TextWatcher {

    private EditText et = null;
    private String regex;
    private String DEFAULT_REGEX = "[^a-zA-Z0-9\u4e00-\u9fa5]";

    public LimitInputTextWatcher(EditText actv) {
        super();
        et = actv;
        regex = DEFAULT_REGEX;
    }

    public LimitInputTextWatcher(EditText actv, String regex2) {
        super();
        et = actv;
        regex = regex2;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String stringFilter = clearLimitStr(regex, text);
        // The listener is detached during replace so that the edit does not re-enter
        // afterTextChanged recursively, then it is reattached.
        et.removeTextChangedListener(this);
        // trim also drops leading and trailing whitespace that a custom regex left in place.
        s.replace(0, s.length(), stringFilter.trim());
        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Always uses DEFAULT_REGEX, whatever regex the constructor received.
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        Pattern p = Pattern.compile(DEFAULT_REGEX);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    private String clearLimitStr(String reg, String str) {
        // reg is treated as a regex, so an invalid one throws PatternSyntaxException on every
        // edit.
        return str.replaceAll(reg, "");
    }
}
