/*
 * Shows a list of strings in a DialogFragment whose window is positioned, sized, dimmed and
 * animated in onStart from a DialogParameter. Without newInstance the parameter stays null, and
 * both the styling and the tap callback are skipped. setData and setVisible must be called before
 * the view is created, because onCreateView reads them only once. A tap passes the row view, its
 * index and the dialog to the parameter's listener, then dismisses.
 */
package com.dorlarex.nydxp.camera2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * A list of choices at the bottom of the screen, placed and styled by a DialogParameter; a tap
 * goes to the parameter's BottomItemOnClickListener.
 */
public class BottomDialog extends DialogFragment {

    public interface BottomItemOnClickListener {
        void onItemClick(View view, int position, Dialog dialog);
    }

    private DialogParameter parameter;
    /**
     * Never null, because setData replaces a null list with an empty one, so the adapter always
     * gets a list.
     */
    private ArrayList<String> data = new ArrayList<>();
    private boolean visible = true;

    public static BottomDialog newInstance(DialogParameter parameter) {
        BottomDialog dialog = new BottomDialog();
        dialog.parameter = parameter;
        return dialog;
    }

    public void setData(ArrayList<String> data) {
        // The given list is kept by reference and used directly by the adapter built in
        // onCreateView.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, data));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (parameter != null && parameter.onBottomItemClickListener != null) {
                parameter.onBottomItemClickListener.onItemClick(view, position, getDialog());
            }
            // Dismisses even when there is no listener. Allowing state loss keeps a tap that comes
            // after the host saved its state from throwing.
            dismissAllowingStateLoss();
        });
        list.setVisibility(visible ? View.VISIBLE : View.GONE);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a parameter the window keeps its default look and default outside-touch
        // behaviour.
        if (dialog == null || parameter == null) return;
        dialog.setCanceledOnTouchOutside(parameter.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = parameter.gravity;
        lp.x = parameter.x;
        lp.y = parameter.y;
        // width is a fraction of the screen width: 0.8 on a 1080-pixel screen gives 864 pixels.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * parameter.width);
        if (parameter.isDimEnable) {
            lp.dimAmount = parameter.alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Zero means no animation style was chosen, so the window's default animations stay.
        if (parameter.animStyle != 0) {
            lp.windowAnimations = parameter.animStyle;
        }
        window.setAttributes(lp);
    }
}
