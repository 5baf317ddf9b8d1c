/*
 * Blocks emoji and special symbols typed or pasted into this edit text. Each of the three
 * constructors installs the same InputFilter, which judges each inserted chunk as a whole. A chunk
 * longer than 30 characters is dropped silently, with only a log line. A chunk that holds any
 * character outside the allowed set is dropped with a warning toast. Anything else is kept
 * unchanged.
 */
package com.lansalix.video.hb.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansalix.video.util.ToastUtils;

import java.util.regex.Pattern;

/**
 *  移除表情
 * AppCompatEditText
 */
public class FilterEdiText extends AppCompatEditText {

    /**
     * Holds the filter built by whichever constructor ran; all three build an identical one.
     */
    InputFilter inputFilter;
    public FilterEdiText(Context context) {
        super(context);
        inputFilter = new InputFilter() {
            // Negated character class: it matches one character that is not an ASCII letter or
            // digit, the listed punctuation or space, or in the CJK punctuation, fullwidth or CJK
            // ideograph ranges. find() is therefore true as soon as one disallowed character
            // appears.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9,.。!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A 31-character paste inserts nothing at all, whatever it contains.
                if (source.length() > 30) {
                    Log.e("CharSequence", source.length() + "");
                    return "";
                }
                if (!pattern.matcher(source).find()) {
                    return null;
                }
                ToastUtils.showToast(getContext(), "禁止输入特殊符号");
                // The empty string cancels the whole chunk, not just the bad characters, so
                // pasting "ab#" inserts nothing.
                return "";

            }
        };
        // setFilters replaces the view's filter array, so this becomes the only input filter on
        // the view.
        setFilters(new InputFilter[]{inputFilter});  //设置输入过滤
    }

    /**
     * Constructor used when inflating from a layout; it installs the same filter as above.
     */
    public FilterEdiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9,.。!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.length() > 30) {
                    Log.e("CharSequence", source.length() + "");
                    return "";
                }
                if (!pattern.matcher(source).find()) {
                    return null;
                }
                ToastUtils.showToast(getContext(), "禁止输入特殊符号");
                return "";

            }
        };
        setFilters(new InputFilter[]{inputFilter});  //设置输入过滤
    }

    public FilterEdiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inputFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9,.。!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.length() > 30) {
                    Log.e("CharSequence", source.length() + "");
                    return "";
                }
                if (!pattern.matcher(source).find()) {
                    return null;
                }
                ToastUtils.showToast(getContext(), "禁止输入特殊符号");
                return "";

            }
        };
        setFilters(new InputFilter[]{inputFilter});
    }


}
