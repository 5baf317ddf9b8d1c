/*
 * Captures the screen with Android's MediaProjection API: a virtual display mirrors the screen
 * into an ImageReader surface, and each image is copied row by row into a packed RGBA array for
 * the WebRTC capturer observer. startCapture does its setup on the caller's thread. Image and
 * projection callbacks are posted to the SurfaceTextureHelper's handler, and that helper is also
 * listened to for texture frames, which go to the same observer. Resizing rebuilds the virtual
 * display and reader through the GPUImage context queue, and stopCapture tears everything down
 * through that queue; the width and height fields size each new display and each copied frame.
 */
package org.webrtc.GPUImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.android.AndroidDispatchQueue;
import com.valrador.gpuimage.android.AndroidResourceManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerScreen3 implements VideoCapturerFactory.VideoCapturer, SurfaceTextureHelper.OnTextureFrameAvailableListener, ImageReader.OnImageAvailableListener
{
    private static final int DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR;
    private static final int VIRTUAL_DISPLAY_DPI = 400;
    private final MediaProjection.Callback mediaProjectionCallback;
    private final Intent mediaProjectionPermissionResultData;
    private SurfaceTextureHelper surfaceTexture;
    private boolean isDisposed;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private int mScreenDensity;
    private VirtualDisplay  virtualDisplay;
    private WindowManager mWindowManager;
    private boolean captureToTexture;

    private VideoCapturer.CapturerObserver observer;
    private String cameraName;
    private int width = 0;
    private int height = 0;
    private int framerate = 0;
    private int cnt = 0;
    private int highWidth = 0;
    private int highHeight = 0;
    private int captureWidth = 0;
    private int captureHeight = 0;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener = null;
    private boolean capturing = false;


    /**
     * Obtained in startCapture and used by changeCaptureFormat and stopCapture; dispose only
     * clears it and does no teardown.
     */
    AndroidDispatchQueue mDispatchQueue;

    /**
     * Replaced by each createVirtualDisplay call; its surface is what the virtual display renders
     * into.
     */
    private ImageReader mImageReader;
    private Context context;
    public VideoCapturerScreen3(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler)
    {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    public static VideoCapturerScreen3 create(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler)
    {
        Logging.d(TAG , " create screen capturer");
        try
        {
            return new VideoCapturerScreen3(mediaProjectionPermissionResultData, mediaProjectionCallback, eventsHandler);
        }
        catch(RuntimeException e)
        {
            Logging.e(TAG , "Couldn't create camera." , e);
            return null;
        }
    }


    /**
     * Stores the new size first so the next createVirtualDisplay uses it; before startCapture has
     * built a display, only the fields change.
     */
    @Override
    public void changeCaptureFormat(int width, int height, int fps)
    {
        this.width = width;
        this.height = height;

        if(virtualDisplay == null)
            return;

        mDispatchQueue.dispatchSync(new Runnable(){
            @Override
            public void run(){
                // Checked again on the queue because the teardown queued by stopCapture may have
                // cleared these after the outer check.
                if(virtualDisplay == null || mediaProjection == null)
                    return;
                // The old display is released before its replacement is built from the stored
                // size, together with a new ImageReader.
                virtualDisplay.release();
                createVirtualDisplay();
            }
        });
    }

    @Override
    public void capture(int width, int height, VideoCapturerFactory.VideoCapturer.CaptureListener listener) {

    }


    @Override
    public boolean isFrontCamera() {
        return false;
    }

    @Override
    public void diableBeauty(boolean disable) {

    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {

    }

    @Override
    public Camera getInternalCamera() {
        return null;
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }

    @Override
    public void dispose()
    {
        Logging.d(TAG, "dispose");
        mDispatchQueue = null;
    }

    /**
     * Order matters: observer and surfaceTexture must be stored before createVirtualDisplay, which
     * posts image callbacks to surfaceTexture's handler whose frames go to observer. A null
     * observer or helper throws RuntimeException after the display metrics are read but before any
     * projection is made.
     */
    @Override
    public void startCapture(int width, int height, int fps, SurfaceTextureHelper surfaceTextureHelper, Context ctx, VideoCapturer.CapturerObserver observer)
    {
        this.context = ctx;
        mWindowManager = (WindowManager) ctx.getApplicationContext().getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

        // Density of the default display, reused for each virtual display so its DPI matches the
        // real screen.
        mScreenDensity = mDisplayMetrics.densityDpi;
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);

        if (observer == null)
        {
            throw new RuntimeException("capturerObserver not set.");
        }
        this.observer = observer;

        if (surfaceTextureHelper == null)
        {
            throw new RuntimeException("surfaceTextureHelper not set.");
        }
        this.surfaceTexture = surfaceTextureHelper;

        mDispatchQueue =  GPUImageContext.sharedImageProcessingContexts().getContextQueue();
        AndroidResourceManager.getAndroidResourceManager().setContext(ctx);

        Logging.d(TAG, "initialize");

        Logging.d(TAG, "startCapture");
        mediaProjectionManager = (MediaProjectionManager) ctx.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        this.width = width;
        this.height = height;
        this.framerate = fps;
        // Rebuilds the projection from the permission result Intent with RESULT_OK as the result
        // code; the callback is posted to the helper's handler.
        mediaProjection =  mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
        mediaProjection.registerCallback(mediaProjectionCallback, surfaceTextureHelper.getHandler());

        createVirtualDisplay();

        // Reported as started once the display exists, before any image has arrived.
        observer.onCapturerStarted(true);

        surfaceTextureHelper.startListening(this);
    }
    @Override
    public void resetCapture()
    {
    }

    /**
     * Queues the teardown and returns at once, so the display and projection may still be live
     * when this returns. The callback is unregistered before stop, so it is not told of this
     * requested stop.
     */
    @Override
    public void stopCapture() throws InterruptedException
    {
        mDispatchQueue.dispatchAsync(new Runnable()
        {
            @Override
            public void run()
            {
                surfaceTexture.stopListening();
                if(virtualDisplay != null)
                {
                    virtualDisplay.release();
                    virtualDisplay = null;
                }
                if (mediaProjection != null)
                {
                    mediaProjection.unregisterCallback(mediaProjectionCallback);
                    mediaProjection.stop();
                    mediaProjection = null;
                }
            }
        });
    }

    // Samples every 8th row and every 8th byte of an RGBA frame
    private boolean isBlackFrame(byte[] data, int width, int height)
    {
        // Returns at the first nonzero sample; for a 720x1280 frame the loops visit 160 rows of
        // 360 samples each.
        boolean black = true;
        for(int i = 0; i < height; i+=8) {
            for (int j = 0; j < width * 4; j += 8) {
                if(data[i*width*4 + j] != 0)
                {
                    black = false;
                    return black;
                }
            }
        }
        return black;
    }
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats()
    {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        return formats;
    }

    private static final String TAG = "VideoCapturerScreen";
    /**
     * Static, so the count is shared by every instance; it rises once per image acquired in
     * onImageAvailable.
     */
    private static int IMAGES_PRODUCED;


    /**
     * Needs mediaProjection, surfaceTexture and the size fields set. The reader holds up to 2
     * RGBA_8888 images of width by height, and the display mirrors the screen into its surface at
     * the screen density.
     */
    private void createVirtualDisplay()
    {
        mImageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture",
                width, height,
                mScreenDensity,
                DISPLAY_FLAGS,
                mImageReader.getSurface(),
                null,
                null);
        mImageReader.setOnImageAvailableListener(this, surfaceTexture.getHandler());

    }
    @Override
    public void onImageAvailable(final ImageReader reader)
    {
        try
        {
            // acquireLatestImage skips older queued images, and try-with-resources closes the
            // image so its slot in the two-image reader is freed even when copying throws.
            try (Image image = reader.acquireLatestImage()) {
                if (image == null)
                    return;
                String md5 = String.valueOf(System.currentTimeMillis());

                ++IMAGES_PRODUCED;
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                int rowPadding = (rowStride - pixelStride * width) / pixelStride;
                // The plane holds rowStride bytes per row, which can exceed width * 4 because of
                // padding.
                byte data[] = new byte[rowStride*height];
                byte raw[] = new byte[width * height * 4];

                buffer.get(data);
                // Copy each row without the stride padding into a tightly packed RGBA buffer
                for(int row = 0; row < height; row++){
                    // Assumes a pixel stride of 4 bytes. With width 1080 and rowStride 4352, each
                    // row copies bytes 0 to 4319 and skips the last 32 padding bytes.
                    for(int col = 0; col < width * 4 ; col++) {
                        raw[row * width * 4 + col] = data[row * rowStride + col];
                    }
                }

                // Sent with rotation 0 and the image's own timestamp.
                observer.onByteBufferPictureCaptured(raw, width, height, 0, image.getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * The bitmap is widened by the padding pixels so that rowStride * height bytes fill it
     * exactly: with width 1080, pixelStride 4 and rowStride 4352 it is 1088 pixels wide, 4352
     * bytes per row.
     */
    private void saveJpeg(byte rawdata[], int width, int height, int pixelStride, int rowStride, String md5){
        Bitmap bitmap = Bitmap.createBitmap(width + (rowStride - pixelStride * width) / pixelStride, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rawdata));
        ImageUtils.saveBitmap2file(bitmap, context.getApplicationContext(), md5);
    }

    /**
     * Same widening as the byte-array version, but copies straight from the first plane's buffer,
     * so the saved picture keeps the padding columns.
     */
    private void saveJpeg(Image image, String md5){
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        int rowPadding = (rowStride - pixelStride * width) / pixelStride;

        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        ImageUtils.saveBitmap2file(bitmap, context.getApplicationContext(), md5);
    }

    /**
     * Reports the stored width and height rather than a size read from the frame, and passes
     * oriented and the matrix on unchanged with rotation 0.
     */
    @Override
    public void onTextureFrameAvailable(int oriented, float[] matrix, long timestamp) {
        observer.onTextureFrameCaptured(width, height, oriented, matrix, 0, timestamp);
    }

    @Override
    public void requestHighStream(int width, int height)
    {

    }

    @Override
    public void resetStream() {

    }

    @Override
    public void onOutputFormatRequest(int width, int height, int fps) {

    }
}
