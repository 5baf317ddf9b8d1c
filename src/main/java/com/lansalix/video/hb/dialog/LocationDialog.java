/*
 * Shows a confirm dialog whose message is the layout's own text followed by the stored address and
 * coordinates. Either button closes it and then tells the listener, if one is set.
 */
package com.lansalix.video.hb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.config.Config;

/**
 * Asks to confirm the current location (Config's address and coordinates) as the account's
 * assessment location. The listener set through setOnClickListener is optional.
 */
public class LocationDialog extends Dialog {
    private OnClickListener l;

    public LocationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because requesting a window feature
        // after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location);
        Config config = Config.getInstance();
        TextView msgTv = findViewById(R.id.msg_tv);
        // A null address prints as empty, while longitude and latitude are appended as returned,
        // each on its own line.
        msgTv.setText(msgTv.getText() + "\n当前位置:" + (config.getAddress() == null ? "" : config.getAddress())
                + "\n经度:" + config.getLongitude() + "\n纬度:" + config.getLatitude());
        findViewById(R.id.Tv_affirm).setOnClickListener(v -> {
            // The dialog closes even when no listener has been set.
            dismiss();
            if (l != null) {
                l.affirm();
            }
        });
        findViewById(R.id.Tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (l != null) {
                l.cancel();
            }
        });
    }

    public void setOnClickListener(OnClickListener l) {
        this.l = l;
    }

    public interface OnClickListener {
        void affirm();

        void cancel();
    }
}
