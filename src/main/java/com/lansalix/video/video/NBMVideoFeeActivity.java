/*
 * Runs the screen for a two-party video session, tying a presenter, a control fragment and two
 * WebRTC renderers together. initPresent builds the shared EGL context and the presenter from the
 * intent's login parameter. onCreate binds views, adds the control fragment, reads the case
 * identifiers from the intent, registers a network receiver and sends a status report. Remote
 * peers send JSON chat messages that onMessage turns into mute changes, continuous or enhanced
 * snapshots, or closing the screen. Snapshot results come back through the TakingPictures
 * callbacks, and upload outcomes are relayed to the peer in CallId. Two weak-referenced handlers
 * hold the timed work: one for snapshot and enhancement timing, one for network-state notices.
 */
package com.lansalix.video.video;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.CaseFeeRoomChatMessageBean;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.MyStingCallBack;
import com.lansalix.video.mycallback.TakingPictures;
import com.lansalix.video.util.BitmapUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.HttpUtils;
import com.lansalix.video.util.MyActivityManager;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.NetWork;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.video.base.BaseActivity;
import com.lansalix.video.video.base.BaseFragmentEvents;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.lansalix.video.video.base.BasePresent;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.view.GestureView;
import com.sohu.jch.rloud.util.view.PercentFrameLayout;
import com.sohu.jch.rloudsdk.NBMRoomSdkAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * Implements the view, fragment, upload and snapshot callback interfaces, so the presenter,
 * VideoFeeHandlerFragment and the upload helper all call back into this one object.
 */
public class NBMVideoFeeActivity extends BaseActivity implements NBMVideoView, VideoFeeHandlerFragment.OnHandlerFragmentInteractionListener, MyStingCallBack, TakingPictures, BaseFragmentEvents {

    private String TAG = "NBMVideoFeeActivity";

    /**
     * Renderer handed out by getSmallRenderer; the peer id passed there is stored in CallId, which
     * becomes the target of every result message.
     */
    @BindView(R.id.small_render)
    SurfaceViewRenderer smallRender;
    @BindView(R.id.small_video_layout)
    PercentFrameLayout smallVideoLayout;
    @BindView(R.id.small_video_progress)
    ProgressBar smallVideoProgress;

    /**
     * Renderer handed out by getBigRenderer, laid out to fill the whole screen in updateVideoView.
     */
    @BindView(R.id.big_render)
    SurfaceViewRenderer bigRender;
    @BindView(R.id.big_video_layout)
    PercentFrameLayout bigVideoLayout;
    @BindView(R.id.big_video_progress)
    ProgressBar bigVideoProgress;

    /**
     * Container that init fills with VideoFeeHandlerFragment.
     */
    @BindView(R.id.handle_frame)
    FrameLayout handleFrame;
    @BindView(R.id.gesture_view)
    GestureView gestureView;
    @BindView(R.id.activity_video)
    RelativeLayout activityVideo;
    /**
     * Switched to full screen by setFullScreenMode.
     */
    @BindView(R.id.ori_view)
    FinalVideoLayout oriView;

    private Unbinder unbinder;
    /**
     * Created in initPresent and shared by both renderers and the presenter, so onDestroy releases
     * it only after both renderers.
     */
    private EglBase rootEglBase;

    private VideoFeeHandlerFragment handlerFragment;
    private AudioManager audioManager;

    private VideoPresenter presenter;
    /**
     * Taken from the presenter in init and used for every chat message, stream request and stream
     * reset sent from this screen.
     */
    private NBMRoomSdkAPI messageAPI;

    /**
     * Mirror flags applied in updateVideoView; onCameraChecked flips bigMirror on each camera
     * switch.
     */
    private boolean bigMirror, smallMirror;

    private LoginParam loginParam;
    private UnfinishedCaseListBean.CaseListBean caseBean;

    private boolean isFullScreen;

    /**
     * When true, close first sends a recording message with value "3" to CallId.
     */
    private boolean isRecording = false;
    /**
     * Cleared in onStop and set in onResume; onSnapshotClick takes no picture while it is false.
     */
    private boolean ActivityIsShow = true;//是否在前台

    /**
     * While true, a "photo" message first requests the high stream and waits 1 s before capturing,
     * and requestHighStream forces Config.WIDTH by Config.HRIGHT. It goes false 1 s after such a
     * request and back to true when message 5 runs.
     */
    private boolean isAdjust = true;//开启摄影增强60s不再摄影增强
    boolean isTiaozheng = false;
    /**
     * Delay in milliseconds (60000 = 60 s) between the last snapshot and message 5, which restores
     * normal photo settings and resets the stream.
     */
    private int isAdjustTime = 60000;//单次摄影增强前后时间
    private String taskId = "";
    private String caseNumber = "";
    private String carNumber = "";
    private String userId = "";
    private String zuoxiId = "";
    private String zuoxiName = "";
    private String streamId = "";
    /**
     * Peer id from getSmallRenderer; upload results, errors and the recording message in close are
     * sent to it.
     */
    private String CallId = "";
    /**
     * Sender of the last "muted" message; changeToHeadset re-enables audio for this id, which is
     * still the empty string if no such message came.
     */
    private String from = "";
    /**
     * Counters shown by the fragment: snapshotCount for pictures taken, uploadYes for upload
     * responses received.
     */
    private int snapshotCount = 0;
    private int uploadYes = 0;

