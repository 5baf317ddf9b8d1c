/*
 * Runs a camera screen: a Camera2TextureView shows the preview, a ZoomScaleGestureListener turns
 * pinch gestures into zoom, and a vertical seek bar follows the zoom level and sets focus distance
 * when dragged. The camera opens in onResume and closes in onPause. Focus, flash and capture
 * results arrive as EventBus events on the main thread. A captured image is handed to an
 * ImageSaver on its own thread, which works through mWorkContext to create the file pair and
 * record the saved picture. A rotation listener turns the thumbnail and camera-switch buttons to
 * match device orientation. setRotationDetection needs the listener built in onResume to exist
 * before it runs.
 */
package com.dorlarex.nydxp.camera2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlarex.common.utils.DeviceUtils;
import com.dorlarex.common.utils.SystemUtils;
import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.camera2.data.objectbox.ObjectBox;
import com.dorlarex.nydxp.camera2.dataevent.CameraConfigure;
import com.dorlarex.nydxp.camera2.dataevent.ImageAvailableEvent;
import com.dorlarex.nydxp.camera2.dataevent.ImageSaver;
import com.dorlarex.nydxp.camera2.dataevent.ImageWorkerContext;
import com.dorlarex.nydxp.camera2.dataevent.RotationEventListener;
import com.dorlarex.nydxp.camera2.dataevent.TextureViewTouchEvent;
import com.dorlarex.nydxp.camera2.ui.TextureViewTouchListener;
import com.dorlarex.nydxp.camera2.ui.ZoomScaleGestureListener;
import com.dorlarex.nydxp.camera2.utils.FileUtils;
import com.dorlarex.nydxp.camera2.view.BaseCamera2TextureView;
import com.dorlarex.nydxp.camera2.view.Camera2TextureView;
import com.dorlarex.nydxp.camera2.view.FocusView;
import com.dorlarex.nydxp.camera2.view.PopupWindowFactory;
import com.dorlarex.nydxp.camera2.view.RadiuImageView;
import com.dorlarex.nydxp.camera2.view.VerticalSeekBar;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives zoom callbacks from ZoomScaleGestureListener and the camera-opened callback from the
 * texture view, so both feed state kept in this one fragment.
 */
public class Camera2Fragment extends Fragment implements ZoomScaleGestureListener.OnZoomChangeListener, BaseCamera2TextureView.CamaraCallback {

