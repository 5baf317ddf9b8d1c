/*
 * Call-control overlay for a video session: it binds its views with ButterKnife, turns taps and
 * switch changes into calls on the host activity's OnHandlerFragmentInteractionListener, and shows
 * the call timer, snapshot upload count and a snapshot preview. Timed work runs through one
 * MyHandler, which forwards messages to handlerMessage: code 1 ticks the timer, 2 repeats
 * snapshots while the shoot icon is held, 3 shows the upload count, 4 takes one snapshot, 5 sets
 * the hands-free icon and 6 counts the preview down. The host pushes names, seat id and results in
 * through the public setters, and hanging up posts the task and seat ids to the server before
 * calling goBack.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lansalix.video.R;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.video.base.BaseFragment;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * To handle interaction events.
 * Use the {@link VideoFeeHandlerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoFeeHandlerFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, HandlerFragmentPresentImp.P2PHandlerFragmentEvents {
    private String TAG = "VideoFeeHandlerFragment";
    private TextView calltimeTv, roomTv;

    /**
     * Seconds of snapshot preview left; SnapshotImagePath sets it to 3, message 6 counts it down
     * and the skip button zeroes it.
     */
    private int snapCountdown = 0;
    /**
     * Checked by message 6; when false, the countdown is zeroed and the preview hides at once.
     */
    private boolean snapSkip = true;
    private boolean isAudio = true;
    /**
     * Hands-free state, toggled on each accepted tap and sent to the host.
     */
    private boolean isMianti = true;
    private boolean isShanguang = false;
    private boolean screenSwitch = true;
    /**
     * Set by setLocalUserName and sent as taskId when the task is ended.
     */
    private String taskId = "";
    /**
     * Set by setRemoteUserName; sent with the end-task request and passed to the recording and
     * remote-audio callbacks.
     */
    private String seatId = "";

    /**
     * ButterKnife fills these fields during the bind in onCreateView, so they are null before that
     * and after unbind.
     */
    @BindView(2643)
    ImageButton closeBtn;
    @BindView(3052)
    LinearLayout nameLl;
    @BindView(2969)
    TextView localNameTv;
    @BindView(3162)
    LinearLayout roomLl;
    @BindView(3152)
    ImageView renderSwitchBtn;

    @BindView(3225)
    TextView skipTv;
    @BindView(3113)
    FrameLayout previewFL;
    @BindView(3115)
    ImageView previewImg;

    @BindView(3117)
    FrameLayout progressFl;
    @BindView(3008)
    ImageView miantiImg;
    @BindView(3210)
    ImageView shanguangdengImg;
    @BindView(3216)
    ImageView shootIcon;
    @BindView(3326)
    ImageView timeImg;
    @BindView(3236)
    LinearLayout snapshotRl;
    @BindView(3217)
    RelativeLayout shootRy;
    @BindView(2866)
    ImageView hangUpImg;
    @BindView(2789)
    FrameLayout maxLayout;
    @BindView(3415)
    TextView videoTileTv;
    @BindView(2586)
    CheckBox cameraSwitchBtn;
    @BindView(2523)
    Switch beautySwitchBtn;

    @BindView(2510)
    CheckBox audioRmCb;
    @BindView(2508)
    ImageView audioAbleCb;
    @BindView(3416)
    CheckBox videoAbleCb;
    @BindView(3142)
    CheckBox recorderCb;

    @BindView(3235)
    ImageView snapshotCb;

    @BindView(3150)
    TextView remoteNameTv;
    @BindView(3234)
    TextView snapshotCountTv;

    Unbinder unbinder;
    @BindView(3304)
    TextView textView2;

    @BindView(2794)
    CheckBox cbFu;
    // elapsed call time in seconds
    public static int miao = 0;
    private OnHandlerFragmentInteractionListener mListener;
    private HandlerFragmentPresentImp handlerFragmentPresentImp = null;

    /**
     * Created with the fragment, so timers and countdowns share one message queue that
     * onDestroyView clears.
     */
    private MyHandler handler = new MyHandler(this);
    private boolean isTouch;

    /**
     * Keeps timeStart from starting a second self-repeating timer chain.
     */
    boolean timestart = false;
    /**
     * Locks the hands-free toggle from a tap until the host reports the result through
     * setMiaoTiState.
     */
    boolean isMiaotiFinish = true;

    public void timeStart() {
        // The first call starts the tick; case 1 then reposts itself every 1000 ms, so later calls
        // must not post again.
        if (!timestart) {
            timestart = true;
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Static, holding the fragment only weakly, so delayed messages left in the queue do not keep
     * the fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<VideoFeeHandlerFragment> weakReference;

        public MyHandler(VideoFeeHandlerFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment has been collected are dropped.
            if (weakReference.get() != null) {
                weakReference.get().handlerMessage(msg);
            }
        }
    }

    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Counts one second per tick; after 65 ticks the label shows
                // SystemUtils.getStringTime(65).
                miao++;
                calltimeTv.setText(SystemUtils.getStringTime(miao));
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case 2:
                // Snaps the remote user shown in remoteNameTv.
                mListener.onSnapshotClick(remoteNameTv.getText().toString().trim());
                if (isTouch) {
                    // Repeats every 2000 ms until ACTION_UP or ACTION_CANCEL clears isTouch and removes the queued
                    // message.
                    handler.sendEmptyMessageDelayed(2, 2000);
                }
                break;
            case 3:
                if (snapshotCountTv != null) {
                    // Shows arg2, the upload count from SnapshotCount.
                    snapshotCountTv.setText("" + msg.arg2);
                }
                break;
            case 4:
                mListener.onSnapshotClick(remoteNameTv.getText().toString().trim());
                break;
            case 5:
                // arg1 1 shows the on icon and 0 the off icon; other values leave the icon
                // unchanged.
                if (msg.arg1 == 1) {
                    miantiImg.setImageResource(R.mipmap.mianti_y);
                } else if (msg.arg1 == 0) {
                    miantiImg.setImageResource(R.mipmap.mianti_n);
                }
                break;
            case 6:
                // Starting from 3, successive ticks show 3, 2 and 1 a second apart, and the fourth
                // tick finds 0 and hides the preview without reposting, ending the chain.
                if (!snapSkip) snapCountdown = 0;
                if (snapCountdown == 0) {
                    previewFL.setVisibility(View.GONE);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "run2: " + previewFL.isShown() + "      View.VISIBLE:" + View.VISIBLE);
                            previewFL.setVisibility(View.VISIBLE);
                            skipTv.setText("跳过 " + snapCountdown);
                            snapCountdown--;
                        }
                    });
                    handler.sendEmptyMessageDelayed(6, 1000);
                }
                break;
        }
    }

    public VideoFeeHandlerFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of fragment VideoFeeHandlerFragment.
     */
    public static VideoFeeHandlerFragment newInstance() {
        VideoFeeHandlerFragment fragment = new VideoFeeHandlerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_videofeehandler, container, false);

        // calltimeTv and roomTv are looked up by hand, outside the ButterKnife bindings.
        init(view);
        unbinder = ButterKnife.bind(this, view);

        cameraSwitchBtn.setOnCheckedChangeListener(this);
        closeBtn.setOnClickListener(this);
        skipTv.setOnClickListener(this);

        renderSwitchBtn.setOnClickListener(this);
        beautySwitchBtn.setOnCheckedChangeListener(this);
        cbFu.setOnCheckedChangeListener(this);
        videoAbleCb.setOnCheckedChangeListener(this);

        audioAbleCb.setOnClickListener(this);
        miantiImg.setOnClickListener(this);
        shanguangdengImg.setOnClickListener(this);
        recorderCb.setOnCheckedChangeListener(this);

        snapshotCb.setOnClickListener(this);
        hangUpImg.setOnClickListener(this);
        maxLayout.setOnClickListener(this);
        audioRmCb.setOnCheckedChangeListener(this);
        // Called once every click and check listener is attached, but before the touch listener
        // and hang-up visibility are set.
        mListener.onFramgmentViewCreated();
        shootIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing requests the high stream and starts the snapshot loop at once;
                        // the snapshot button stays disabled until release.
                        mListener.requestHighStream(Config.WIDTH, Config.HRIGHT);
                        isTouch = true;
                        shootIcon.setImageResource(R.mipmap.shoot_y);
                        handler.sendEmptyMessage(2);
                        snapshotCb.setClickable(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouch = false;
                        // Drops the queued repeat so no snapshot fires after release.
                        handler.removeMessages(2);
                        shootIcon.setImageResource(R.mipmap.shoot_n);
                        snapshotCb.setClickable(true);
                        break;
                }
                // Consuming every event keeps the UP and CANCEL events coming to this listener,
                // and those stop the loop.
                return true;
            }
        });
        // A config value of "0" hides the hang-up button; any other value shows it.
        if (Config.getInstance().getHangupP().equals("0")) {
            hangUpImg.setVisibility(View.GONE);
        } else {
            hangUpImg.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void init(View view) {
        calltimeTv = (TextView) view.findViewById(R.id.calltime_tv);
        roomTv = (TextView) view.findViewById(R.id.roomTv);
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

    public void ViewGong(boolean s) {
        Log.d(TAG, "ViewGong: " + s);
    }

    /**
     * Passes the counts through the handler so the label is updated on the handler's thread rather
     * than the caller's.
     */
    public void SnapshotCount(int count, int uploadCount) {
        Log.d(TAG, "SnapshotCount: " + count + ",,uploadCount:" + uploadCount);
        Message message = handler.obtainMessage();
        message.arg1 = count;
        message.arg2 = uploadCount;
        message.what = 3;
        handler.sendMessage(message);
    }

    public void SnapshotImagePath(final String snapImagePath) {
        Log.d(TAG, "SnapshotImagePath: " + snapImagePath);
        // Set before the preview shows, so the first message 6 starts counting at 3.
        snapCountdown = 3;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                skipTv.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(snapImagePath).into(previewImg);
            }
        });
        handler.sendEmptyMessage(6);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws.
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
        // Cleared here, so the end-task callbacks check it before calling goBack.
        mListener = null;
    }


    @Override
    public void onCheckedChanged(CompoundButton CompoundButton, boolean b) {
        int i = CompoundButton.getId();
        if (i == R.id.camera_switch_btn) {
            // Switching camera also resets the flash icon to off.
            mListener.onCameraChecked(b);
            shanguangdengImg.setImageResource(R.mipmap.flashlight_n);
        } else if (i == R.id.beauty_switch_btn) {
            mListener.onBeautySwitch(b);
        } else if (i == R.id.fu_prop_switch_btn) {
            mListener.onFUChecked(b);
        } else if (i == R.id.video_able_cb) {
            mListener.onVideoChecked(b);
        } else if (i == R.id.recorder_cb) {
            // The seat's id is passed as the peer key here and in the remote audio case.
            mListener.onRecordChecked(seatId, b);
        } else if (i == R.id.audio_rm_cb) {
            mListener.onRemotAudioChecked(seatId, b);
        }
    }

    public void setMiaoTiState(boolean isxnf) {
        // Unlocks the hands-free toggle and posts the icon update as message 5, carrying the
        // result in arg1.
        isMiaotiFinish = true;
        Message message = handler.obtainMessage();
        message.what = 5;
        if (isxnf) {
            message.arg1 = 1;
        } else {
            message.arg1 = 0;
        }
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View view) {
        int v = view.getId();
        if (v == R.id.close_btn) {
            mListener.goBack();
        } else if (v == R.id.skip_Tv) {
            // Zeroes the countdown and runs case 6 directly, which hides the preview now; any
            // queued message 6 then also finds 0 and stops.
            snapCountdown = 0;
            Message message = handler.obtainMessage();
            message.what = 6;
            message.obj = "";
            handler.handleMessage(message);

        } else if (v == R.id.mianti_img) {
            // Taps made before the host answers are ignored.
            if (isMiaotiFinish) {
                isMiaotiFinish = false;
                isMianti = !isMianti;
                mListener.onHandsFreeChecked(isMianti);
            }
        } else if (v == R.id.shanguangdeng_img) {
            isShanguang = !isShanguang;
            if (isShanguang) {
                shanguangdengImg.setImageResource(R.mipmap.flashlight_y);
            } else {
                shanguangdengImg.setImageResource(R.mipmap.flashlight_n);
            }
            mListener.onFlashChecked(isShanguang);
        } else if (v == R.id.audio_able_cb) {
            isAudio = !isAudio;
            mListener.onAudioChecked(isAudio);
            if (isAudio) {
                audioAbleCb.setImageResource(R.mipmap.maikefeng_y);
            } else {
                audioAbleCb.setImageResource(R.mipmap.maikefeng_n);
            }
        } else if (v == R.id.snapshot_cb) {
            Log.d(TAG, "onClick: 拍照");
            // The high stream is requested first and the snapshot follows one second later as
            // message 4.
            Config.enhancePhotograph();
            mListener.requestHighStream(Config.WIDTH, Config.HRIGHT);
            handler.sendEmptyMessageDelayed(4, 1000);
        } else if (v == R.id.fragmentMaxLayout) {
            ViewGong(true);
        } else if (v == R.id.hangUp_Img) {
            endVideoTask();
        } else if (v == R.id.render_switch_btn) {
            screenSwitch = !screenSwitch;
            // Sends the toggled value through the same camera callback the camera switch uses, and
            // resets the flash icon.
            mListener.onCameraChecked(screenSwitch);
            shanguangdengImg.setImageResource(R.mipmap.flashlight_n);
        }

    }

    public void setRoomName(String roomid) {
        // Tolerates a null name and a view not yet created.
        if (roomid != null && roomTv != null)
            roomTv.setText(roomid);
    }

    public void setLocalUserName(String localUserName) {
        Log.d(TAG, "setLocalUserName: " + localUserName);
        taskId = localUserName;
        if (localNameTv != null)
            localNameTv.setText(localUserName);
    }

    public void setRemoteUserName(String remoteUserName, String seatId) {
        Log.d(TAG, "setRemoteUserName: " + remoteUserName);
        // seatId is stored even before the title view exists. The title reads name(seat), so name
        // "x" with seat "7" shows "x(7)".
        this.seatId = seatId;
        if (videoTileTv != null) {
            // The title reads name(seat), so name "x" with seat "7" shows "x(7)".
            videoTileTv.setText(remoteUserName + "(" + seatId + ")");
        }
        if (remoteNameTv != null) remoteNameTv.setText(remoteUserName);
    }


    @Override
    public void setSepctrumLevel(int spectrumlevel) {

    }


    /**
     * No null checks here, so it may be called only while the views are bound.
     */
    public void setSnapshotIsShow(boolean isShow) {
        if (isShow) {
            snapshotRl.setVisibility(View.VISIBLE);
            shootRy.setVisibility(View.VISIBLE);
            snapshotCb.setClickable(true);
        } else {
            snapshotRl.setVisibility(View.INVISIBLE);
            shootRy.setVisibility(View.INVISIBLE);
            snapshotCb.setClickable(false);
        }
    }

    public void endVideoTask() {
        // Shows the progress overlay until the server replies; success and error both hide it and
        // leave through goBack.
        progressFl.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("seatId", seatId);
        MyOkHttp.postString(APIConfig.getInstance().getENDVIDEOTASK(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                // The view and listener may already be cleared by unbind or onDetach when the
                // reply arrives.
                if (progressFl != null) {
                    progressFl.setVisibility(View.GONE);
                }
                if (mListener != null) {
                    mListener.goBack();
                }
            }

            @Override
            public void successful(String body) {
                Log.d(TAG, "successful: " + body);
                if (progressFl != null) {
                    progressFl.setVisibility(View.GONE);
                }
                if (mListener != null) {
                    mListener.goBack();
                }
            }
        });
    }

    public void showPropListView(List<String> mPropList) {
        // Choices come from the FUPropList array resource; tapping one forwards its index and
        // closes the dialog, and since the dialog cannot be cancelled a choice is needed to close
        // it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(R.array.FUPropList, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onFUPropSelected(which);
                        dialog.dismiss();
                    }
                }).setTitle("请选择贴图")
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnHandlerFragmentInteractionListener {
        void goBack();

        void onFramgmentViewCreated();

        void onHandsFreeChecked(boolean isChecked);

        void onVideoChecked(boolean isChaecked);

        void onAudioChecked(boolean isChaecked);

        /**
         * mSession receives the seat id from this fragment.
         */
        void onRemotAudioChecked(String mSession, boolean isChaecked);

        void onRecordChecked(String mSession, boolean isChaecked);

        void onBeautySwitch(boolean isChaecked);

        void onFUChecked(boolean isChaecked);

        void onFUPropSelected(int event);

        void onSwitchRender(boolean isChaecked);

        void onFlashChecked(boolean isChaecked);

        void onCameraChecked(boolean isChaecked);

        /**
         * Receives the remote user's name as shown in remoteNameTv.
         */
        void onSnapshotClick(String mSession);

        void requestHighStream(int width, int height);

        void resetStream();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        NBMLogCat.debug(" onConfigurationChanged aHandlerFragment onConfigurationChanged");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NBMLogCat.debug(" onConfigurationChanged onConfigurationChanged onConfigurationChanged");

    }

    @Override
    public void onDestroyView() {
        // Removes every pending message first, so no timer tick, snapshot or countdown touches
        // views after unbind.
        handler.removeCallbacksAndMessages(null);
        if (handler.hasMessages(1))
            handler.removeMessages(1);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected BaseFragmentPresent initPresent() {
        // Registers this fragment as the presenter's P2P event receiver before returning it.
        handlerFragmentPresentImp = new HandlerFragmentPresentImp();
        handlerFragmentPresentImp.setP2PHandlerFragmentEvents(this);
        return handlerFragmentPresentImp;
    }


}
