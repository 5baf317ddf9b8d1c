/*
 * Runs a two-action face liveness check on the camera preview: it loads native libraries and
 * models, checks a licence, then sends each preview frame to the face tracker and the pose
 * detector until a blink and a mouth-open action have both passed. onCreate sets up the tracker
 * and pose detector, and creates the surface helper only when every init step returns 0.
 * openCamera picks and configures a camera and builds the pose callback, and startPreview attaches
 * the per-frame loop. The flags isDetectingFace, isRecordFinaling and verifying, the two
 * action-passed flags and mLiveType are shared between the preview callback and the pose
 * callbacks. Once both actions pass, the best frame is converted from YUV to a bitmap and saved as
 * a JPEG, and the activity finishes with RESULT_OK.
 */
package com.tencent.youto.youturecognition.ytposedetect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dorlarex.nydxp.R;
import com.lansalix.video.util.ToastUtils;
import com.tencent.youto.youturecognition.FileUtils;
import com.tencent.youto.youturecognition.common.fragment.BaseFragment;
import com.tencent.youto.youturecognition.common.sufaceHolder.DemoSurfaceHolder;
import com.tencent.youto.youturecognition.common.ui.TCircleProgressView;
import com.tencent.youtu.ytcommon.YTCommonExInterface;
import com.tencent.youtu.ytcommon.tools.YTCameraSetting;
import com.tencent.youtu.ytcommon.tools.YTFaceUtils;
import com.tencent.youtu.ytcommon.tools.YTFileUtils;
import com.tencent.youtu.ytcommon.tools.YTUtils;
import com.tencent.youtu.ytfacetrack.YTFaceTrack;
import com.tencent.youtu.ytfacetrack.param.YTFaceDetectParam;
import com.tencent.youtu.ytfacetrack.param.YTFaceTrackParam;
import com.tencent.youtu.ytposedetect.YTPoseDetectInterface;
import com.tencent.ytcommon.util.YTCommonInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

public class PoseDetectFragment extends BaseFragment {

    private static final String TAG = "PoseDetectFragment";
    private SurfaceView mPreview;
    private TextView mLiveTypeTv;
    private TextView mDetectStatusTv;
    private TCircleProgressView mTcpv;
    /**
     * Value 1 selects the blink action and 2 the mouth-open action. It is passed to poseDetect on
     * every frame and switched by onRecordingDone after one action passes.
     */
    private int mLiveType = 1; // 识别活体类型
    private int previewWidth;
    private int previewHeight;
    /**
     * These two flags are set only in onRecordingDone, according to mLiveType, and cleared only
     * after a failed image save.
     */
    private boolean eyeActionPassed;
    private boolean mouthActionPassed;
    /**
     * Set to true by openCamera and after a failed save. It gates the step in onRecordingDone that
     * switches to the other action.
     */
    private boolean verifying;