    /**
     * Key handed to ZoomScaleGestureListener; onSaveInstanceState lets that listener store the
     * zoom level under it.
     */
    protected static final String STATE_ZOOM = "zoom";
    /**
     * The image and its thumbnail share one numeric stem, e.g. 1234567890123.jpg and
     * 1234567890123.thumb; addPicture parses that stem back as a long, so the stem must stay
     * purely numeric.
     */
    public static final String EXT = ".jpg";
    public static final String THUMB_EXT = ".thumb";
    public static final int THUMBNAIL_SIZE = 256;
    /**
     * Dereferenced on every saved image (onFileSaved) and on every ImageReader event (name and
     * queryList), so it must be set before the first capture.
     */
    protected PictureType pictureType;
    protected ScaleGestureDetector scaleGestureDetector;
    protected ZoomScaleGestureListener zoomScaleGestureListener;
    public LayoutInflater layoutInflater;
    /**
     * Rebuilt on each onResume; onStart and onStop only toggle it when rotationDetection is true.
     */
    RotationEventListener mRotationEventListener;
    /**
     * Stays false until onResume has built mRotationEventListener, which keeps onStart from
     * touching a null listener on the first start.
     */
    private boolean rotationDetection = false;
    TextureViewTouchListener textureViewTouchListener;
    protected View view;
    @BindView(R.id.cameraTextureView) Camera2TextureView cameraTextureView;
    @BindView(R.id.flashMode) ImageView flashMode;
    @BindView(R.id.facing) ImageView facing;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.capture) ImageButton capture;
    @BindView(R.id.thumb) public RadiuImageView thumb;

    @BindView(R.id.focusview_camera2)FocusView focusview_camera2;
    @BindView(R.id.seekbar_camera2)VerticalSeekBar seekbar_camera2;
    /**
     * Capture requests are ignored unless this is true; nothing in this class sets it.
     */
    protected boolean isshow;
    /**
     * Folder of the last image reported by ImagePathAvailable.
     */
    String pathstr;
    public boolean isShuPingZhankai;

    /**
     * Set when the focusing indicator is drawn and cleared by the success, failure or hide states,
     * so a success or failure is only shown after a matching focusing display.
     */
    protected boolean mFlagShowFocusImage = false;

    /**
     * Last tap position from a TextureClick event; a value of 0 in either coordinate makes
     * onShowFocus fall back to the view centre.
     */
    protected float mRawX;

    protected float mRawY;

    public Camera mCamera;

    protected File mFile;

    @BindView(R.id.sanzhechellid) public RelativeLayout sanzhechellid;
    public TextView sanzheche_jszTvId;
    public RelativeLayout sanzheche_sunshiRlId;
    public TextView sanzheche_sunshiTvId;
    public ImageView sanzheche_kzzs_imgId;
    public RelativeLayout sanzheche_cheqianRlId;
    public TextView sanzheche_cheqianTvId;
    public RelativeLayout sanzheche_chehouRlId;
    public TextView sanzheche_chehouTvId;
    public RelativeLayout sanzheche_jqxtRlId;
    public TextView sanzheche_jqxtTvId;
    public RelativeLayout sanzheche_jszRlId;
    public RelativeLayout sanzheche_vinmaRlId;
    public TextView sanzheche_vinmaTvId;
    public RelativeLayout sanzheche_xszRlId;
    public TextView sanzheche_xszTvId;
    @BindView(R.id.sanzhechellidtwo) public RelativeLayout sanzhechellidtwo;
    public TextView sanzheche_jszTvIdtwo;
    public RelativeLayout sanzheche_sunshiRlIdtwo;
    public TextView sanzheche_sunshiTvIdtwo;
    public ImageView sanzheche_kzzs_imgIdtwo;
    public RelativeLayout sanzheche_cheqianRlIdtwo;
    public TextView sanzheche_cheqianTvIdtwo;
    public RelativeLayout sanzheche_chehouRlIdtwo;
    public TextView sanzheche_chehouTvIdtwo;
    public RelativeLayout sanzheche_jqxtRlIdtwo;
    public TextView sanzheche_jqxtTvIdtwo;
    public RelativeLayout sanzheche_jszRlIdtwo;
    public RelativeLayout sanzheche_vinmaRlIdtwo;
    public TextView sanzheche_vinmaTvIdtwo;
    public RelativeLayout sanzheche_xszRlIdtwo;
    public TextView sanzheche_xszTvIdtwo;
    @BindView(R.id.zhuchellid) public RelativeLayout zhuchellid;
    public RelativeLayout zhuche_sfz_fanmianRlId;
    public TextView zhuche_sfz_fanmianTvId;
    public RelativeLayout zhuche_sfz_zhengmianRlId;
    public TextView zhuche_sfz_zhengmianTvId;
    public RelativeLayout zhuche_jsz_RlId;
    public RelativeLayout zhuche_sunshi_RlId;
    public TextView zhuche_sunshi_TvId;
    public ImageView zhuche_kzzs_imgId;
    public TextView zhuche_jsz_TvId;
    public TextView zheche_cheqian_TvId;
    public RelativeLayout zhuche_cheqian_RlId;
    public RelativeLayout zhuche_chehou_RlId;
    public TextView zhuche_chehou_TvId;
    public RelativeLayout zhuche_xsz_rlId;
    public TextView zhuche_xsz_TvId;
    public RelativeLayout zhuche_vinRlId;
    public LinearLayout zhuche_needyc_llId;
    public TextView zhuche_vinTvId;
    @BindView(R.id.zhuchellidtwo) public RelativeLayout zhuchellidtwo;
    @BindView(R.id.chakan_cheliang_LlId) public LinearLayout chakan_cheliang_LlId;
    public TextView chakan_cheliang_cjhTvId;
    public RelativeLayout chakan_cheliang_sswdhRlId;
    public TextView chakan_cheliang_sswdhTvId;
    public RelativeLayout chakan_cheliang_sswdqRlId;
    public TextView chakan_cheliang_sswdqTvId;
    @BindView(R.id.chakan_hengping_cheliang_LlId) public LinearLayout chakan_hengping_cheliang_LlId;
    public TextView chakan_hengping_cheliang_cjhTvId;
    public RelativeLayout chakan_hengping_cheliang_sswdhRlId;
    public TextView chakan_hengping_cheliang_sswdhTvId;
    public RelativeLayout chakan_hengping_cheliang_sswdqRlId;
    public TextView chakan_hengping_cheliang_sswdqTvId;
    public TextView chakan_hengping_shiguxiancheng_pzTvId;
    public TextView chakan_hengping_shiguxiancheng_qtTvId;
    public TextView chakan_hengping_shiguxiancheng_rsTvId;
    public TextView chakan_hengping_shiguxiancheng_yjTvId;
    public RelativeLayout chakan_hengping_shiguxiancheng_yjqRlId;
    public TextView chakan_hengping_shiguxiancheng_yjqTvId;
    @BindView(R.id.chakan_hengping_shiguxianchengllid) public LinearLayout chakan_hengping_shiguxianchengllid;
    public TextView chakan_shiguxiancheng_pzTvId;
    public TextView chakan_shiguxiancheng_qtTvId;
    public TextView chakan_shiguxiancheng_rsTvId;
    public TextView chakan_shiguxiancheng_yjTvId;
    public RelativeLayout chakan_shiguxiancheng_yjqRlId;
    public TextView chakan_shiguxiancheng_yjqTvId;
    @BindView(R.id.chakan_shiguxianchengllidtwo) public LinearLayout chakan_shiguxianchengllidtwo;
    public RelativeLayout chankan_cheliang_cjhRlId;
    public RelativeLayout chankan_cheliang_jbRlId;
    public TextView chankan_cheliang_jbTvId;
    public RelativeLayout chankan_cheliang_ssbwRlId;
    public TextView chankan_cheliang_ssbwTvId;
    public RelativeLayout chankan_hengping_cheliang_cjhRlId;
    public RelativeLayout chankan_hengping_cheliang_jbRlId;
    public TextView chankan_hengping_cheliang_jbTvId;
    public RelativeLayout chankan_hengping_cheliang_ssbwRlId;
    public TextView chankan_hengping_cheliang_ssbwTvId;
    public RelativeLayout chankan_hengping_shiguxiancheng_pzRlId;
    public RelativeLayout chankan_hengping_shiguxiancheng_qtRlId;
    public RelativeLayout chankan_hengping_shiguxiancheng_rsRlId;
    public RelativeLayout chankan_hengping_shiguxiancheng_yjhRlId;
    public RelativeLayout chankan_shiguxiancheng_pzRlId;
    public RelativeLayout chankan_shiguxiancheng_qtRlId;
    public RelativeLayout chankan_shiguxiancheng_rsRlId;
    public RelativeLayout chankan_shiguxiancheng_yjhRlId;
    public TextView chexian_danzhengTvid;
    @BindView(R.id.chexian_danzhengllid) public LinearLayout chexian_danzhengllid;
    public TextView chexian_dsfccTvId;
    @BindView(R.id.chexian_dsfccllid) public LinearLayout chexian_dsfccllid;
    public LinearLayout chexian_jihellid;
    public LinearLayout chexian_kongzhillid;
    public TextView chexian_qitTvId;
    @BindView(R.id.chexian_qitallid) public LinearLayout chexian_qitallid;
    public TextView chexian_sanzhecheThreeTvId;
    @BindView(R.id.chexian_sanzhecheThreellid) public LinearLayout chexian_sanzhecheThreellid;
    public TextView chexian_sanzhecheTvId;
    public TextView chexian_sanzhecheTwoTvId;
    @BindView(R.id.chexian_sanzhecheTwollid) public LinearLayout chexian_sanzhecheTwollid;
    public TextView chexian_sanzhechechepaiThreeTvId;
    public TextView chexian_sanzhechechepaiTvId;
    public TextView chexian_sanzhechechepaiTwoTvId;
    @BindView(R.id.chexian_sanzhechellid) public LinearLayout chexian_sanzhechellid;
    public TextView chexian_sgxcTvid;
    @BindView(R.id.chexian_sgxcllid) public LinearLayout chexian_sgxcllid;
    public ImageView chexian_shouqiImgId;
    public TextView chexian_zhucheTvId;
    public TextView chexian_zhuchechepaiTvId;
    @BindView(R.id.chexian_zhuchellid) public LinearLayout chexian_zhuchellid;
    public LinearLayout chexianllid;
    public TextView ckchexian_caichansuanshiTvid;
    @BindView(R.id.ckchexian_caichansuanshillid) public LinearLayout ckchexian_caichansuanshillid;
    public TextView ckchexian_danzhengTvid;
    @BindView(R.id.ckchexian_danzhengllid) public LinearLayout ckchexian_danzhengllid;
    public LinearLayout ckchexian_jihellid;
    public LinearLayout ckchexian_kongzhillid;
    public TextView ckchexian_renshangTvid;
    @BindView(R.id.ckchexian_renshangllid) public LinearLayout ckchexian_renshangllid;
    public TextView ckchexian_sanzhecheThreeTvId;
    @BindView(R.id.ckchexian_sanzhecheThreellid) public LinearLayout ckchexian_sanzhecheThreellid;
    public TextView ckchexian_sanzhecheTvId;
    public TextView ckchexian_sanzhecheTwoTvId;
    @BindView(R.id.ckchexian_sanzhecheTwollid) public LinearLayout ckchexian_sanzhecheTwollid;
    public TextView ckchexian_sanzhechechepaiThreeTvId;
    public TextView ckchexian_sanzhechechepaiTvId;
    public TextView ckchexian_sanzhechechepaiTwoTvId;
    @BindView(R.id.ckchexian_sanzhechellid) public LinearLayout ckchexian_sanzhechellid;
    public TextView ckchexian_sgxcTvid;
    @BindView(R.id.ckchexian_sgxcllid) public LinearLayout ckchexian_sgxcllid;
    public ImageView ckchexian_shouqiImgId;
    public TextView ckchexian_zhucheTvId;
    public TextView ckchexian_zhuchechepaiTvId;
    @BindView(R.id.ckchexian_zhuchellid) public LinearLayout ckchexian_zhuchellid;
    public LinearLayout ckchexianllid;
    public TextView ckweifenleiTvid;
    @BindView(R.id.ckweifenleillid) public LinearLayout ckweifenleillid;
    public ImageView ckshuping_yincai_imgId;
    public LinearLayout danzhengllid;
    public ImageView fanzhuan_imgId;
    @BindView(R.id.feiche_danzhengLlId) public LinearLayout feiche_danzhengLlId;
    public TextView feiche_danzhengTvId;
    @BindView(R.id.feiche_qitaLlId) public LinearLayout feiche_qitaLlId;
    public TextView feiche_qitaTvId;
    @BindView(R.id.feiche_renshangLlId) public LinearLayout feiche_renshangLlId;
    public TextView feiche_renshangTvId;
    @BindView(R.id.feiche_wusunLlId) public LinearLayout feiche_wusunLlId;
    public TextView feiche_wusunTvId;
    public LinearLayout feichellid;
    public LinearLayout kuaisuxiepeillid;
    public LinearLayout lixianllid;
    public LinearLayout lixian_xcllid;
    public TextView photo_Location_TvId;
    public TextView photo_registno_TvId;
    public LinearLayout photo_shuiying_llid;
    public TextView photo_time_TvId;
    public TextView photo_type_TvId;
    public LinearLayout photo_xcllid;
    public TextView photo_ydck_TvId;
    public LinearLayout qitallid;
    public RelativeLayout refreshaddress_ReId;
    public RelativeLayout relayout_backId;
    public LinearLayout sandian_hengpping_LlId;
    public LinearLayout sanzheche_ycllId;
    public LinearLayout sanzheche_ycllIdtwo;
    public RelativeLayout shiguxiancheng_xcqjRlId;
    public RelativeLayout shiguxiancheng_xcqjRlIdtwo;
    public TextView shiguxiancheng_xcqjTvId;
    public TextView shiguxiancheng_xcqjTvIdtwo;
    public RelativeLayout shiguxiancheng_xcqjhRlid;
    public RelativeLayout shiguxiancheng_xcqjhRlidtwo;
    public TextView shiguxiancheng_xcqjhTvId;
    public TextView shiguxiancheng_xcqjhTvIdtwo;
    @BindView(R.id.shiguxianchengllid) public LinearLayout shiguxianchengllid;
    @BindView(R.id.shiguxianchengllidtwo) public LinearLayout shiguxianchengllidtwo;
    public ImageView shuiying_imgId;
    public ImageView shuping_yincai_imgId;
    public TextView titletvid;
    public LinearLayout ymtllid;
    public RelativeLayout zhuche_chehou_RlIdtwo;
    public TextView zhuche_chehou_TvIdtwo;
    public RelativeLayout zhuche_cheqian_RlIdtwo;
    public RelativeLayout zhuche_jsz_RlIdtwo;
    public TextView zhuche_jsz_TvIdtwo;
    public RelativeLayout zhuche_sunshi_RlIdtwo;
    public TextView zhuche_sunshi_TvIdtwo;
    public ImageView zhuche_kzzs_imgIdtwo;
    public TextView zheche_cheqian_TvIdtwo;
    public LinearLayout zhuche_needyc_llIdtwo;
    public TextView zhuche_sfz_fanmianTvIdtwo;
    public RelativeLayout zhuche_sfz_fanmianRlIdtwo;
    public RelativeLayout zhuche_sfz_zhengmianRlIdtwo;
    public TextView zhuche_sfz_zhengmianTvIdtwo;
    public RelativeLayout zhuche_vinRlIdtwo;
    public TextView zhuche_vinTvIdtwo;
    public RelativeLayout zhuche_xsz_rlIdtwo;
    public TextView zhuche_xsz_TvIdtwo;

    protected String name;
    protected String usercode;


    protected String level;


    protected String off;


    protected String phototreeid;


    protected String weizhi;


    /**
     * registno, weizhi, off, usercode and level are passed, in that order, to every ImageSaver;
     * getData runs before initView in onCreateView, so values set there are in place before any
     * capture.
     */
    protected String registno;


    protected String haveChild;


    protected String collectFileType;


    protected boolean iscancel;


    /**
     * Set true when a pending hide is cancelled and consumed by seekBarDelayedHind, so each zoom
     * or drag posts at most one delayed hide.
     */
    protected boolean isCanHind;

    /**
     * Posted with a 2000 ms delay to hide the seek bar after zooming or dragging stops;
     * removeSeekBarRunnable cancels it while interaction continues.
     */
    protected Runnable SeekBarLayoutRunnalbe = new Runnable() {
        @Override
        public void run() {
            seekbar_camera2.setVisibility(View.GONE);
        }
    };

    public PictureType getPictureType() {
        return pictureType;
    }

    /**
     * Cancels a pending hide and re-arms isCanHind so the next seekBarDelayedHind call will post a
     * new one.
     */
    protected void removeSeekBarRunnable() {
        isCanHind = true;
        seekbar_camera2.removeCallbacks(SeekBarLayoutRunnalbe);
    }

    /**
     * Callbacks the ImageSaver uses to get target files, to pre-check the raw bytes and to report
     * a finished save.
     */
    protected ImageWorkerContext mWorkContext = new ImageWorkerContext() {
        @Override
        public File[] createImageFile() {
            // The current time in milliseconds becomes the file stem; two captures in the same
            // millisecond get the same names.
            long time = System.currentTimeMillis();
            // Files go into a fixed subfolder of the app's external pictures directory, created on
            // first use; getActivity must not be null here.
            File dir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "照片");
            if (!dir.exists())
                dir.mkdirs();
            String name = Long.toString(time);
            return new File[] { new File(dir, name + EXT), new File(dir, name + THUMB_EXT) };
        }

        @Override
        public void onFileSaved(File file, File thumbnail) {
            // Records the saved pair through pictureType, then calls updatathumb, which does
            // nothing in this class.
            pictureType.addPicture(getActivity(), file, thumbnail);
            updatathumb();
        }

        @Override
        public boolean preCheck(byte[] bytes) {
            // Returns true for every byte array, so no image is rejected at this stage.
            return true;
        }

    };

    /**
     * Builds a Picture record from a saved image and its thumbnail and stores it in the ObjectBox
     * box for Picture. photoTime comes from the file stem: "1234567890123.jpg" is stripped to
     * "1234567890123" and parsed to that long; a non-numeric stem makes Long.parseLong throw
     * NumberFormatException. photoSize is the image length in bytes, and the device manufacturer
     * and MAC address are recorded with it.
     */
    public Picture addPicture(Context context, File imageFile, File thumbFile) {
                Picture picture = new Picture();
        picture.imageUri = Uri.fromFile(imageFile).toString();
        picture.thumbUri = Uri.fromFile(thumbFile).toString();

        picture.photoTime = Long.parseLong(FileUtils.stripExtension(imageFile.getName()));
        picture.photoSize = imageFile.length();


        picture.typeName = "";

        picture.photoType = "";
        picture.cameraType = "android";
        picture.manufacturer = Build.MANUFACTURER;
        picture.macAddr = DeviceUtils.getMacAddress(context);

        // put stores the record and returns its id, which is checked below.
        final long insertId = ObjectBox.get().boxFor(Picture.class).put(picture);

        if (insertId > 0) {
            Toast.makeText(getActivity(),"插入成功",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(),"插入成功",Toast.LENGTH_SHORT).show();
        }

        return picture;
    }

    /**
     * Posts the 2000 ms hide only if a previous cancel re-armed isCanHind, then disarms it so
     * repeated end events post nothing more.
     */
    private void seekBarDelayedHind() {
        if (isCanHind) {
            seekbar_camera2.postDelayed(SeekBarLayoutRunnalbe, 2000);
        }
        isCanHind = false;
    }

    /**
     * Order matters: the views are bound before the EventBus registration and initView, because
     * event handlers and the seek bar listener use the bound fields. The isRegistered check
     * prevents a second register call, which EventBus rejects with an exception.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        setRetainInstance(true);
        view = inflater.inflate(R.layout.fragment_camera2, null);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getData();
        initView(view);
        return view;
    }

    /**
     * Does nothing here; it runs before initView and can be overridden to load the capture
     * parameters.
     */
    protected void getData() {

    }

    @Override public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
    }

    /**
     * Wires the seek bar: dragging it sets the focus distance and holds it visible, and releasing
     * it schedules the delayed hide.
     */
    public void initView(View view) {
        seekbar_camera2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                try {
                    // This also runs for programmatic setProgress calls, including the one in
                    // onZoomChange. Only user changes are passed to the focus distance, and a
                    // CameraAccessException is only logged.
                    seekbar_camera2.setVisibility(View.VISIBLE);
                    if (fromUser) cameraTextureView.changeFocusDistance(progress);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //手动滑动SeekBar时候 设置不隐藏
                removeSeekBarRunnable();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //手动滑动SeekBar结束  从新设置可隐藏
                seekBarDelayedHind();
            }
        });
    }

    /**
     * The old rotation listener is disabled before being replaced so it stops delivering events.
     * The new one must exist before setRotationDetection(true), which dereferences it. The camera
     * callback is set before openCamera so successOpenCamera reaches this fragment.
     */
    @Override public void onResume() {
        super.onResume();
        
        //添加窗口方向变化的侦听器
        if (mRotationEventListener != null) mRotationEventListener.disable();
        mRotationEventListener = new RotationEventListener(getActivity(), false) {
            @Override
            protected void onRotationChanged(int rotation, int previousRotation) {
                // Converts the Surface rotation constant to degrees, then animates the thumbnail
                // and camera-switch buttons to that angle and passes it to ConfigurationChanged.
                int degrees= RotationEventListener.getDegrees(rotation);
                Log.d("结果==","Camera2Fragment"+degrees);
                thumb.animate().rotation(degrees).start();
                facing.animate().rotation(degrees).start();
                ConfigurationChanged(degrees);
            }
        };
        setRotationDetection(true);

        cameraTextureView.setCamaraCallback(this);
        cameraTextureView.openCamera();
        zoomScaleGestureListener = new ZoomScaleGestureListener(cameraTextureView, (TextView) view.findViewById(R.id.zoom_level_label), STATE_ZOOM, this);
        cameraTextureView.setZoomScaleGestureListener(zoomScaleGestureListener);
        textureViewTouchListener = new TextureViewTouchListener(cameraTextureView);
        // Touches on the preview go to the zoom gesture listener built just above.
        cameraTextureView.setOnTouchListener(zoomScaleGestureListener);
    }

    /**
     * Re-enables orientation events only if detection was on.
     */
    @Override
    public void onStart() {
        super.onStart();

        if(rotationDetection)mRotationEventListener.enable();
    }

    /**
     * Closes the camera before the fragment pauses, matching the openCamera call in onResume.
     */
    @Override public void onPause() {
        if (cameraTextureView != null)
            cameraTextureView.closeCamera();
        super.onPause();
    }

    /**
     * Stops orientation events while the fragment is not visible, matching onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        if(rotationDetection)mRotationEventListener.disable();
    }

    /** 保存当前的缩放状态 */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The zoom listener is only created in onResume, so this relies on it existing by the time
        // state is saved.
        zoomScaleGestureListener.saveInstanceState(outState);

    }

    /**
     * 按键，用来配置按键点击的时候回调的方法
     */
    @OnClick({ R.id.facing, R.id.capture, R.id.flashMode ,R.id.back,R.id.thumb})
    public void click(View v) {
        // Resets zoom on any of the five buttons before handling the click.
        zoomScaleGestureListener.reset();
        int id = v.getId();
        if (id == R.id.flashMode) {
            int[] location = new int[2];
            flashMode.getLocationOnScreen(location);
            PopupWindow puWindow = PopupWindowFactory.createFlashPopupWindow(getActivity());
            // The popup is placed relative to the button's screen position: a button at (900, 100)
            // that is 120 wide and 120 high gives x = 900 + 120 - 200 = 820 and y = 100 - 120 + 65
            // = 45.
            puWindow.showAtLocation(flashMode, Gravity.LEFT | Gravity.TOP,
                                    location[0] + flashMode.getWidth() - 200, location[1] - flashMode.getHeight() + 65);
        } else if (id == R.id.capture) {
            // Rapid repeat taps are dropped here, so a double tap captures at most once.
            if (FileUtils.isFastClick())
                return;

            // Capture runs only when isshow is true and the device runs API 21 or later, the first
            // level with the camera2 API.
            if (isshow){
                Log.d("Gallery","d:"+isshow);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Log.d("Gallery","d:"+21);
                    cameraTextureView.takePicture();
                }
            }
        } else if (id == R.id.facing) {//切换摄像头、
            // Repeat taps are dropped so the camera is not switched twice in a row.
            if (SystemUtils.isFastClick())
                return;

            cameraTextureView.switchCamera();
        }  else if (id == R.id.back) {
         // Finishes the host activity only if the fragment is still attached.
         if (getActivity()!=null){
             getActivity().finish();
         }
        }
        else if (id == R.id.thumb) {
            // Does nothing in this class unless gotoListActivity is overridden.
            gotoListActivity();
        }
    }

    public void gotoListActivity() {

    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//方法的参数类型Object类型之一，那么被注解后,该方法将会在主线程中被调用，形象点说就是：当一个线程来Post一个Event，而这个Event属于EventBus订阅者之一，且恰
    // 好该订阅者的注解方法又申明自己在UI线程，那么此时UI线程中会调用该注解的方法去处理事件
    public void onTextureClick(TextureViewTouchEvent.TextureClick event) throws CameraAccessException {
        // Remembers the tap point so the focusing indicator can be drawn where the user touched.
        mRawX = event.getRawX();
        mRawY = event.getRawY();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextureOneDrag(TextureViewTouchEvent.TextureOneDrag event) {
        // Passes the one-finger drag distance to the focus view.
        focusview_camera2.dragChangeAWB(event.getDistance());
    }

    //显示对焦

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFocus(TextureViewTouchEvent.FocusState event) {
        // Each known state maps to one indicator change; other values are ignored. The 10017
        // branch draws the focusing indicator once: when either coordinate is 0 it uses the view
        // centre with integer division, so a 1079×1440 view gives (539, 720). The 10018 and 10020
        // branches show success or failure only if focusing was shown, and 10019 hides the view
        // whatever the flag says.
        switch (event.getFocusState()) {
            case 10017: {
                if (!mFlagShowFocusImage) {
                    if (mRawX == 0 || mRawY == 0) {
                        mRawX = (cameraTextureView.getMeasuredWidth()/2);
                        mRawY = (cameraTextureView.getMeasuredHeight()/2);
                    }
                    focusview_camera2.showFocusing(mRawX,mRawY,zoomScaleGestureListener);
                    mFlagShowFocusImage = true;
                }
            }
            break;
            case 10018: {
                if (mFlagShowFocusImage) {
                    focusview_camera2.showFocusSucceed(zoomScaleGestureListener);
                    mFlagShowFocusImage = false;
                }
            }
            break;
            case 10019: {
                focusview_camera2.setVisibility(View.GONE);
                mFlagShowFocusImage = false;
            }
            break;
            case 10020: {
                if (mFlagShowFocusImage) {
                    focusview_camera2.showFocusFailed();
                    mFlagShowFocusImage = false;
                }
            }
            break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashSelect(CameraConfigure.Flash flash) throws CameraAccessException {
        // Every branch only logs the value; any value, listed or not, is then passed to
        // setFlashMode.
        switch (flash.getFlash()) {
            case 10003:
                Log.d("Gallery","d:"+flash.getFlash());
                break;
            case 10004:
                Log.d("Gallery","d:"+flash.getFlash());
                break;
            case 10005:
                Log.d("Gallery","d:"+flash.getFlash());
                break;
            case 10006:
                Log.d("Gallery","d:"+flash.getFlash());
                break;
        }
        cameraTextureView.setFlashMode(flash.getFlash());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageReaderAvailable(ImageAvailableEvent.ImageReaderAvailable event) {
        try {
            // Applies the texture view's current flash mode again after a capture; a
            // CameraAccessException is only logged.
            cameraTextureView.setFlashMode(cameraTextureView.flash);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        //生成相片 默认时间作为文件名（long类型字符串）
        if ("一码通照片".equals(pictureType.name)){
            List<Picture> list = pictureType.queryList();
            //最多传十张，超出提示重选
            if  (list!=null && list.size()>=10){
                Toast.makeText(getActivity(), "图片已达到上限，请重新选择！", Toast.LENGTH_SHORT).show();
            }else {
                // The saver runs on a new thread because this handler runs on the main thread.
                new Thread(new ImageSaver(event.getImageReader(), this, mWorkContext,registno,weizhi,off,usercode,level)).start();
            }
        }else {
            new Thread(new ImageSaver(event.getImageReader(), this, mWorkContext,registno,weizhi,off,usercode,level)).start();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePathAvailable(ImageAvailableEvent.ImagePathAvailable event) {

        // The image path is stored and the parent folder kept in pathstr; decodeFile loads the
        // full image and returns null if it cannot be decoded, in which case the thumbnail is left
        // unchanged.
        String path= event.getImagePath();
        File file=new File(path);
        pathstr=file.getParentFile().getAbsolutePath();

        Bitmap bitmap = BitmapFactory.decodeFile(event.getImagePath());
        if (bitmap!=null) {
            // 生成缩略图
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 120, 120);

            thumb.setImageBitmap(thumbnail);
        }
    }

    @Override public void onDestroy() {
        // Matches the register call in onCreateView so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the seek bar as soon as a pinch starts and cancels any pending hide.
     */
    @Override public void onZoomBegin() {
        seekbar_camera2.setVisibility(View.VISIBLE);
        removeSeekBarRunnable();
    }

    @Override public void onZoomChange(double absoluteZoomLevel, double maxZoom) {
        // Maps zoom to seek bar progress as max × level / maxZoom, truncated: max 100, level 2.5
        // and maxZoom 10 give 25. This setProgress call reaches onProgressChanged with fromUser
        // false, so it does not change focus distance.
        seekbar_camera2.setProgress((int) (seekbar_camera2.getMax() * (absoluteZoomLevel / maxZoom)));
        removeSeekBarRunnable();
    }

    @Override public void onZoomEnd() {
        // Schedules the seek bar hide once the pinch ends.
        seekBarDelayedHind();
    }

    /**
     * Stores the flag and enables or disables the listener to match; mRotationEventListener must
     * already exist or this throws NullPointerException.
     */
    public void setRotationDetection(boolean rotationDetection) {
        this.rotationDetection = rotationDetection;
        if(rotationDetection)
            mRotationEventListener.enable();
        else
            mRotationEventListener.disable();
    }

    /**
     * Without detection the rotation is reported as Surface.ROTATION_90.
     */
    public int getRotation() {
        if(isRotationDetection())
            return mRotationEventListener.getRotation();
        return Surface.ROTATION_90;
    }

    public boolean isRotationDetection() {
        return rotationDetection;
    }

    public Camera2TextureView getCamera2TextureView() {
        return cameraTextureView;
    }

    /**
     * Enables orientation tracking once the camera reports it has opened.
     */
    @Override
    public void successOpenCamera() {
        setRotationDetection(true);
    }

    /**
     * Rebuilds the screen for the new configuration: inflates a new layout, sets it as the
     * activity's content view, rebinds views, runs getData and initView again, reopens the camera
     * and rebuilds the zoom listener. EventBus is unregistered before registering again to avoid a
     * double registration. Rotation detection is turned off here; successOpenCamera turns it back
     * on when the camera reopens.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        view = Camera2Fragment.this.getLayoutInflater().inflate(R.layout.fragment_camera2, null);
        getActivity().setContentView(view);
        ButterKnife.bind(this, view);
        getData();
        initView(view);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        setRotationDetection(false);
        cameraTextureView.setCamaraCallback(this);
        cameraTextureView.openCamera();
        zoomScaleGestureListener = new ZoomScaleGestureListener(cameraTextureView, (TextView) view.findViewById(R.id.zoom_level_label), STATE_ZOOM, this);
        cameraTextureView.setZoomScaleGestureListener(zoomScaleGestureListener);
        textureViewTouchListener = new TextureViewTouchListener(cameraTextureView);
        cameraTextureView.setOnTouchListener(zoomScaleGestureListener);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Receives the rotation in degrees from the rotation listener; it does nothing in this class.
     */
    public void ConfigurationChanged(int degrees) {

    }

    protected void onPictureSetChanged() {

    }

    /**
     * Called after each saved picture is recorded; it does nothing in this class.
     */
    protected void updatathumb(){

    }

}
