/*
 * Builds a vertical list of tappable labels inside a focusable popup. A tap on a row posts that
 * row's flash mode on the default EventBus and then closes the popup. The popup is returned
 * without being shown, so the caller decides where it appears.
 */
package com.dorlarex.nydxp.camera2.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorlarex.nydxp.camera2.common.Constants;
import com.dorlarex.nydxp.camera2.dataevent.CameraConfigure;

import org.greenrobot.eventbus.EventBus;

/**
 * The flash popup: auto, on, off, torch; a choice is posted as a CameraConfigure.Flash event.
 */
public class PopupWindowFactory {
    /**
     * LABELS and MODES are parallel arrays read with the same index, so both must keep the same
     * length and order. The loop runs over LABELS.length.
     */
    private static final String[] LABELS = {"自动", "打开", "关闭", "常亮"};
    private static final int[] MODES = {Constants.FLASH_AUTO, Constants.FLASH_ON, Constants.FLASH_OFF, Constants.FLASH_FLARE};

    public static PopupWindow createFlashPopupWindow(FragmentActivity activity) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        // The last argument makes the popup focusable.
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < LABELS.length; i++) {
            // Copied into a final local so each click lambda keeps its own row's mode instead of
            // reading the loop index.
            final int mode = MODES[i];
            TextView item = new TextView(activity);
            item.setText(LABELS[i]);
            item.setTextColor(Color.WHITE);
            item.setPadding(40, 24, 40, 24);
            item.setOnClickListener(v -> {
                EventBus.getDefault().post(new CameraConfigure.Flash(mode));
                window.dismiss();
            });
            list.addView(item);
        }
        // A fully transparent background, so only the list's semi-transparent black shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return window;
    }
}
