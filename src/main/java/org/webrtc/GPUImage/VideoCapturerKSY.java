/*
 * Adapts a KSYStreamer camera preview into a WebRTC video capturer. startCapture sets the
 * streamer's size and frame rate, installs the built-in beauty filter, and adds a chain of extra
 * filters: an optional face-effects filter, then an RGBA readback filter. It then starts the
 * preview. Each RGBA frame from the readback filter arrives in onRGBABuffer, which serves a
 * pending one-shot snapshot and forwards streaming-size frames to the WebRTC observer. capture
 * switches the streamer to a snapshot size and resetCapture restores the streaming size; the
 * streamer only exists after startCapture, and several methods use it without a null check.
 */
package org.webrtc.GPUImage;

import android.content.Context;
import android.hardware.Camera;
import android.os.SystemClock;

import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.kit.KSYStreamer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerKSY implements VideoCapturerFactory.VideoCapturer, RGBAOutputFilter.RGBABufferListener ,NBMImgFaceUnityFilterEvents{

    /**
     * Created in startCapture when absent, and released and nulled in dispose.
     */
    private KSYStreamer mStreamer;
    private String cameraName;
    private boolean captureToTexture;
    private static final String TAG = "VideoCapturerKSY";
    /**
     * Extra filters passed to the filter manager in list order; cleared and rebuilt on each
     * startCapture so repeated starts do not pile up entries.
     */
    private List<ImgFilterBase> filters = new ArrayList<>();
    private ImgFilterBase beautyFilter = null;
    private NBMImgFaceunitFilter imgFaceunitFilter;
    /**
     * Index given to setFilter to choose the built-in beauty filter; index 0, used by the error
     * listener and diableBeauty, selects none.
     */
    private static final int KYS_BEAUTY_FILTER = 18;
    private RGBAOutputFilter demofilter;
    private VideoCapturer.CapturerObserver observer;
    /**
     * Reused packed RGBA frame of width*height*4 bytes, reallocated only when that size changes.
     */
    private byte[] bufferFrame;
    /**
     * Set only when both face-effects setup arrays are given; it gates creating the face-effects
     * filter and enableFaceUnity.
     */
    private boolean initFuAble = false;
    /**
     * Streaming size from startCapture; only frames of exactly this size reach the observer.
     */
    private int width = 0;
    private int height = 0 ;
    /**
     * Pending snapshot size, zeroed after delivery so later frames no longer match.
     */
    private int captureWidth = 0;
    private int captureHeight = 0;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener = null;
    private boolean capturing = false;
    private byte[] fuSetupdate;
    private byte[] fuSetupBeautyData;

    private FUfilterCreateEvents fUfilterCreateEvents;

    public interface FUfilterCreateEvents{
        void onFUFilterInited();
    }

    /**
     * If either setup array is null, both are ignored and face effects stay off.
     */
    public VideoCapturerKSY(String cameraName, boolean captureToTexture, byte[] setupData, byte[] setupBeautyData) {
        this.cameraName = cameraName;
        this.captureToTexture = captureToTexture;
        if(setupData!=null && setupBeautyData!=null){
            this.fuSetupdate = setupData;
            this.fuSetupBeautyData = setupBeautyData;
            this.initFuAble = true;
        }
    }
    /**
     * eventsHandler is not used and the capturer always renders to texture; a RuntimeException
     * during construction returns null instead of propagating.
     */
    public static VideoCapturerKSY create(String cameraName,
                                       CameraVideoCapturer.CameraEventsHandler eventsHandler,
                                       byte[] setupData,
                                       byte[] setupBeautyData){
        Logging.d(TAG," create camera."+cameraName);
        try {
            return new VideoCapturerKSY(cameraName, true, setupData, setupBeautyData);
        } catch (RuntimeException e) {
            Logging.e(TAG, "Couldn't create camera.", e);
            return null;
        }
    }

    @Override
    public void requestHighStream(int width, int height) {

    }

    @Override
    public void resetStream() {

    }

    @Override
    public void changeCaptureFormat(int i, int i1, int i2) {
        Logging.e(TAG, "changeCaptureFormat not implement.");
    }

    /**
     * Fails at once when not capturing; otherwise it stores the listener and resizes the streamer,
     * and the snapshot arrives later from onRGBABuffer when a frame of this exact size is read
     * back.
     */
    @Override
    public void capture(int width, int height, VideoCapturerFactory.VideoCapturer.CaptureListener captureListener) {
        if(!capturing){
            captureListener.onCaptureError("capture not started");
            return;
        }
        this.captureWidth = width;
        this.captureHeight = height;
        this.captureListener = captureListener;
        mStreamer.setPreviewResolution(width,height);
        mStreamer.setTargetResolution(width,height);
        mStreamer.setOffscreenPreview(width,height);
    }

    @Override
    public void resetCapture() {
        // Returns the streamer to the size recorded by startCapture.
        mStreamer.setPreviewResolution(width,height);
        mStreamer.setTargetResolution(width,height);
        mStreamer.setOffscreenPreview(width,height);
    }

    @Override
    public void startCapture(int width, int height, int fps, SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {
        Logging.d(TAG,"initialize");
        // Reuses the streamer across stop and start; only dispose releases it.
        if(mStreamer == null) {
            mStreamer = new KSYStreamer(applicationContext);
        }
        mStreamer.setEnableAudioPreview(false);
        this.observer = capturerObserver;
        this.width = width;
        this.height = height;
        // Drops any snapshot request left from an earlier session.
        this.captureListener = null;
        this.captureWidth = 0;
        this.captureHeight = 0;
        Logging.d(TAG,"startCapture width "+width+" height "+height);
        mStreamer.setPreviewFps(fps);
        mStreamer.setTargetFps(fps);
        mStreamer.setPreviewResolution(width,height);
        mStreamer.setOffscreenPreview(width,height);
        mStreamer.setTargetResolution(width,height);
        // Fall back to no built-in filter when the selected one is not supported
        mStreamer.getImgTexFilterMgt().setOnErrorListener(new ImgFilterBase.OnErrorListener() {
            public void onError(ImgTexFilterBase filter, int errorCode) {
                Logging.d(TAG, "not supported filter.");
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 0);
            }
        });
        demofilter = new RGBAOutputFilter(mStreamer.getGLRender());
        demofilter.setListener(this);
        filters.clear();
        // The face-effects filter is added before the readback filter, so the RGBA frames include
        // its output.
        if(this.initFuAble){
            initFaceunity();
            filters.add(imgFaceunitFilter);
        }
        filters.add(demofilter);
        mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(),KYS_BEAUTY_FILTER);
        mStreamer.setEnableImgBufBeauty(true);
        mStreamer.getImgTexFilterMgt().setExtraFilter(filters);
        // Called after the filter chain is installed, so the callback can already reach
        // getImgFaceunityFilter.
        if(fUfilterCreateEvents != null) {
            fUfilterCreateEvents.onFUFilterInited();
        }
        mStreamer.startCameraPreview();
        setCameraMirror();
        capturing = true;
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if(mStreamer!=null){
            Logging.d(TAG,"stopCapture");
            mStreamer.stopCameraPreview();
        }
        capturing = false;
        // Fails a pending snapshot so its listener is not left waiting for a frame that will not
        // come.
        if(captureListener!=null){
            captureListener.onCaptureError("capture stopped before get a frame.");
            captureListener = null;
        }

    }

    @Override
    public void dispose() {
        // Clearing capturing first makes capture reject new requests; dropping the face filter
        // makes the next startCapture build one on the new streamer's renderer.
        capturing = false;
        if(mStreamer != null) {
            mStreamer.release();
            mStreamer = null;
        }
        imgFaceunitFilter = null;
    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        mStreamer.switchCamera();
        // Only touches the face filter when its sink is connected.
        if(imgFaceunitFilter != null && imgFaceunitFilter.getSinkPin().isConnected()) {
            imgFaceunitFilter.setMirror(!mStreamer.isFrontCamera());
        }

    }
    private void setupBeautyFilter(boolean enable){
        if (enable){
            beautyFilter.getSrcPin().connect(mStreamer.getImgTexFilterMgt().getSinkPin());
        }else{
            beautyFilter.getSrcPin().disconnect(mStreamer.getImgTexFilterMgt().getSinkPin(), false);
        }
    }

    @Override
    public boolean isFrontCamera() {
        return mStreamer.isFrontCamera();
    }

    @Override
    public void diableBeauty(boolean enable) {
        if(mStreamer!=null) {
            mStreamer.setEnableImgBufBeauty(enable);
            if(enable) {
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), KYS_BEAUTY_FILTER);
            }else{
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 0);
            }
        }
    }

    public void setFUfilteCreateEvents(FUfilterCreateEvents fUfilterCreateEvents){
        this.fUfilterCreateEvents = fUfilterCreateEvents;
    }

    @Override
    public void enableFaceUnity(boolean ableFacify) {
        // Attaches or detaches the camera's raw image buffer output to the face filter's buffer
        // input; it needs startCapture to have created the filter.
        if(initFuAble){
            if(ableFacify) {
                mStreamer.getCameraCapture().mImgBufSrcPin.connect(imgFaceunitFilter.getBufSinkPin());
            }
            else {
                mStreamer.getCameraCapture().mImgBufSrcPin.disconnect(imgFaceunitFilter.getBufSinkPin(),false);
            }
        }else{
            Logging.v(TAG,"ImgFaceunitFilter cannot initAble");
        }
    }

    @Override
    public void setFaceUnityPropData(byte[] propData) {
        // These face-effects setters do nothing until the filter exists.
        if (imgFaceunitFilter != null){
            imgFaceunitFilter.setPropData(propData);
        }
    }

    @Override
    public void setFaceUnityGesterData(byte[] gestureData){
        if (imgFaceunitFilter != null){
            imgFaceunitFilter.setGesterData(gestureData);
        }
    }

    @Override
    public void setFaceBeautyType(String beautyType) {
        if(imgFaceunitFilter!=null)
        {
            imgFaceunitFilter.setmBeautyType(beautyType);
        }
    }

    @Override
    public NBMImgFaceunitFilter getImgFaceunityFilter() {
        return imgFaceunitFilter;
    }

    /**
     * Passes rotation 0; observer is only set by startCapture.
     */
    public void onFrameAvailable(byte[] srcBuffer,int w, int h,long timeStamp) {
        Logging.d(TAG, "onFrameAvailable");
        observer.onByteBufferPictureCaptured(srcBuffer, w,h, 0, timeStamp);
    }

    @Override
    public void onRGBABuffer(ByteBuffer data, int stride, int w, int h) {
        // A snapshot needs an exact size match: capture(640, 480) fires on the first 640x480
        // frame, then the listener and size are cleared so only one frame is delivered.
        if(captureListener!=null && w == captureWidth && h == captureHeight){
            captureListener.onCaptureFrame(data, stride, w, h);
            captureListener = null;
            captureWidth = 0;
            captureHeight = 0;
        }
        // Checked separately, so a frame that matches both the snapshot and the streaming size
        // goes to both.
        if (w == width && h == height) {
            // Four bytes per RGBA pixel: 640x480 needs 1,228,800 bytes.
            if (bufferFrame == null || bufferFrame.length != w * h * 4) {
                bufferFrame = new byte[w * h * 4];
            }
            data.position(0);

            // Copy row by row, dropping the stride padding
            for (int line = 0; line < h; line++) {
                // stride is in bytes and may exceed w*4. With w=640 and stride=2624, row n is read
                // from n*2624 and written at n*2560.
                data.position(line * stride);
                data.get(bufferFrame, line * w * 4, w * 4);
            }
            // Rewinds the buffer for any later reader of the same data.
            data.position(0);

            // Uses the time of readback, as elapsedRealtime converted to nanoseconds, not the time
            // the camera captured the frame.
            long timeStamp = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            if (observer != null) {
                observer.onByteBufferPictureCaptured(bufferFrame, w, h, 0, timeStamp);
            }
        }
    }

    private void setCameraMirror() {
        if (mStreamer != null)
            mStreamer.setEnableCameraMirror(isFrontCamera());
    }

    private void initFaceunity(){
        // Built once per streamer lifetime, but its size and mirror are refreshed on every start.
        if(imgFaceunitFilter == null) {
            imgFaceunitFilter = new NBMImgFaceunitFilter(mStreamer.getGLRender(),fuSetupdate,fuSetupBeautyData);
        }
        updateFaceunitParams();
    }

    private void updateFaceunitParams(){
        // Reads the target size that startCapture has just set on the streamer.
        imgFaceunitFilter.setTargetSize(mStreamer.getTargetWidth(),mStreamer.getTargetHeight());
        if (mStreamer.isFrontCamera()){
            imgFaceunitFilter.setMirror(true);
        }else{
            imgFaceunitFilter.setMirror(false);
        }
    }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats() {
        // Formats are not enumerated; the streamer manages the camera, so this is always empty.
        return new ArrayList<CameraEnumerationAndroid.CaptureFormat>();
    }

    @Override
    public Camera getInternalCamera() {
        // No Camera object is exposed; this always returns null.
        return null;
    }

    @Override
    public void onOutputFormatRequest(int width, int height, int fps){
        // The width and height fields stay unchanged, so onRGBABuffer still forwards only frames
        // of the size given to startCapture.
        mStreamer.setPreviewResolution(width, height);
        mStreamer.setTargetResolution(width,height);
        mStreamer.setOffscreenPreview(width,height);
        mStreamer.setPreviewFps(fps);
        mStreamer.setTargetFps(fps);
    }
}
