/*
 * A call control panel: it inflates fragment_video_audiohandler, binds its views through
 * ButterKnife and acts as the click and checked-change listener for its controls. Each user action
 * is matched by view id and turned into a call on OnHandlerFragmentInteractionListener, which the
 * host activity must implement. Image toggles for microphone, hands-free and remote audio keep
 * their own boolean and swap icons, while check boxes and switches pass their checked state
 * directly. The host fills in room, names and remote id through the setters, and timeStart drives
 * an elapsed-time label until the view is destroyed.
 */
package com.lansalix.video.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansalix.video.R;
import com.lansalix.video.util.SystemUtils;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.List;

public class AudioHandlerFragement extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "AudioHandlerFragement";
    @BindView(R.id.roomTv)
    TextView roomTv;
    @BindView(R.id.room_ll)
    LinearLayout roomLl;
    @BindView(R.id.local_nameTv)
    TextView localNameTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.remote_nameTv)
    TextView remoteNameTv;
    @BindView(R.id.camera_switch_btn)
    CheckBox cameraSwitchBtn;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.render_switch_btn)
    Switch renderSwitchBtn;
    @BindView(R.id.beauty_switch_btn)
    Switch beautySwitchBtn;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.fu_prop_switch_btn)
    CheckBox cbFu;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound views again.
     */
    Unbinder unbinder;
    @BindView(R.id.recorder_cb)
    CheckBox recorderCb;
    @BindView(R.id.snapshot_cb)
    ImageButton snapshotCb;
    @BindView(R.id.audio_rm_cb)
    CheckBox audioRmCb;
    @BindView(R.id.audio_able_cb)
    ImageView audioAbleCb;
    @BindView(R.id.mianti_img)
    ImageView miantiImg;
    /**
     * Not annotated, so ButterKnife leaves it alone; init assigns it with findViewById and unbind
     * never clears it.
     */
    TextView timeTv;
    /**
     * Microphone state toggled by audio_able_cb; it starts true, so the first click reports false
     * and shows maikefeng_n.
     */
    boolean maikeShow = true;
    boolean isMianti = true;
    private Runnable r;
    @BindView(R.id.video_able_cb)
    CheckBox videoAbleCb;
    @BindView(R.id.remoteaudio_Img)
    ImageView remoteaudiImage;
    private OnHandlerFragmentInteractionListener mListener;
    private String RemoteUserId;
    /**
     * Remote audio state for remoteaudio_Img clicks, starting true; audioRmCb reports its own
     * checked state instead and never changes this flag.
     */
    boolean isDuiduanAudio=true;
    public static AudioHandlerFragement newInstance() {
        AudioHandlerFragement fragment = new AudioHandlerFragement();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        NBMLogCat.debug(" onConfigurationChanged HandlerFragment onConfigurationChanged");
    }
    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NBMLogCat.debug(" onConfigurationChanged onConfigurationChanged onConfigurationChanged");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_audiohandler, container, false);
        // bind comes after init and reassigns roomTv from the same layout; the listener calls
        // below need it first, since the annotated fields are null until then.
        init(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        cameraSwitchBtn.setOnCheckedChangeListener(this);
        closeBtn.setOnClickListener(this);
        renderSwitchBtn.setOnCheckedChangeListener(this);
        beautySwitchBtn.setOnCheckedChangeListener(this);
        cbFu.setOnCheckedChangeListener(this);
        videoAbleCb.setOnCheckedChangeListener(this);
        audioAbleCb.setOnClickListener(this);
        recorderCb.setOnCheckedChangeListener(this);
        snapshotCb.setOnClickListener(this);
        miantiImg.setOnClickListener(this);
        remoteaudiImage.setOnClickListener(this);
        audioRmCb.setOnCheckedChangeListener(this);
        // Called last, so a host that reacts by calling setRoomName or the other setters finds
        // every bound view already assigned.
        mListener.onFramgmentViewCreated();
        return rootView;
    }

    private void init(View rootView) {
        roomTv = rootView.findViewById(R.id.roomTv);
        timeTv = rootView.findViewById(R.id.time_Tv);
    }
    /**
     * Elapsed seconds shown in timeTv; it is never reset, so a later timeStart continues counting
     * from the last value.
     */
    private int miao=0;
    /**
     * Each message is one tick: it adds a second and redraws the label. Example: after the third
     * tick miao is 3 and getStringTime(3) is shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            miao++;
            timeTv.setText(SystemUtils.getStringTime(miao));
        }
    };
    /**
     * Posts a runnable that sends one tick message and reschedules itself every 1000 ms; the first
     * run is posted without delay, so the label shows 1 at once. Each call starts another such
     * loop, and r keeps only the newest.
     */
    public void timeStart(){
        r = new Runnable() // 創建一個Runnable 對象
        {
            public void run()
            {
                handler.sendEmptyMessage(1);
                handler.postDelayed(this, 1000); // 這個是每隔1000 毫秒執行一次run() 裡的訊息
            }
        };
        handler.post(r);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * A host that does not implement the interface fails here with a RuntimeException rather than
     * on the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHandlerFragmentInteractionListener) {
            mListener = (OnHandlerFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Forwards the checked state of the CheckBox and Switch controls; camera, render, beauty, FU
     * and video pass only the state, while record and remote audio add RemoteUserId. Other ids are
     * ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.camera_switch_btn) {

            mListener.onCameraChecked(b);

        } else if (id == R.id.render_switch_btn) {
            mListener.onSwitchRender(b);
        } else if (id == R.id.beauty_switch_btn) {
            mListener.onBeautySwitch(b);
        } else if (id == R.id.fu_prop_switch_btn) {
            mListener.onFUChecked(b);
        } else if (id == R.id.video_able_cb) {
            // 视频
            mListener.onVideoChecked(b);

        } else if (id == R.id.recorder_cb) {
            // 录制
            mListener.onRecordChecked(RemoteUserId, b);
        } else if (id == R.id.audio_rm_cb) {
            // 对端
            mListener.onRemotAudioChecked(RemoteUserId, b);
        }
    }

    /**
     * Handles the image controls, which have no checked state: each toggle flips its flag, updates
     * its icon and reports the new value.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mianti_img) {

            isMianti=!isMianti;
            if (isMianti) {
                miantiImg.setImageResource(R.mipmap.mianti_y);
            } else {
                miantiImg.setImageResource(R.mipmap.mianti_n);
            }
            mListener.onHandsFreeChecked(isMianti);
        } else if (id == R.id.remoteaudio_Img) {
            isDuiduanAudio=!isDuiduanAudio;
            if (isDuiduanAudio) {
                remoteaudiImage.setImageResource(R.mipmap.remoteaudio_y);
            } else {
                remoteaudiImage.setImageResource(R.mipmap.remoteaudio_n);
            }
            Log.d(TAG, "onClick: "+RemoteUserId);
            mListener.onRemotAudioChecked(RemoteUserId, isDuiduanAudio);

        } else if (id == R.id.close_btn) {
            mListener.goBack();
        } else if (id == R.id.snapshot_cb) {
            // Sends the displayed remote name, trimmed, not RemoteUserId.
            mListener.onSnapshotClick(remoteNameTv.getText().toString().trim());
        } else if (id == R.id.audio_able_cb) {
            maikeShow = !maikeShow;
            // Here the host hears the new state before the icon changes; hands-free and remote
            // audio update the icon first.
            mListener.onAudioChecked(maikeShow);
            if (maikeShow) {
                audioAbleCb.setImageResource(R.mipmap.maikefeng_y);
            } else {
                audioAbleCb.setImageResource(R.mipmap.maikefeng_n);
            }
        }
    }

    /**
     * The setters write into bound views, so they work only between onCreateView and
     * onDestroyView.
     */
    public void setRoomName(String roomName) {
        roomTv.setText(roomName);
    }

    public void setLocalUserName(String userId) {
        localNameTv.setText(userId);
    }

    public void setRemoteUserName(String userId) {
        remoteNameTv.setText(userId);
    }
    /**
     * The remoteaudio_Img click and the record and remote-audio switches send this id, not the shown
     * remote name. It stays null until this setter is called.
     */
    public void setRemoteUserId(String remoteUserId) {
       RemoteUserId=remoteUserId;
    }
    /**
     * Shows a non-cancellable single-choice dialog built from R.array.FUPropList with no item
     * preselected (-1); picking item i reports index i and dismisses it, so making a choice is the
     * only way out.
     */
    public void showPropListView(List<String> list) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(R.array.FUPropList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                mListener.onFUPropSelected(i);
                dialogInterface.dismiss();
            }
        }).setTitle("请选择贴图").create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears every pending tick so the timer loop ends with the view, then unbind nulls the
     * annotated views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    public interface OnHandlerFragmentInteractionListener {

        /**
         * 当控制面板 Fragment View 创建时回调
         */
        void onFramgmentViewCreated();

        void onCameraChecked(boolean b);

        void goBack();

        void onSwitchRender(boolean b);

        void onBeautySwitch(boolean b);

        void onFUChecked(boolean b);

        void onFUPropSelected(int index);

        void onAudioChecked(boolean b);

        void onVideoChecked(boolean b);

        void onSnapshotClick(String userId);

        void onRecordChecked(String userId, boolean b);
        void onRemotAudioChecked(String userId, boolean b);

        void onHandsFreeChecked(boolean b);


    }


}
