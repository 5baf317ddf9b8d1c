/*
 * A list-item view that inflates a layout holding an NBMVideoView and a recorder CheckBox and
 * binds both through ButterKnife. It turns each checkbox toggle into an onRecorderEnable call
 * carrying the video view's displayed name. Callers get the inner view with getVideoView to set it
 * up, and register a callback with setOnItemCheckedChange.
 */
package com.lansalix.video.video.multiVideo.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;

public class NBMItemVideoView extends FrameLayout implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.item_recorder_cb)
    CheckBox itemRecorderCb;

    @BindView(R.id.video_item_view)
    NBMVideoView videoView;

    /**
     * Stays null until setOnItemCheckedChange is called, so toggles made before then are dropped.
     */
    private OnItemCheckedChangeCallBack onItemCheckedChange = null;


    public NBMItemVideoView(Context context) {
        super(context);
        init();
    }

    public NBMItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_item_handler, this);
        // Must follow the inflate, because binding looks up item_recorder_cb and video_item_view
        // among the children just added; registering the listener on the next line relies on
        // itemRecorderCb being set here.
        ButterKnife.bind(this);
        itemRecorderCb.setOnCheckedChangeListener(this);
    }

    public void setOnItemCheckedChange(OnItemCheckedChangeCallBack onItemCheckedChange) {
        this.onItemCheckedChange = onItemCheckedChange;
    }

    public NBMVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id check limits the callback to the recorder checkbox even if this listener is
        // attached to another button. The name is the video view's label text, so it is whatever
        // setName last applied, and may be empty.
        if (onItemCheckedChange != null && buttonView.getId() == R.id.item_recorder_cb) {
            onItemCheckedChange.onRecorderEnable(videoView.getName(), isChecked);
        }
    }


    public interface OnItemCheckedChangeCallBack {
        void onRecorderEnable(String name, boolean isChecked);
    }

}
