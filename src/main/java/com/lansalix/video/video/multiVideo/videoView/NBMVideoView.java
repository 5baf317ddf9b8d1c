/*
 * Video tile combining a WebRTC SurfaceViewRenderer, a name label and a progress spinner, shown or
 * hidden according to NBMVideoState updates. It is registered with at most one
 * NBMVideoRendererObservable at a time. initVideoContext must run with a shared EglBase before
 * frames arrive. subScribe then registers the tile and hands its renderer to the observable
 * through getVideoRenderer. The label text is written on the main thread and read back as the
 * tile's name.
 */
package com.lansalix.video.video.multiVideo.videoView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.sohu.jch.rloud.util.NBMLogCat;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

public class NBMVideoView extends FrameLayout implements NBMVideoRendererObserver {

    @BindView(R.id.item_video_view)
    SurfaceViewRenderer itemVideoView;
    @BindView(R.id.item_video_name)
    TextView itemVideoName;
    @BindView(R.id.item_video_progress)
    ProgressBar itemVideoProgress;

    /**
     * The observable this tile is currently registered with, or null; subScribe and unSubScribe
     * keep this field matching the registration.
     */
    private NBMVideoRendererObservable observable;


    public NBMVideoView(Context context) {
        super(context);
        initView();
    }

    public NBMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_item_layout_video, this);
        ButterKnife.bind(this);
    }

    public void initVideoContext(EglBase rootEglBase, boolean isSmall) {

        // Binds the renderer to the shared EGL context. The first-frame event is only logged, and
        // resolution changes are ignored.
        itemVideoView.init(rootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                NBMLogCat.debug("NBMVideoView.onFirstFrameRendered: ");
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

            }
        });
        RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        // For small tiles this puts the surface in the media-overlay layer, so it draws above a
        // full-size video surface behind it.
        itemVideoView.setZOrderMediaOverlay(isSmall);
        // Aspect fill keeps the frame's proportions and crops whatever overflows the tile;
        // mirroring is turned off.
        itemVideoView.setScalingType(scalingType);
        itemVideoView.setMirror(false);
        itemVideoView.requestLayout();
    }

    public void setName(final String name) {
        // Posting to the main looper lets callers on any thread set the label. Because the update
        // is deferred, getName called right afterwards may still return the old text. A null name
        // leaves the label unchanged.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (name != null) {
                    itemVideoName.setText(name);
                }
            }
        });
    }

    public String getName() {
        return itemVideoName.getText().toString();
    }

    public synchronized void subScribe(NBMVideoRendererObservable observable) {
        NBMLogCat.debug("NBMVideoView.subScribe: [observable]- " + observable);
        // Leaving the previous observable first keeps the tile in at most one list, and that
        // observable's onVideoObserverRemoved detaches the renderer before the new one attaches
        // it.
        if (this.observable != null) {
            NBMLogCat.debug("NBMVideoView.subScribe: [observable]- remove olde observable : " + this.observable);
            this.observable.removeObserver(this);
            this.observable = null;
        }
        // observable must not be null; addObserver also calls onVideoObserverAdded with
        // itemVideoView.
        observable.addObserver(this);
        this.observable = observable;
    }

    public synchronized void unSubScribe() {
        if (observable != null) {
            NBMLogCat.debug("NBMVideoView.unSubScribe: observable : " + observable);
            observable.removeObserver(this);
        }
        // Cleared even when nothing was registered, so repeating the call has no further effect.
        observable = null;
    }

    @Override
    public void updateVideoViewState(NBMVideoView.NBMVideoState status) {
        NBMLogCat.debug("--lt--: updateVideoViewState " + itemVideoName.getText() + "  " + status.name());
        // CREATE, PAUSE and STOP show the spinner over a visible video; PLAY and RESUME hide the
        // spinner; DESTROY hides all three views.
        switch (status) {
            case CREATE:
                startVideo();
                break;
            case RESUME:
            case PLAY:
                playVideo();
                break;
            case PAUSE: //暂停之前先停止视频
            case STOP:
                stopVideo();
                break;
            case DESTROY:
                destroyVideo();
                break;
        }
    }

    @Override
    public VideoRenderer.Callbacks getVideoRenderer() {
        // The SurfaceViewRenderer is itself the frame sink, so observables receive this widget as
        // the target for frames.
        return itemVideoView;
    }


    private void startVideo() {
        itemVideoProgress.setVisibility(View.VISIBLE);
        itemVideoView.setVisibility(View.VISIBLE);
        itemVideoName.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        itemVideoProgress.setVisibility(View.GONE);
        itemVideoView.setVisibility(View.VISIBLE);
        itemVideoName.setVisibility(View.VISIBLE);
    }

    private void stopVideo() {
        itemVideoProgress.setVisibility(View.VISIBLE);
        itemVideoView.setVisibility(View.VISIBLE);
        itemVideoName.setVisibility(View.VISIBLE);
    }

    private void destroyVideo() {
        itemVideoProgress.setVisibility(View.GONE);
        itemVideoView.setVisibility(View.GONE);
        itemVideoName.setVisibility(View.GONE);
    }


    public enum NBMVideoState {
        CREATE,
        PLAY,
        RESUME,//恢复之前先播放
        PAUSE,
        STOP,
        DESTROY
    }

}
