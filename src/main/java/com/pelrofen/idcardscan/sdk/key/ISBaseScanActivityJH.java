/*
 * Runs a full-screen card-scanning camera screen: it opens the first back-facing camera, shows its
 * preview under a dimmed overlay with a card-shaped window, and feeds preview frames one at a time
 * to a background thread that looks for the card's border and then reads the card. onCreate reads
 * the Intent options, builds the views and picks the camera id. onResume opens the camera and arms
 * a one-shot preview callback. The surface callbacks bind the camera to the SurfaceView, set
 * preview and picture sizes and start the preview. The first frame starts DetectionThread and a
 * main-thread autofocus loop; the thread re-arms the callback after each frame, and onPause
 * releases the camera.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrofen.ccrengine.bigkey.Resource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The camera field is shared by the UI thread, the autofocus handler, the flash buttons and
 * DetectionThread, which all check it for null before use. detectBorder and recognizeCard are the
 * two hooks the detection loop calls.
 */
public class ISBaseScanActivityJH extends Activity implements Camera.PreviewCallback {

    /**
     * Names of optional Intent extras. onCreate reads the orientation, the two border colors, the
     * tips text with its font size and color, and the close-button and all-screen flags.
     */
    public static final String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";
    // horizontal or vertical, default is horizontal
    public static final String EXTRA_KEY_ORIENTATION = "EXTRA_KEY_ORIENTATION";
    /**
     * ARGB ints: the match color is used for the corner brackets while the border is accepted, the
     * normal color otherwise.
     */
    public static final String EXTRA_KEY_COLOR_MATCH = "EXTRA_KEY_COLOR_MATCH";
    public static final String EXTRA_KEY_COLOR_NORMAL = "EXTRA_KEY_COLOR_NORMAL";
    public static final String EXTRA_KEY_TIPS = "EXTRA_KEY_TIPS";
    /**
     * Passed to TextView.setTextSize, which treats the number as scaled pixels (sp); the default
     * is 16.
     */
    public static final String EXTRA_KEY_TIPS_FONT_SIZE = "EXTRA_KEY_TIPS_FONT_SIZE";
    public static final String EXTRA_KEY_TIPS_FONT_COLOR = "EXTRA_KEY_TIPS_FONT_COLOR";
    public static final String EXTRA_KEY_SHOW_CLOSE = "EXTRA_KEY_SHOW_CLOSE";
    /**
     * When true, the preview view fills the screen; when false, it is letterboxed to the aspect
     * ratio of the chosen preview size.
     */
    public static final String EXTRA_KEY_BOOL_ALL_SCREEN = "EXTRA_KEY_BOOL_ALL_SCREEN";
    public static final String EXTRA_KEY_BOOL_SUPPORT_PAD_UI = "EXTRA_KEY_BOOL_SUPPORT_PAD_UI";
    public static final String EXTRA_KEY_DEBUG_MODE = "EXTRA_KEY_DEBUG_MODE";

    /**
     * Values for EXTRA_KEY_ORIENTATION. Only an exact ORIENTATION_VERTICAL selects vertical; any
     * other non-null string selects horizontal, and a missing extra leaves the field false, which
     * is also horizontal.
     */
    public static final String ORIENTATION_HORIZONTAL = "ORIENTATION_HORIZONTAL";
    public static final String ORIENTATION_VERTICAL = "ORIENTATION_VERTICAL";

    /**
     * May stay null if the extra is absent; the tips TextView then shows no text.
     */
    String tips = null;
    private int tipsFontSize;
    private int tipsFontColor = Color.WHITE;
    private boolean unusedFlag = false;
    boolean hasError = false;
    boolean verticalOrientation = false;
    /**
     * These initial values apply only when there is no Intent. Otherwise onCreate replaces them
     * with the extras, falling back to WHITE for match and GREEN for normal.
     */
    private int normalColor = 0xFF2A7DF3;
    private int matchColor = 0xFF01D2FF;
    private boolean showClose = false;
    private boolean allScreen = false;
    /**
     * Set at the end of layoutTips so the tips and buttons are added to rootLayout once, even
     * though the overlay's onSizeChanged can call layoutTips again.
     */
    private boolean layoutDone = false;
    boolean unusedFlagE = false;
    private CameraPreviewView previewView;
    private RelativeLayout rootLayout;
    /**
     * Created lazily on the first preview frame and kept from then on; onDestroy asks it to quit.
     */
    private DetectionThread detectionThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen stays locked to portrait. Horizontal mode is drawn by rotating the tips and
        // buttons 90 degrees in layoutTips and by a taller card window in the overlay.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Log.e("ISBaseScanActivity", "coming no set requestWindowFeature");

        Intent intent = getIntent();
        String  recogOrientation = null;
        // Every extra has a default, so a partly filled Intent still yields usable colors and
        // sizes.
        if (intent != null) {
            recogOrientation = intent.getStringExtra(EXTRA_KEY_ORIENTATION);
            matchColor = intent.getIntExtra(EXTRA_KEY_COLOR_MATCH, Color.WHITE);
            normalColor = intent.getIntExtra(EXTRA_KEY_COLOR_NORMAL, Color.GREEN);
            tips = intent.getStringExtra(EXTRA_KEY_TIPS);
            showClose = intent.getBooleanExtra(EXTRA_KEY_SHOW_CLOSE, false);
            tipsFontSize = intent.getIntExtra(EXTRA_KEY_TIPS_FONT_SIZE, 16);
            tipsFontColor = intent.getIntExtra(EXTRA_KEY_TIPS_FONT_COLOR, tipsFontColor);
            // The all-screen default is true when an Intent exists, while the field default is
            // false when there is none.
            allScreen = intent.getBooleanExtra(EXTRA_KEY_BOOL_ALL_SCREEN, true);
        }
        // A null orientation keeps the field default of false, which is horizontal.
        if (recogOrientation != null) {
            if (recogOrientation.equals(ORIENTATION_VERTICAL)) {
                verticalOrientation = true;
            } else {
                verticalOrientation = false;
            }
        }

