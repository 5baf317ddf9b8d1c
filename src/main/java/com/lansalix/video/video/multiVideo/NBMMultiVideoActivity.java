/*
 * Runs the multi-party video call screen: a big NBMVideoView shows one chosen peer, a list
 * fragment shows the peer strip and a handler fragment shows the controls. An
 * NBMMultiVideoActivityPresentImp, built from the launching intent's login parameters, drives the
 * call. initPresent creates the EglBase that the big renderer and, through setEglBase, the list
 * items render with, so it must exist before init runs. The room is joined only once the list
 * fragment reports its view created. Orientation changes keep the window full screen, request a
 * matching screen orientation and pass a camera rotation of 0, 90, 180 or 270 to the presenter.
 */
package com.lansalix.video.video.multiVideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.video.FinalVideoLayout;
import com.lansalix.video.video.OrientationManager;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.lansalix.video.video.base.BasePresent;
import com.lansalix.video.video.base.NBMBaseVideoActivity;
import com.lansalix.video.video.multiVideo.videoView.NBMVideoView;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.List;

import org.webrtc.EglBase;

/**
 * 视频呼叫界面
 */
public class NBMMultiVideoActivity extends NBMBaseVideoActivity implements
        NBMMultiVideoActivityView,
        NBMListVideoFragment.ListVideoFragmentEvents,
        NBMMultiVideoHandlerFragment.HandlerFragmentEvents,
        OrientationManager.OnOrientationListener
{

    /**
     * handler fragment
     */
    @BindView(2787)
    FrameLayout fragHandlerFrame;

    /**
     * vidoe select fragment
     */
    @BindView(2788)
    FrameLayout fragVideoFrame;

    /**
     * big windows
     */
    @BindView(2534)
    NBMVideoView bigVideoRenderer;

    @BindView(3075)
    FinalVideoLayout oriView;

    @BindView(2478)
    RelativeLayout activityMulti;

    /**
     * Obtained in onStart; onKeyDown reads it without a null check.
     */
    private AudioManager audioManager;
    /**
     * Set to true by setFullScreenMode and read by setSystemUiImmersive; no code here sets it to
     * false.
     */
    private boolean isFullScreen;
    private OrientationManager orientationManager;

    NBMMultiVideoHandlerFragment handlerFragment;
    /**
     * Receives the shared EglBase before it is added, so its adapter can set up item renderers
     * with it.
     */
    NBMListVideoFragment videoFragment;

    private NBMMultiVideoActivityPresent present;

    /**
     * Created in initPresent; its context goes to the presenter, and the object itself goes to the
     * big renderer and the list fragment.
     */
    private EglBase eglBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_multi_video);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected BasePresent initPresent() {


        Bundle bundle = getIntent().getExtras();
        // Setting the class loader lets the Parcelable LoginParam be read from the extras;
        // getExtras must not be null, so the activity must be started with extras.
        bundle.setClassLoader(getClass().getClassLoader());

        LoginParam loginParam = bundle.getParcelable("login_param_key");

        eglBase = EglBase.create();
        present = new NBMMultiVideoActivityPresentImp(getApplicationContext(),eglBase.getEglBaseContext(),loginParam,this,0);

        return present;
    }

    private void init(){

        // Uses the same EglBase that the list items receive.
        bigVideoRenderer.initVideoContext(eglBase,false);

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        handlerFragment = NBMMultiVideoHandlerFragment.newInstance();
        beginTransaction.add(R.id.frag_handler_frame,handlerFragment,null);

        videoFragment = NBMListVideoFragment.newInstance();
        videoFragment.setEglBase(eglBase);
        beginTransaction.add(R.id.frag_video_frame,videoFragment,null);
        // Both fragments are added in one transaction; commit is asynchronous, so they attach and
        // build their views after this method returns.
        beginTransaction.commit();

        orientationManager = new OrientationManager(this.getApplicationContext());
        orientationManager.setOnOrientationListener(this);
        // Starts in portrait before any sensor reading arrives.
        setFullScreenMode(OrientationManager.Side.TOP);

    }

    @Override
    protected void onResume() {
        NBMLogCat.debug( "--onResume");
        // Re-registers the listener and re-applies the side the manager reports, so the screen
        // matches it on return.
        if(null != orientationManager) {
            orientationManager.setOnOrientationListener(this);
            orientationManager.enable();
            setFullScreenMode(orientationManager.getCurrentSide());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(null != orientationManager) {
            // Stops orientation callbacks while paused.
            orientationManager.disable();
        }
        super.onPause();
    }

    @Override
    public void showDialog(final String title, final String msg) {
        // Skipped once finishing; the dialog cannot be cancelled, and its button closes the
        // activity.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NBMMultiVideoActivity.this).setTitle(title).setMessage(msg).setCancelable(false).setNeutralButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    builder.create().show();
                }
            });
        }
    }
    @Override
    public void showErrorDialog(final String title, final String msg) {
        // Same handling as showDialog: not cancelable, and OK finishes the activity.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NBMMultiVideoActivity.this).setTitle(title).setMessage(msg).setCancelable(false).setNeutralButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    builder.create().show();
                }
            });
        }
    }
    @Override
    public void showWarnAlert(final String msg) {
        // Only logged; no dialog is shown.
        Log.w("NBMVideoActivity",msg);
    }

    @Override
    public void updateLocalVideoPeer(NBMVideoPeer videoPeer) {
        NBMLogCat.debug("NBMMultiVideoActivity.updateLocalVideoPeer: [videoPeer]- " + videoPeer.getPeerName());
        bigVideoRenderer.subScribe(videoPeer);
        bigVideoRenderer.setName(videoPeer.getPeerName());
    }

    @Override
    public void updateView(NBMVideoPeer newPeer, NBMVideoPeer localPeer) {
          if (newPeer == null) return;
          // When the new peer's name matches the big view's and differs from the local peer's, the
          // local peer is routed through the list fragment's click path. That switches the big
          // view back to it and informs the presenter; localPeer must be non-null.
          if(TextUtils.equals(newPeer.getPeerName(), bigVideoRenderer.getName()) && !TextUtils.equals(newPeer.getPeerName(), localPeer.getPeerName())){
              videoFragment.onItemClick(null,0,localPeer);

          }

    }

    @Override
    public void showFuPropList(List<String> propFileList) {
        handlerFragment.showPropListView(propFileList);
    }

    @Override
    public void showInput(boolean isDataChannelSupport) {
        handlerFragment.showInputView(isDataChannelSupport);
    }

    @Override
    public void onListFramgmentViewCreated() {
        // Joining waits until the list fragment's view exists.
        present.joinRoom();

    }

    @Override
    public void updateRenderdata(NBMVideoPeer peer) {
        bigVideoRenderer.subScribe(peer);
        bigVideoRenderer.setName(peer.getPeerName());
    }

    @Override
    public void onClose() {
        // Stops rendering in the big view before closing the screen.
        bigVideoRenderer.unSubScribe();
        this.finish();


    }
    @Override
    public void setPresent(BaseFragmentPresent fragmentPresent){
        // Fragments hand their presenters to the activity presenter through this method.
        this.present.setFragmentPresent(fragmentPresent);
    }

    @Override
    public void onOrientationChanged(OrientationManager.Side currentSide)
    {
        NBMLogCat.debug("--lt--  :  onOrientationChanged");
        // Each side is passed on unchanged.
        switch (currentSide) {
            case TOP:
                changeMobileOrientation(OrientationManager.Side.TOP);
                break;
            case BOTTOM:
                changeMobileOrientation(OrientationManager.Side.BOTTOM);
                break;
            case LEFT:
                changeMobileOrientation(OrientationManager.Side.LEFT);
                break;
            case RIGHT:
                changeMobileOrientation(OrientationManager.Side.RIGHT);
                break;
        }
    }



    protected void changeMobileOrientation(OrientationManager.Side side) {
        setFullScreenMode(side);
    }

    public void setFullScreenMode(OrientationManager.Side side) {
        NBMLogCat.debug("--lt--  : setFullScreenMode");
        {
            // Every side ends in full screen; the side only chooses the orientation and the camera
            // rotation.
            this.isFullScreen = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            oriView.setFullScreen(true);
            setPlayerScreenOrientation(side);
            setSystemUiImmersive();
        }
    }

    /**
     * TOP and BOTTOM lock portrait and reverse portrait with rotations 0 and 180; LEFT and RIGHT
     * both request sensor landscape, with 90 and 270. Exceptions are caught and dropped, and the
     * result is false in every case.
     */
    protected boolean setPlayerScreenOrientation(OrientationManager.Side orientation) {
        try {
            NBMLogCat.debug("--lt--  :screen orientation : " + orientation.name());
            switch (orientation) {
                case TOP:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    present.changeCameraOrientation(0);
                    break;
                case BOTTOM:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    present.changeCameraOrientation(180);
                    break;
                case LEFT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    present.changeCameraOrientation(90);
                    break;
                case RIGHT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    present.changeCameraOrientation(270);
                    break;

            }
        } catch (Exception e) {
        }
        return false;
    }

    private void setSystemUiImmersive() {
        // Applied only on API 19 and above; full screen sets the combined flag value, otherwise
        // all flags are cleared.
        if (Build.VERSION.SDK_INT >= 19) {
            if (this.isFullScreen) {
                this.getWindow().getDecorView().setSystemUiVisibility(5894);
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current audio mode and stream 3's volume are read before the mode is switched to 0.
        int mode = this.audioManager.getMode();
        int mStreamVolume = this.audioManager.getStreamVolume(3);

        this.audioManager.setMode(0);
        // Key codes 24 and 25 raise or lower stream 3's volume by one step with no flags; other
        // keys leave the volume unchanged.
        switch (keyCode) {
            case 24:
                this.audioManager.setStreamVolume(3, mStreamVolume + 1, 0);
                break;

            case 25:
                this.audioManager.setStreamVolume(3, mStreamVolume - 1, 0);
                break;


        }
        // The saved mode is restored, and the event still goes to super, so default key handling
        // runs as well.
        this.audioManager.setMode(mode);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fetched on every start, so onKeyDown has a manager once the activity is started.
        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

    }
}
