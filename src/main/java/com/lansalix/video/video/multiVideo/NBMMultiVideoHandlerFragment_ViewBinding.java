/*
 * Fills the fragment's five widget fields by looking each one up by resource id in the inflated
 * root and casting it to the declared widget type. `unbind` clears those fields and detaches the
 * fragment, so the binding can be released only once.
 */
package com.lansalix.video.video.multiVideo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class NBMMultiVideoHandlerFragment_ViewBinding implements Unbinder {
    private NBMMultiVideoHandlerFragment target;

    public NBMMultiVideoHandlerFragment_ViewBinding(NBMMultiVideoHandlerFragment target, View source) {
        this.target = target;

        // Each lookup throws when the view is absent or of another type. The field-name string is
        // used in that error message.
        target.roomTv = Utils.findRequiredViewAsType(source, R.id.roomTv, "field 'roomTv'", TextView.class);
        target.multiFramgCloseBtn = Utils.findRequiredViewAsType(source, R.id.multi_framg_close_btn, "field 'multiFramgCloseBtn'", ImageButton.class);
        target.multiMenuBtn = Utils.findRequiredViewAsType(source, R.id.multi_menu_btn, "field 'multiMenuBtn'", Button.class);
        target.audioAbleCb = Utils.findRequiredViewAsType(source, R.id.audio_multi_able_cb, "field 'audioAbleCb'", CheckBox.class);
        target.videoAbleCb = Utils.findRequiredViewAsType(source, R.id.video_multi_able_cb, "field 'videoAbleCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NBMMultiVideoHandlerFragment target = this.target;
        // A second `unbind` fails here because `target` was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, anything in the fragment that touches these fields, such as the presenter
        // callback, would hit null.
        target.roomTv = null;
        target.multiFramgCloseBtn = null;
        target.multiMenuBtn = null;
        target.audioAbleCb = null;
        target.videoAbleCb = null;
    }
}