    /**
     * Builds the EGL context before the presenter because the presenter receives its context. The
     * class loader is set on the extras so the app's Parcelable can be unmarshalled. The intent
     * must carry extras with "login_param_key", or the log line throws.
     */
    @Override
    protected BasePresent initPresent() {
        rootEglBase = EglBase.create();
        Bundle bundle = getIntent().getExtras();
        bundle.setClassLoader(getClassLoader());
        loginParam = bundle.getParcelable("login_param_key");

        Log.e("initPresent", "initPresent " + loginParam.getAgentUrl());

        // The presenter gets this activity both as its view and as the TakingPictures callback for
        // snapshots.
        presenter = new VideoPresenterImp(this, getApplicationContext(), rootEglBase.getEglBaseContext(), loginParam, this, 0);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBMLogCat.debug("--onCreate");
        // Order matters below: views must be bound and sp assigned before init, since init reads
        // projectName from sp and initRender uses the bound renderers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_rtc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered here and removed in onDestroy.
        MyActivityManager.getInstance().pushActivity(this);
        NBMLogCat.debug("NBMVideoFeeActivity onConfigurationChanged onCreate");
        bigMirror = false;
        smallMirror = false;


        unbinder = ButterKnife.bind(this);
        sp = SpUtils.getInstance(this);

        init();
        userId = sp.getString("userId", "null");
        // Starts network monitoring; the receiver stays registered until onDestroy.
        BindingNet();
        backData();
    }

