package com.lansalix.video.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Plate and name fields take upper-case letters: what is typed in lower case is turned to upper
 * case as it is typed. A tip view, where given, repeats the text while there is any.
 */
public class EditTextUtils {

    public static void addTextLinener(EditText editText) {
        addTextLinener(editText, null);
    }

    public static void addTextLinener(EditText editText, TextView tip) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ROOT keeps the device's language from changing the letter mapping.
                String upper = s.toString().toUpperCase(Locale.ROOT);
                // setText runs this watcher again. That second pass finds the text already upper
                // case, stops the loop, and updates the tip.
                if (!upper.equals(s.toString())) {
                    int selection = editText.getSelectionStart();
                    editText.setText(upper);
                    // Capped because upper-casing can change the text's length.
                    editText.setSelection(Math.min(selection, upper.length()));
                    return;
                }
                if (tip != null) {
                    tip.setText(upper);
                    tip.setVisibility(upper.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
