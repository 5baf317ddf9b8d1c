/*
 * Adapts a smart-glasses camera, reached through the LLVision Glass3 SDK, to the
 * VideoCapturerFactory capturer interface. startCapture fixes the format, then initLLVision
 * registers for SDK connection events and opens and connects the camera on the first listed
 * device. Once the camera reports it is connected, its status listener installs a frame callback.
 * That callback passes each NV21 buffer to the WebRTC observer and, when a one-shot capture is
 * pending, first hands it an RGBA copy. Device connect and disconnect events reopen or release the
 * camera, and stopCapture and dispose tear it down.
 */
package org.webrtc.GPUImage;

import android.content.Context;
import android.hardware.Camera;
import android.os.SystemClock;

import com.llvision.glass3.core.camera.client.CameraException;
import com.llvision.glass3.core.camera.client.CameraStatusListener;
import com.llvision.glass3.core.camera.client.ICameraClient;
import com.llvision.glass3.core.camera.client.ICameraDevice;
import com.llvision.glass3.core.camera.client.IFrameCallback;
import com.llvision.glass3.core.camera.client.RecordStatusListener;
import com.llvision.glass3.platform.ConnectionStatusListener;
import com.llvision.glass3.platform.GlassException;
import com.llvision.glass3.platform.IGlass3Device;
import com.llvision.glass3.platform.LLVisionGlass3SDK;
import com.llvision.glxss.common.exception.BaseException;
import com.llvision.glxss.common.utils.LogUtil;
import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.android.AndroidDispatchQueue;
import com.valrador.gpuimage.android.AndroidResourceManager;
import com.valrador.gpuimage.android.AndroidSize;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerLLVision implements VideoCapturerFactory.VideoCapturer {

    private static final String TAG = "VideoCapturerLLVision";
    /**
     * Stored by the constructor; the capture path here never reads it.
     */
    private boolean captureToTexture;
    private String cameraName;
    AndroidDispatchQueue mDispatchQueue;

    private VideoCapturer.CapturerObserver observer;
    private int width;
    private int height;
    private int framerate;
    /**
     * Reset to 0 whenever a pending capture is set up or delivered.
     */
    private int cnt;
    /**
     * highWidth and highHeight both 0 means no high stream is active; resetCapture checks this.
     */
    private int highWidth;
    private int highHeight;
    private int captureWidth;
    private int captureHeight;
    /**
     * A pending one-shot still-capture request; it is set by capture and cleared to null once one
     * frame has been delivered to it.
     */
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener;
    public VideoCapturerLLVision(String cameraName,boolean captureToTexture ) {
        width = 0;
        height = 0;
        framerate = 0;
        cnt = 0;
        highWidth = 0;
        highHeight = 0;
        captureWidth = 0;
        captureHeight = 0;
        captureListener = null;
        capturing = false;
        this.cameraName =  cameraName;
        this.captureToTexture = captureToTexture;
    }
    private ICameraClient mCameraClient;
    private IGlass3Device mGlass3Device;
    private ICameraDevice mICameraDevice;

    /**
     * Converts an NV21-layout frame to RGBA, 4 bytes per pixel, with alpha fixed at 0xff. The
     * input must hold at least width*height*3/2 bytes, and the output holds width*height*4 bytes
     * (3,686,400 for 1280x720).
     */
    public byte[] NV21toRGBA(byte[] data, int width, int height) {
        byte[] bytes = new byte[width * height * 4];
        int j;
        for (int i = 0; i < height; i++) {
            for (j = 0; j < width; j++) {
                int y = (0xff & ((int) data[i * width + j]));
                // The chroma plane starts after width*height luma bytes, and each chroma row
                // serves two pixel rows. j - j%2 rounds down to the even column of the pair.
                // Example: width 4, height 2, i=1, j=3 reads offset 8 + 0*4 + 2 = 10 here and 11
                // for v. The first byte of the pair is taken as u and the second as v.
                int u = (0xff & ((int) data[width * height + i / 2 * width + j - j % 2 + 0])) - 128;
                int v = (0xff & ((int) data[width * height + i / 2 * width + j - j % 2 + 1])) - 128;

                int r = y + u;
                int g = y - (int) (u * 0.698001f + v * 0.337633f);
                int b = y + v;

                // Clamp each channel to 0..255 before narrowing to a byte, so out-of-range sums do
                // not wrap around.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);

                bytes[i * width * 4 + j * 4 + 0] = (byte) r;
                bytes[i * width * 4 + j * 4 + 1] = (byte) g;
                bytes[i * width * 4 + j * 4 + 2] = (byte) b;
                bytes[i * width * 4 + j * 4 + 3] = (byte) 0xff;

            }
        }
        return bytes;
    }


    /**
     * The events handler is not used, and the capturer is always built with captureToTexture set
     * to true. Null is returned only if the constructor throws a RuntimeException.
     */
    public static VideoCapturerLLVision create(String cameraName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        Logging.d(TAG, " create camera." + cameraName);

        try {
            return new VideoCapturerLLVision(cameraName, true);
        } catch (RuntimeException exception) {
            Logging.e(TAG, "Couldn't create camera.", exception);
            return null;
        }
    }

    private RecordStatusListener mRecordStatusListener = new RecordStatusListener() {
        @Override
        public void onCameraRecordError(int i) {
        }

        @Override
        public void onCameraRecordStoped() {
        }

        @Override
        public void onCameraRecordPrepared() {
        }

        @Override
        public void onCameraRecordPaused() {
        }

        @Override
        public void onCameraRecordResume() {
        }
    };

    /**
     * Registers the connection listener before anything else so that a device connecting later is
     * still handled by onDeviceConnect. The camera opens at the width, height and framerate
     * already in the fields, so startCapture has to set them first. Every outcome returns true,
     * including no service, no device, or an exception.
     */
    public boolean initLLVision(){
        LLVisionGlass3SDK.getInstance().registerConnectionListener(mConnectionStatusListener);
        try {
            if (LLVisionGlass3SDK.getInstance().isServiceConnected()){
                List<IGlass3Device> devices =
                        LLVisionGlass3SDK.getInstance().getGlass3DeviceList();
                if (devices != null && devices.size() > 0) {
                    // Only the first device in the list is used.
                    mGlass3Device = devices.get(0);
                    // 2 selects the camera client
                    mCameraClient = (ICameraClient) LLVisionGlass3SDK.getInstance().getGlass3Client(2);
                }
            } else {
                LogUtil.e("服务尚未连接.");
            }
        } catch (GlassException e) {
            e.printStackTrace();
        }

        // mGlass3Device is set only when the service was connected and the list was non-empty.
        if (mGlass3Device != null) {
            //打开摄像头, 打开之后返回一个设备实例
            try {
                mICameraDevice = mCameraClient.openCamera(mGlass3Device, mCameraStatusListener);
                if (mICameraDevice != null) {
                    //打开摄像头指定分辨率的预览
                    mICameraDevice.setPreviewSize(width, height, framerate);
                    //连接摄像头
                    mICameraDevice.connect();
                    // capturing becomes true only after connect returns; until then capture
                    // rejects requests.
                    capturing = true;
                }
            } catch (CameraException e) {
                e.printStackTrace();
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }

        return true;

    }

    /**
     * Frames cannot arrive before onCameraConnected, because the frame callback is installed only
     * in that method.
     */
    CameraStatusListener mCameraStatusListener = new CameraStatusListener() {
        @Override
        public void onCameraOpened() {
            LogUtil.i(TAG, "CameraStatusListener#onCameraOpened");
        }

        @Override
        public void onCameraConnected() {
            LogUtil.i(TAG,"CameraStatusListener#onCameraConnected");
            if (mICameraDevice != null) {
                try {
                    //设置摄像头码流回调
                    mICameraDevice.setFrameCallback(mIFrameCallback, 5);
                } catch (CameraException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCameraDisconnected() {
            LogUtil.i(TAG,"CameraStatusListener#onCameraDisconnected");
        }

        @Override
        public void onCameraClosed() {
            LogUtil.i(TAG,"CameraStatusListener#onCameraClosed");
        }

        @Override
        public void onError(int i) {
            LogUtil.i(TAG, "CameraStatusListener#onError");
        }
    };

    private  ConnectionStatusListener mConnectionStatusListener = new ConnectionStatusListener() {
        @Override
        public void onServiceConnected(List<IGlass3Device> glasses) {
            LogUtil.i(TAG, "onServiceConnected");

        }

        @Override
        public void onServiceDisconnected() {
            LogUtil.i(TAG, "onServiceDisconnected");
        }

        // Any camera already open is disconnected and released before the new device is opened, so
        // only one camera device is held at a time. Nothing is opened if mCameraClient is still
        // null, which is the case when initLLVision ran while the service was not yet connected.
        @Override
        public void onDeviceConnect(IGlass3Device device) {
            LogUtil.i(TAG, "onDeviceConnect");
            //当摄像头连接上的时候, 打开摄像头并连接设备
            if (mICameraDevice != null) {
                try {
                    mICameraDevice.disconnect();
                } catch (CameraException e) {
                    e.printStackTrace();
                }
                mICameraDevice.release();
                mICameraDevice = null;
            }
            mGlass3Device = device;
            //打开摄像头, 打开之后返回一个设备实例
            try {
                if (device != null && mCameraClient != null) {
                    mICameraDevice = mCameraClient.openCamera(device, mCameraStatusListener);
                    if (mICameraDevice != null) {
                        //打开摄像头指定分辨率的预览
                        mICameraDevice.setPreviewSize(width, height, framerate);
                        //连接摄像头
                        mICameraDevice.connect();
                        capturing = true;
                    }
                }
            } catch (CameraException e) {
                LogUtil.e(TAG, e);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDeviceDisconnect(IGlass3Device device) {
            if (device != null &&  mGlass3Device != null) {
                LogUtil.i("CameraClient","onDeviceDisconnect deviceId = " + device.getDeviceId() + " mGlass3Device = " + mGlass3Device.getDeviceId());
            }
            // This logs whether the camera is open, although the message text says deviceId.
            if (mICameraDevice != null ) {
                LogUtil.i(TAG, "onDeviceDisconnect deviceId = " + mICameraDevice.isCameraOpened());
            }
            //当摄像头断开连接的时候, 同时也就意味着关闭摄像头了, 这里释放之前打开的摄像头
            if (mICameraDevice != null) {
                // The camera is released without a disconnect call. Clearing the fields makes
                // capture-side code see no open camera.
                mICameraDevice.release();
                mICameraDevice = null;
            }
            mGlass3Device = null;
        }

        @Override
        public void onError(int i, String s) {
            LogUtil.i(TAG, "onError");
        }
    };

    /**
     * This runs on whatever thread the SDK delivers frames on. Any pending one-shot capture takes
     * this frame whatever its size, as RGBA with a row stride of width*4. The listener is then
     * cleared so it fires only once. The raw NV21 buffer then always goes to the observer.
     */
    private  IFrameCallback mIFrameCallback = new IFrameCallback() {
        @Override
        public void onFrameAvailable(byte[] buf) {
            long startTime = System.currentTimeMillis();
            Logging.d(TAG,  " got frame " );
            if(VideoCapturerLLVision.this.captureListener != null){
                byte[] out = NV21toRGBA(buf, width, height);
                VideoCapturerLLVision.this.captureListener.onCaptureFrame(ByteBuffer.wrap(out),  width * 4, width, height);
                VideoCapturerLLVision.this.captureListener = null;
                VideoCapturerLLVision.this.captureWidth = 0;
                VideoCapturerLLVision.this.captureHeight = 0;
                VideoCapturerLLVision.this.cnt = 0;
            }

            // elapsedRealtime gives milliseconds, which are converted to nanoseconds; for example,
            // 1500 ms becomes 1,500,000,000 ns.
            long captureTime = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            if(VideoCapturerLLVision.this.observer != null) {
                // Rotation is passed as 0.
                VideoCapturerLLVision.this.observer.onByteBufferFrameCaptured(buf, VideoCapturerLLVision.this.width, VideoCapturerLLVision.this.height, 0, captureTime);
            }

        }
    };

    private boolean capturing;
    @Override
    public void capture(int captureWidth, int captureHeight, VideoCapturerFactory.VideoCapturer.CaptureListener listener) {
        if(!capturing){
            listener.onCaptureError("capture not started");
            return;
        }
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;
        this.captureListener = listener;
        changeCaptureFormat(captureWidth, captureHeight, this.framerate);

    }

    @Override
    public void requestHighStream(int highWidth, int highHeight) {
        this.highWidth = highWidth;
        this.highHeight = highHeight;
        changeCaptureFormat(highWidth, highHeight, this.framerate);

    }

    /**
     * Clears the high-stream marker and requests the base format again.
     */
    @Override
    public void resetStream() {
        this.highWidth = 0;
        this.highHeight = 0;
        changeCaptureFormat(this.width, this.height, this.framerate);

    }

    /**
     * Restores the base format only when no high stream is active, so a capture does not undo a
     * high-stream request.
     */
    @Override
    public void resetCapture() {
        if (this.highWidth == 0 && this.highHeight == 0){
            changeCaptureFormat(this.width, this.height, this.framerate);
        }
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }

    @Override
    public Camera getInternalCamera() {
        return null;
    }

    @Override
    public void diableBeauty(boolean diableBeauty) {

    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        // The queue is the one taken in startCapture.
        mDispatchQueue.dispatchAsync(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void changeCaptureFormat(int width, int height, int i2) {
        AndroidSize size = new AndroidSize();
        size.width = width;
        size.height = height;
    }

    /**
     * Releases the camera without a disconnect call and stops listening for SDK connection events.
     */
    @Override
    public void dispose() {
        Logging.d(TAG, "dispose");
        if (mICameraDevice != null) {
            mICameraDevice.release();
            mICameraDevice = null;
        }
        LLVisionGlass3SDK.getInstance().unRegisterConnectionListener(mConnectionStatusListener);
        mGlass3Device = null;
    }

    @Override
    public void startCapture(int width, int height, int framerate, SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {


        AndroidResourceManager.getAndroidResourceManager().setContext(applicationContext);
        // switchCamera posts to this queue.
        mDispatchQueue = GPUImageContext.sharedImageProcessingContexts().getContextQueue();

        observer = capturerObserver;
        Logging.d(TAG, "initialize");
        Logging.d(TAG, "startCapture");

        AndroidSize size = new AndroidSize();
        size.width = 1280;
        size.height = 720;
        this.width = 1280;
        this.height =  720;
        this.framerate = 15;
        this.captureListener = null;
        this.captureWidth = 0;
        this.captureHeight = 0;
        initLLVision();
    }

    @Override
    public void stopCapture() throws InterruptedException {
        Logging.d(TAG, "stopCapture");
        // Cleared first so that capture calls rejects new requests from this point on.
        capturing = false;
        // startCapture registers the listener again and reopens the camera.
        LLVisionGlass3SDK.getInstance().unRegisterConnectionListener(mConnectionStatusListener);
        if (mICameraDevice != null) {
            try {
                // Disconnect comes before release, the same order onDeviceConnect uses.
                mICameraDevice.disconnect();
            } catch (CameraException e) {
                e.printStackTrace();
            }
            mICameraDevice.release();
            mICameraDevice = null;
        }
    }

    /**
     * Samples every 8th row and every 8th byte of an RGBA row. Because 8 is a multiple of 4, each
     * sampled byte is the first channel of a pixel. For 1280x720 that is 90 rows of 640 samples.
     * Any nonzero sample ends the scan with false.
     */
    private boolean isBlackFrame(byte[] buffer,int width, int height){
        boolean isBlack = true;
        int stride = 8;
        int bytesPerRow = width*4;
        for (int y = 0; y < height; y+=stride){
            for (int x = 0; x < bytesPerRow; x+=stride){
                byte r = buffer[y*bytesPerRow + x +0];
                if (r != 0 ){
                    isBlack = false;
                    return isBlack;
                }
            }
        }
        return isBlack;
    }
    /**
     * Frames whose sampled first channel is all zero are dropped before reaching either listener.
     * Unlike mIFrameCallback, a pending capture is served only when the frame size equals the
     * requested capture size exactly. The buffer is passed on with a stride of width*4.
     */
    public void onFrameAvailable(byte[] yuvFrame, int width, int height, long timestamp) {
        if (isBlackFrame(yuvFrame, width, height)){
            return;
        }
        Logging.d(TAG, "onFrameAvailable data length " +  yuvFrame.length + " width " + width + " height " + height);
        if(this.captureListener != null && width == captureWidth && height == captureHeight){
            this.captureListener.onCaptureFrame(ByteBuffer.wrap(yuvFrame),  width * 4, width, height);
            this.captureListener = null;
            this.captureWidth = 0;
            this.captureHeight = 0;
            this.cnt = 0;
        }
        // observer must have been set by startCapture before this is called.
        observer.onByteBufferPictureCaptured(yuvFrame, width, height, 0, timestamp);
    }

    @Override
    public boolean isFrontCamera() {
        // Always reports front facing.
        return true;
    }


    @Override
    public void onOutputFormatRequest(final int i, final int i2, final int i3) {

    }

    /**
     * Returns a list with all the formats this VideoCapturer supports.
     */
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(){
        // A fixed list: 1280x720 at 15 and at 30 fps, and 1920x1080 at 15 fps. Each format has its
        // minimum and maximum framerate equal.
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<CameraEnumerationAndroid.CaptureFormat>();
        CameraEnumerationAndroid.CaptureFormat captureFormat_720p_15 = new CameraEnumerationAndroid.CaptureFormat(1280, 720, 15, 15);
        CameraEnumerationAndroid.CaptureFormat captureFormat_720p_30 = new CameraEnumerationAndroid.CaptureFormat(1280, 720, 30, 30);
        CameraEnumerationAndroid.CaptureFormat captureFormat_1080p_15 = new CameraEnumerationAndroid.CaptureFormat(1920, 1080, 15, 15);
        formats.add(captureFormat_720p_15);
        formats.add(captureFormat_720p_30);
        formats.add(captureFormat_1080p_15);

        return formats;
    }

}