    /**
     * Camera index used by Camera.open, YTCameraSetting.initCamera and
     * YTPoseDetectInterface.start.
     */
    int mOpenedCameraId = 0;
    Camera mOpenedCamera;
    DemoSurfaceHolder mDemoSurfaceHolder = null;
    /**
     * Stays -1 until openCamera records the requested facing.
     */
    int mCameraFacing = -1;
    /**
     * Stored at the end of startPreview so that onRecordingDone can restart the preview on the
     * same surface for the second action.
     */
    SurfaceHolder mSurfaceHolder;
    Timer mTimer = null;
    /**
     * Becomes true once the pose detector reports step 1. While it is true, frames that show
     * several faces are still sent to the pose detector, using the first face.
     */
    private boolean isRecordFinaling = false;
    /**
     * The preview callback drops every frame while this is false. It is cleared when a recording
     * finishes and set again before the next action starts.
     */
    private boolean isDetectingFace = false;
    private YTPoseDetectInterface.PoseDetectOnFrame mPoseDetectOnFrame;
    private long time;
    private Runnable mRunnable;
    private Handler mHandler = new Handler();
    int mIndex = 0;
    long t0 = System.currentTimeMillis();
    boolean ischeck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native libraries must be loaded before any YT call below, including the licence
        // check.
        YTUtils.loadLibrary("YTCommon");
        YTUtils.loadLibrary("YTFaceTrack");
        YTUtils.loadLibrary("YTFaceTrackPro");
        YTUtils.loadLibrary("YTNextCV");
        YTUtils.loadLibrary("YTPoseDetect");
        // 启用日志
        YTCommonExInterface.setIsEnabledLog(true);
        YTCommonExInterface.setIsEnabledNativeLog(true);
        //验证licence
        if(0 == YTCommonInterface.initAuth(this.getActivity().getApplicationContext(), "com_tencent.licence", 0)){
            initYoutuInstance();
        }
    }

    /**
     * Copies every model asset from ytModels/detector, ytModels/ufa and ytModels/poseest into the
     * app files directory, so all 18 files (6 + 11 + 1) sit flat in one folder. It returns that
     * folder, which initYoutuInstance passes to GlobalInit with a trailing slash.
     */
    private String initModel(){
        String pathDir = getActivity().getFilesDir().getAbsolutePath();
        String[] detector = new String[6];
        detector[0]="net_1_bin.rpnproto";
        detector[1]="net_1.rpnmodel";
        detector[2]="net_2_bin.rpnproto";
        detector[3]="net_2.rpnmodel";
        detector[4]="net_3_bin.rpnproto";
        detector[5]="net_3.rpnmodel";
        for (String detectModel : detector) {
            String model = pathDir + "/" + detectModel;
            YTFileUtils.copyAsset(getActivity().getAssets(), "ytModels/detector/" + detectModel, model);
        }
        String[] ufa = new String[11];
        ufa[0]="align.stb";
        ufa[1]="align583.rpdm";
        ufa[2]="align583_bin.rpdc";
        ufa[3]="eye.rpdm";
        ufa[4]="eye_bin.rpdc";
        ufa[5]="eyebrow.rpdm";
        ufa[6]="eyebrow_bin.rpdc";
        ufa[7]="mouth.rpdm";
        ufa[8]="mouth_bin.rpdc";
        ufa[9]="refine1.rmd";
        ufa[10]="refine2.rmd";

        for (String ufaModel : ufa) {
            String model = pathDir + "/" + ufaModel;
            YTFileUtils.copyAsset(getActivity().getAssets(), "ytModels/ufa/" + ufaModel, model);
        }

        String[] poseest = new String[1];
        poseest[0]="rotBasis.bin";
        for (int index = 0; index < poseest.length; ++index) {
            String model = pathDir + "/" + poseest[index];
            YTFileUtils.copyAsset(getActivity().getAssets(), "ytModels/poseest/" + poseest[index], model);
        }
        return pathDir;
    }

    private void initYoutuInstance(){
        // isInit stays true only if GlobalInit and YTPoseDetectInterface.initModel both return 0.
        // The tracker parameters are read, changed and written back in between.
        boolean isInit = true;
        // 初始化全局和算法模型
        String pathRet =initModel();
        String model_dir = pathRet + "/";
        if(0 == YTFaceTrack.GlobalInit(model_dir)){
            // 设置跟踪参数
            YTFaceDetectParam detectParam = YTFaceTrack.getInstance().GetFaceDetectParam();
            // Uses bigger-face mode with a minimum face size of 50, as read back from the
            // tracker's own detect parameters.
            detectParam.bigger_face_mode = true;
            detectParam.min_face_size = 50;
            YTFaceTrack.getInstance().SetFaceDetectParam(detectParam);
            YTFaceTrackParam trackparam = YTFaceTrack.getInstance().GetFaceTrackParam();
            trackparam.need_pose_estimate = true;
            trackparam.detect_interval = 20;//20 frames detect once
            YTFaceTrack.getInstance().SetFaceTrackParam(trackparam);

            // 初始化活体检测算法模型
            if(YTPoseDetectInterface.initModel() ==0) {
                // The safety level is set only after the pose models have loaded.
                YTPoseDetectInterface.setSafetyLevel(0);
            } else {
                isInit = false;
            }
        }else{
            isInit = false;
        }
        if(isInit){
            YTCommonExInterface.setAppBrightness(getActivity(), 255);
            // The surface helper is created only after every init step has succeeded. onStart and
            // later preview binding depend on it being non-null.
            mDemoSurfaceHolder = new DemoSurfaceHolder(this);
        }
    }

    /**
     * Returns RESULT_OK with an empty intent to the calling activity, then finishes it. The null
     * check covers a callback that runs after the fragment has left its activity.
     */
    private void clickBack(){
        if (getActivity() != null) {
            Intent intent = new Intent();
            getActivity().setResult(getActivity().RESULT_OK, intent);
            getActivity().finish();
        }
    }


    @Override
    public void setFragmentView() {

        // The layout must be set before init, so that the $ lookups in init find views from
        // yt_facedetect.
        setView(R.layout.yt_facedetect);
        init();
    }




    private void setLiveType(int liveType) {
        mLiveType = liveType;

    }


    private void init() {
        mPreview = (SurfaceView)this.$(R.id.wbcf_live_detection_preview);
        setLiveType(1);
        mTcpv = (TCircleProgressView) $(R.id.tcpv_dam_board);
        // A total of 1000 is the scale for the progress values given to setProgressByAnimation
        // elsewhere, such as 600, 800 and 1000.
        mTcpv.setTotalProgress(1000);
        mTcpv.setAnimationDuration(2000);
        mTcpv.setHintTextSize(15);
        mTcpv.setIsShowHint(false);
        mTcpv.setOnProgressListener(new TCircleProgressView.OnProgressListener() {
            @Override
            public void onProgressChanged(float progress) {
            // The hint shows only while progress is strictly between 300 and 800. A value of
            // exactly 300 or 800 hides it.
            if (progress > 300 && progress < 800 ){
                mTcpv.setIsShowHint(true);
            } else {
                mTcpv.setIsShowHint(false);
            }


            }
        });
        mTcpv.setProgress(0);


    }

    @Override
    public void onStart() {
        super.onStart();
        // The surface is bound only when initialisation succeeded. The screen is kept on for the
        // length of the check.
        if(mDemoSurfaceHolder != null){
            SurfaceHolder holder = mPreview.getHolder();
            holder.setKeepScreenOn(true);
            mDemoSurfaceHolder.setSurfaceHolder(holder);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Focus is taken before preview so that the back key listener below receives key events.
        getFocus();
        preview();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop destroys the tracker instance, while onDestroy releases the global state that
        // GlobalInit set up in onCreate.
        YTFaceTrack.getInstance().destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YTFaceTrack.GlobalRelease();
    }


    private void preview() {

    }
    // 获取焦点
    private void getFocus(){
        // The root view must be focusable in touch mode and hold focus, or the key listener gets
        // no events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {

            @Override

            public boolean onKey( View v,  int keyCode,  KeyEvent event) {
                // Back is handled only on ACTION_UP and is consumed, finishing the activity
                // without setting a result. Every other key returns false so normal handling
                // continues.
                if (event.getAction() == KeyEvent.ACTION_UP){
                    if (keyCode == KeyEvent.KEYCODE_BACK ) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulling the field makes a second call do nothing.
            mTimer = null;
        }
    }

    /**
     * Returns 0 when the JPEG (quality 60) was written and compress reported success, 1 when
     * compress returned false, and 2 on an IOException. On success paths the file is also inserted
     * into MediaStore and announced with a media-scan broadcast. Only the value 0 is treated as
     * success by the caller.
     */
    private int saveImage(Bitmap bmp, String name) {
        File file;
        int result = 2;
        file = new File(FileUtils.createFile(getActivity()), name);
        result = 1;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean ret = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            MediaStore.Images.Media.insertImage(getActivity().getApplicationContext().getContentResolver(), file.getAbsolutePath(), name, null);
            Uri uri = Uri.fromFile(file);
            getActivity().getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (ret) {
                result = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = 2;
        }
        return result;
    }

    @Override
    public void openCamera(){
        // A facing of 1 matches Camera.CameraInfo.CAMERA_FACING_FRONT.
        openCamera(1);
    }

    private void openCamera(int cameraFacing){
        // Deletes any earlier renlian.jpg before a new check, then arms both verifying and
        // detection.
        FileUtils.deleteImage("renlian.jpg", getActivity());
        verifying = true;
        isDetectingFace = true;
        mCameraFacing = cameraFacing;
        try {
            int num = Camera.getNumberOfCameras();

            // With exactly one camera, index 0 is opened whatever its facing. With several, the
            // first camera whose facing matches is opened. If none matches, mOpenedCamera is left
            // as it was.
            if (num >= 1) {
                if (1 == num) {
                    mOpenedCamera = Camera.open(0);
                    mOpenedCameraId = 0;
                } else {
                    Camera.CameraInfo camera_info = new Camera.CameraInfo();

                    for (int i = 0; i < num; ++i) {
                        Camera.getCameraInfo(i, camera_info);
                        if (camera_info.facing == cameraFacing) {
                            mOpenedCamera = Camera.open(i);
                            mOpenedCameraId = i;
                            break;
                        }
                    }
                }
            }

            if (mOpenedCamera != null) {

                // Passed to poseDetect on every accepted frame. Its callbacks drive the action
                // sequence.
                mPoseDetectOnFrame =  new YTPoseDetectInterface.PoseDetectOnFrame() {

                    @Override
                    public void onSuccess(int step) {
                        // Step 1 marks the final recording phase, in which multi-face frames are
                        // still accepted.
                        if (step == 1) {
                            isRecordFinaling = true;
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String appearance, String diagnosis) {
                        isRecordFinaling = false;
                    }

                    @Override
                    public void onRecordingDone(byte[][] images, int width, int height) {
                        isRecordFinaling = false;
                        isDetectingFace = false;
                        // The action just recorded is marked as passed according to the current
                        // mLiveType.
                        switch (mLiveType) {
                            case 1: {
                                eyeActionPassed = true;
                            }
                            break;
                            case 2: {
                                mouthActionPassed = true;
                            }
                            break;
                            default:
                                break;

                        }
                        if (verifying) {
                            // Example: on the first run mLiveType is 1, so eyeActionPassed becomes
                            // true while mouthActionPassed is false. The code switches to type 2,
                            // re-arms detection, restarts the preview and returns. When the mouth
                            // action then passes, both flags are true, so the text and animation
                            // are set and control falls through to fetch the best image.
                            if (eyeActionPassed && mouthActionPassed) {
                                mTcpv.setText("识别成功");
                                mTcpv.setProgressByAnimation(600,1000);
                            } else {
                                // 未全部通过，接着进行其他活体动作验证
                                if (eyeActionPassed) {
                                    setLiveType(2);
                                    isDetectingFace = true;
                                    startPreview(mSurfaceHolder);
                                    return;
                                } else if (mouthActionPassed) {
                                    setLiveType(1);
                                    isDetectingFace = true;
                                    startPreview(mSurfaceHolder);
                                    return;
                                }
                            }
                        }
                        // Fetches one YUV frame from the pose detector and converts and saves it.
                        // A successful save finishes the activity. A failed save clears both
                        // action flags, so the full two-action sequence starts again.
                        YTPoseDetectInterface.getBestImage(new YTPoseDetectInterface.PoseDetectGetBestImage() {
                            @Override
                            public void onGetBestImage(byte[] images, int width, int height) {
                                Bitmap bmp = rawByteArray2RGBABitmap2(images, width, height);
                                int iSaveImage = saveImage(bmp, "renlian.jpg");
                                if (iSaveImage == 0) {//图片保存成功
                                    // 验证成功&关闭上一个界面
                                    clickBack();
                                } else {
                                    ToastUtils.showToast(getActivity(), "图片保存失败");
                                    verifying = true;
                                    isDetectingFace = true;
                                    eyeActionPassed = false;
                                    mouthActionPassed = false;
                                }
                            }
                        }, true);

                    }
                };


                // The camera is configured only if initCamera returns 0. The preview size is read
                // after that call and reused for every frame passed to the tracker.
                if(0 == YTCameraSetting.initCamera(getActivity().getApplicationContext(), mOpenedCamera, mOpenedCameraId)) {
                    YTCameraSetting.setCameraFacing(cameraFacing);
                    Camera.Parameters parameters1 = mOpenedCamera.getParameters();
                    previewWidth = parameters1.getPreviewSize().width;
                    previewHeight = parameters1.getPreviewSize().height;
                    YTPoseDetectInterface.start(getActivity().getApplicationContext(), mOpenedCamera, mOpenedCameraId,  new YTPoseDetectInterface.PoseDetectResult() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed(int errorCode, String appearance, String diagnosis) {

                        }
                    });

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void startPreview(SurfaceHolder holder) {
        try {
            if (mOpenedCamera != null) {
                mOpenedCamera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] bytes, Camera camera) {
                        // Frames are ignored between the end of one recording and the re-arming of
                        // detection.
                        if (!isDetectingFace) {
                            return;
                        }
                        // Counts only frames that passed the check above. It drives the UI
                        // throttle further down.
                        frameCount++;
                        com.tencent.youtu.ytfacetrack.YTFaceTrack.FaceStatus[] faces = null;
                        // 相机预览回调
                        faces = YTFaceTrack.getInstance().DoDetectionProcessYUV(bytes, previewWidth, previewHeight, 7, null);
                        com.tencent.youtu.ytfacetrack.YTFaceTrack.FaceStatus face;

                        // When the tracker returns null, the pose detector's progress is reset.
                        if (faces == null) {
                            YTPoseDetectInterface.reset();
                            return;
                        }else if(faces.length > 0 && (isRecordFinaling || faces.length <=1 )){
                            face = faces[0];
                            if (YTPoseDetectInterface.isDetecting() && (face != null))   // 实时获取遮挡检测的结果
                            { int shelterValue = YTFaceUtils.shelterJudge(face.pointsVis);
                                String str = "";
                                if (shelterValue == 1){
                                    str = "不要隐藏左脸";
                                }
                                else if(shelterValue == 2){
                                    str = "不要躲着下巴";
                                }
                                else if(shelterValue == 3){
                                    str = "不要隐藏嘴";
                                }
                                else if(shelterValue == 4){
                                    str = "不要隐藏右脸";
                                }
                                else if(shelterValue == 5){
                                    str = "别隐藏鼻子";
                                }
                                else if(shelterValue == 6){
                                    str = "不要隐藏右眼";
                                }
                                else if(shelterValue == 7){
                                    str = "不要隐藏左眼";
                                }
                                else{
                                    switch (mLiveType) {
                                        case 1: {
                                            if(!eyeActionPassed)
                                                str = "请眨眼";
                                        }
                                        break;
                                        case 2: {
                                            if(!mouthActionPassed)
                                                str = "请张嘴";
                                        }
                                        break;
                                        default:
                                            break;
                                    }
                                }
                                // The text and progress are updated only on every 20th counted
                                // frame, such as frames 20, 40 and 60, rather than on each frame.
                                if(frameCount % 20 == 0) {
                                    mTcpv.setText(str);
                                    mTcpv.setProgressByAnimation(800,600);
                                }
                            }
                            YTPoseDetectInterface.poseDetect(face.xys, face.pointsVis, mLiveType, bytes, camera,
                                    face.pitch, face.yaw, face.roll ,mPoseDetectOnFrame);
                            camera.getParameters();
                        }else{
                            YTPoseDetectInterface.reset();
                            return;
                        }
                    }
                });
                // The holder is stored only after startPreview returns without an exception, so
                // that onRecordingDone reuses a surface known to work.
                mOpenedCamera.setPreviewDisplay(holder);
                mOpenedCamera.startPreview();
                mSurfaceHolder = holder;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never reset, so it keeps counting across both actions and across restarts of the preview.
     */
    int frameCount;


    public void delayfinish(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }
    @Override
    public void closeCamera() {
        // Stopping the preview and clearing the callback come before release, so no frame reaches
        // a released camera. Each stage has its own try, so release is still attempted if stopping
        // fails, and finally always clears the reference.
        if (mOpenedCamera != null) {
            try {
                mOpenedCamera.stopPreview();
                mOpenedCamera.setPreviewCallback(null);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            try {
                mOpenedCamera.release();
                mOpenedCamera = null;
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                mOpenedCamera = null;
            }
        }
    }

    /**
     * Expects a full-size luma plane of width*height bytes followed by interleaved chroma, one
     * pair per 2x2 pixel block, reading the first byte as U and the second as V. The data must
     * hold at least width*height*3/2 bytes.
     */
    public  Bitmap rawByteArray2RGBABitmap2(byte[] data, int width,
                                            int height) {
        int frameSize = width * height;

        int[] rgba = new int[frameSize];

        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                int y = (0xff & ((int) data[i * width + j]));
                // Example: for pixel row i=3 and column j=5, the chroma row is i>>1=1 and the
                // column is j&~1=4. So U is read at frameSize+width+4 and V at frameSize+width+5.
                int u = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 0]));
                int v = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 1]));
                // Luma is clamped up to 16 before the BT.601 limited-range conversion below.
                y = y < 16 ? 16 : y;

                int r = Math.round(1.164f * (y - 16) + 1.596f * (v - 128));
                int g = Math
                        .round(1.164f * (y - 16) - 0.813f * (v - 128) - 0.391f * (u - 128));
                int b = Math.round(1.164f * (y - 16) + 2.018f * (u - 128));

                // Each channel is clamped into 0..255, because strong chroma can push the sums
                // outside that range.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);

                // Packs an opaque ARGB pixel. Example: y=16 with u=v=128 gives r=g=b=0 and so
                // 0xff000000.
                rgba[i * width + j] = 0xff000000 + (r << 16) + (g << 8) + b;
            }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width matches the row-major layout of the rgba array.
        bmp.setPixels(rgba, 0/* offset */, width /* stride */, 0, 0, width,
                height);
        return bmp;
    }
}
