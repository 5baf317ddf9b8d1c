/*
 * Runs a full-screen camera screen: a press on the shutter image asks a handler to take one
 * picture, the CameraView listener turns the result into a bitmap, and captureBitmap writes it as
 * a JPEG, compresses it with Luban, geotags it, records its path in a persisted map and adds it to
 * an image list. Count tracks photos still being compressed and refuses new shots once it reaches
 * threadSize. isClick allows one picture per capture cycle, and isTouch marks a press in progress.
 * Closing, by the close image or the back key, goes through the same handler and waits in 200 ms
 * steps until Count is zero before returning the list as the result.
 */
package com.lansalix.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.SoundPoolUtils;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PaizhaoActivityN extends BaseActivity implements View.OnTouchListener{
    public String TAG = "PaizhaoActivity";
    @BindView(R2.id.camera_image_switch)
    ImageView image_switch; //切换前后摄像头
    @BindView(R2.id.shanguangdeng_img_n)
    ImageView shanguangdengImg;
    @BindView(R2.id.paizhaoCount_n)
    TextView paizhaoCountTv;
    @BindView(R2.id.jcameraview_n)
    CameraView jCameraView;
    @BindView(R2.id.sw_focus_n)
    Switch swFocus; //自动聚焦
    private FrameLayout mCameralayout;
    private int mCameraId;
    private ImageView captureImg;
    private boolean isFocus;

    @BindView(R2.id.camera_image_flash)
    ImageView cameraImageFlash;

    /**
     * Flash modes cycle AUTO, ON, OFF, then back to AUTO, because the click handler increments
     * type_flash and wraps once it passes TYPE_FLASH_OFF; the three values must stay consecutive
     * for that to work.
     */
    private static final int TYPE_FLASH_AUTO = 0x0021;
    private static final int TYPE_FLASH_ON = 0x0022;
    private static final int TYPE_FLASH_OFF = 0x0023;
    private int type_flash = TYPE_FLASH_OFF;

    private ProgressDialog dialog = null;
    /**
     * Number of photos saved but not yet through compression; raised in captureBitmap and lowered
     * in both compression callbacks, and closing waits for it to reach 0.
     */
    private int Count = 0;
    //同时处理中的照片数量上限
    private int threadSize = 4;
    /**
     * Total photos taken on this screen, shown in paizhaoCountTv; it is never decremented.
     */
    private int paizhaoCount = 0;
    private boolean isFLASH = false;
    /**
     * True from ACTION_DOWN on the shutter image until 200 ms after release; it gates takePicture
     * and blocks closing.
     */
    private boolean isTouch = false;
    private ImageFloder floder = new ImageFloder();
    private MyHandler handler = new MyHandler(this);
    /**
     * Paths of compressed images, each mapped to "1", saved as JSON through Config after every
     * success and reloaded in onCreate; LinkedHashMap keeps them in insertion order.
     */
    Map<String,String> map = new LinkedHashMap<>();
    private String caseNumber = "";

    /**
     * Allows one takePicture per shot: cleared when a picture is requested and set again when its
     * bitmap reaches captureBitmap.
     */
    private boolean isClick = true;
    private final int TASK_THREAD_COUNT = 1001;
    private final int TASK_CLOSE = 1002;
    private final int TASK_IMGAG_COUNT = 1003;
    /**
     * Delay in ms between checks of Count while waiting to close.
     */
    private final int THREAD_DELAYED_TIME = 200;

    /**
     * Applies type_flash to both the icon and the camera's flash mode; a value outside the three
     * constants changes nothing.
     */
    private void setFlashRes() {
        switch (type_flash) {
            case TYPE_FLASH_AUTO:
                cameraImageFlash.setImageResource(R.drawable.ic_flash_auto);
                jCameraView.setFlash(Flash.AUTO);
                break;
            case TYPE_FLASH_ON:
                cameraImageFlash.setImageResource(R.drawable.ic_flash_on);
                jCameraView.setFlash(Flash.ON);
                break;
            case TYPE_FLASH_OFF:
                cameraImageFlash.setImageResource(R.drawable.ic_flash_off);
                jCameraView.setFlash(Flash.OFF);
                break;
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before setContentView, because a window
        // feature cannot be requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photograph_n);
        super.onCreate(savedInstanceState);
        // Binding comes after the layout is set so the annotated fields resolve, and init uses
        // those fields.
        ButterKnife.bind(this);
        init();

        String s = Config.getInstance().load(PaizhaoActivityN.this);
        // Restores the path map saved in an earlier session; a null or empty string keeps the new
        // empty map.
        if (s != null && s.length() > 0) {
            map = GsonUtil.fromJson(LinkedHashMap.class,s);
        }
        Log.d(TAG, "onCreate: "+s);

    }

    /**
     * Connects the camera to this activity's lifecycle and wires the facing switch, flash cycling,
     * shutter touch handling, the orientation detector, the picture listener and the focus switch.
     */
    private void init() {
        jCameraView.setLifecycleOwner(this);
        image_switch.setOnClickListener((v) -> {
            // The facing change runs 1000 ms after the tap, not at once.
            image_switch.postDelayed(() -> {
                if (jCameraView.getFacing() == Facing.BACK) {
                    jCameraView.setFacing(Facing.FRONT);
                } else {
                    jCameraView.setFacing(Facing.BACK);
                }
            }, 1000);
        });

        setFlashRes();
        cameraImageFlash = findViewById(R.id.camera_image_flash);
        cameraImageFlash.setOnClickListener(v -> {
            // Example: 0x0023 + 1 = 0x0024, which is above TYPE_FLASH_OFF, so the value wraps to
            // TYPE_FLASH_AUTO.
            if (++type_flash > TYPE_FLASH_OFF) {
                type_flash = TYPE_FLASH_AUTO;
            }
            setFlashRes();
        });

        // caseNumber is null when the launching intent lacks the extra, and it is passed to geoTag
        // unchanged.
        caseNumber = getIntent().getStringExtra("caseNumber");
        floder.list = new ArrayList<>();
        if (!checkCameraHardware(this)) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "相机不支持");
        } else {
            mCameralayout = findViewById(R.id.camera_preview_n);
        }
        captureImg = findViewById(R.id.img_capture);
        captureImg.setOnTouchListener(this);

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("图片正在处理");

        // The focus preference defaults to true when it was never stored.
        isFocus = SpUtils.getBoolean(this, "isFocus",true);
        mDetector = new MyOrientationDetector(PaizhaoActivityN.this);
        jCameraView.addCameraListener(new CameraListener() {
            private Bitmap bitmap;
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                Log.e("onPictureTaken","拍照成功");
                // The decoded bitmap is used first; if it is null, the raw JPEG bytes are decoded
                // directly, and the error toast appears only when both attempts give null.
                result.toBitmap(bitmap1 -> {
                    if (bitmap1 == null){
                        byte[] data = result.getData();
                        bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                    if (bitmap1 != null) {
                        Log.e("onPictureTaken","bitmap 拍照成功");
                        captureBitmap(bitmap1);
                    } else {
                        ToastUtils.showToast(PaizhaoActivityN.this, "拍照异常");
                    }
                });
            }
        });
        setAutoFocus(isFocus);
        swFocus.setChecked(isFocus);
        swFocus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setAutoFocus(isChecked);
            isFocus = isChecked;
            SpUtils.putBoolean(PaizhaoActivityN.this,"isFocus",isChecked);
        });
    }

    /**
     * With focus true, a tap on the preview does nothing; with focus false, a tap starts
     * autofocus.
     */
    private void setAutoFocus(boolean focus) {
        if (!focus) {
            jCameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        } else {
            jCameraView.mapGesture(Gesture.TAP, GestureAction.NONE);
        }
    }

    /**
     * Counts the shot, re-enables capture, updates the counter label through the handler, then
     * saves the bitmap and compresses it asynchronously.
     */
    private void captureBitmap(Bitmap bitmap) {
        Count++;
        paizhaoCount++;
        isClick = true;
        try {
            handler.sendEmptyMessage(TASK_IMGAG_COUNT);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Orientation is read now, so the tag matches the device position at capture time rather
        // than when compression ends.
        int orientaion = mScreenOrientation;

        File fileS = new File(Constants.getRecordPath());
        if (!fileS.exists()) {
            // mkdir creates only the last directory level, so the parent directories must already
            // exist.
            fileS.mkdir();
        }

        String picturePath = fileS + File.separator + SystemUtils.getTimeName() + ".jpg";
        File file = new File(picturePath);
        //把Bitmap 保存到本地
        saveBitmap(bitmap, file.getPath());
        Log.d(TAG, "Count: " + Count);

        // ignoreBy(100) leaves images under 100 KB uncompressed, and in that case Luban hands back
        // the original file.
        Luban.with(VideoOptions.getAppInstance()).load(file.getPath()).ignoreBy(100).setTargetDir(Constants.getRecordPath()).//保存压缩后的图片路径
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file1) {
                        // The original is deleted only when Luban produced a separate file; when
                        // the same path comes back, it is the only copy and is kept.
                        if (!file1.getAbsolutePath().equals(new File(picturePath).getAbsolutePath()))
                            SystemUtils.DeleteFile(new File(picturePath));
                        Count--;
                        String s1 = "";
                        String s2 = "";
                        if (!TextUtils.isEmpty(Config.getInstance().getLatitude()))
                            s1 = Config.getInstance().getLatitude();
                        if (!TextUtils.isEmpty(Config.getInstance().getLongitude()))
                            s2 = Config.getInstance().getLongitude();

                        // Empty strings stand in when no location is known, so geoTag never gets
                        // null coordinates.
                        SystemUtils.geoTag(file1.getPath(), s1, s2, String.valueOf(orientaion), caseNumber);
                        ImageFloder.ItemImage itemImage = new ImageFloder.ItemImage();
                        itemImage.firstImagePath = file1.getPath();

                        map.put(file1.getPath(),"1");
                        Config.getInstance().save(PaizhaoActivityN.this,GsonUtil.toJson(map));

                        itemImage.isSelect = true;
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        itemImage.time = simpleDateFormat.format(new Date());
                        itemImage.latitude = Config.getInstance().getLatitude();
                        itemImage.longitude = Config.getInstance().getLongitude();
                        floder.list.add(itemImage);
                        // The list gathered so far is passed to onResultImage after each
                        // successful photo.
                        onResultImage(floder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still decrements Count so closing is not held up; the image is
                        // not added to the list.
                        Count--;
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtils.showToast(PaizhaoActivityN.this, "图片压缩异常");
                    }
                }).launch();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event. A press requests one picture. A release clears isTouch on a
        // pool thread after 200 ms, so a close tap right after release is ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouch1: " + event.getAction());
                captureImg.setImageResource(R.mipmap.shoot_y);
                isTouch = true;
                // Only one message is sent per press, so holding the button does not take more
                // pictures.
                handler.sendEmptyMessage(TASK_THREAD_COUNT);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouch2: " + event.getAction());
                // The 200 ms wait runs on a pool thread so the UI thread is not blocked.
                Config.getThreadPool().execute(() -> {
                    try {
                        Thread.sleep(200);
                        isTouch = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
                captureImg.setImageResource(R.mipmap.shoot_n);
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDetector.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetector.disable();
    }

    MyOrientationDetector mDetector;
    /**
     * Until the first sensor event arrives, this stays ExifInterface.ORIENTATION_UNDEFINED (0).
     */
    int mScreenOrientation = ExifInterface.ORIENTATION_UNDEFINED;

    /**
     * Snaps the sensor angle to the nearest quarter turn. Example: 100 gives 90, 200 gives 180,
     * and both 10 and 350 give 0. ORIENTATION_UNKNOWN (-1), reported when the device lies flat,
     * also gives 0.
     */
    class MyOrientationDetector extends OrientationEventListener {
        public MyOrientationDetector(Context context) {
            super(context);
        }

        @Override
        //根据重力感应器调整方向
        public void onOrientationChanged(int orientation) {
            if (45 <= orientation && orientation < 135) {
                mScreenOrientation = 90;
            } else if (135 <= orientation && orientation < 225) {
                mScreenOrientation = 180;
            } else if (225 <= orientation && orientation < 315) {
                mScreenOrientation = 270;
            } else {
                mScreenOrientation = 0;
            }
        }
    }

    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public Camera getCameraInstance() {
        Camera camera;
        try {
            camera = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
        }
        return camera; // returns null if camera is unavailable
    }

    /**
     * Combines the sensor mount angle with the display rotation. Example: a back camera at 90 with
     * ROTATION_0 gives (90 - 0 + 360) % 360 = 90; a front camera at 270 with ROTATION_90 gives
     * (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        int result = 0;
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

        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }

        Log.d(TAG, "degrees: " + degrees + " result:" + result);

        camera.setDisplayOrientation(result);
    }

    /**
     * Close is ignored while the shutter is held. The shanguangdeng image only flips its own icon
     * and isFLASH; the camera's flash is set through camera_image_flash instead.
     */
    @OnClick({R2.id.close_img_n, R2.id.shanguangdeng_img_n})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_img_n) {
            if (isTouch) return;
            handler.sendEmptyMessage(TASK_CLOSE);
        } else if (id == R.id.shanguangdeng_img_n) {
            if (isFLASH) {
                shanguangdengImg.setImageResource(R.mipmap.shanguangdeng_n);
            } else {
                shanguangdengImg.setImageResource(R.mipmap.shanguangdeng_y);
            }
            isFLASH = !isFLASH;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog = null;
        // Pending messages are removed before handler is nulled, so queued close polls and counter
        // updates do not run after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTouch) return false;
            handler.sendEmptyMessage(TASK_CLOSE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the index of the first size whose width equals the screen width, otherwise the
     * middle index. Example: five sizes with no match give 2; an empty list gives 0.
     */
    private int getPictureSize(List<Camera.Size> list) {
        int defaultWith = getResources().getDisplayMetrics().widthPixels;
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            int abs = Math.abs(defaultWith - list.get(i).width);
            if (abs == 0) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            position = list.size() / 2;
        }
        return position;
    }
    /**
     * Holds the activity through a weak reference so queued messages do not keep a finished
     * activity reachable; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<PaizhaoActivityN> weakReference;

        public MyHandler(PaizhaoActivityN activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null){
                weakReference.get().handlerMessage(msg);
            }
        }

    }
    public void handlerMessage(Message msg){
        switch (msg.what) {
            case TASK_THREAD_COUNT:
            {
                Log.d(TAG, "Count:" + Count);
                try {
                    // Example: with threadSize 4, a press is refused while 4 compressions are
                    // pending.
                    if (Count < threadSize) {
                        if (isTouch && isClick) {
                            isClick = false;
                            SoundPoolUtils.getInstance().paizhaoShow();
                            jCameraView.takePicture();
                        }
                    } else {
                        Log.d(TAG, "handleMessage: 请不要频繁点击");
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "操作过于频繁!");
                    }
                } catch (Error e) {
                    isClick = true;
                    Log.d(TAG, "onClick: " + e.getMessage());
                }
                break;
            }
            case TASK_CLOSE:
            {
                Log.d(TAG, "handleMessage: " + dialog.isShowing());
                if (Count == 0) {
                    Log.d(TAG, "handleMessage2: ");
                    Intent intent1 = new Intent();
                    // The result carries every image that compressed successfully, under code
                    // 1111.
                    intent1.putExtra("imgList", floder);
                    setResult(1111, intent1);
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    jCameraView.close();
                    finish();
                } else {
                    // Polls again after THREAD_DELAYED_TIME until every pending compression has
                    // finished.
                    handler.sendEmptyMessageDelayed(TASK_CLOSE, THREAD_DELAYED_TIME);
                }
                break;
            }
            case TASK_IMGAG_COUNT:
                try{
                    paizhaoCountTv.setText("" + paizhaoCount);
                }catch (Exception e){
                    // If setting the label throws, the update is retried after 1000 ms.
                    handler.sendEmptyMessageDelayed(TASK_IMGAG_COUNT,1000);
                    Log.d(TAG, "handlerMessage: "+e.getMessage());
                }
                break;
        }
    }

    public void onResultImage(ImageFloder floder){

    }

    /**
     * Writes the bitmap at JPEG quality 100; exceptions are printed and swallowed, so the caller
     * continues even if no file was written.
     */
    public void saveBitmap(Bitmap mBitmap, String bmPath) {

        try {
            File f = new File(bmPath);
            FileOutputStream fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
