/*
 * Runs a full-screen back-camera scanning screen that passes preview frames one at a time to a
 * background thread for border detection and recognition. onResume opens the camera and registers
 * a one-shot preview callback. The first frame starts PreviewThread, which calls detectBorder,
 * scores the returned corners against a centered guide rectangle, pushes the result to the
 * overlay, and calls recognizeCard when enough corners line up. The thread then re-registers the
 * one-shot callback, so the next frame is requested only after the current one is handled.
 * PreviewView sizes the SurfaceView and overlay and configures the camera once the surface
 * changes, and OverlayView derives the guide rectangle and places the tips, close and flash views.
 * Here detectBorder returns null and recognizeCard returns 0, and both are public and non-final.
 */
package com.pelrofen.ccrengine.bigkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Implements PreviewCallback itself, so the same instance is passed to setOneShotPreviewCallback
 * in onResume and again from PreviewThread after each frame.
 */
public class ISBaseScanActivity extends Activity implements PreviewCallback {
	public final static String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";

	public final static String EXTRA_KEY_ORIENTATION = "EXTRA_KEY_ORIENTATION";
	/**
	 * Only this exact value sets isVertical. Any other value, or a missing extra, keeps the
	 * horizontal guide layout and the rotated tips text.
	 */
	public final static String ORIENTATION_VERTICAL = "ORIENTATION_VERTICAL";
	public final static String ORIENTATION_HORIZONTAL = "ORIENTATION_HORIZONTAL";
	public final static String EXTRA_KEY_DEBUG_MODE = "EXTRA_KEY_DEBUG_MODE";
	/**
	 * Both colors are read by OverlayView.onDraw: the match color when the latest detection
	 * qualified, the normal color otherwise.
	 */
	public final static String EXTRA_KEY_COLOR_MATCH = "EXTRA_KEY_COLOR_MATCH";
	public final static String EXTRA_KEY_COLOR_NORMAL = "EXTRA_KEY_COLOR_NORMAL";
    /**
     * When true (the default), PreviewView.onLayout fills its whole area instead of matching the
     * chosen preview size's aspect ratio.
     */
    public final static String EXTRA_KEY_BOOL_ALL_SCREEN = "EXTRA_KEY_BOOL_ALL_SCREEN";

    // Tips text, null=no showing tips
	public final static String EXTRA_KEY_TIPS = "EXTRA_KEY_TIPS";
	/**
	 * Controls whether addCloseAndFlashViews creates the close and flash image views at all.
	 */
	public final static String EXTRA_KEY_SHOW_CLOSE = "EXTRA_KEY_SHOW_CLOSE";

	/**
	 * Passed to TextView.setTextSize(float), so the value is in scaled pixels. Defaults to 16 when
	 * the extra is absent.
	 */
	public final static String EXTRA_KEY_TIPS_FONT_SIZE = "EXTRA_KEY_TIPS_FONT_SIZE";
	public final static String EXTRA_KEY_TIPS_FONT_COLOR = "EXTRA_KEY_TIPS_FONT_COLOR";

	/**
	 * Message code 100 is posted 100 ms after the first frame and after a resume that replays
	 * surface callbacks, and it is removed in onDestroy.
	 */
	Handler uiHandler = new UiHandler(this);
	/**
	 * Opened in onResume and set to null in onPause. PreviewThread reads this field to re-register
	 * the one-shot callback.
	 */
	Camera camera;

	private PreviewView previewView;
	private RelativeLayout rootLayout;
	private int cameraCount;
	/**
	 * Holds the last back-facing index found in onCreate. It stays 0 if no camera reports
	 * CAMERA_FACING_BACK.
	 */
	private int backCameraId;

	/**
	 * Set true at the end of each successful onResume, and reset to false by
	 * PreviewView.surfaceDestroyed. When still true at the next onResume, the surface callbacks
	 * are replayed by hand.
	 */
	boolean hasResumed = false;

	/**
	 * Created lazily by the first onPreviewFrame and never replaced, so at most one detection
	 * thread exists for the activity's lifetime.
	 */
	private PreviewThread previewThread;

    /**
     * 是否使用全屏拍照片
     */
    private boolean allScreen = true;

	private int tipsFontSize;

	/**
	 * Opaque white unless EXTRA_KEY_TIPS_FONT_COLOR supplies another ARGB value.
	 */
	private int tipsFontColor = 0xFFFFFFFF;
	private String tips = null;

	boolean isDetectEnabled = false;
	boolean isCaptureEnabled = false;
	boolean isVertical = false;
	/**
	 * These initializers only apply when getIntent() is null. Otherwise onCreate replaces them
	 * with the intent defaults, white for match and green for normal.
	 */
	private int colorNormal = 0xff2a7df3;
	private int colorMatch = 0xff01d2ff;

