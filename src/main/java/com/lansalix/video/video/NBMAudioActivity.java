/*
 * Runs a two-party call screen. onCreate binds the views with ButterKnife, then init adds the
 * audio handler fragment and creates one EglBase shared by a big and a small WebRTC surface
 * renderer. It also reads the login parameter and peer nickname from the launching intent and
 * builds a VideoPresenterImp. Once the fragment's view exists, its callback asks the presenter to
 * join the room; the presenter then calls back the renderer methods to hand out, show or remove
 * the two renderers. The fragment's control callbacks go to the presenter or AudioManager,
 * lifecycle events go to the presenter, and orientation changes keep the window in full-screen
 * sensor portrait.
 */
package com.lansalix.video.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.util.ToastUtils;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.view.GestureView;
import com.sohu.jch.rloud.util.view.PercentFrameLayout;

import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

public class NBMAudioActivity extends AppCompatActivity implements NBMVideoView,
        AudioHandlerFragement.OnHandlerFragmentInteractionListener, OrientationManager.OnOrientationListener {

    private static final String TAG = "NBMVideoActivity";

    /**
     * Overwritten in init with the intent's AcrossName extra, which is null when that extra is
     * absent, so the empty default lasts only until init runs.
     */
    String AcrossName = "";

    @BindView(R2.id.small_video_view)
    SurfaceViewRenderer smallRender;
    @BindView(R2.id.small_video_progress)
    ProgressBar smallVideoProgress;
    @BindView(R2.id.small_video_layout)
    PercentFrameLayout smallVideoLayout;
    @BindView(R2.id.big_video_view)
    SurfaceViewRenderer bigRender;
    @BindView(R2.id.big_video_progress)
    ProgressBar bigVideoProgress;
    @BindView(R2.id.big_video_layout)
    PercentFrameLayout bigVideoLayout;
    @BindView(R2.id.handle_frame)
    FrameLayout handleFrame;
    @BindView(R2.id.activity_video)
    RelativeLayout activityVideo;
    @BindView(R2.id.gesture_view)
    GestureView gestureView;
    @BindView(R2.id.ori_view)
    FinalVideoLayout oriView;

    private AudioHandlerFragement audioFragment;
    /**
     * Created in init; the lifecycle methods below call it without a null check, so init must
     * finish in onCreate before onStart or onResume run.
     */
    private VideoPresenter presenter;
    /**
     * Created before the renderers are initialised and before the presenter; both renderers and
     * the presenter use its context, and onDestroy releases it only after both renderers.
     */
    private EglBase rootEglBase;

    /**
     * Set by ButterKnife.bind in onCreate; unbind nulls every bound view, so it has to be the last
     * step of onDestroy.
     */
    private Unbinder unbinder;
    private LoginParam loginParam;

    /**
     * Written only by the two screen-mode methods; onKeyDown reads it to swallow Back and
     * setSystemUiImmersive reads it to pick its flag set.
     */
    private boolean isFullScreen;
    private OrientationManager orientationManager;

    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBMLogCat.debug("--onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_rtc);
        // Keeps the display from sleeping while this window is shown for the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBMLogCat.debug("NBMVideoActivity onConfigurationChanged onCreate");

        // Binding must come before init, which uses the renderer views and oriView.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NBMLogCat.debug("NBMVideoActivity onConfigurationChanged onConfigurationChanged");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        NBMLogCat.debug("--onResume");
        // Re-registers the listener and turns sensor tracking on at every resume; init only
        // creates and registers the manager.
        if (orientationManager != null) {
            orientationManager.setOnOrientationListener(this);
            orientationManager.enable();
        }
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStart() {
        NBMLogCat.debug("--onStart");
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        NBMLogCat.debug("--onStop");
        // The presenter is stopped before the framework's onStop, the reverse of the order onStart
        // uses.
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        NBMLogCat.debug("--onDestroy");
        super.onDestroy();
        // The listener is dropped first so that orientation callbacks stop reaching this activity.
        if (orientationManager != null) {
            orientationManager.setOnOrientationListener(null);
            orientationManager = null;
        }

        // Both renderers are released before the EglBase whose context they were initialised with;
        // unbind must come after this, because it sets bigRender and smallRender to null.
        bigRender.release();
        smallRender.release();
        rootEglBase.release();

        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While full screen, returning true consumes Back and the activity stays open; the
        // fragment's goBack callback still finishes it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isFullScreen) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        // commit is asynchronous, so the fragment's view-created callback, which joins the room,
        // arrives after init returns and the presenter exists.
        audioFragment = AudioHandlerFragement.newInstance();
        getSupportFragmentManager().beginTransaction().
                add(R.id.handle_frame, audioFragment).commit();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Renderers are set up before the presenter is built, since the presenter takes
        // rootEglBase's context.
        initRender();

        Intent intent = getIntent();
        //App应用跨端，所以传递昵称
        AcrossName = intent.getStringExtra("AcrossName");
        // Null if the extra is missing; it is passed to the presenter unchanged.
        loginParam = intent.getParcelableExtra("login_param_key");
        presenter = new VideoPresenterImp(this, getApplicationContext(),
                rootEglBase.getEglBaseContext(), loginParam, this, 0);
        orientationManager = new OrientationManager(getApplicationContext());
        orientationManager.setOnOrientationListener(this);
        // The screen starts in full-screen mode with TOP, which requests sensor portrait.
        setFullScreenMode(OrientationManager.Side.TOP);
    }

    private void initRender() {
        rootEglBase = EglBase.create();
        smallRender.init(rootEglBase.getEglBaseContext(), null);
        bigRender.init(rootEglBase.getEglBaseContext(), null);
    }

    @Override
    public void updateVideoView() {
        // Re-applies a fixed layout after every renderer hand-out, update or removal: the big view
        // covers the whole layout and is not mirrored, while the small view sits at position (70,
        // 70, 30, 30) and is mirrored.
        RendererCommon.ScalingType fillType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        bigVideoLayout.setPosition(0, 0, 100, 100);
        bigRender.setScalingType(fillType);
        bigRender.setMirror(false);
        bigRender.invalidate();
        bigRender.requestLayout();

        // Media-overlay Z order puts the small surface above the big one, so it stays visible on
        // top of it.
        smallRender.setZOrderMediaOverlay(true);
        smallVideoLayout.setPosition(70, 70, 30, 30);
        smallRender.setScalingType(fillType);
        smallRender.setMirror(true);
        smallRender.invalidate();
        smallRender.requestLayout();
    }

    @Override
    public void showErrorDialog(final String title, final String msg) {
        // No dialog once the activity is finishing; runOnUiThread lets this be called from a
        // non-UI thread.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog cannot be cancelled, so only its OK button closes it, and that
                    // button also finishes the activity.
                    new AlertDialog.Builder(NBMAudioActivity.this)
                            .setTitle(title)
                            .setMessage(msg)
                            .setCancelable(false)
                            .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            }).create().show();
                }
            });
        }
    }

    @Override
    public void showWarnAlert(final String msg) {
        // The message is only logged; the visible effect is starting the fragment's timer.
        Log.d(TAG, "1111111showWarnAlert: " + msg);
        audioFragment.timeStart();
    }

    @Override
    public void showWaitProgress() {
        // Both progress methods only log on the UI thread and change no views.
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

    @Override
    public void close() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows a toast and then finishes on the UI thread; removeSmallRenderer calls this
                // when it removes a renderer with a non-null user id.
                ToastUtils.showToast(VideoOptions.getAppInstance(), "对方退出房间");
                finish();
            }
        });
    }

    @Override
    public void updateRoomTv(String room) {
        audioFragment.setRoomName(room);
    }

    @Override
    public void updateLocaPeerTv(String name) {
        audioFragment.setLocalUserName(name);
    }

    @Override
    public void updateRemotePeerTv(String name) {
        // Shows the nickname from the intent's AcrossName extra; the name argument is not passed
        // to the fragment.
        audioFragment.setRemoteUserName(AcrossName);
    }

    @Override
    public void showFuPropList(List<String> propList) {
        audioFragment.showPropListView(propList);
    }

    @Override
    public void onFramgmentViewCreated() {
        // Fired by the fragment after its view is created; this is the point where the call
        // starts.
        presenter.joinRoom();
    }

    @Override
    public void onCameraChecked(boolean cameraChecked) {
        // The presenter switches cameras on every call; the checked flag is not passed on.
        presenter.switchCamera();
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void onSwitchRender(boolean isSwitchRender) {
        presenter.switchRender(isSwitchRender);
    }

    @Override
    public void onBeautySwitch(boolean switchBeauty) {
        presenter.switchBeauty(switchBeauty);
    }

    @Override
    public void onSnapshotClick(String userId) {
        presenter.snapshot(userId, null, false);
    }

    @Override
    public void onRemotAudioChecked(String userId, boolean audioChecked) {
        presenter.setAudioEnable(userId, audioChecked);
    }

    @Override
    public void onHandsFreeChecked(boolean isCheked) {
        // Turning hands-free on only routes sound to the speaker and leaves the audio mode as it
        // is; turning it off also sets the mode to MODE_NORMAL.
        audioManager.setSpeakerphoneOn(isCheked);
        if (!isCheked) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    @Override
    public void onMessage(boolean pub, String from, String msg) {

    }

    @Override
    public VideoRenderer.Callbacks getBigRenderer(String userId) {
        NBMLogCat.debug(TAG + " get big Renderer.");
        // Hands out bigRender as the frame sink and shows its layout at once, with no waiting
        // spinner.
        bigVideoLayout.setVisibility(View.VISIBLE);
        bigVideoProgress.setVisibility(View.GONE);
        return bigRender;
    }

    @Override
    public void updateBigRenderer(String renderID, boolean isTrue) {
        NBMLogCat.debug(TAG + " updateBigRenderer Renderer. for show :  " + isTrue);
        // The spinner is hidden in both branches; false only makes the layout INVISIBLE, which
        // keeps its space, and then the layout is re-applied.
        bigRender.invalidate();
        if (isTrue) {
            bigVideoProgress.setVisibility(View.GONE);
            bigVideoLayout.setVisibility(View.VISIBLE);
        } else {
            bigVideoProgress.setVisibility(View.GONE);

            bigVideoLayout.setVisibility(View.INVISIBLE);
        }
        updateVideoView();
    }

    @Override
    public void removeBigRenderer(String userId) {
        NBMLogCat.debug(TAG + " remove big Renderer.");
        // INVISIBLE rather than GONE keeps the space of both views in the layout.
        bigVideoProgress.setVisibility(View.INVISIBLE);
        bigVideoLayout.setVisibility(View.INVISIBLE);
        updateVideoView();
    }

    @Override
    public VideoRenderer.Callbacks getSmallRenderer(final String userId) {
        NBMLogCat.debug(TAG + " add small Renderer.");
        // Records the remote user id on the fragment, then shows the spinner and hides the layout
        // until updateSmallRenderer is called with true.
        audioFragment.setRemoteUserId(userId);
        smallVideoProgress.setVisibility(View.VISIBLE);
        smallVideoLayout.setVisibility(View.INVISIBLE);
        smallRender.setVisibility(View.VISIBLE);
        updateVideoView();
        return smallRender;
    }

    @Override
    public void updateSmallRenderer(String renderID, boolean isTrue) {
        NBMLogCat.debug(TAG + " updateSmallRenderer Renderer. for show :  " + isTrue);
        // true switches from the spinner to the video; false goes back to the spinner and hides
        // the video.
        if (isTrue) {
            smallVideoProgress.setVisibility(View.GONE);
            smallVideoLayout.setVisibility(View.VISIBLE);
        } else {
            smallVideoProgress.setVisibility(View.VISIBLE);
            smallVideoLayout.setVisibility(View.INVISIBLE);
        }
        updateVideoView();
    }

    @Override
    public void removeSmallRenderer(String userId) {
        NBMLogCat.debug(TAG + " remove small Renderer." + userId);
        smallVideoProgress.setVisibility(View.GONE);
        smallVideoLayout.setVisibility(View.INVISIBLE);
        updateVideoView();
        // A null id only hides the small view; any non-null id ends the screen through close.
        if (userId != null) {
            Log.d(TAG, "removeSmallRenderer: 111");
            close();
        }
    }

    @Override
    public void onFUChecked(boolean isChecked) {
        presenter.fuChecked(isChecked);
    }

    @Override
    public void onFUPropSelected(int position) {
        presenter.playFuProp(position);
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
    public void onRecordChecked(String userId, boolean isChecked) {
        presenter.recorderEnable(userId, isChecked);
    }

    @Override
    public void onOrientationChanged(OrientationManager.Side currentSide) {
        // Each side, TOP included, maps to BOTTOM, so every sensor change re-applies full screen
        // with sensor portrait and the screen is never turned to landscape from here.
        switch (currentSide) {
            case TOP:
                changeMobileOrientation(OrientationManager.Side.BOTTOM);
                break;
            case BOTTOM:
                changeMobileOrientation(OrientationManager.Side.BOTTOM);
                break;
            case LEFT:
                changeMobileOrientation(OrientationManager.Side.BOTTOM);
                break;
            case RIGHT:
                changeMobileOrientation(OrientationManager.Side.BOTTOM);
                break;
        }
    }

    protected void changeMobileOrientation(OrientationManager.Side currentSide) {
        setFullScreenMode(currentSide);
    }

    private void setLiteScreenMode() {
        // Counterpart of setFullScreenMode: it requests fixed portrait instead of sensor portrait
        // and clears the fullscreen window flag.
        isFullScreen = false;
        oriView.setFullScreen(isFullScreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiImmersive();
    }

    public void setFullScreenMode(OrientationManager.Side currentSide) {
        // The field is set first because setSystemUiImmersive reads it to choose its flags.
        isFullScreen = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        oriView.setFullScreen(isFullScreen);
        setPlayerScreenOrientation(currentSide);
        setSystemUiImmersive();
    }

    private void setSystemUiImmersive() {
        // IMMERSIVE_STICKY exists from API 19; below that, no system UI flags are changed.
        if (Build.VERSION.SDK_INT >= 19) {
            if (isFullScreen) {
                // Hides the status and navigation bars and lays content out beneath them; sticky
                // mode lets a swipe show the bars for a moment before they hide again.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so the AND gives 0, which clears every system UI
                // flag and brings the bars back.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE
                        & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    protected void setPlayerScreenOrientation(OrientationManager.Side orientation) {
        // Any exception from setRequestedOrientation is caught and dropped, which leaves the
        // orientation as it was.
        try {

            // TOP and BOTTOM request sensor portrait, so the sensor may pick upright or
            // upside-down portrait; LEFT and RIGHT request sensor landscape in either direction.
            switch (orientation) {
                case TOP:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    break;
                case BOTTOM:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    break;
                case LEFT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    break;
                case RIGHT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    break;
            }
        } catch (Exception e) {

        }
    }

}