    @Override
    protected void onStart() {
        NBMLogCat.debug("--onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBMLogCat.debug("--onStop");
        // With this false, the repeating message 3 keeps rescheduling itself but onSnapshotClick
        // skips capturing.
        ActivityIsShow = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Every step shares one try block, so the first exception skips all later cleanup and is
        // swallowed.
        try {

            NBMLogCat.debug("--onDestroy");
            MyActivityManager.getInstance().popActivity(this);
            super.onDestroy();
            // Renderers are released before rootEglBase, whose context they were initialized with.
            bigRender.release();
            smallRender.release();
            rootEglBase.release();
            Config.peerSet.clear();
            unregisterReceiver(netWorkReceiver);
            // Drops pending messages 3, 4 and 5 and any queued network check, so no snapshot or
            // poll runs after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            netWorkHandler.removeCallbacksAndMessages(null);
            unbinder.unbind();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        NBMLogCat.debug("--onResume");
        super.onResume();
        ActivityIsShow = true;
    }

    private void init() {
        projectName = sp.getString("projectName", "videosurvey");
        handlerFragment = VideoFeeHandlerFragment.newInstance();
        // commit runs the transaction later, not at once, so the fragment's views are not ready
        // here; the room is joined only when the fragment reports onFramgmentViewCreated.
        getSupportFragmentManager().beginTransaction().add(R.id.handle_frame, handlerFragment).commit();
        initRender();

        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        // Snapshots taken by message 4 use the task id as the stream id.
        streamId = taskId;
        caseNumber = intent.getStringExtra("caseNumber");
        carNumber = intent.getStringExtra("carNumber");
        caseBean = intent.getParcelableExtra("caseBean");
        zuoxiName = intent.getStringExtra("zuoxiName");
        zuoxiId = intent.getStringExtra("zuoxiId");
        // presenter must already exist here, which initPresent guarantees by assigning it.
        messageAPI = presenter.getNBMRoomSdkAPI();

        setFullScreenMode();

    }

    private void initRender() {

        // Both renderers must be initialized with the shared EGL context before any frames are
        // delivered to them.
        bigRender.init(rootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                NBMLogCat.debug("big on first frame renderer");
            }

            @Override
            public void onFrameResolutionChanged(int i, int i1, int i2) {

            }
        });
        smallRender.init(rootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                NBMLogCat.debug("small on first frame renderer");
            }

            @Override
            public void onFrameResolutionChanged(int i, int i1, int i2) {

            }
        });
    }

    /**
     * Positions are percentages: the big view covers 0–100 on both axes, and the small view starts
     * at 70 and spans 30, so it fills the bottom-right 30% square.
     */
    @Override
    public void updateVideoView() {
        RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        bigVideoLayout.setPosition(0, 0, 100, 100);
        bigRender.setScalingType(scalingType);
        bigRender.setMirror(bigMirror);
        bigRender.invalidate();
        bigRender.requestLayout();

        // Lets the small surface draw above the big one, which it overlaps.
        smallRender.setZOrderMediaOverlay(true);
        smallVideoLayout.setPosition(70, 70, 30, 30);
        smallRender.setScalingType(scalingType);
        smallRender.setMirror(smallMirror);
        smallRender.invalidate();
        smallRender.requestLayout();
        // getheadsetStatsu returns 2 only for a connected Bluetooth device, which moves audio to
        // Bluetooth SCO.
        if (getheadsetStatsu() == 2) {
            changeToHeadset();
        }
        // The fragment's state is set from the wired headset alone: false while one is plugged in,
        // true otherwise.
        if (audioManager.isWiredHeadsetOn()) {
            handlerFragment.setMiaoTiState(false);
        } else {
            handlerFragment.setMiaoTiState(true);
        }
    }

    @Override
    public void showErrorDialog(final String title, String msg) {
        Log.d("NBMVideoFeeActivity1111", "showErrorDialog,title: " + title + ",msg:" + msg);
        // A null message or the literal text "null" is replaced by a default network-error text.
        if (msg == null || msg.equals("null")) {
            msg = "网络异常,请重新连接";
        }
        // A server-timeout message for the configured video IP is dropped without a dialog.
        if (("错误码:request server outTime for " + APIConfig.getInstance().getVideoIp()).equals(msg)) {
            Log.d(TAG, "showErrorDialog: 1111111111111111111:" + "错误码:request server outTime for " + APIConfig.getInstance().getVideoIp());
            return;
        }
        final String finalMessage = msg;
        // Posted through handler, which was created on the main thread during field setup, so the
        // dialog is built there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NBMVideoFeeActivity.this)
                        .setTitle(title)
                        .setMessage(finalMessage)
                        .setCancelable(false)
                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                close();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
            }
        });

    }


    @Override
    public void showWarnAlert(final String msg) {
        Log.e(TAG, "showWarnAlert " + msg);
        // Only this exact reconnect text restarts the presenter; the fragment's timer restarts for
        // every warning.
        if (msg.equals("网络重连成功。")) {
            presenter.onStart();
        }
        handlerFragment.timeStart();
    }

    @Override
    public void showWaitProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NBMLogCat.debug(TAG + " show waite progress");
            }
        });
    }

    @Override
    public void hidWaitProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NBMLogCat.debug(TAG + " hid waite progress");
            }
        });

    }

    /**
     * Only java.lang.Error is caught, which sends a recording message with value "4". An Exception
     * from sendMessage propagates, but finally still schedules finish on the UI thread in every
     * case.
     */
    @Override
    public void close() {
        try {
            if (isRecording) {
                isRecording = false;
                CaseFeeRoomChatMessageBean caseFeeRoomChatMessageBean = new CaseFeeRoomChatMessageBean();
                caseFeeRoomChatMessageBean.type = "recording";
                caseFeeRoomChatMessageBean.message = "3";
                CaseFeeRoomChatMessageBean cash = caseFeeRoomChatMessageBean;
                messageAPI.sendMessage(new Gson().toJson(cash), CallId);
                Log.d(TAG, "close:3");
            }
        } catch (Error e) {
            CaseFeeRoomChatMessageBean caseFeeRoomChatMessageBean = new CaseFeeRoomChatMessageBean();
            caseFeeRoomChatMessageBean.type = "recording";
            caseFeeRoomChatMessageBean.message = "4";
            CaseFeeRoomChatMessageBean cash = caseFeeRoomChatMessageBean;
            messageAPI.sendMessage(new Gson().toJson(cash), CallId);
            Log.d(TAG, "close: 4");
        } finally {
            Log.d(TAG, "close: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


    }

    /**
     * The callback errors are swallowed. The report below reads getEzsEntity() fields, so it is
     * sent only when the entity is set. Its response and errors are ignored.
     */
    private void backData() {
        try {
            if (Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().function != null) {
                Config.getInstance().getEzsEntity().function.onCallBack("success");
            }
        } catch (Throwable e) {

        }
        // The callback check above does not return, so the entity is checked again before its
        // fields are read.
        if (Config.getInstance().getEzsEntity() == null) return;

        // Fires an unawaited GET with the case, vehicle, task, seat and user identifiers; a null
        // userCode is sent as an empty string.
        OkHttpUtils.get().url(APIConfig.getInstance().getUpdateLipeiStatus())
                .addParams("registNo", caseNumber)
                .addParams("licenseNo", carNumber)
                .addParams("videoTaskId", taskId)
                .addParams("userName", Config.getInstance().getEzsEntity().userName)
                .addParams("userCode", Config.getInstance().getEzsEntity().userCode != null ? Config.getInstance().getEzsEntity().userCode : "")
                .addParams("videoProplossName", zuoxiName)
                .addParams("videoProplossCode", zuoxiId)
                .addParams("videoProplossMobile", "")
                .addParams("factoryCode", Config.getInstance().getEzsEntity().factoryCode)
                .addParams("proplossUserCode", userId)
                .addParams("dispatchType", Config.getInstance().getDispatchType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * Holds the activity weakly, so delayed messages do not keep a finished activity alive; once
     * it has been collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<NBMVideoFeeActivity> weakReference;

        public MyHandler(NBMVideoFeeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                weakReference.get().handlerMessage(msg);
            }
        }
    }

    /**
     * Created during field setup on the main thread, so all its messages run on the main looper.
     */
    private MyHandler handler = new MyHandler(this);

    public void handlerMessage(Message msg) {
        // Message codes: 1 shows or hides the snapshot control, 3 repeats a snapshot every 2 s, 4
        // takes an enhanced snapshot, and 5 restores normal photo settings.
        switch (msg.what) {
            case 1:
                // arg1 is set by the "authorized" branch of onMessage: 0 for true, -1 otherwise.
                if (msg.arg1 == 0) {
                    handlerFragment.setSnapshotIsShow(true);
                } else {
                    handlerFragment.setSnapshotIsShow(false);
                }

                break;
            case 3://连续拍照
                // Reschedules itself until "continuous false" or onDestroy removes message 3; each
                // round also restarts the 60 s restore timer inside onSnapshotClick.
                onSnapshotClick(taskId);
                handler.sendEmptyMessageDelayed(3, 2000);
                break;
            case 4://拍照前鲜明调整
                // Example: a "photo" message at t=0 with isAdjust true queues this step at t=1000,
                // and the snapshot then queues message 5 for t=61000. Another "photo" at t=20000
                // removes that 5 and runs this step at once, moving the restore to t=80000.
                Config.enhancePhotograph();
                presenter.snapshot(streamId, this, isFlash);
                handler.sendEmptyMessageDelayed(5, isAdjustTime);
                break;
            case 5:
                Log.d(TAG, "handlerMessage: 55555555555");
                Config.photographRecover();
                // Re-arms the 1 s high-stream warm-up for the next "photo" message.
                isAdjust = true;
                messageAPI.resetStream();
                break;
        }
    }

    @Override
    public void onMessage(boolean pub, String from, String msg) {
        Log.d(TAG, "pub: " + pub + "from:" + from + "msg:" + msg);
        // Unparseable JSON, or a message with no type or an empty type, is ignored.
        CaseFeeRoomChatMessageBean caseFeeRoomChatMessageBean = GsonUtil.fromJson(CaseFeeRoomChatMessageBean.class, msg);
        if (caseFeeRoomChatMessageBean != null
                && caseFeeRoomChatMessageBean.type != null
                && !caseFeeRoomChatMessageBean.type.isEmpty()) {
            switch (caseFeeRoomChatMessageBean.type) {
                case "finish":
                    goBack();
                    break;
                case "muted":
                    // "true" mutes both the sender's audio and local audio, "false" unmutes both;
                    // any other value changes nothing, but the sender is still stored in from.
                    if (caseFeeRoomChatMessageBean.message.equals("true")) {
                        presenter.setAudioEnable(from, false);
                        presenter.audioEnable(false);
                    } else if (caseFeeRoomChatMessageBean.message.equals("false")) {
                        presenter.setAudioEnable(from, true);
                        presenter.audioEnable(true);
                    }
                    this.from = from;
                    break;
                case "continuous":
                    CaseFeeRoomChatMessageBean caseFeeRoomChatMessage = new CaseFeeRoomChatMessageBean();
                    if (caseFeeRoomChatMessageBean.message.equals("true")) {
                        // Removing message 3 first ensures that repeated "true" messages never run
                        // two snapshot loops at once.
                        handler.removeMessages(3);
                        handler.sendEmptyMessage(3);
                        caseFeeRoomChatMessage.type = "continuous";
                        caseFeeRoomChatMessage.message = "1";
                    } else if (caseFeeRoomChatMessageBean.message.equals("false")) {
                        handler.removeMessages(3);
                        caseFeeRoomChatMessage.type = "continuous";
                        caseFeeRoomChatMessage.message = "2";

                    }
                    // The reply goes to the requesting peer: "1" when the loop started, "2" when
                    // it stopped.
                    messageAPI.sendMessage(new Gson().toJson(caseFeeRoomChatMessage), from);
                    break;
                case "photo":
                    // Cancels any pending restore so settings are not reset in the middle of a
                    // capture.
                    handler.removeMessages(5);
                    if (isAdjust) {
                        Config.enhancePhotograph();
                        messageAPI.requestHighStream(Config.WIDTH, Config.HRIGHT);
                        // The high stream is requested first, and the snapshot waits 1 s for it;
                        // isAdjust is cleared at the same moment, so later photos capture at once
                        // until message 5 re-arms it.
                        handler.sendEmptyMessageDelayed(4, 1000);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isAdjust = false;
                            }
                        }, 1000);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                    break;
                case "resolving":
                    // "0" turns enhancement on and any other value turns it off; both then request
                    // the high stream at Config.WIDTH by Config.HRIGHT.
                    if ("0".equals(caseFeeRoomChatMessageBean.message)) {
                        Config.enhancePhotograph();
                        messageAPI.requestHighStream(Config.WIDTH, Config.HRIGHT);
                    } else {
                        Config.photographRecover();
                        messageAPI.requestHighStream(Config.WIDTH, Config.HRIGHT);

                    }
                    break;
                case "cancel":
                    goBack();
                    break;
                case "authorized":
                    // Uses message 1 so the fragment is updated on the handler's thread.
                    Message message2 = handler.obtainMessage();
                    message2.what = 1;
                    if (caseFeeRoomChatMessageBean.message.equals("true")) {
                        message2.arg1 = 0;
                    } else {
                        message2.arg1 = -1;
                    }
                    handler.sendMessage(message2);

                    break;

            }
        }
    }


    private int isheadset = 2;
    /**
     * Bluetooth headset connection changes move the counter and queue an enhanced snapshot
     * (message 4) 1 s later. Wired plug events move the counter only: state 1 adds one and state 0
     * subtracts one.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                    isheadset--;
                    Log.d(TAG, "onReceive: -----");
                    handler.sendEmptyMessageDelayed(4, 1000);
                } else {
                    isheadset++;
                    Log.d(TAG, "onReceive: +++++");
                    handler.sendEmptyMessageDelayed(4, 1000);
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {

                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        isheadset--;
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        isheadset++;
                    }
                }
            }
        }
    };

    @Override
    public void setStringRespone(String respone) {
        Log.d(TAG, "setStringRespone: " + respone);
        // This overload counts both a picture taken and an upload.
        uploadYes++;
        snapshotCount++;
        handlerFragment.SnapshotCount(snapshotCount, uploadYes);

        try {
            JSONObject jsonObject = new JSONObject(respone);
            // getString throws when a key is absent, which lands in the catch and reports failure.
            // So {"thumbUrl":"","imgUrl":"a"} relays "a", but a response with only imgUrl reports
            // result false.
            if (null != jsonObject.getString("thumbUrl") && !"".equals(jsonObject.getString("thumbUrl"))) {
                String s = "{\"result\":true,\"url\":\"" + jsonObject.getString("thumbUrl") + "\"}";
                messageAPI.sendMessage(s, CallId);
                Log.d(TAG, "上传成功");
            } else if (jsonObject.getString("imgUrl") != null && !"".equals(jsonObject.getString("imgUrl"))) {
                String s = "{\"result\":true,\"url\":\"" + jsonObject.getString("imgUrl") + "\"}";
                messageAPI.sendMessage(s, CallId);
                Log.d(TAG, "上传成功");
            }


        } catch (JSONException e) {
            Log.d(TAG, "上传出错");
            messageAPI.sendMessage("{\"result\":false,\"url\":\"\"}", CallId);
        }

    }

    @Override
    public void setStringRespone(String respone, String zuoxi, String zuoxiId, String caseNumber, String carNumber, String taskId) {
        Log.d(TAG, "setStringRespone: " + respone);
        uploadYes++;
        // Unlike the one-argument overload, only uploadYes is incremented here; snapshotCount is
        // counted in setTakingRespone.
        handlerFragment.SnapshotCount(snapshotCount, uploadYes);

        try {
            JSONObject jsonObject = new JSONObject(respone);
            if (null != jsonObject.getString("thumbUrl") && !"".equals(jsonObject.getString("thumbUrl"))) {
                String s = "{\"result\":true,\"url\":\"" + jsonObject.getString("thumbUrl") + "\"}";
                messageAPI.sendMessage(s, CallId);
                Log.d(TAG, "上传成功");
            } else if (jsonObject.getString("imgUrl") != null && !"".equals(jsonObject.getString("imgUrl"))) {
                String s = "{\"result\":true,\"url\":\"" + jsonObject.getString("imgUrl") + "\"}";
                messageAPI.sendMessage(s, CallId);
                Log.d(TAG, "上传成功");
            }

        } catch (JSONException e) {
            Log.d(TAG, "上传出错");
            messageAPI.sendMessage("{\"result\":false,\"url\":\"\"}", CallId);
        }

    }

    /**
     * Every upload error is reported to CallId as a false result with an empty url; tag, error and
     * message are not sent.
     */
    @Override
    public void setError(int tag, String error, String message) {
        messageAPI.sendMessage("{\"result\":false,\"url\":\"\"}", CallId);
    }

    /**
     * respone is the path of the captured image: the fragment gets it as a preview path and
     * uploadImage gets it as the file to send.
     */
    @Override
    public void setTakingRespone(String respone) {
        snapshotCount++;
        handlerFragment.SnapshotCount(snapshotCount, uploadYes);
        handlerFragment.SnapshotImagePath(respone);
        Map<String, String> map = new HashMap<>();
        LoginBean loginBean = GsonUtil.fromJson(LoginBean.class, sp.getString("userInfo", ""));
        map.put("taskId", taskId);
        map.put("caseNumber", caseNumber);
        map.put("carNumber", carNumber);
        map.put("userId", userId);
        // Factory code and name fall back to empty strings when the entity or the field is null.
        map.put("EXlcCode", Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().factoryCode != null ? Config.getInstance().getEzsEntity().factoryCode : "");
        map.put("EXlcName", Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().factoryName != null ? Config.getInstance().getEzsEntity().factoryName : "");
        // The default projectName "videosurvey" sends the token under "token"; any other project
        // sends it under "jzshToken".
        if (projectName.equals("videosurvey")) {
            map.put("token", MyOkHttp.token);
        } else {
            map.put("jzshToken", MyOkHttp.token);
        }
        String brandId = "";
        String estimateMoney = "";
        String rangeId = "";
        if (caseBean != null) {
            if (!TextUtils.isEmpty(caseBean.brandId)) {
                brandId = caseBean.brandId;
            }

            if (!TextUtils.isEmpty(caseBean.estimateMoney)) {
                estimateMoney = caseBean.estimateMoney;
            }
            if (!TextUtils.isEmpty(caseBean.rangeId)) {
                rangeId = caseBean.rangeId;
            }
        }


        // The form field uses a four-digit year, while the watermark time below uses a two-digit
        // year with slashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        map.put("photoTime",
                simpleDateFormat.format(new Date()));
        Log.d(TAG, "taskId: " + taskId + ",caseNumber" + caseNumber + ",carNumber" + carNumber + ",userId" + userId);
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        String time = simpleDateFormats.format(new Date());

        try {
            if (!TextUtils.isEmpty(Config.getInstance().getLongitude()) || !TextUtils.isEmpty(Config.getInstance().getLatitude())) {
                String longi = Config.getInstance().getLongitude();
                String lati = Config.getInstance().getLatitude();
            }
            // Resets a static flag shared by all HttpUtils users before each upload.
            HttpUtils.isGBK = false;
            String address = Config.getInstance().getAddress();
            // Inside the try, so an exception here only shows the "上传出错" toast. The watermark
            // names factoryName and falls back to zuoxiName.
            HttpUtils.getInstanse(this).uploadImage(APIConfig.getInstance().getVIDEOUPLOADUPLOAD(),
                    respone, map, BitmapUtils.getView(this, time, caseNumber, carNumber, Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().factoryName != null ? Config.getInstance().getEzsEntity().factoryName : zuoxiName, address, 1), 1);

        } catch (Exception e) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "上传出错");
            Log.d(TAG, "setTakingRespone: " + e.getMessage());
        }
    }

    /**
     * Set in init from preferences, defaulting to "videosurvey".
     */
    private String projectName = "";

    /**
     * Closes the session only when sts is "0" and taskStatus is "3" or "4"; a missing key throws
     * and only prints the stack trace.
     */
    private void getTaskState() {
        Map<String, String> param = new HashMap<>();
        param.put("taskId", taskId);
        MyOkHttp.postString(APIConfig.getInstance().getVIDEOTASKSTATE(), param, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d("ssdasd", "successful: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sts = jsonObject.getString("sts");
                    String taskStatus = jsonObject.getString("taskStatus");
                    if (sts.equals("0") &&
                            (taskStatus.equals("3") || taskStatus.equals("4"))) {
                        goBack();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Exception ex) {
                Log.d("ssdasd", "error: " + ex.getMessage());
            }
        });
    }

    @Override
    public void setTakingErroe(Exception erroe) {

        Log.d(TAG, "setTakingErroe: " + erroe);
        ToastUtils.showToast(VideoOptions.getAppInstance(), "拍照失败");
    }

    @Override
    public void updateSmallRenderer(String user, boolean isShow) {
        NBMLogCat.debug("NBMVideoFeeActivity updateSmallRenderer Renderer. for show :  " + isShow + "  rendererName:" + user);
        // A real peer name (not null and not the literal "null") mutes that peer and local audio.
        if (user != null && !user.equals("null")) {
            presenter.setAudioEnable(user, false);
            presenter.audioEnable(false);
        }
        smallVideoProgress.setVisibility(View.GONE);
        smallVideoLayout.setVisibility(View.GONE);
        smallRender.setVisibility(View.VISIBLE);
        isTiaozheng = true;
        updateVideoView();
    }

    // 下面是界面更新相关
    @Override
    public void updateRoomTv(String room) {
        handlerFragment.setRoomName(room);
    }

    /**
     * Assigned in onCreate; updateRemotePeerTv fetches it again if still null.
     */
    private SharedPreferences sp;

    @Override
    public void updateLocaPeerTv(String localPeerId) {
        handlerFragment.setLocalUserName(localPeerId);
    }

    @Override
    public void updateRemotePeerTv(String remotePeerId) {
        // remotePeerId itself is not shown; the label always uses the seat name and id from the
        // intent, with an empty name when none was given.
        if (sp == null) {
            sp = SpUtils.getInstance(this);
        }
        if (zuoxiName != null && !zuoxiName.equals("")) {
            handlerFragment.setRemoteUserName(zuoxiName, zuoxiId);
        } else {
            handlerFragment.setRemoteUserName("", zuoxiId);
        }
    }

    @Override
    public void showFuPropList(List<String> propList) {
        handlerFragment.showPropListView(propList);
    }

    // 下面是按钮响应
    @Override
    public void onFramgmentViewCreated() {
        // Joining waits for the fragment's views so presenter callbacks that update
        // handlerFragment find them created.
        presenter.joinRoom();
    }

    @Override
    public void onCameraChecked(boolean isChecked) {
        // isChecked is ignored: each call switches camera and toggles the big view's mirroring.
        presenter.switchCamera();
        bigMirror = !bigMirror;
        updateVideoView();
    }

    @Override
    public void onHandsFreeChecked(final boolean isCheked) {
        System.out.println("isCheked:" + isCheked);
        Runnable handleTask = new Runnable() {
            @Override
            public void run() {
                setSpeakerPhoneOn(isCheked);
            }
        };
        // The audio routing runs on Config's thread pool, not the caller's thread.
        Config.getThreadPool().execute(handleTask);
    }

    private void setSpeakerPhoneOn(boolean on) {
        // On: speaker output in normal mode, with the music volume set to its own current value.
        // Off: earpiece in communication mode (call mode below Lollipop) with voice-call volume at
        // its maximum.
        if (on) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
            handlerFragment.setMiaoTiState(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
            handlerFragment.setMiaoTiState(false);
        }
    }

    /**
     * Passed to every snapshot request and set by onFlashChecked.
     */
    private boolean isFlash;

    @Override
    public void onFlashChecked(boolean ischeked) {
        Log.d(TAG, "onFlashChecked: " + ischeked);
        this.isFlash = ischeked;
        // Also switches the camera's flash right away through the presenter's camera.
        SystemUtils.getInstance().open(presenter.getCamera(), isFlash);
    }

    /**
     * 获取耳机和麦克的状态
     *
     * @return 1 有线耳机，2 已连接蓝牙设备，-1 设备不支持蓝牙，-2 无耳机
     */
    public int getheadsetStatsu() {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean isWiredHeadsetOn = am.isWiredHeadsetOn();
        // A wired headset wins over any Bluetooth state.
        if (isWiredHeadsetOn) return 1;
        int a2dp = -1;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return -1;// 设备不支持蓝牙设备
        }
        // With the adapter disabled, a2dp stays -1, so the result is -2.
        if (adapter.isEnabled()) {
            int headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET); // 可操控蓝牙设备，如带麦克的耳机
            a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP); // 蓝牙设备，如音响等蓝牙外放设备
            int health = adapter.getProfileConnectionState(BluetoothProfile.HEALTH);
            // Checked in order headset, A2DP, health; any connected profile makes a2dp differ from
            // -1. Example: headset disconnected and A2DP connected leaves a2dp as STATE_CONNECTED,
            // so the method returns 2.
            if (headset == BluetoothHeadset.STATE_CONNECTED) {
                a2dp = headset;
            } else if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                a2dp = a2dp;
            } else if (health == BluetoothProfile.STATE_CONNECTED) {
                a2dp = health;
            } else {
                a2dp = -1;
            }
        }
        if (a2dp != -1) {
            return 2;
        } else {
            return -2;
        }
    }

    public void changeToHeadset() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Communication mode and Bluetooth SCO route the call audio to the headset, and the
        // speakerphone is turned off.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
        presenter.setAudioEnable(from, true);
        presenter.audioEnable(true);

    }

    /**
     * The same receiver is registered under two filters, one for wired plug events and one for
     * Bluetooth headset connections.
     */
    private void registerHeadsetPlugReceiver() {
        // 耳机插入、拔出
        IntentFilter headsetPlugFilter = new IntentFilter();
        headsetPlugFilter.addAction(Intent.ACTION_HEADSET_PLUG);// 有线
        registerReceiver(headsetPlugReceiver, headsetPlugFilter);
        headsetPlugFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);//蓝牙
        registerReceiver(headsetPlugReceiver, headsetPlugFilter);
    }

    @Override
    public void requestHighStream(int width, int height) {
        // While isAdjust is true, the caller's size is replaced by Config.WIDTH by Config.HRIGHT.
        if (isAdjust) {
            width = Config.WIDTH;
            height = Config.HRIGHT;
        }
        messageAPI.requestHighStream(width, height);
    }

    @Override
    public void resetStream() {
        messageAPI.resetStream();
    }

    @Override
    public void goBack() {
        // Clears the stored "exceptionCase" before closing.
        sp.edit().putString("exceptionCase", "").apply();
        close();
    }

    @Override
    public void onSwitchRender(boolean isSwitch) {
        presenter.switchRender(isSwitch);
    }

    @Override
    public void onBeautySwitch(boolean enable) {
        presenter.switchBeauty(enable);
    }

    @Override
    public void onSnapshotClick(String user) {
        // Removing and requeuing message 5 moves the restore to isAdjustTime after the latest
        // snapshot, so continuous shots keep the enhanced settings.
        if (ActivityIsShow) {
            handler.removeMessages(5);
            presenter.snapshot(user, this, isFlash);
            handler.sendEmptyMessageDelayed(5, isAdjustTime);
        }
    }

    @Override
    public void onRemotAudioChecked(String user, boolean isCheked) {
        presenter.setAudioEnable(user, isCheked);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NBMLogCat.debug("NBMVideoFeeActivity onConfigurationChanged onConfigurationChanged");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public VideoRenderer.Callbacks getBigRenderer(String who) {
        NBMLogCat.debug("NBMVideoFeeActivity get big Renderer.");
        bigVideoLayout.setVisibility(View.VISIBLE);
        return bigRender;
    }

    @Override
    public void updateBigRenderer(String who, boolean isUpdate) {
        NBMLogCat.debug("NBMVideoFeeActivity updateBigRenderer Renderer. for show :  " + isUpdate + "rendererName:" + who);
        bigRender.invalidate();
        // true shows the video and hides the spinner; false shows the spinner and hides the video
        // while keeping its space.
        if (isUpdate) {
            bigVideoProgress.setVisibility(View.GONE);
            bigVideoLayout.setVisibility(View.VISIBLE);
        } else {
            bigVideoProgress.setVisibility(View.VISIBLE);
            bigVideoLayout.setVisibility(View.INVISIBLE);
        }
        updateVideoView();
    }

    @Override
    public void removeBigRenderer(String who) {
        NBMLogCat.debug("NBMVideoFeeActivity remove big Renderer.");
        bigVideoProgress.setVisibility(View.INVISIBLE);
        bigVideoLayout.setVisibility(View.INVISIBLE);
        updateVideoView();
    }

    @Override
    public VideoRenderer.Callbacks getSmallRenderer(String who) {
        NBMLogCat.debug("NBMVideoFeeActivity add small Renderer." + who);
        // Every later result, error and recording message targets this peer.
        CallId = who;
        Log.d(TAG, "getSmallRenderer: ");
        updateVideoView();
        return smallRender;
    }

    @Override
    public void removeSmallRenderer(String who) {
        NBMLogCat.debug("NBMVideoFeeActivity remove small Renderer1." + who);
        // A toast is shown for each entry in Config.peerSet equal to the departing peer.
        for (String string : Config.peerSet) {
            if (string.equals(who)) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "座席端网络不稳定");
            }
        }
        updateVideoView();
    }

    @Override
    public void onFUChecked(boolean isChecked) {
        presenter.fuChecked(isChecked);
    }

    @Override
    public void onFUPropSelected(int postion) {
        presenter.playFuProp(postion);
    }

    @Override
    public void onAudioChecked(boolean isChecked) {
        presenter.audioEnable(isChecked);
    }

    @Override
    public void onVideoChecked(boolean isChecked) {
        presenter.videoEnable(isChecked);
    }

    @Override
    public void onRecordChecked(String user, boolean isChecked) {
        presenter.recorderEnable(user, isChecked);
    }


    protected void changeMobileOrientation(OrientationManager.Side currentSide) {

    }

    protected void setPlayerScreenOrientation(OrientationManager.Side newSide) {

    }

    public void setFullScreenMode() {

        // Setting this also makes onKeyDown consume the Back key.
        isFullScreen = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        oriView.setFullScreen(true);
        setSystemUiImmersive();

    }

    private void setSystemUiImmersive() {
        // API 19 is the first level with the sticky immersive flag.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (isFullScreen) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While full screen, Back is consumed and does not finish the activity; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = NetWork.getState(context);
            // Codes as the logs label them: -1 offline, 2 2G, 3 3G, 4 4G, 5 4G+, 6 Wi-Fi. Offline,
            // 2G and unknown codes start polling after 1 s, and every code is forwarded to
            // netWorkHandler.
            switch (state) {
                case -1: {
                    netWorkHandler.postDelayed(netWorkCheckTask, 1000);
                    Log.d(TAG, "onReceive: 断网了");
                    break;
                }
                case 2: {
                    netWorkHandler.postDelayed(netWorkCheckTask, 1000);
                    Log.d(TAG, "onReceive: 2G");
                    break;
                }
                case 3: {
                    Log.d(TAG, "onReceive: 3G");
                    break;
                }
                case 4: {
                    Log.d(TAG, "onReceive: 4G");
                    break;
                }
                case 5: {
                    Log.d(TAG, "onReceive: 4G+");
                    break;
                }
                case 6: {
                    Log.d(TAG, "onReceive: WIFI");
                    break;
                }
                default: {
                    netWorkHandler.postDelayed(netWorkCheckTask, 1000);
                    Log.d(TAG, "什么鬼" + state);
                    break;
                }
            }
            netWorkHandler.sendEmptyMessage(state);
        }
    };

    /**
     * Last state handled; a notice shows only when the state changes. Example: -1 with
     * currentState 0 shows the snackbar, another -1 from polling shows nothing, and then 6 sets
     * currentState to 6.
     */
    private int currentState = 0;

    private NewWorkHanlder netWorkHandler = new NewWorkHanlder(this);

    /**
     * Holds the activity weakly, as MyHandler does, so queued checks never keep it alive.
     */
    private static class NewWorkHanlder extends Handler {
        private WeakReference<NBMVideoFeeActivity> weakReference;

        public NewWorkHanlder(NBMVideoFeeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                weakReference.get().netWorkHandlerMessage(msg);
            }
        }
    }

    public void netWorkHandlerMessage(Message msg) {
        Log.d(TAG, "handleMessage: " + msg.what);
        final int state = msg.what;
        Log.d(TAG, "state: " + state + ".....currentState" + currentState);

        switch (state) {
            // Codes 3 to 6 and unknown codes only log; only offline and 2G raise a snackbar.
            case -1: {//无网状态
                Log.d(TAG, "netWorkHandler: 无网络");
                if (state != currentState) {
                    SnackbarShow("网络断开,正在重连请稍等。。。");
                }
                break;
            }
            case 2: {
                Log.d(TAG, "netWorkHandler: 2G网络");
                if (state != currentState) {
                    SnackbarShow("当前网络环境不佳,请调整当前网络环境");
                }
                break;
            }
            case 3: {
                Log.d(TAG, "netWorkHandler: 3G网络");
                break;
            }
            case 4: {
                Log.d(TAG, "netWorkHandler: 4G网络");
                break;
            }
            case 5: {
                Log.d(TAG, "netWorkHandler: 4G+网络");
                break;
            }
            case 6: {
                Log.d(TAG, "netWorkHandler: WIFI");
                break;
            }
        }
        currentState = state;
    }

    private void SnackbarShow(String stateString) {
        // Visible for 3000 ms; the action has an empty listener, so it only lets the user dismiss
        // the bar.
        Snackbar.make(activityVideo, stateString, Snackbar.LENGTH_SHORT)
                .setDuration(3000)
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    /**
     * Listens for connectivity and Wi-Fi state broadcasts; onDestroy unregisters the receiver.
     */
    private void BindingNet() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(netWorkReceiver, intentFilter);
    }


    private Runnable netWorkCheckTask = new Runnable() {
        @Override
        public void run() {
            int state = NetWork.getState(NBMVideoFeeActivity.this);
            // Below 3 (offline, 2G or a lower unknown code), the task polls again every 2 s.
            // removeCallbacks first collapses duplicate posts from the receiver into one pending
            // poll, and polling stops once a state of 3 or more is seen.
            if (state < 3) {
                netWorkHandler.removeCallbacks(netWorkCheckTask);
                netWorkHandler.postDelayed(netWorkCheckTask, 2000);
            }
            netWorkHandler.sendEmptyMessage(state);
        }
    };

    @Override
    public void setPresent(BaseFragmentPresent present) {
        // Passes the fragment's presenter on so the video presenter can reach the fragment.
        presenter.setFragmentPresent(present);
    }

}