	private boolean showClose = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**设置屏幕为竖屏*/
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕不可旋转
		/**设置Activity全屏并且隐藏Activity标题栏*/
		Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 常亮
		// requestWindowFeature has to run before setContentView below. Called afterwards, it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  //全屏
		// FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
		win.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		// API 12–18 get a raw visibility flag value. API 19 and later get sticky immersive mode,
		// which hides both the status bar and the navigation bar.
		if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
			getWindow().getDecorView().setSystemUiVisibility(8);
		} else if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		/**解析传送过来的数据*/
		
		Intent intent = getIntent();
		String orientationExtra = null;
		if (null != intent){
			orientationExtra = intent.getStringExtra(
					EXTRA_KEY_ORIENTATION);
			// The second argument is only the fallback for a missing extra, yet it also overrides
			// the field initializers whenever an intent exists.
			colorMatch = intent.getIntExtra(EXTRA_KEY_COLOR_MATCH, 0xffffffff);
			colorNormal= intent.getIntExtra(EXTRA_KEY_COLOR_NORMAL, 0xff00ff00);
			tips = intent.getStringExtra(EXTRA_KEY_TIPS);
			showClose = intent.getBooleanExtra(EXTRA_KEY_SHOW_CLOSE, false);
			tipsFontSize = intent.getIntExtra(EXTRA_KEY_TIPS_FONT_SIZE, 16);
			tipsFontColor = intent.getIntExtra(EXTRA_KEY_TIPS_FONT_COLOR, tipsFontColor);
			allScreen = intent.getBooleanExtra(EXTRA_KEY_BOOL_ALL_SCREEN, true);
		}
		
		if (orientationExtra != null && orientationExtra.equals(ORIENTATION_VERTICAL)){
			isVertical = true;
		}

		// PreviewView builds its own OverlayView, so both exist before the layout is attached.
		previewView =new PreviewView(this);
		
		float density = getResources().getDisplayMetrics().density;
		

		RelativeLayout root = new RelativeLayout(this);
		root.setBackgroundColor(0xaa666666);
		
		LayoutParams previewLp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		root.addView(previewView, previewLp);
		
		LayoutParams buttosnLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttosnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		buttosnLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		buttosnLp.bottomMargin = (int) (50 * density);

		setContentView(root);
		// Kept so addCloseAndFlashViews and updatePreviewUI can add views to the same root later.
		rootLayout = root;		

		cameraCount = Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// No break, so if several cameras face back, the highest index wins.
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				backCameraId = i;
			}
		}

		String sdFile = Environment.getExternalStorageDirectory().getAbsolutePath();
		File bcsDir = new File(sdFile + "/bcs");
		// mkdir returns false rather than throwing when the directory already exists or cannot be
		// created, and the result is ignored.
		bcsDir.mkdir();

		// Taps anywhere on the preview area go to AutoFocusClickListener, which receives this
		// activity.
		previewView.setOnClickListener(new AutoFocusClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (previewThread != null) {
			// stopDetection queues the one-byte sentinel, which makes PreviewThread.run return on
			// its next take.
			previewThread.stopDetection();
		}
		// Drops a still-pending message 100 so it is not handled after the activity is destroyed.
		uiHandler.removeMessages(100);
	}

	/**
	 * Called by PreviewThread only after a detection qualifies. Any positive return ends the
	 * thread's loop, so no further frames are requested.
	 */
	public int recognizeCard(byte[] yuv, int previewWidth, int previewHeight) {
		return 0;
	}

	/**
	 * PreviewThread reads indices 0 to 7 of the result as four x,y corner pairs in frame pixels,
	 * so a non-null result needs at least eight entries. Null clears the overlay's match state.
	 */
	public int[] detectBorder(byte[] yuv, int previewWidth, int previewHeight,
			int left, int top, int right, int bottom) {
		return null;
	}

	public boolean isSupported(String feature, List<String> supportedList) {
		if (supportedList == null){
			return false;
		}
		// A null list, meaning the camera reports no options, counts as unsupported, and so does
		// any feature absent from the list.
		return (supportedList.indexOf(feature) >= 0);
	}

	/**
	 * Called right after Camera.open succeeds in onResume, before the camera is attached to
	 * PreviewView. It does nothing here.
	 */
	public void updatePreviewUI(RelativeLayout rootLayout, Camera camera) {
		
	}
	/**
	 * Writes parameters only when a change is needed. It returns early for a null camera, null
	 * parameters, no flash modes at all, a flash already off, or no FLASH_MODE_OFF support.
	 */
	public static void turnLightOff(Camera camera) {
        if (camera == null) return;
		Parameters parameters = camera.getParameters();
		if (null == parameters) {
			return;
		}

		List<String> supportedFlashModes = parameters.getSupportedFlashModes();
		String flashMode = parameters.getFlashMode();
        // A null list of flash modes means the camera reports no flash control, so nothing is
        // changed.
        if(null == supportedFlashModes) return;
		if (Parameters.FLASH_MODE_OFF.equals(flashMode)) {
			return;
		}
		if (!supportedFlashModes.contains(Parameters.FLASH_MODE_OFF)) {
			Log.d("turnLightOff", "FLASH_MODE_OFF not supported");
			return;
		}
		parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
	}

	/**
	 * Mirrors turnLightOff using FLASH_MODE_TORCH. setParameters is reached only when torch mode
	 * is supported and not already active.
	 */
	public static void turnLightOn(Camera camera) {
        if (camera == null) return;
		Parameters parameters = camera.getParameters();
		if (null == parameters) {
			return;
		}

		List<String> supportedFlashModes = parameters.getSupportedFlashModes();
		String flashMode = parameters.getFlashMode();
		// Check if camera flash exists
		if (null == supportedFlashModes) {
			return;
		}
		if (Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
			return;
		}
		// Check if flash mode is supported
		if (!supportedFlashModes.contains(Parameters.FLASH_MODE_TORCH)) {
			return;
		}
		// Turn on the flash
		parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
		camera.setParameters(parameters);
	}


    /**
     * onSizeChanged calls addCloseAndFlashViews on every size change. This flag keeps a completed
     * run from adding a second set of views.
     */
    private boolean uiAdded = false;

	/** Called when the activity is paused. */
	@Override
	protected void onPause() {
		super.onPause();
		// Because the Camera object is a shared resource, it's very
		// important to release it when the activity is paused.
		if (camera != null) {
			// The field is cleared before release, so code that checks camera for null, such as
			// PreviewThread's re-register step, skips it from then on.
			Camera saveCamera = camera;
			camera = null;
			try {
				// Clearing the one-shot callback and detaching the camera from PreviewView before
				// release keeps later frame and surface callbacks from using it.
				saveCamera.setOneShotPreviewCallback(null);
				previewView.setCamera(null);
				saveCamera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPreviewFrame(byte[] yuv, Camera camera) {

		// The preview size is read from the camera on every frame rather than cached, so it
		// matches what surfaceChanged last applied.
		Parameters params = camera.getParameters();
		Size size = params.getPreviewSize();
		
		// The thread starts on the first delivered frame rather than in onCreate, so it only
		// exists once the camera is actually producing frames.
		if (previewThread == null) {
			previewThread = new PreviewThread();
			previewThread.start();
			uiHandler.sendEmptyMessageDelayed(100, 100);
		}

		// The frame array goes straight into the thread's one-slot queue. Only one frame is in
		// flight at a time, because the next one is requested after this one is processed.
		previewThread.offerFrame(yuv, size.width, size.height);
	}

    /**
     * top is the guide rectangle's top edge in overlay pixels, passed from
     * OverlayView.onSizeChanged. It places the tips text 32 dp above the guide in the vertical
     * layout.
     */
    final void addCloseAndFlashViews(int top) {
        if (uiAdded) {
            return;
        }

        TextView textView = new TextView(this);
        textView.setTextSize(tipsFontSize);
        textView.setTextColor(tipsFontColor);
        textView.setText(tips);

	    ImageView imageCloseView = new ImageView(this);
	    ImageView imageLightView = new ImageView(this);

	    LayoutParams lpClose = null;
	    LayoutParams lpLight = null;


	    float density = getResources().getDisplayMetrics().density;

	    AssetManager am = this.getAssets();
	    // Vertical mode, and API 10 or lower (where View.setRotation is unavailable), use an
	    // unrotated tips line across the top. Other cases rotate the text 90 degrees along the
	    // right edge.
	    if (isVertical || Build.VERSION.SDK_INT <= 10) {
	        LayoutParams tipsLp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	        textView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
	        tipsLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

	        // Example: top 400 px at density 2 gives a top margin of 400 − 64 = 336 px.
	        tipsLp.topMargin = (int) ((top) - 32 * density);
	        rootLayout.addView(textView, tipsLp);

		    if (showClose) {
			    try {
				    Options optionsImg = new Options();
				    optionsImg.inSampleSize = 1;
				    Bitmap bmpRectangle = BitmapFactory.decodeStream(
						    am.open("cui_close.png"), null, optionsImg);
				    imageCloseView.setImageBitmap(bmpRectangle);

				    lpClose = new LayoutParams(LayoutParams.WRAP_CONTENT,
						    LayoutParams.WRAP_CONTENT);
				    lpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						    RelativeLayout.TRUE);
				    lpClose.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
						    RelativeLayout.TRUE);
				    lpClose.leftMargin = (int) (20 * density);
				    lpClose.topMargin = (int) (30 * density);

				    imageCloseView.setFocusableInTouchMode(false);
				    imageCloseView
						    .setOnClickListener(new ClosePreviewClickListener(ISBaseScanActivity.this));

				    Options optionsRectangleImg = new Options();
				    optionsRectangleImg.inSampleSize = 1;
				    Bitmap bmpLight = BitmapFactory.decodeStream(
						    am.open("cui_flash.png"), null,
						    optionsRectangleImg);
				    Bitmap bmpClose = BitmapFactory.decodeStream(
						    am.open("cui_flash_close.png"), null,
						    optionsRectangleImg);
				    // If either flash image fails to decode, the method returns before the close
				    // and flash views are added and before uiAdded is set.
				    if (bmpLight == null || bmpClose == null) {
					    return;
				    }
				    // The light view starts on the cui_flash_close image. Both bitmaps go to the
				    // listener, which receives the view itself.
				    imageLightView.setImageBitmap(bmpClose);

				    lpLight = new LayoutParams(LayoutParams.WRAP_CONTENT,
						    LayoutParams.WRAP_CONTENT);
				    lpLight.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						    RelativeLayout.TRUE);
				    lpLight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						    RelativeLayout.TRUE);
				    lpLight.rightMargin = (int) (20 * density);
				    lpLight.topMargin = (int) (30 * density);

				    imageLightView.setFocusableInTouchMode(false);
				    imageLightView
						    .setOnClickListener(new LightToggleClickListener(
								    ISBaseScanActivity.this, imageLightView,
								    bmpClose, bmpLight));
			    } catch (IOException e) {
				    e.printStackTrace();
			    }
		    }
	    } else {
		    int width = getResources().getDisplayMetrics().widthPixels;
			// The text box is as wide as the screen and is rotated about its center, so the right
			// margin shifts that center toward the right edge.
			LayoutParams tipsLp = new LayoutParams(width,LayoutParams.WRAP_CONTENT);
		    int rightMargin = 20;
		    // Example: width 1080, density 3 gives 60 − 540 = −480. The box then spans x 480–1560,
		    // so its center sits at 1020, which is 60 px (20 dp) from the right edge.
		    tipsLp.rightMargin = (int)(rightMargin * density) - width / 2;
		    textView.setRotation(90);
		    textView.setGravity(android.view.Gravity.CENTER);

		    tipsLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		    tipsLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		    rootLayout.addView(textView, tipsLp);

		    if (showClose) {
			    try {
				    Options optionsImg = new Options();
				    optionsImg.inSampleSize = 1;
				    Bitmap bmpRectangle = BitmapFactory.decodeStream(
						    am.open("cui_close.png"), null, optionsImg);
				    imageCloseView.setImageBitmap(bmpRectangle);

				    lpClose = new LayoutParams(LayoutParams.WRAP_CONTENT,
						    LayoutParams.WRAP_CONTENT);
				    lpClose.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						    RelativeLayout.TRUE);
				    lpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						    RelativeLayout.TRUE);
				    Log.e("density", density+"");
				    Log.e("width", width+"");
				    // In this layout the close button sits at the bottom-right and the light
				    // button at the top, both 20 dp from the right edge.
				    lpClose.rightMargin = (int) (rightMargin * density);
				    lpClose.bottomMargin = (int) (30 * density);

				    imageCloseView.setFocusableInTouchMode(false);
				    imageCloseView
						    .setOnClickListener(new ClosePreviewAltClickListener(ISBaseScanActivity.this));

				    Options optionsRectangleImg = new Options();
				    optionsRectangleImg.inSampleSize = 1;
				    Bitmap bmpLight = BitmapFactory.decodeStream(
						    am.open("cui_flash.png"), null,
						    optionsRectangleImg);
				    Bitmap bmpClose = BitmapFactory.decodeStream(
						    am.open("cui_flash_close.png"), null,
						    optionsRectangleImg);
				    if (bmpLight == null || bmpClose == null) {
					    return;
				    }
				    imageLightView.setImageBitmap(bmpClose);

				    lpLight = new LayoutParams(LayoutParams.WRAP_CONTENT,
						    LayoutParams.WRAP_CONTENT);
				    lpLight.addRule(RelativeLayout.ALIGN_TOP,
						    RelativeLayout.TRUE);
				    lpLight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						    RelativeLayout.TRUE);
				    Log.e("density", density+"");
				    Log.e("width", width+"");
				    lpLight.rightMargin = (int) (rightMargin * density);
				    lpLight.topMargin = (int) (30 * density);

				    imageLightView.setFocusableInTouchMode(false);
				    imageLightView
						    .setOnClickListener(new LightToggleAltClickListener(
								    ISBaseScanActivity.this, imageLightView,
								    bmpClose, bmpLight));
			    } catch (IOException e) {
				    e.printStackTrace();
			    }
		    }
	    }

        // lpClose and lpLight stay null when an IOException interrupted the asset loading, so only
        // the views whose layout params were built get added.
        if (showClose){
	        if (lpClose != null) {
		        rootLayout.addView(imageCloseView, lpClose);
	        }
	        if (lpLight != null) {
		        rootLayout.addView(imageLightView, lpLight);
	        }
        }

        uiAdded = true;
    }

    final void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled with back or an outside tap, so it closes only through
        // the OK button's CameraErrorOkClickListener.
        builder.setMessage(Resource.getCameraErrorString());
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new CameraErrorOkClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

	public void closePreviewUI() {
	}

	/**
	 * Drawn on top of the SurfaceView: it dims everything outside a rounded guide rectangle and
	 * draws an L-shaped mark at each corner.
	 */
	final class OverlayView extends View {
		private ISBaseScanActivity activity;
		private Paint strokePaint;

		int previewWidth;
		int previewHeight;
		private Path borderPath;
		private RectF borderRect;
		private float cornerRadius;
		private Paint maskPaint;
		private float cornerLength;
		private float strokeWidth;
		int[] borderPoints;
		boolean borderMatched;

		public OverlayView(Context context) {
			super(context);
			this.activity = ISBaseScanActivity.this;
			borderPath = new Path();
			borderRect = new RectF();
			// Only cornerRadius keeps this starting value, scaled by density below. cornerLength
			// and strokeWidth are reassigned at the end to 30 dp and 4 dp.
			cornerRadius = 12;
			cornerLength = 30;
			strokeWidth = 8;

			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setAntiAlias(true);
			float density = getResources().getDisplayMetrics().density;
			cornerRadius *= density;
			strokePaint.setTextSize(16 * density);
			// A software layer keeps canvas.clipPath working in onDraw, since path clipping was
			// not supported by hardware acceleration on older API levels.
			if (android.os.Build.VERSION.SDK_INT > 11) {
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			maskPaint = new Paint();
			int a = 0xcc;
			int r = 0xee;
			int g = 0xee;
			int b = 0xee;
			// Packs the four channels into the ARGB color 0xCCEEEEEE.
			int maskColor = (a << 24) | (r << 16) | (g << 8) | b;
			maskPaint.setColor(maskColor);
			maskPaint.setAntiAlias(true);

			cornerLength = 30 * density;
			strokeWidth = 4 * density;
		}

		@Override
		protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			Log.e("onDraw","getWidth:"+getWidth()+",getHeight:"+getHeight());
			Log.e("onDraw", "previewHeight:" + previewHeight + ",previewWidth:" + previewWidth);
			float lp;
			float tp;
			float rp;
			float bp;
			// Vertical mode uses 5% side margins and a guide whose height is 0.618 × its width.
			// For a 1080×1920 view: left 54, right 1026, height ≈ 600.7, bottom ≈ 1260.4, top ≈
			// 659.6.
			if (activity.isVertical) {
				lp = getWidth() * 0.05f;
				rp = getWidth() - lp;
				bp = (getHeight() + (rp -lp)*0.618f)/2;
				tp = getHeight() - bp;
				
			} else {
				// Horizontal mode uses 12.5% margins and a guide taller than it is wide (height =
				// width / 0.618). For 1080×1920: left 135, right 945, height ≈ 1310.7, bottom ≈
				// 1615.3, top ≈ 304.7.
				lp = getWidth() * 0.125f;
				rp = getWidth() - lp;
				bp = (getHeight() + (rp -lp)/0.618f)/2;
				tp = getHeight() - bp;
			}

			// The path is rebuilt on every size change, and onDraw clips against it.
			borderPath.reset();
			borderRect.set(lp, tp, rp, bp);
            borderPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Direction.CW);

            activity.addCloseAndFlashViews((int)borderRect.top);
		}

		@Override
		public final void onDraw(Canvas canvas) {

			canvas.save();
			// The DIFFERENCE clip limits the translucent black fill to the area outside the
			// rounded guide, leaving the guide itself undimmed.
			canvas.clipPath(borderPath, Region.Op.DIFFERENCE);
			canvas.drawColor(0xaa000000);
			canvas.restore();

			strokePaint.setColor(borderMatched ? activity.colorMatch
					: activity.colorNormal);
			float clength = cornerLength;
			float r = strokeWidth;
			strokePaint.setStrokeWidth(r);
			// Lines are offset by half the stroke width so each stroke lies inside the guide
			// rectangle rather than straddling its edge.
			float f = r / 2;

			// Each corner gets a horizontal and a vertical segment of cornerLength plus the
			// half-stroke offset, eight lines in all.
			canvas.drawLine(borderRect.left, borderRect.top + f, borderRect.left
					+ clength + f, borderRect.top + f, strokePaint);
			canvas.drawLine(borderRect.left + f, borderRect.top + f,
					borderRect.left + f, borderRect.top + clength + f,
					strokePaint);

			canvas.drawLine(borderRect.right - clength - f, borderRect.top + f,
					borderRect.right, borderRect.top + f, strokePaint);
			canvas.drawLine(borderRect.right - f, borderRect.top + f,
					borderRect.right - f, borderRect.top + clength + f,
					strokePaint);

			canvas.drawLine(borderRect.right - clength - f, borderRect.bottom
					- f, borderRect.right, borderRect.bottom - f, strokePaint);
			canvas.drawLine(borderRect.right - f, borderRect.bottom - clength
					- f, borderRect.right - f, borderRect.bottom - f, strokePaint);

			canvas.drawLine(borderRect.left, borderRect.bottom - f,
					borderRect.left + clength + f, borderRect.bottom - f, strokePaint);
			canvas.drawLine(borderRect.left + f, borderRect.bottom - clength - f,
					borderRect.left + f, borderRect.bottom - f, strokePaint);
		}

	}
	/**
	 * A consumer thread fed by onPreviewFrame through a one-slot blocking queue. It runs until it
	 * sees the one-byte stop frame, recognizeCard returns a positive value, or an exception
	 * occurs.
	 */
	final class PreviewThread extends Thread {
		private ArrayBlockingQueue frameQueue;
		private int frameWidth;
		private int frameHeight;
		private ISBaseScanActivity activity;
		private int consecutiveHits = 0;

		PreviewThread() {
			// Capacity 1 keeps at most one unprocessed frame.
			this.frameQueue = new ArrayBlockingQueue(1);
			this.activity = ISBaseScanActivity.this;
		}

		public final void stopDetection() {
			// The -1 sizes fail the width check in offerFrame, so the stored frame dimensions stay
			// as they were.
			offerFrame(new byte[1], -1, -1);
		}
		public final void offerFrame(byte[] yuv, int width, int height) {
			Log.e("ISCardScanActivity","xxx adddetect " +width+" "+height);
			if (width > 0) {
				frameWidth = width;
				frameHeight = height;
			}
			this.frameQueue.add(yuv);
		}

		@Override
		public final void run() {
			// The detection rectangle is computed once, from the first real frame's size. A
			// negative top means it has not been computed yet.
			float detectLeft = -1;
			float detectTop = -1;
			float detectRight = -1;
			float detectBottom = -1;
			try {
				while (true) {
					byte[] yuv = (byte[]) frameQueue.take();
					// a one-byte frame is the stop signal
					if (yuv.length == 1) {
						return;
					}
					// Frames are landscape while the view is portrait, so the frame height plays
					// the role of the view width. For a vertical 1920×1080 frame: top 54, bottom
					// 1026, left ≈ 659.6, right ≈ 1260.4, which is the view's guide formula on
					// swapped axes.
					if (detectTop < 0) {
                        int frameW = frameWidth;
                        int frameH = frameHeight;
                        if (activity.isVertical) {
                            detectTop = frameH * 0.05f;
                            detectBottom = frameH - detectTop;
                            detectLeft = (frameW - (detectBottom - detectTop) * 0.618f) / 2;
                        } else {
                            detectTop = frameH * 0.125f;
                            detectBottom = frameH - detectTop;
                            detectLeft = (frameW - (detectBottom - detectTop) / 0.618f) / 2;
                        }
                        detectRight = frameW - detectLeft;
                    }
                    Log.e("ISCardScanActivity", "XXXXXXX "+ frameWidth+", "+frameHeight+"- [ " + detectLeft + ", " + (frameHeight - detectBottom) + ", " + detectRight + ", " + (frameHeight - detectTop) + "]");

	                long startTime = System.currentTimeMillis();
	                // Because the rectangle is centered, frameHeight − detectBottom equals
	                // detectTop, so flipping the vertical range passes the same top and bottom
	                // values.
	                int[] returns = activity.detectBorder(yuv, frameWidth, frameHeight, (int) detectLeft,
			                (int) (frameHeight - detectBottom), (int) detectRight,
			                (int) (frameHeight - detectTop));
	                long stopTime = System.currentTimeMillis();
                    Log.e("ISCardScanActivity", "DetectCard retXX " + returns+"  "+(stopTime-startTime) +"           " +Arrays.toString(returns));

					if (returns != null) {
						// rotate the four corner points into view coordinates
						for (int i = 0; i < 4; i++) {
                            // Each point (x, y) becomes (frameHeight − y, x). With frameHeight
                            // 1080, the point (700, 100) becomes (980, 700).
                            int j = (i << 1) + 0;
                            int tmp = returns[j];
                            returns[j] = frameHeight - returns[j + 1];
                            returns[j + 1] = tmp;
                        }
                        // After rotation the x values fall in the detectTop–detectBottom range and
                        // the y values in the detectLeft–detectRight range. That is why each check
                        // below pairs x with h or ha and y with w or wa.
                        int h = (int) detectTop;
                        int w = (int) detectLeft;
                        int ha = (int) detectBottom;
                        int wa = (int) detectRight;

                        int numInside = 0;
                        // A corner counts when both of its coordinates are within 120 frame pixels
                        // of the matching guide corner. Points 3, 0, 1 and 2 are tested against
                        // the corners (top, left), (bottom, left), (bottom, right) and (top,
                        // right).
                        if (Math.abs(h - returns[6]) < 120 && Math.abs(w - returns[7]) < 120) {
                            numInside += 1;
                        }
                        if (Math.abs(ha - returns[0]) < 120 && Math.abs(w - returns[1]) < 120) {
                            numInside += 1;
                        }
                        if (Math.abs(ha - returns[2]) < 120 && Math.abs(wa - returns[3]) < 120) {
                            numInside += 1;
                        }
                        if (Math.abs(h - returns[4]) < 120 && Math.abs(wa - returns[5]) < 120) {
                            numInside += 1;
                        }
	                    Log.e("ISCardScanActivity", "inside "+Arrays.toString(returns)+" <>"+h+", "+w+", "+ha+", "+wa+"           "+numInside);

                        boolean detected = false;
                        // At least three of the four corners must match. Since consecutiveHits is
                        // at least 1 right after the increment, a single qualifying frame already
                        // sets detected.
                        if (numInside > 2) {
                            consecutiveHits += 1;
                            if (consecutiveHits > 0) {
                                detected = true;
                            }
                        } else {
                            consecutiveHits = 0;
                        }
                        ((ISBaseScanActivity) activity).previewView.setDetectionResult(returns, detected);

                        if (detected) {
                            System.currentTimeMillis();

                            int ret = activity.recognizeCard(yuv, frameWidth, frameHeight);
                            if (ret > 0) {
                                // Leaving the loop ends the thread without re-registering the
                                // callback. No further frames arrive, and since previewThread
                                // stays non-null, no new thread is started.
                                break;
                            }
                        }
					} else {
                        ((ISBaseScanActivity) activity).previewView.setDetectionResult(null, false);
                    }

                    if (activity.camera != null || activity.isFinishing()) {
                        try {
							// Re-registering the one-shot callback requests the next frame. An
							// exception from this call is printed and the loop keeps waiting on
							// the queue.
							activity.camera.setOneShotPreviewCallback(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lays out the SurfaceView and the overlay with identical bounds, and owns the camera setup
	 * that depends on the surface and the measured size.
	 */
	final class PreviewView extends ViewGroup implements
			SurfaceHolder.Callback {
		SurfaceView surfaceView;
		SurfaceHolder surfaceHolder;
		private OverlayView overlayView;
		private Camera camera;
		private Size previewSize;
		private ISBaseScanActivity activity;
		private List supportedPreviewSizes;

		PreviewView(Context context) {
			super(context);

			activity = ISBaseScanActivity.this;
			this.surfaceView = new SurfaceView(context);
			addView(surfaceView);

			overlayView = new OverlayView(context);
			addView(overlayView);

			// Install a SurfaceHolder.Callback so we get notified when the
			// underlying surface is created and destroyed.
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
		}

		/**
		 * onMeasure passes height as screenWidth, so targetRatio is the landscape ratio. Among
		 * sizes within 0.2 of that ratio and within 0.02 of 1.77, the one whose height is closest
		 * to previewWidth wins. For a 1080×1920 view, target 1.778 and previewWidth 1080 choose
		 * 1920×1080 with a difference of 0.
		 */
		private static Size chooseBestPreviewSize(List sizes, int screenWidth,
				int screenHeight, int previewWidth) {
			double aspectTol = 0.2;
			double targetRatio = ((double) screenWidth) / screenHeight;
			if (sizes == null) {
				return null;
			}

			double bestMinDiff = Double.MAX_VALUE;
			Size optimalSize = null;
			Iterator sizeIt = sizes.iterator();
			while (sizeIt.hasNext()) {
				Size size = (Size) sizeIt.next();
				double targetRatio2 = ((double) size.width) / size.height;
				if (Math.abs(targetRatio2 - targetRatio) <= aspectTol
						&& Math.abs(((double) size.height)
								- ((double) previewWidth)) < bestMinDiff
						&& Math.abs(targetRatio2 - 1.77f) < 0.02) {
					optimalSize = size;
					bestMinDiff = Math.abs(((double) size.height)
							- ((double) previewWidth));
				}
			}
			// The fallback drops the screen-ratio tolerance but still requires 16:9. A camera with
			// no 16:9 size keeps its first preview size.
			if (optimalSize == null) {
				bestMinDiff = Double.MAX_VALUE;
				Iterator sizeIt2 = sizes.iterator();
				while (sizeIt2.hasNext()) {
					Size size = (Size) sizeIt2.next();
					double targetRatio2 = ((double) size.width) / size.height;
					if (Math.abs(((double) size.height)
							- ((double) previewWidth)) < bestMinDiff
							&& Math.abs(targetRatio2 - 1.77f) < 0.02) {
						optimalSize = size;
						bestMinDiff = Math.abs(((double) size.height)
								- ((double) previewWidth));
					}
				}
				return optimalSize != null ? optimalSize : (Size) sizes.get(0);
			}
			return optimalSize;
		}

		/**
		 * Caching the supported sizes and requesting a layout lets the next onMeasure pick
		 * previewSize. A null camera keeps the previous list.
		 */
		public final void setCamera(Camera camera) {
			this.camera = camera;
			if (camera != null) {
				try {
					this.supportedPreviewSizes = camera.getParameters()
							.getSupportedPreviewSizes();
					requestLayout();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public final void setDetectionResult(int[] points, boolean matched) {
			OverlayView overlayView = this.overlayView;
			// The points and the match flag are stored for the overlay. Only borderMatched is read
			// in onDraw, where it selects the corner color.
			overlayView.borderPoints = points;
			overlayView.borderMatched = matched;
			overlayView.postInvalidate();
		}

		@Override
		protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
			// The first child is the SurfaceView. The overlay always gets the same rectangle, so
			// the guide stays aligned with the camera image.
			if (changed && getChildCount() > 0) {
				View view = getChildAt(0);
				int width = right - left;
				int height = bottom - top;

				int previewWidth = width;
				int previewHeight = height;
                // Preview sizes are landscape, so width and height are swapped to compare them
                // against the portrait view. When allScreen is true, the view's own size is used,
                // the ratios are equal, and the else branch fills the full area.
                if (!activity.allScreen && previewSize != null) {
                    previewWidth = previewSize.height;
                    previewHeight = previewSize.width;
                }

				// Example with allScreen false, a 1080×2340 view and a 1920×1080 preview:
				// 1080×1920 is not greater than 2340×1080, so newHeight = 1920, t = 210 and b =
				// 2130.
				if (width * previewHeight > height * previewWidth) {
                    int newWidth = height * previewWidth / previewHeight;
                    int l = (width - newWidth) / 2;
                    int r = (width + newWidth) / 2;
					view.layout(l, 0, r, height);
                    overlayView.layout(l, 0, r, height);
				} else {
					int newHeight = width * previewHeight / previewWidth;
					int t = (height - newHeight) / 2;
					int b = (height + newHeight) / 2;
					view.layout(0, t, width, b);
                    overlayView.layout(0, t, width, b);
				}
			}
		}

		@Override
		protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Takes whatever size the parent offers, so in the root layout's MATCH_PARENT slot it
			// fills the screen.
			final int width = resolveSize(getSuggestedMinimumWidth(),
					widthMeasureSpec);
			final int height = resolveSize(getSuggestedMinimumHeight(),
					heightMeasureSpec);
			setMeasuredDimension(width, height);
			Log.e("ISCardScanActivity","xxxx onMesaure " +width+" "+height);
			if (supportedPreviewSizes != null) {
				previewSize = chooseBestPreviewSize(supportedPreviewSizes,
						height, width, width > 720 && width <= 1080 ? width : 720);
			}
		}

		@Override
		public final void surfaceChanged(SurfaceHolder surfaceHolder, int i,
				int width, int height) {
			Log.e("ISCardScanActivity","xxxx surfaceChanged " +width+", "+height);

			if (camera != null) {
				try {
					Parameters params = camera.getParameters();
					// NV21 is the YUV layout the frames passed to detectBorder and recognizeCard
					// are expected to use.
					params.setPreviewSize(previewSize.width, previewSize.height);
					params.setPreviewFormat(ImageFormat.NV21);
					requestLayout();

					OverlayView overlayView = this.overlayView;
					overlayView.previewWidth = previewSize.width;
					overlayView.previewHeight = previewSize.height;

					int bestMinDiff = Integer.MAX_VALUE;
					Size bestPreviewSize = null;
					// The target is 4,000,000 pixels. Example: 2592×1944 (5,038,848) differs by
					// 1,038,848 and 2048×1536 (3,145,728) by 854,272, so the latter wins. Ties
					// keep the earlier size because the comparison is strict.
					int ideaSize = 200 * 20000;
					final List<Size> sizeList = params.getSupportedPictureSizes();
					for (Size pictureSize : sizeList) {
						int pictureSizeValue = pictureSize.width
								* pictureSize.height;
						int diff = Math.abs(pictureSizeValue - ideaSize);
						if (diff < bestMinDiff) {
							bestPreviewSize = pictureSize;
							bestMinDiff = diff;
						}
					}

					if (bestPreviewSize != null) {
						params.setPictureSize(bestPreviewSize.width,
								bestPreviewSize.height);
						System.out.println("xxxxxxxxxxx setPictureSize "
								+ bestPreviewSize.width + ","
								+ bestPreviewSize.height);
					}
					// All parameters are applied in a single setParameters call before
					// startPreview, because the preview size cannot change while a preview is
					// running.
					camera.setParameters(params);

					camera.startPreview();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public final void surfaceCreated(SurfaceHolder surfaceHolder) {
			try {
				if (camera != null) {
					camera.setPreviewDisplay(surfaceHolder);
				}
			} catch (Exception ex) {
				// A failure to attach the surface shows the non-cancellable error dialog instead
				// of continuing without a display.
				activity.showCameraErrorDialog();
				Log.e("ISCardScanActivity", "IOException caused by setPreviewDisplay()", ex);
			}
		}

		@Override
		public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			if (camera != null) {
				try {
					camera.stopPreview();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clearing hasResumed makes the next onResume skip the manual replay, since the
			// recreated surface will fire its own callbacks.
			activity.hasResumed = false;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// On failure, the error dialog is shown and the method returns before hasResumed is
			// set or the camera is attached.
			camera = Camera.open(backCameraId);
			updatePreviewUI(rootLayout, camera);
		} catch (RuntimeException e) {
			e.printStackTrace();
			showCameraErrorDialog();
			return;
		}

		previewView.setCamera(camera);

		Camera.CameraInfo info =
				new Camera.CameraInfo();
		Camera.getCameraInfo(backCameraId, info);
		int rotation = getWindowManager().getDefaultDisplay()
				.getRotation();
		int degrees = 0;
		switch (rotation) {
			case Surface.ROTATION_0: degrees = 0; break;
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
		}

		int result;
		// Standard display-orientation formula for a back-facing camera. Example: sensor
		// orientation 90 with ROTATION_0 gives (90 − 0 + 360) % 360 = 90.
		result = (info.orientation - degrees + 360) % 360;

		try {
			camera.setDisplayOrientation(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// This first one-shot registration delivers the frame that starts PreviewThread. After
			// that, the thread re-registers the callback itself.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If the surface survived since the last resume, its callbacks will not fire again, so
		// they are replayed here to attach and start the newly opened camera.
		if (hasResumed) {
			PreviewView previewView = this.previewView;
			previewView.surfaceCreated(previewView.surfaceHolder);
			PreviewView previewView2 = this.previewView;
			previewView2.surfaceChanged(previewView2.surfaceHolder, 0,
					previewView2.surfaceView.getWidth(),
					previewView2.surfaceView.getHeight());
			uiHandler.sendEmptyMessageDelayed(100, 100);
		}

		hasResumed = true;
	}

}