        // The preview view is created before the layout, because it also owns the overlay that
        // later triggers layoutTips.
        previewView = new CameraPreviewView(this);

        float density = getResources().getDisplayMetrics().density;

        RelativeLayout mainLayout = new RelativeLayout(this);
        mainLayout.setBackgroundColor(0xAA666666);
        mainLayout.addView(previewView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams pr = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        pr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        pr.bottomMargin = (int) (50 * density);
        // Only the preview view is in the content layout at this point. The tips and buttons are
        // added later, once the overlay knows the card rectangle.
        setContentView(mainLayout);
        Log.e("ISBaseScanActivity", "coming setContentView");

        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the system bars. API 19 and above uses immersive-sticky, so the bars hide again
        // after a swipe reveals them.
        if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // Translucent status and navigation bars let the preview draw behind them on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        rootLayout = mainLayout;

        // Picks the first back-facing camera. If none is found, or every getCameraInfo call
        // throws, defaultCameraId stays 0.
        numberOfCamera = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCamera; i++) {
            Log.e("Camera index",i+"");
            try {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    Log.e("Camera defaultCameraId",i+"");
                    this.defaultCameraId = i;
                    break;
                }
            } catch (Exception e1) {

            }
        }

        // Creates a "bcs" folder under the external storage root. The mkdir result is not checked,
        // so an existing folder produces no error.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path + "/bcs");
        dir.mkdir();

        // A tap requests a one-off autofocus with no callback. A RuntimeException, for example
        // from a camera that is not previewing, is only printed.
        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tap to refocus
                if (camera != null) {
                    try {
                        camera.autoFocus(null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // quit() queues the stop sentinel. Removing message 100 cancels any autofocus tick still
        // pending on the main looper.
        super.onDestroy();
        if (detectionThread != null) {
            detectionThread.quit();
        }
        handler.removeMessages(100);
    }

    @Override
    protected void onPause() {
        // The field is cleared before release, so the handler, the flash buttons and
        // DetectionThread, which all check camera for null, stop using the old object. Detaching
        // it from the preview view also makes the surface callbacks skip it.
        super.onPause();
        if (camera!=null) {
            Camera releaseCamera = camera;
            camera = null;
            try {
                releaseCamera.setOneShotPreviewCallback(null);
                previewView.setCamera(null);
                releaseCamera.release();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on the looper of the thread that opened the camera, which is the main thread here.
     * Because the callback is one-shot, each frame arrives only after the previous one was handled
     * and re-armed.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (detectionThread == null) {
            detectionThread = new DetectionThread();
            detectionThread.start();

            // The autofocus loop starts 100 ms after the first frame, when preview is known to be
            // running.
            handler.sendEmptyMessageDelayed(100, 100);
        }
        detectionThread.enqueueFrame(data, size.width, size.height);
    }

    /**
     * Set in onResume and null after onPause or after a failed open.
     */
    Camera camera;
    private int defaultCameraId;
    private int numberOfCamera;
    /**
     * True after the first onResume. surfaceDestroyed resets it, and onResume uses it to tell
     * whether the existing surface must be re-bound by hand.
     */
    boolean resumedBefore = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Camera.open throws if the camera is busy or not permitted. The dialog is shown and the
        // rest of setup is skipped, leaving camera null, so taps, the handler and the flash
        // buttons do nothing.
        try {
            camera = Camera.open(defaultCameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            showCameraError();

            return;
        }

        previewView.setCamera(camera);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(defaultCameraId, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Standard back-camera display rotation. For example, a sensor mounted at 90 with display
        // rotation 0 (portrait-locked) gives (90 - 0 + 360) % 360 = 90, so the preview is turned
        // 90 degrees.
        int result = (info.orientation - degrees + 360) % 360;

        try {
            camera.setDisplayOrientation(result);
        }catch (Exception e ) {
            e.printStackTrace();
        }
        try {
            // Only the next frame is delivered. DetectionThread re-arms the callback after
            // processing, which keeps at most one frame in flight.
            camera.setOneShotPreviewCallback(this);
        }catch (Exception e ) {
            e.printStackTrace();
        }
        // On a later resume the surface may still exist, so the system will not call
        // surfaceCreated or surfaceChanged again. Calling them here binds the new camera and
        // restarts preview. If the surface was destroyed meanwhile, resumedBefore is false and the
        // system callbacks do the work.
        if (resumedBefore) {
            previewView.surfaceCreated(previewView.surfaceHolder);
            previewView.surfaceChanged(previewView.surfaceHolder, 0,
                    previewView.surfaceView.getWidth(), previewView.surfaceView.getHeight());
        }
        // The previous loop stopped rescheduling when camera became null. Removing any pending
        // tick before posting keeps a single loop running.
        if (resumedBefore || detectionThread != null) {
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 100);
        }
        resumedBefore = true;

    }

    /**
     * The dialog only dismisses itself; the Activity stays open without a camera.
     */
    void showCameraError() {
        new AlertDialog.Builder(this)
                .setMessage(Resource.getCameraErrorString())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    TextView tipsView;

    /**
     * Holds the SurfaceView and the overlay and lays both out in the same rectangle, so overlay
     * coordinates line up with the visible preview.
     */
    final class CameraPreviewView extends ViewGroup implements SurfaceHolder.Callback {
        SurfaceHolder surfaceHolder;
        SurfaceView surfaceView;
        private Camera camera;
        private List supportedPreviewSizes;
        /**
         * Chosen in onMeasure; surfaceChanged reads it and cannot set preview parameters while it
         * is null.
         */
        private Camera.Size previewSize;
        private BorderOverlayView overlay;

        CameraPreviewView(Context context) {
            super(context);
            surfaceView = new SurfaceView(context);
            addView(surfaceView);
            overlay = new BorderOverlayView(context);
            addView(overlay);

            // Install a surfaceHolder.Callback so we get notified when the
            // underlying surfaces are created and destroyed.
            surfaceHolder = surfaceView.getHolder();
            // Before Honeycomb, a SurfaceView used for camera preview must use push buffers.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            surfaceHolder.addCallback(this);
        }

        /**
         * Width and height arrive swapped from onMeasure, so targetRatio is the view's height over
         * its width, matching the landscape sizes the sensor reports. Every accepted size must
         * also be about 16:9 (within 0.02 of 1.77), and among those the height closest to maxSize
         * wins. Returns null if the list is null or no size is near 16:9.
         */
        private Camera.Size chooseOptimalSize(final List list,
                                              final int width,
                                              final int height,
                                              final int maxSize
                                              ) {
            final double ASPECT_TOLERANCE = 0.2;

            final double targetRatio = (double) width / height;

            if (list == null) {
                return null;
            }

            Camera.Size result = null;
            double minDiff = Double.MAX_VALUE;
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Camera.Size size = (Camera.Size) iter.next();
                Log.e("size list:", size.width+",h:"+size.height);
                double ratio = (double) size.width / size.height;
                // The first pass also requires the size to be within 0.2 of the view's ratio.
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                    continue;
                }

                if (Math.abs(size.height - maxSize) < minDiff && Math.abs(ratio-1.77f) < 0.02) {
                    Log.e("optimalSize:", size.width+",h:"+size.height);
                    result = size;
                    minDiff = Math.abs(size.height - maxSize);
                }
            }

            // The fallback pass drops the view-ratio filter but keeps the 16:9 filter. Example:
            // for a 1080x2340 view the target is 2.17, so 1920x1080 (1.78) fails the first pass;
            // here it wins with height 1080 against maxSize 1080.
            if (result == null) {
                iter = list.iterator();
                minDiff = Double.MAX_VALUE;
                while (iter.hasNext()) {
                    Camera.Size size = (Camera.Size) iter.next();
                    double ratio = (double) size.width / size.height;

                    if (Math.abs(size.height - maxSize) < minDiff  && Math.abs(ratio-1.77f) < 0.02) {
                        Log.e("optimalSize null:", size.width+",h:"+size.height);
                        result = size;
                        minDiff = Math.abs(size.height - maxSize);
                    }
                }
            }
            return result;
        }

        /**
         * A null camera only detaches. Otherwise the size list is fetched and requestLayout
         * triggers onMeasure to choose previewSize. A getParameters failure, for example on a
         * released camera, is printed and leaves the old list in place.
         */
        public final void setCamera(Camera camera) {
            this.camera = camera;
            if (camera != null) {
                try {
                    List localList = camera.getParameters().getSupportedPreviewSizes();
                    this.supportedPreviewSizes = localList;
                    requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called from DetectionThread, so postInvalidate is used, which may be called off the UI
         * thread. The highlighted flag picks the bracket color in onDraw.
         */
        public final void updateBorder(int[] points, boolean active) {
            overlay.borderPoints = points;
            overlay.highlighted = active;
            overlay.postInvalidate();
        }

        /**
         * Lays out only when the bounds changed. With allScreen, the preview ratio equals the view
         * ratio and both children fill the view. Otherwise the landscape preview size is swapped
         * to portrait and the children are fitted and centered.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);

                final int width = r - l;
                final int height = b - t;

                int previewWidth = width;
                int previewHeight = height;
                if (!allScreen && previewSize != null) {
                    previewWidth = previewSize.height;
                    previewHeight = previewSize.width;
                }

                // Center the child SurfaceView within the parent.
                if (width * previewHeight > height * previewWidth) {
                    final int scaledChildWidth = previewWidth * height / previewHeight;
                    child.layout((width - scaledChildWidth) / 2, 0,
                            (width + scaledChildWidth) / 2, height);
                    overlay.layout((width - scaledChildWidth) / 2, 0,
                            (width + scaledChildWidth) / 2, height);
                } else {
                    final int scaledChildHeight = previewHeight * width / previewWidth;
                    child.layout(0, (height - scaledChildHeight) / 2,
                            width, (height + scaledChildHeight) / 2);
                    overlay.layout(0, (height - scaledChildHeight) / 2,
                            width, (height + scaledChildHeight) / 2);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // We purposely disregard child measurements because act as a
            // utility class. This lets us center child SurfaceView within
            // parent.
            int minW = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            // Children are not measured; the view takes exactly the size its parent allows, and
            // onLayout places the children.
            int minH = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(minW, minH);
            Log.e("ISCardScanActivity", "xxxx " + "onMesaure " + minW + " " + minH);

            if (supportedPreviewSizes != null) {
                // The target preview height is 720 unless the view width falls in (720, 1080], in
                // which case it is the width. For example, 1080 gives 1080 and 1440 falls back to
                // 720.
                int h = 720;

                if (minW > 720 && minW <= 1080) {
                    h = minW;
                }

                previewSize = chooseOptimalSize(supportedPreviewSizes, minH, minW, h);
                if (previewSize != null) {
                    Log.e("ISCardScanActivity", "xxxx " + "mPreviewSize " + previewSize.width + " " + previewSize.height);
                }
            }
        }

        /**
         * Any failure while binding the surface, not only IOException, shows the camera error
         * dialog.
         */
        public final void surfaceCreated(SurfaceHolder holder) {
            // The Surface has been created, now tell the camera where to draw the preview.
            try {
                final Camera camera;
                if ((camera = this.camera) != null) {
                    camera.setPreviewDisplay(holder);
                }
            } catch (Exception e) {
                showCameraError();
                Log.e("ISCardScanActivity", "IOException caused by setPreviewDisplay()", e);
            }
        }

        /**
         * Resetting resumedBefore means the next onResume waits for the system to call
         * surfaceCreated on a new surface instead of binding a dead one.
         */
        public final void surfaceDestroyed(SurfaceHolder holder) {
            // Surface will be destroyed when we return, so stop the preview.
            Camera camera;
            if ((camera = this.camera) != null) {
                try {
                    camera.stopPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            resumedBefore = false;
        }

        /**
         * Runs each time the surface size changes, and also from onResume. If previewSize is null
         * because no near-16:9 size exists, the exception is caught and printed and preview is not
         * started.
         */
        public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            Log.e("ISCardScanActivity", "fox20190724-xxxx " + "surfaceChanged " + w + ", " + h);
            Camera camera;
            if ((camera = this.camera) != null) {
                try {
                    Camera.Parameters params = camera.getParameters();
                    params.setPreviewSize(previewSize.width, previewSize.height);

                    // One of the supported preview formats.
                    int ImgFormat = ImageFormat.NV21;
                    params.setPreviewFormat(ImgFormat);

                    // The view is laid out again because onLayout depends on previewSize when
                    // allScreen is false.
                    requestLayout();
                    // Records the preview size on the overlay.
                    overlay.previewWidth = previewSize.width;
                    overlay.previewHeight = previewSize.height;

                    // Set the camera parameters
                    {
                        // Uses the picture size equal to the preview size if one exists. Otherwise
                        // it picks the size whose area is closest to 2000*2000. Example: 2048x1536
                        // is 854,272 pixels short and 2592x1944 is 1,038,848 over, so 2048x1536 is
                        // chosen.
                        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
                        int minIndex = Integer.MAX_VALUE;
                        Camera.Size selectSize = null;

                        for (Camera.Size size : pictureSizes) {
                            if (size.width == previewSize.width && previewSize.height == size.height) {
                                selectSize = size;
                                break;
                            }
                            Log.e("ISCardScanActivity", "xxxx " + "pictureSizes " + size.width + ", " + size.height);
                            if (Math.abs(size.width * size.height - (2000 * 2000)) < minIndex) {
                                minIndex = Math.abs(size.width * size.height - (2000 * 2000));
                                selectSize = size;
                            }
                        }
                        if (selectSize != null) {
                            params.setPictureSize(selectSize.width, selectSize.height);
                            Log.e("ISCardScanActivity", "xxxxxxxxxxx setPictureSize " +
                                    selectSize.width + "," + selectSize.height);
                        }
                    }

                    // If the camera rejects any of these parameters, the exception is caught below
                    // and preview does not start.
                    camera.setParameters(params);
                    Log.e("mDebugMode", "" + false + "  ");
                    camera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * topMargin is the top of the card window in overlay coordinates. The tips and, when showClose
     * is set, a close button and a torch toggle are added to rootLayout.
     */
    void layoutTips(int topMargin) {
        if (layoutDone) {
            return;
        }
        tipsView = new TextView(this);
        tipsView.setTextSize(tipsFontSize);
        tipsView.setTextColor(tipsFontColor);
        tipsView.setText(tips);

        ImageView closeButton = null;
        ImageView flashControlButton = null;
        RelativeLayout.LayoutParams layoutParams3 = null;
        RelativeLayout.LayoutParams layoutParamsCross = null;
        int px;
        int flashSize;

        // setRotation needs API 11, so older devices get the vertical layout even in horizontal
        // mode.
        if (!verticalOrientation && android.os.Build.VERSION.SDK_INT >= 11) {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            int realWidth = dm.widthPixels;
            float density = this.getResources().getDisplayMetrics().density;
            int textHeight = (int) (20 * density);

            RelativeLayout.LayoutParams pr = new RelativeLayout.LayoutParams(
                    realWidth, WRAP_CONTENT);

            // The tips view is as wide as the screen and turned 90 degrees about its center. The
            // negative right margin moves that center to textHeight from the right edge. Example:
            // width 1080, density 3 gives textHeight 60 and a margin of 60 - 540 = -480.
            pr.rightMargin = textHeight - realWidth / 2;
            tipsView.setRotation(90.0f);
            tipsView.setGravity(Gravity.CENTER);
            pr.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            pr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            rootLayout.addView(tipsView, pr);

            // The close and torch buttons are created only when showClose is set.
            if (showClose) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 1;
                    Bitmap bitmap = BitmapFactory.decodeStream(
                            getAssets().open("cui_close.png"), null, opts);
                    if (null == bitmap) {
                        return;
                    }
                    closeButton = new ImageView(this);
                    closeButton.setImageBitmap(bitmap);
                    layoutParams3 = new RelativeLayout.LayoutParams(
                            WRAP_CONTENT, WRAP_CONTENT);

                    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.TRUE);
                    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.TRUE);
                    Log.e("density", density + "");
                    Log.e("width", realWidth + "");

                    // Both buttons sit textHeight from the right edge, each 30dp from its end of
                    // the screen.
                    layoutParams3.rightMargin = textHeight;
                    int d = (int) (30 * density);
                    layoutParams3.bottomMargin = d;

                    closeButton.setFocusableInTouchMode(false);

                    closeButton.setRotation(90.0f);

                    closeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    BitmapFactory.Options flashOnOptions = new BitmapFactory.Options();
                    flashOnOptions.inSampleSize = 1;
                    final Bitmap flashOn = BitmapFactory.decodeStream(
                            getAssets().open("cui_flash.png"), null, flashOnOptions);
                    final Bitmap flashOff = BitmapFactory.decodeStream(
                            getAssets().open("cui_flash_close.png"), null, flashOnOptions);
                    if (null == flashOn) {
                        return;
                    }
                    if (null == flashOff) {
                        return;
                    }
                    flashControlButton = new ImageView(this);
                    flashControlButton.setImageBitmap(flashOff);
                    layoutParamsCross = new RelativeLayout.LayoutParams(
                            WRAP_CONTENT, WRAP_CONTENT);

                    layoutParamsCross.addRule(RelativeLayout.ALIGN_TOP,
                            RelativeLayout.TRUE);
                    layoutParamsCross.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.TRUE);

                    Log.e("density", density + "");
                    Log.e("width", realWidth + "");

                    layoutParamsCross.rightMargin = textHeight;
                    px = d;
                    layoutParamsCross.topMargin = px;

                    flashControlButton.setFocusableInTouchMode(false);
                    flashControlButton.setRotation(90.0f);
                    flashControlButton.setOnClickListener(new View.OnClickListener() {

                        // Each button keeps its own torch state, starting off, and swaps its icon
                        // on every tap. The turnLight methods return without acting when camera is
                        // null.
                        boolean lightOn = false;

                        @Override
                        public void onClick(View v) {
                            if (lightOn) {
                                turnLightOff(camera);
                                lightOn = false;
                                ((ImageView) v).setImageBitmap(flashOff);
                            } else {
                                turnLightOn(camera);
                                lightOn = true;
                                ((ImageView) v).setImageBitmap(flashOn);
                            }
                        }
                    });
                } catch (IOException e) {
                    return;
                }
            }
        } else {
            // In vertical layout the tips sit across the top, 50dp above the card window. Example:
            // a border top of 600 at density 3 gives a top margin of 600 - 150 = 450.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
            tipsView.setGravity(Gravity.CENTER_HORIZONTAL);

            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams2.topMargin = (int) (topMargin - (50 * getResources().getDisplayMetrics().density));

            rootLayout.addView(tipsView, layoutParams2);

            float density = getResources().getDisplayMetrics().density;

            if (showClose) {
                try {

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 1;
                    Bitmap bitmap = BitmapFactory
                            .decodeStream(getAssets().open("cui_close.png"), null, opts);
                    closeButton = new ImageView(this);
                    closeButton.setImageBitmap(bitmap);
                    layoutParams3 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

                    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                    // The close button is a 30dp square, 20dp from the left and 30dp from the top.
                    int o = (int) (20 * density);
                    px = (int) (30 * density);
                    layoutParams3.leftMargin = o;
                    layoutParams3.topMargin = px;
                    layoutParams3.width = px;
                    layoutParams3.height = px;
                    closeButton.setFocusableInTouchMode(false);
                    closeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            finish();

                        }

                    });

                    BitmapFactory.Options flashOnOptions = new BitmapFactory.Options();
                    flashOnOptions.inSampleSize = 1;
                    final Bitmap flashOn = BitmapFactory.decodeStream(
                            getAssets().open("cui_flash.png"), null, flashOnOptions);
                    final Bitmap flashOff = BitmapFactory.decodeStream(
                            getAssets().open("cui_flash_close.png"), null, flashOnOptions);
                    if (null == flashOn) {
                        return;
                    }
                    if (null == flashOff) {
                        return;
                    }
                    flashControlButton = new ImageView(this);
                    flashControlButton.setImageBitmap(flashOff);
                    layoutParamsCross = new RelativeLayout.LayoutParams(
                            WRAP_CONTENT, WRAP_CONTENT);

                    layoutParamsCross.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.TRUE);
                    layoutParamsCross.addRule(RelativeLayout.CENTER_HORIZONTAL,
                            RelativeLayout.TRUE);

                    layoutParamsCross.rightMargin = o;
                    // flashSize serves twice: first as an 80dp bottom margin, then as the 60dp
                    // width and height of the torch button.
                    flashSize = (int) (80 * density);
                    layoutParamsCross.bottomMargin = flashSize;
                    flashSize = (int) (60 * density);
                    layoutParamsCross.width = flashSize;
                    layoutParamsCross.height = flashSize;
                    flashControlButton.setFocusableInTouchMode(false);

                    flashControlButton.setOnClickListener(new View.OnClickListener() {

                        boolean lightOn = false;

                        @Override
                        public void onClick(View v) {
                            if (lightOn) {
                                turnLightOff(camera);
                                lightOn = false;
                                ((ImageView) v).setImageBitmap(flashOff);
                            } else {
                                turnLightOn(camera);
                                lightOn = true;
                                ((ImageView) v).setImageBitmap(flashOn);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A button is added only if it was built; a null button means its asset step failed or
        // returned early.
        if (showClose) {
            if (null != closeButton) {
                rootLayout.addView(closeButton, layoutParams3);
            }
            if (null != flashControlButton) {
                rootLayout.addView(flashControlButton, layoutParamsCross);
            }
        }
        layoutDone = true;
    }

    /**
     * Draws the scanning frame: it dims everything outside a rounded card rectangle and draws
     * colored corner brackets around it. The rectangle is computed in onSizeChanged and is also
     * what triggers layoutTips.
     */
    final class BorderOverlayView extends View {
        boolean highlighted;
        int[] borderPoints;
        /**
         * A rounded rectangle matching borderRect; onDraw clips with it to leave the card window
         * undimmed.
         */
        private Path clipPath = new Path();
        private RectF borderRect = new RectF();
        /**
         * The radius starts in dp and is scaled by density in the constructor.
         */
        private float cornerRadius = 12;
        private float lineLength = 30;
        private float lineWidth = 8;
        private Paint linePaint = new Paint();
        /**
         * Assigned from previewSize in surfaceChanged.
         */
        int previewWidth, previewHeight;
        private Paint hintPaint;
        private float hintTextSize;

        private ISBaseScanActivityJH activity;


        public BorderOverlayView(Context context) {
            super(context);

            activity = ISBaseScanActivityJH.this;

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);

            float density = getResources().getDisplayMetrics().density;
            cornerRadius *= density;
            linePaint.setTextSize(16 * density);
            // Path clipping is done in software so clipPath works on devices whose hardware canvas
            // lacks it.
            if (android.os.Build.VERSION.SDK_INT > 11) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);  // Clipping a Canvas by a Path is not supported in hardware
            }

            hintPaint = new Paint();
            int color = 0xffeeeeee;
            hintPaint.setColor(color);
            hintPaint.setAntiAlias(true);
            // The bracket arm length is 30dp and the stroke is 4dp.
            hintTextSize = 30 * density;
            lineLength = hintTextSize;
            lineWidth = 4 * density;
        }

        private void drawHintText(Canvas canvas, float w, float h, Paint paint, float textSize) {
            float x = w / 2;
            float y = 35 * h / 54;

            paint.setTextAlign(Paint.Align.CENTER);
            hintPaint.setTextSize(textSize);
            canvas.drawText(" 0000  0000  0000  0000", x, y, paint);
            canvas.drawText("      00/00", x, y + h / 6, hintPaint);
        }


        @Override
        public final void onDraw(Canvas canvas) {
            // A DIFFERENCE clip paints the translucent black everywhere except inside the rounded
            // card rectangle.
            canvas.save();
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            // 设置背景的透明度
            canvas.drawColor(0xAA000000);
            canvas.restore();

            if (false) {
                canvas.save();
                if (!activity.verticalOrientation) {
                    canvas.translate(borderRect.right, borderRect.top);
                    canvas.rotate(90, 0, 0);
                } else {
                    canvas.translate(borderRect.left, borderRect.top);
                }

                if (!activity.verticalOrientation) {
                    drawHintText(canvas, borderRect.height(), borderRect.width(), hintPaint, hintTextSize);
                } else {
                    drawHintText(canvas, borderRect.width(), borderRect.height(), hintPaint, hintTextSize * 4 / 5);
                }
                canvas.restore();
            }

            // The color follows the last updateBorder call from DetectionThread: the match color
            // while a border is accepted, the normal color otherwise.
            linePaint.setColor(highlighted ?  activity.matchColor :  activity.normalColor);
            // Shorter sides of detect rect of the card
            float sideWidth = lineLength;
            float lineWidth = this.lineWidth;
            linePaint.setStrokeWidth(lineWidth);

            // Each corner has one horizontal and one vertical stroke. The stroke is centered on
            // its line, so offsets of lineWidth/2 keep it inside borderRect. Example: with
            // lineWidth 12, the top stroke at top+6 covers top to top+12. This pair is the
            // top-left corner.
            canvas.drawLine(borderRect.left, borderRect.top + lineWidth / 2, borderRect.left + sideWidth + lineWidth / 2, borderRect.top + lineWidth / 2, linePaint);
            canvas.drawLine(borderRect.left + lineWidth / 2, borderRect.top + lineWidth / 2, borderRect.left + lineWidth / 2, borderRect.top + sideWidth + lineWidth / 2, linePaint);

            // Top-right corner.
            canvas.drawLine(borderRect.right - sideWidth - lineWidth / 2, borderRect.top + lineWidth / 2, borderRect.right, borderRect.top + lineWidth / 2, linePaint);
            canvas.drawLine(borderRect.right - lineWidth / 2, borderRect.top + lineWidth / 2, borderRect.right - lineWidth / 2, borderRect.top + sideWidth + lineWidth / 2, linePaint);

            // Bottom-right corner.
            canvas.drawLine(borderRect.right - sideWidth - lineWidth / 2, borderRect.bottom - lineWidth / 2, borderRect.right, borderRect.bottom - lineWidth / 2, linePaint);
            canvas.drawLine(borderRect.right - lineWidth / 2, borderRect.bottom - sideWidth - lineWidth / 2, borderRect.right - lineWidth / 2, borderRect.bottom - lineWidth / 2, linePaint);

            // Bottom-left corner.
            canvas.drawLine(borderRect.left, borderRect.bottom - lineWidth / 2, borderRect.left + sideWidth + lineWidth / 2, borderRect.bottom - lineWidth / 2, linePaint);
            canvas.drawLine(borderRect.left + lineWidth / 2, borderRect.bottom - sideWidth - lineWidth / 2, borderRect.left + lineWidth / 2, borderRect.bottom - lineWidth / 2, linePaint);

        }

        /**
         * Derives the card window from the view size using the 0.618 ratio. Vertical mode uses 5%
         * side margins and a landscape card whose height is 0.618 of its width. Horizontal mode
         * uses 12.5% margins and a card turned upright. Example: 1080x1920 horizontal gives l=135,
         * inner width 810, card height 810/0.618 ≈ 1310.7, so t ≈ 304.6.
         */
        @Override
        protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            float l, t, r, b;
            if (activity.verticalOrientation) {
                l = getWidth() * 0.05f;
                r = getWidth() - l;
                t = (getHeight() - (getWidth() - l - l) * 0.618f) / 2;
                b = getHeight() - t;
            } else {
                // 调整上下左右的距离
                l = getWidth() * 0.125f;
                r = getWidth() - l;
                t = (getHeight() - (getWidth() - l - l) / 0.618f) / 2;
                b = getHeight() - t;
            }
            Log.e("upateClipRegion ", getWidth() + ",getHeight():" + getHeight());
            Log.e("upateClipRegion ", l + ",right:" + r + ",top:" + t + ",bottom:" + b);
            // 设置绘制的范围
            clipPath.reset();
            borderRect.set(l, t, r, b);
            clipPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CW);
            // layoutTips runs only after the rectangle is known, because the vertical layout
            // places the tips relative to its top.
            activity.layoutTips((int) this.borderRect.top);
        }
    }

    /**
     * Does nothing if there is no camera or no flash, if the torch is already on, or if torch mode
     * is unsupported. Exceptions from getParameters or setParameters are not caught here.
     */
    public static void turnLightOn(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        // A null mode list means the camera has no flash.
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Check if camera flash exists
        if (null == flashModes) {
            return;
        }
        String flashMode = parameters.getFlashMode();
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }
        }
    }

    /**
     * Same guards as turnLightOn. It logs instead of acting when FLASH_MODE_OFF is not offered.
     */
    public static void turnLightOff(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = parameters.getFlashMode();
        // Check if camera flash exists
        if (null == flashModes) {
            return;
        }
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn off the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);

            } else {
                Log.d("turnLightOff",
                        "FLASH_MODE_OFF not supported");
            }
        }
    }

    public void updatePreviewUI(RelativeLayout rootLayout, Camera camera ) {

    }

    public void closePreviewUI() {

    }

    /**
     * Called on DetectionThread with an NV21 frame, its size and a crop window. run() reads a
     * non-null result as four x,y corner points in 8 ints, and treats null as no card found. This
     * implementation returns null.
     */
    public int[] detectBorder( byte[] bytes, int wid, int hei,
                               int left, int top, int right, int bottom) {
        return null;
    }

    /**
     * run() stops scanning when the result is positive. -1, -2 and -3 each show a fixed prompt
     * dialog and scanning continues; 0 or any other value also ends the thread. This
     * implementation returns 0.
     */
    public int recognizeCard(byte[] bytes, int wid, int hei ) {
        return 0;
    }

    /**
     * A null list counts as unsupported; otherwise membership is checked with equals.
     */
    public boolean isSupported(final String value, final List supported) {
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    /**
     * The autofocus loop on the main looper: every tick cancels the pending focus and, unless the
     * camera is already in continuous-picture mode, starts a new one. It stops rescheduling once
     * camera is null, which is what ends it after onPause.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (camera != null) {
                    camera.cancelAutoFocus();

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                                && Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                                .equals(camera.getParameters().getFocusMode())) {
                            /* do nothing */
                        } else {
                            camera.autoFocus(null);
                        }
                    } catch (RuntimeException ex){
                        ex.printStackTrace();
                    } finally {
                        // Rescheduling sits in finally, so a failed focus call still keeps the
                        // loop going at 1 s intervals.
                        sendEmptyMessageDelayed(100, 1000);
                    }
                }
            }
        }
    };

    /**
     * Consumes preview frames, checks whether the detected border lines up with the crop window,
     * and on a match asks recognizeCard to read the frame.
     */
    final class DetectionThread extends Thread {
        /**
         * Capacity 1, and a frame offered while the queue is full is dropped. The one-shot callback, re-armed only
         * at the end of each loop pass, keeps at most one frame queued.
         */
        private ArrayBlockingQueue frameQueue = new ArrayBlockingQueue<byte[]>(1);

        /**
         * Reset to 0 on any miss. Because a hit is accepted when the count is above 0, one aligned
         * frame is enough.
         */
        private int consecutiveHits = 0;
        /**
         * Written on the main thread in enqueueFrame before offer and read here after take; the
         * queue hand-off makes the writes visible to this thread.
         */
        private int previewHeight;
        private int previewWidth;
        ISBaseScanActivityJH activity;
        
        public DetectionThread() {
            activity = ISBaseScanActivityJH.this;
        }

        /**
         * A one-byte array marks the stop request. Real preview frames are far larger, so run()
         * can tell them apart by length.
         */
        public final void quit() {
            enqueueFrame(new byte[1], -1, -1);
        }

        public final void enqueueFrame(byte[] data, int width, int height) {
            Log.e("ISCardScanActivity", "xxx adddetect " + width + " " + height);
            // The stop path passes width -1 and clears the queue first, so the sentinel fits even
            // when a frame is still waiting.
            if (width > 0) {
                previewWidth = width;
                previewHeight = height;
            } else {
                frameQueue.clear();
            }
            // offer returns false and drops the array when the queue is already full.
            frameQueue.offer(data);
        }

        public final void run() {
            // The crop window is computed once from the first frame's size and reused for every
            // later frame.
            float cropTop = -1;
            float cropBot = -1;
            float cropLeft = -1;
            float cropRight = -1;

            try {
                while (true) {
                    byte[] data = (byte[]) frameQueue.take();
                    if (data.length == 1) {
                        break;
                    }
                    // Mirrors the overlay's card rectangle in the landscape sensor frame. Example,
                    // horizontal, 1920x1080: cropTop 135, cropBot 945, card length 810/0.618 ≈
                    // 1310.7, cropLeft ≈ 304.6, cropRight ≈ 1615.4.
                    if (cropTop < 0) {
                        int h = previewHeight;
                        int w = previewWidth;

                        if (activity.verticalOrientation) {
                            cropTop = h * 0.05f;
                            cropBot = h - cropTop;
                            cropLeft = (w - (cropBot - cropTop) * 0.618f) / 2;
                        } else {
                            cropTop = h * 0.125f;
                            cropBot = h - cropTop;
                            cropLeft = (w - (cropBot - cropTop) / 0.618f) / 2;
                        }
                        cropRight = w - cropLeft;
                    }

                    Log.e("ISCardScanActivity", "XXXXXXX " +
                            previewWidth + ", " + previewHeight + "- [ " + cropLeft +
                            ", " + (previewHeight - cropBot) + ", " +
                            cropRight + ", " + (previewHeight - cropTop) + "]");
                    int[] results;
                    long before = System.currentTimeMillis();

                    // The vertical bounds are flipped with previewHeight - value. Since the window
                    // is symmetric, this gives the same numbers; for example, 1080 - 945 = 135.
                    results = activity.detectBorder( data,
                            previewWidth, previewHeight,
                            (int)cropLeft, (int)(previewHeight - cropBot),
                            (int)cropRight, (int)(previewHeight - cropTop));
                    long after = System.currentTimeMillis();

                    Log.e("ISCardScanActivity" , "DetectCard retXX " + results +
                            "  " + (after - before)  + "           " +  Arrays.toString(results));

                    boolean succ = false;

                    if (results != null) {
                        // rotate points 90 deg clock wise

                        for (int coord = 0; coord < 4; ++coord) {
                            // Each point (x, y) becomes (previewHeight - y, x), turning it 90
                            // degrees clockwise into portrait orientation. Example with height
                            // 1080: (300, 200) becomes (880, 300).
                            int idx = (coord << 1);
                            int tmp = results[idx + 0];
                            results[idx + 0] = previewHeight - results[idx + 1];
                            results[idx + 1] = tmp;
                        }

                        // Every corner must lie within 120 preview pixels of its crop corner on
                        // both axes.
                        int deviation = 120;
                        int top53 = (int) cropTop;
                        int bot53 = (int) cropBot;

                        // After rotation, the pairs are checked in order: 0-1 against the
                        // bottom-left corner, 2-3 bottom-right, 4-5 top-right and 6-7 top-left,
                        // with even entries compared to cropTop or cropBot and odd entries to
                        // cropLeft or cropRight.
                        int cnt = 0;
                        if (Math.abs(top53 - results[6]) < deviation &&
                                Math.abs((int) cropLeft - results[7]) < deviation) {
                            ++cnt;
                        }
                        if (Math.abs(bot53 - results[0]) < deviation &&
                                Math.abs((int) cropLeft - results[1]) < deviation) {
                            ++cnt;
                        }
                        if (Math.abs(bot53 - results[2]) < deviation &&
                                Math.abs((int) cropRight - results[3]) < deviation) {
                            ++cnt;
                        }
                        if (Math.abs(top53 - results[4]) < deviation &&
                                Math.abs((int) cropRight - results[5]) < deviation) {
                            ++cnt;
                        }
                        Log.e("ISCardScanActivity" , "inside " +  Arrays.toString(results) +" <>" +
                                top53 + ", " + (int) cropLeft + ", " + bot53 + ", " + (int) cropRight +  "           " + cnt);
                        // At least three of the four corners must match for the border to be
                        // accepted.
                        if (cnt > 2) {
                            ++consecutiveHits;
                            if (consecutiveHits > 0) {
                                succ = true;
                            }
                        } else {
                            consecutiveHits = 0;
                        }

                        // The overlay turns to the match color exactly when this frame was
                        // accepted.
                        activity.previewView.updateBorder(results, succ);
                    } else {
                        activity.previewView.updateBorder(null, false);
                    }

                    // Recognition runs on the same frame that produced the accepted border.
                    if (succ) {

                        before = System.currentTimeMillis();

                        final int ret = activity.recognizeCard(data, previewWidth, previewHeight);
                        if (ret > 0 ) {
                             // no need to scan again
                            Log.e("ISCardScanActivity" , " recognizeCard alltime:" + (System.currentTimeMillis() - before) +
                                    "           ");
                            break;
                        } else if (ret  == -1) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder b = new AlertDialog.Builder(ISBaseScanActivityJH.this);
                                    b.setMessage("重要卡片，请连续扫描2次以提高信息准确率!");
                                    b.setTitle("提示");
                                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    b.create().show();
                                }
                            });
                        } else if (ret  == -2) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder b = new AlertDialog.Builder(ISBaseScanActivityJH.this);
                                    b.setMessage("请将证件正面拍完后再拍反面");
                                    b.setTitle("提示");
                                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    b.create().show();
                                }
                            });
                        } else if (ret  == -3 ) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder b = new AlertDialog.Builder(ISBaseScanActivityJH.this);
                                    b.setMessage("扫描模式错误，现在是双面扫描模式");
                                    b.setTitle("提示");
                                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                        }
                                    });
                                    b.create().show();
                                }
                            });
                        } else {
                            // Any other result, including the 0 from this implementation, ends the
                            // thread without re-arming the callback, so no further frames are
                            // requested.
                            break;
                        }

                    }


                    // The camera is read once into a local, so a concurrent onPause cannot null it
                    // between the check and the call. When it is null, nothing is re-armed here
                    // and onResume re-arms the callback instead.
                    android.hardware.Camera _camera = activity.camera;
                    if (_camera != null) {
                        try {
                            _camera.setOneShotPreviewCallback(activity);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
