/*
 * Runs one loss-assessment case screen. It fills a form from the case passed in the launching
 * intent and gathers photos from an album screen, an in-app camera screen or the PictureSelector
 * camera. It then uploads the photos one at a time, sending the whole form as request fields with
 * each photo. The upload is a chain: uploadImage sends the photo at index count and advances
 * count, and the MyStingCallBack results (setStringRespone, setError) call startUploadImage for
 * the next photo until count passes the end of the list. Photos that fail are gathered and the
 * working list is cut down to them, so the next confirm retries only those. MyHandler moves
 * progress, toasts, result dialogs and location polling onto the main thread.
 */
package com.lansalix.video.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialogx.datepicker.CalendarDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.adapter.ImageFeeGvAdapter;
import com.lansalix.video.adapter.ImageViewPager;
import com.lansalix.video.adapter.SelectAccComAdapter;
import com.lansalix.video.adapter.SelectBrandDrageAdapter;
import com.lansalix.video.adapter.TemporaryAdapter;
import com.lansalix.video.adapter.ZXselectAdapter;
import com.lansalix.video.bean.AccComRootBean;
import com.lansalix.video.bean.BrandDrageBean;
import com.lansalix.video.bean.CaseDateilsBean;
import com.lansalix.video.bean.GroupConsoleListBean;
import com.lansalix.video.bean.ImageFeeReturnMessage;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.ResponeBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.MyOnItemClickListener;
import com.lansalix.video.mycallback.MyStingCallBack;
import com.lansalix.video.util.BitmapUtils;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.EditTextUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.HttpUtils;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.view.CustomDatePicker;
import com.lansalix.video.view.dialog.CaseTabDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyStingCallBack so that upload results arrive here. It also implements the grid's
 * item-click listener, so tapping a photo opens the full-screen pager at that photo, except in
 * selection mode, where initListener swaps in a toggle listener instead.
 */
public class ImageAssessmentActivity extends BaseActivity implements MyStingCallBack, AdapterView.OnItemClickListener {


    /**
     * Working photo list shared by the grid, the pager, the draft store and the upload loop. The
     * upload loop reads it by index through count, so its order and size must stay fixed while a
     * pass is running.
     */
    private ImageFloder mImageFloder = new ImageFloder();

    private String TAG = "ImageAssessmentActivity";
    /**
     * Request code for the album picker. Its result replaces the whole photo list in
     * onActivityResult.
     */
    private final int MYREQUESTCODE = 10001;
    /**
     * Request code for the in-app camera screen. Its result is appended to the photo list and to
     * cameraImageList.
     */
    private final int CARMENTREQUEST = 10002;
    private final int ImageFeeTag = 1001;
    /**
     * Number of upload requests answered so far, whether they succeeded or failed. The confirm
     * button resets it to 0. It is shown as the progress numerator and is sent as isFirst, so only
     * the first request of a pass carries 0.
     */
    private int UploadImagePage;
    /**
     * Photo count taken when the confirm button is pressed. It is used only as the denominator of
     * the progress text.
     */
    private int UploadImageSize;


    private CustomDatePicker customDatePicker;
    private ImageFeeGvAdapter adapter;

    /**
     * Photos taken with a camera in this session. The code keeps this list in step with
     * mImageFloder.list on add, on delete and when a partial upload cuts the list down.
     */
    private List<ImageFloder.ItemImage> cameraImageList = new ArrayList<>();
    /**
     * Index of the next photo to send. uploadImage raises it before it builds the request, so by
     * the time a result callback runs, count already points one past the photo that was just sent.
     */
    private int count = 0;
    /**
     * Sent as isUploadJs. It stays empty unless the yes or no choice in uploadJsDialogShow sets it
     * to 1 or -1.
     */
    private String isuploadjs = "";
    private OnChangeListener listener;
    private SharedPreferences sp;
    private String userId = "";
    /**
     * User id of the chosen handling seat, sent as disposeSertId. uploadImage empties it whenever
     * isAllocationRule is true.
     */
    private String disposeConsole = "";
    /**
     * Photos that failed in the current pass. The list holds ItemImage objects, not paths. At the
     * end of a pass the working list is reduced to these photos and this list is cleared.
     */
    private List<ImageFloder.ItemImage> uploadFailureImagePaths = new ArrayList<>();
    /**
     * A single handler instance. It receives delayed location polls as well as upload messages.
     */
    private MyHandler handler = new MyHandler(this);
    AlertDialog uploadJsDialog;
    private Dialog scenarioDialog;
    private Intent intent1;
    private LoginBean loginBean;
    /**
     * Map with a single key, caseType. It holds a code of 0, 1 or 2, which indexes
     * R.array.caseType. The value starts at 0 and is changed by the case data or by the type
     * dialog.
     */
    private Map<String, String> caseTypeMap = new HashMap<>();
    private ProgressDialog progrssDialog;
    /**
     * List the seat picker shows. Searching replaces it with filtered lists, while
     * tempGroupConsoleList keeps the full server list to restore from.
     */
    private List<GroupConsoleListBean.UserListBean> groupConsoleList = new ArrayList<>();
    private List<GroupConsoleListBean.UserListBean> tempGroupConsoleList = new ArrayList<>();
    /**
     * Brand picker list, with the same filtered-versus-full pairing as the seat lists above.
     */
    private List<BrandDrageBean.BrandNameListBean> brandNameList = new ArrayList<>();
    private List<BrandDrageBean.BrandNameListBean> tempBrandNameList = new ArrayList<>();
    private ZXselectAdapter zXselectAdapter;
    private String brandDrageId = "";
    private String rangeId = "", isInputCaseNo;
    private List<String> pathList = new ArrayList<>();
    private TemporaryAdapter temporaryAdapter;
    /**
     * When true, the seat row is hidden, ImageUploadPrepare skips the seat check and uploadImage
     * sends disposeSertId empty. Several dispatch types and the allocationRule value 2 set it.
     */
    private boolean isAllocationRule = false;
    /**
     * True only for pictureDispatchType 2. It makes the estimate and the brand mandatory and lifts
     * the compensation and accident checks in ImageUploadPrepare.
     */
    private boolean isPictureDispatchType = false;
    /**
     * Brand picked in the dialog or matched from the case. Its pictureRule threshold decides
     * isSuperMoney.
     */
    private BrandDrageBean.BrandNameListBean brandNameBean;
    SelectBrandDrageAdapter selectBrandDrageAdapter;
    /**
     * Set to 1 when the estimate is at or below the brand's pictureRule and to 0 when it is above.
     * It stays empty when no comparison has run.
     */
    private String isSuperMoney = "";
    private String projectName = "";
    /**
     * Codes picked from the accident and compensation lists in showAccCom. When those rows are
     * required, an empty value blocks the upload.
     */
    private String mAccidentValue = "";
    private String mCompensation = "";
    private SelectAccComAdapter selectAccAdapter;
    private SelectAccComAdapter selectComAdapter;
    private AccComRootBean accComRootBean;

    @BindView(R2.id.image_details_items_time_tv)
    TextView timeTv;
    @BindView(R2.id.case_detail_items_PewsCountT)
    EditText PewsCountT;
    @BindView(R2.id.case_detail_items_license_person_name_Ed)
    EditText LicensePersonNameEd;
    @BindView(R2.id.case_detail_items_license_person_phone_Ed)
    EditText LicensePersonPhoneEd;
    @BindView(R2.id.image_details_items_gv)
    GridView selectImagesGv;
    @BindView(R2.id.caseType_Tv)
    TextView caseTypeTv;
    /**
     * Full-screen overlay shown during the status check and uploads. While it is visible,
     * onKeyDown swallows the back key.
     */
    @BindView(R2.id.progress_maxLayout)
    FrameLayout progressMaxLayout;
    @BindView(R2.id.progress_tv)
    TextView progressTv;
    @BindView(R2.id.image_details_items_Case_Describe_Tv)
    EditText caseDescribeTv;
    @BindView(R2.id.image_details_items_GPS_Tv)
    TextView GPSTv;
    @BindView(R2.id.image_detailsCase_ED)
    EditText caseNumberTv;
    @BindView(R2.id.case_detail_items_estimate_ed)
    EditText estimateEd;
    @BindView(R2.id.case_detail_items_beizhu_ed)
    EditText beizhuEd;
    @BindView(R2.id.delect_img)
    ImageView delectImg;
    @BindView(R2.id.canelaben_Tv)
    TextView canelabenTv;
    @BindView(R2.id.image_assessmentCarNumber_tv)
    EditText carNumberTv;
    @BindView(R2.id.select_Tv)
    TextView selectTv;
    @BindView(R2.id.case_assessment_items_vp)
    ViewPager vpImages;
    private ImageViewPager vpAdapter;
    /**
     * Container of the full-screen photo pager. A tap, the back key or the pager's own callbacks
     * hide it.
     */
    @BindView(R2.id.touchImageView_rl)
    FrameLayout touchImageViewRl;
    /**
     * Horizontal strip of images that came with the case. It is shown only when the intent carried
     * a non-empty imgArray.
     */
    @BindView(R2.id.temporary_rv)
    RecyclerView imgHistoryRv;
    @BindView(R2.id.temporary_ly)
    LinearLayout imgHistoryLy;
    @BindView(R2.id.caseScope_img_Tv)
    TextView caseScopeImgTv;
    @BindView(R2.id.image_details_items_Case_Scope_Ly)
    LinearLayout caseScope_img_ll;
    @BindView(R2.id.case_detail_items_LV)
    LinearLayout estimateLv;
    @BindView(R2.id.project_LV)
    LinearLayout lvAllocationRule;
    @BindView(R2.id.case_detail_items_estimate_img)
    LinearLayout BrandRangeLv;
    @BindView(R2.id.BrandRange_Tv)
    TextView BrandRangeTv;
    @BindView(R2.id.lc_LL)
    LinearLayout lv_factory;
    @BindView(R2.id.lc_Tv)
    TextView select_factory_Tv;
    @BindView(R2.id.urgent_flag_Tv)
    TextView urgentFlagTv;
    @BindView(R2.id.accidentType_LL_im)
    LinearLayout accidentType_LL_im;
    @BindView(R2.id.accidentType_Tv_im)
    TextView accidentType_Tv_im;
    @BindView(R2.id.compensationType_LL_im)
    LinearLayout compensationType_LL_im;
    @BindView(R2.id.compensationType_Tv_im)
    TextView compensationType_Tv_im;
    @BindView(R2.id.image_details_items_sv_max)
    ScrollView scvMax;
    @BindView(R2.id.audioFilePath)
    TextView audioFilePath;
    @BindView(R2.id.audioPlay)
    ImageView audioPlay;

    /**
     * Urgent flag sent on upload. The value is the popup index as text (0 or 1) or the case's
     * stored flag.
     */
    private String urgentFlag = "0";
    /**
     * Delivery date text from the calendar. It is required when urgentFlag is 1, and each use of
     * the urgent popup resets it.
     */
    private String deliveryTime = "";

    /**
     * Shows the compensation and accident rows only when APIConfig's check on the user id passes.
     * Otherwise they keep their layout visibility.
     */
    private void setComAccIs() {
        if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId)) {
            compensationType_LL_im.setVisibility(View.VISIBLE);
            accidentType_LL_im.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook that lets outside code follow which page the full-screen pager shows. It is fed from
     * the pager's onPageSelected and from onItemClick.
     */
    public interface OnChangeListener {

        void onPageSelected(int position);
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnPageChangeListener(OnChangeListener listener) {

        this.listener = listener;

    }

    /**
     * The views must be bound before init and initListener run, because both use them. init must
     * run first because it loads loginBean, which initListener reads to decide what to fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_imageassessment);
        ButterKnife.bind(this);
        SystemUtils.getInstance().TitleBarSetting(this);
        init();
        initListener(); // 获取用户组户信息列表
    }

    /**
     * Callbacks for the pager built over the working photo list. A plain tap closes the viewer,
     * and the flag tap tags the photo.
     */
    MyOnItemClickListener pagerCall = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            touchImageViewRl.setVisibility(View.GONE);
        }

        @Override
        public void onCaseFlagClick(int position) {
            // The tag picked in the dialog becomes the photo's damageType. uploadImage later logs
            // it and passes it to the watermark view.
            new CaseTabDialog(ImageAssessmentActivity.this, new CaseTabDialog.CaseTabCallBack() {
                @Override
                public void OnCaseTab(String type) {
                    mImageFloder.list.get(position).damageType = type;
                }
            }, vpAdapter).show();
        }

        @Override
        public void onLongItemClick() {

        }
    };

    /**
     * Opens a date-only calendar for the delivery time. Past days cannot be picked, and a pick
     * stores the text in deliveryTime and shows it on the urgent label.
     */
    public void onCalendarMulti() {

        PopNotification.show("请选择交车时间").showLong();


        // The default is today in the GMT+8 zone. Calendar months are 0-based but the dialog takes
        // 1-based months, hence the +1; for example, MONTH 0 becomes 1.
        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        cal.setTimeZone(timeZone);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // When an existing urgent task already has a delivery date, both the earliest selectable
        // day and the default move to that stored date instead of today.
        if (caseBean != null &&
                caseBean.taskId != null && !TextUtils.isEmpty(caseBean.taskId) &&
                caseBean.urgentFlag != null && caseBean.urgentFlag.equals("1") &&
                caseBean.deliveryTime != null && !caseBean.deliveryTime.isEmpty()
        ) {
            cal = Calendar.getInstance();
            cal.setTime(TimeUtils.string2Date(caseBean.deliveryTime, "yyyy-MM-dd"));

            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        CalendarDialog.build()
                .setMinTime(year, month, day)
                .setDefaultSelect(year, month, day)
                .setDoubleDateFormat(true)
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String text, int year, int month, int day) {
                        urgentFlagTv.setText("是 " + "交车时间: " + text);

                        deliveryTime = text;
                    }
                });

    }


    /**
     * Toggle for the history viewer. When false, the next tap opens the viewer; when true, the
     * next tap closes it.
     */
    boolean isClick = false;
    /**
     * Callbacks for the history strip. Taps on the strip and taps inside the pager it opens both
     * land in onItemClick and flip isClick.
     */
    MyOnItemClickListener temporaryCall = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            Log.d(TAG, "onItemClick: " + path);
            if (!isClick) {
                pathList.clear();
                int index = 0;
                // The pager starts at the last history image whose fileUrl equals the tapped path,
                // or at 0 when none matches.
                for (int i = 0; i < imagArray.size(); i++) {
                    pathList.add(imagArray.get(i).fileUrl);

                    if (path.equals(imagArray.get(i).fileUrl)) {
                        index = i;
                    }
                }
                // This pager is also given temporaryCall, so a tap inside it comes back here and
                // closes the viewer through the toggle.
                vpAdapter = new ImageViewPager(ImageAssessmentActivity.this, pathList, temporaryCall);
                vpImages.setAdapter(vpAdapter);
                vpImages.setCurrentItem(index);
                touchImageViewRl.setVisibility(View.VISIBLE);
            } else {
                touchImageViewRl.setVisibility(View.GONE);
            }

            isClick = !isClick;
        }

        @Override
        public void onCaseFlagClick(int position) {
        }

        @Override
        public void onLongItemClick() {

        }
    };

    private ImageFloder floder = new ImageFloder();
    private ArrayList<CaseDateilsBean.ImageListBean> imagArray;
    private Dialog caseScopeDialog;
    private Map<String, String> caseScopeMap = new HashMap<>();

    /**
     * Fills every field from the intent's case and the stored login, then shows or hides form rows
     * by login settings. It also wires the pickers, input filters and the estimate watcher, and
     * builds the grid and pager over the restored photos.
     */
    private void init() {
        sp = SpUtils.getInstance(this);
        userId = sp.getString("userId", "");
        projectName = sp.getString("projectName", "videosurvey");
        // Login data saved as JSON under userInfo. Later code in this method and in initListener
        // reads its fields directly.
        loginBean = GsonUtil.fromJson(LoginBean.class, sp.getString("userInfo", ""));
        progrssDialog = new ProgressDialog(this);
        progrssDialog.setCancelable(false);

        Intent intent = getIntent();
        // The intent is expected to carry a caseBean bundle. The same bundle also supplies tag and
        // imgArray, and the case's fields are read directly further down.
        Bundle bundle = intent.getBundleExtra("caseBean");
        caseBean = bundle.getParcelable("caseBean");

        isInputCaseNo = intent.getStringExtra("isInputCaseNo");
        // A missing or empty isInputCaseNo counts as 1. The value is passed on to the album
        // screen.
        if (null == isInputCaseNo || isInputCaseNo.isEmpty()) {
            isInputCaseNo = "1";
        }

        // A case with an assigned seat preselects that seat. caseNumberTv receives the car number
        // here, and the case number replaces it further down when the case has one.
        if (caseBean != null && !TextUtils.isEmpty(caseBean.seatUserId)) {

            selectTv.setText(caseBean.seatUserName);
            disposeConsole = caseBean.seatUserId;

            caseNumberTv.setText(caseBean.carNumber);
        }


        // In edit mode the case and car numbers are locked further down. editYes unlocks them
        // again only in this mode.
        isEdit = intent.getBooleanExtra("isEdit", false);
        tag = bundle.getInt("tag");

        imagArray = bundle.getParcelableArrayList("imgArray");
        if (imagArray != null && imagArray.size() > 0) {
            Log.d(TAG, "init: " + imagArray.size());
            imgHistoryLy.setVisibility(View.VISIBLE);
            temporaryAdapter = new TemporaryAdapter(this, imagArray, temporaryCall);
            imgHistoryRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            imgHistoryRv.setAdapter(temporaryAdapter);

        }
        // Defaults sent when the case has no type or amount status: type 0 and scope 0.
        caseTypeMap.put("caseType", "0");
        caseScopeMap.put("caseScope", "0");

        // Without any repair-factory agents the factory row is hidden. ImageUploadPrepare still
        // requires a factoryCode on the shared entity.
        if (Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().getAgentStringList() == null
                || Config.getInstance().getEzsEntity().getAgentStringList().size() == 0) {
            lv_factory.setVisibility(View.GONE);
        }

        // The picked menu index is used to read the same position in getAgentList. The code
        // therefore relies on the string list and the agent list having the same order and length.
        // The pick is written into the shared entity and is later read by uploadImage and
        // backData.
        select_factory_Tv.setOnClickListener(v -> {

            //显示
            PopMenu.show(Config.getInstance().getEzsEntity().getAgentStringList()).setOnMenuItemClickListener((dialog, text, index) -> {
                select_factory_Tv.setText(text);
                Config.getInstance().getEzsEntity().factoryCode = Config.getInstance().getEzsEntity().getAgentList().get(index).agentCode;
                Config.getInstance().getEzsEntity().factoryName = Config.getInstance().getEzsEntity().getAgentList().get(index).agentFullName;
                return false;
            });

        });

        // Popup index 0 means no and 1 means yes, so urgentFlag becomes 0 or 1. Every pick clears
        // deliveryTime, and picking yes opens the calendar at once.
        urgentFlagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                List<CharSequence> list = new ArrayList<>();
                list.add("否");
                list.add("是");

                PopMenu.show(list).setOnMenuItemClickListener((dialog, text, index) -> {
                    urgentFlagTv.setText(text);

                    urgentFlag = index+"";
                    deliveryTime = "";

                    if(index == 1){
                        urgentFlagTv.setText(text + " 交车时间:");
                        onCalendarMulti();
                    }

                    return false;
                });


            }
        });


        // The case's own address wins; otherwise the last known address from Config is used.
        if (TextUtils.isEmpty(caseBean.address)) {
            GPSTv.setText(Config.getInstance().getAddress());
        } else {
            GPSTv.setText(caseBean.address);
        }

        // While the address label is empty or shows the pending text, handler case 4 is asked to
        // check for a location in 2 seconds.
        if (GPSTv.getText().toString().isEmpty() || GPSTv.getText().toString().equals("位置获取中...")) {
            handler.sendEmptyMessageDelayed(4, 2000);
        }
        if (!TextUtils.isEmpty(caseBean.caseNumber)) {
            caseNumberTv.setText(caseBean.caseNumber);
            caseNumberTv.setSelection(caseBean.caseNumber.length());
        }
        if (!TextUtils.isEmpty(caseBean.carNumber)) {
            carNumberTv.setText(caseBean.carNumber);
        }
        if (isEdit) {
            caseNumberTv.setFocusable(false);
            carNumberTv.setFocusable(false);
        }
        if (!TextUtils.isEmpty(caseBean.accident)) {
            PewsCountT.setText(caseBean.accident);
        }
        if (!TextUtils.isEmpty(caseBean.caseDesc)) {
            beizhuEd.setText(caseBean.caseDesc);
        }
        if (!TextUtils.isEmpty(caseBean.licensePersonName)) {
            LicensePersonNameEd.setText(caseBean.licensePersonName);
        }
        if (!TextUtils.isEmpty(caseBean.licensePersonPhone)) {
            LicensePersonPhoneEd.setText(caseBean.licensePersonPhone);
        }

        if (caseBean != null && caseBean.estimateMoney != null && !caseBean.estimateMoney.isEmpty()) {
            estimateEd.setText(caseBean.estimateMoney);
        }

        // A case with flag 0 shows no. Any other flag shows yes together with the stored delivery
        // date when there is one. A case without a flag sends 0.
        if (caseBean != null && caseBean.urgentFlag != null && !caseBean.urgentFlag.isEmpty()) {

            urgentFlag = caseBean.urgentFlag;

            if (caseBean.urgentFlag.equals("0")) {
                urgentFlagTv.setText("否");
            } else {
                if (caseBean.deliveryTime != null && !caseBean.deliveryTime.isEmpty()) {
                    urgentFlagTv.setText("是 " + "交车时间: " + caseBean.deliveryTime);
                    deliveryTime = caseBean.deliveryTime;
                } else {
                    urgentFlagTv.setText("是 " + "交车时间:");
                }
            }

        } else {
            urgentFlag = "0";
        }


        if (caseBean != null && caseBean.brandName != null && !caseBean.brandName.isEmpty()) {
            BrandRangeTv.setText(caseBean.brandName);

            if(caseBean.brandId != null && !caseBean.brandId.isEmpty()) {
                brandDrageId = caseBean.brandId;
            }

            if(caseBean.rangeId != null && !caseBean.rangeId.isEmpty()) {
                rangeId = caseBean.rangeId;
            }
        }

        if (caseBean != null && caseBean.accidentName != null && !caseBean.accidentName.isEmpty()) {
            accidentType_Tv_im.setText(caseBean.accidentName);
            mAccidentValue = caseBean.accidentType;
        }
        if (caseBean != null && caseBean.compensationName != null && !caseBean.compensationName.isEmpty()) {
            compensationType_Tv_im.setText(caseBean.compensationName);
            mCompensation = caseBean.compensationType;
        }

        // Dispatch type sets the form layout. Type 0 hides the estimate, brand and amount-status
        // rows. Type 1 hides only the seat row. Type 2 shows the estimate and brand and hides the
        // seat and amount-status rows. Type 4 hides all four rows. Types 1, 2 and 4 set
        // isAllocationRule, and types 0, 1 and 4 may show the accident and compensation rows.
        if (loginBean.pictureDispatchType != null && !TextUtils.isEmpty(loginBean.pictureDispatchType)) {
            switch (loginBean.pictureDispatchType) {
                case "0":
                    setComAccIs();
                    estimateLv.setVisibility(View.GONE);
                    BrandRangeLv.setVisibility(View.GONE);
                    caseScope_img_ll.setVisibility(View.GONE);
                    break;
                case "1":
                    setComAccIs();
                    lvAllocationRule.setVisibility(View.GONE);
                    isAllocationRule = true;

                    break;
                case "2":
                    caseScope_img_ll.setVisibility(View.GONE);
                    estimateLv.setVisibility(View.VISIBLE);
                    BrandRangeLv.setVisibility(View.VISIBLE);
                    lvAllocationRule.setVisibility(View.GONE);

                    // For an existing task in type 2, a stored estimate locks the estimate field
                    // and a stored brand locks the brand label, so neither can be changed.
                    if (caseBean.taskId != null && !TextUtils.isEmpty(caseBean.taskId)) {
                        if (caseBean.estimateMoney != null && !TextUtils.isEmpty(caseBean.estimateMoney)) {
                            estimateEd.setText(caseBean.estimateMoney);
                            estimateEd.setEnabled(false);
                            estimateEd.setFocusable(false);
                        }
                        if (caseBean.brandName != null && !TextUtils.isEmpty(caseBean.brandName)) {
                            BrandRangeTv.setText(caseBean.brandName);

                            brandDrageId = caseBean.brandId;
                            rangeId = caseBean.rangeId;

                            BrandRangeTv.setOnClickListener(null);
                            BrandRangeTv.setClickable(false);
                        }

                        if(caseBean.brandId != null && !TextUtils.isEmpty(caseBean.brandId)) {
                            brandDrageId = caseBean.brandId;
                        }

                        if(caseBean.rangeId != null && !TextUtils.isEmpty(caseBean.rangeId)) {
                            rangeId = caseBean.rangeId;
                        }
                    }
                    isAllocationRule = true;
                    isPictureDispatchType = true;
                    break;
                case "4":
                    setComAccIs();
                    estimateLv.setVisibility(View.GONE);
                    BrandRangeLv.setVisibility(View.GONE);
                    caseScope_img_ll.setVisibility(View.GONE);
                    lvAllocationRule.setVisibility(View.GONE);
                    isAllocationRule = true;
                    break;
            }
        }

        // An allocationRule of 2 also removes the seat choice, whatever the dispatch type.
        if (loginBean.allocationRule != null && !TextUtils.isEmpty(loginBean.allocationRule)) {
            if (loginBean.allocationRule.equals("2")) {
                lvAllocationRule.setVisibility(View.GONE);
                isAllocationRule = true;
            }
        }

        // An estimateMoneyFlag of 1 shows the estimate row and makes it mandatory in
        // ImageUploadPrepare. An existing task's stored estimate is locked.
        if (loginBean.estimateMoneyFlag != null && loginBean.estimateMoneyFlag.equals("1")) {
            estimateLv.setVisibility(View.VISIBLE);

            if (caseBean != null && caseBean.taskId != null && !TextUtils.isEmpty(caseBean.taskId) &&
                    caseBean.estimateMoney != null && !TextUtils.isEmpty(caseBean.estimateMoney)) {
                estimateEd.setText(caseBean.estimateMoney);
                estimateEd.setEnabled(false);
                estimateEd.setFocusable(false);
            }
        }


        // The accident time defaults to now in yyyy-MM-dd HH:mm, a 16-character form. uploadImage
        // appends :00 to any value that is not 19 characters long.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        if (!TextUtils.isEmpty(caseBean.accidentTime)) {
            timeTv.setText(caseBean.accidentTime);
        } else {
            timeTv.setText(now);
        }

        // The picker is limited to times between its fixed start and the moment the screen opened.
        // Its result goes straight to the time label.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                timeTv.setText(time);
            }
        }, "2010-01-01 00:00", now);

        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // 过滤emoji表情
        InputFilter[] filters = {inputFilter};
        PewsCountT.setFilters(filters);
        beizhuEd.setFilters(filters);


        // Only codes 0, 1 and 2 are mapped. Any other code leaves the default type 0 and the
        // layout's label.
        String[] StingArray = getResources().getStringArray(R.array.caseType);
        if (caseBean.caseType != null) {
            switch (caseBean.caseType) {
                case "0":
                    caseTypeTv.setText(StingArray[0]);
                    caseTypeMap.put("caseType", "0");
                    break;
                case "1":
                    caseTypeTv.setText(StingArray[1]);
                    caseTypeMap.put("caseType", "1");
                    break;
                case "2":
                    caseTypeTv.setText(StingArray[2]);
                    caseTypeMap.put("caseType", "2");
                    break;
            }
        }

        // Amount status codes 0 and 1 map to the two entries of R.array.caseMoneyStatus; other
        // codes keep scope 0.
        String[] sStingArray = getResources().getStringArray(R.array.caseMoneyStatus);
        if (caseBean.caseMoneyStatus != null) {
            switch (caseBean.caseMoneyStatus) {
                case "0":
                    caseScopeImgTv.setText(sStingArray[0]);
                    caseScopeMap.put("caseScope", "0");
                    break;
                case "1":
                    caseScopeImgTv.setText(sStingArray[1]);
                    caseScopeMap.put("caseScope", "1");
                    break;
            }
        }


        // Only saved photos whose files still exist on disk are restored, so a photo deleted after
        // the draft was stored is dropped without notice.
        if (caseBean != null & caseBean.myImageList != null) {
            mImageFloder.list = new ArrayList<>();

            for (ImageFloder.ItemImage image : caseBean.myImageList) {
                File file = new File(image.firstImagePath);
                if (file.exists()) {
                    mImageFloder.list.add(image);
                }
            }

        } else {
            mImageFloder.list = new ArrayList<>();
        }

        adapter = new ImageFeeGvAdapter(this, mImageFloder.list);
        selectImagesGv.setAdapter(adapter);
        selectImagesGv.setOnItemClickListener(this);


        // pathList holds the paths in grid order, so a grid position and a pager page point to the
        // same photo.
        for (ImageFloder.ItemImage image : mImageFloder.list) {
            pathList.add(image.firstImagePath);
        }

        vpAdapter = new ImageViewPager(this, pathList, pagerCall, mImageFloder.list);

        vpImages.setAdapter(vpAdapter);
        selectBrandDrageAdapter = new SelectBrandDrageAdapter(this, brandNameList);
        zXselectAdapter = new ZXselectAdapter(this, groupConsoleList);


        // Watches the estimate and, for dispatch type 2 with a chosen brand, compares the estimate
        // with the brand's threshold.
        estimateEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A value that parses to zero, such as 0 or 000, empties the field. That edit
                // fires the watcher again with empty text, which does nothing.
                if (s.toString().length() > 0) {
                    if (Integer.parseInt(s.toString().substring(0)) == 0) {
                        estimateEd.setText("");
                        return;
                    }

                    // Worked example: with pictureRule 5000, an estimate of 3000 sets isSuperMoney
                    // to 1 and an estimate of 8000 sets it to 0. Both cases hide the seat row and
                    // set isAllocationRule.
                    if (loginBean.pictureDispatchType != null && brandNameBean != null
                            && "2".equals(loginBean.pictureDispatchType)) {
                        int estimateMoney = Integer.parseInt(s.toString());
                        if (brandNameBean.pictureRule != null) {
                            if (estimateMoney <= Integer.parseInt(brandNameBean.pictureRule)) {
                                isAllocationRule = true;
                                lvAllocationRule.setVisibility(View.GONE);
                                isSuperMoney = "1";
                            } else {
                                isAllocationRule = true;
                                lvAllocationRule.setVisibility(View.GONE);
                                isSuperMoney = "0";
                            }
                        }
                    }

                }
            }
        });


        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                if (listener != null) {
                    listener.onPageSelected(i);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    /**
     * Rebuilds the pager from the current list on every tap, so additions and deletions since the
     * last view are shown, then opens it at the tapped position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        pathList.clear();
        for (ImageFloder.ItemImage image : mImageFloder.list) {
            pathList.add(image.firstImagePath);
        }
        vpAdapter = new ImageViewPager(this, pathList, pagerCall, mImageFloder.list);
        vpImages.setAdapter(vpAdapter);
        vpImages.setCurrentItem(position);

        // ViewPager reports a selection only when the current item changes. The fresh adapter
        // already sits at page 0, so a tap on the first photo is reported by hand.
        if (position == 0) {
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        touchImageViewRl.setVisibility(View.VISIBLE);

    }

    /**
     * 获取自定义相机拍照或录制的输出目录
     *
     * @return
     */
    private String getSandboxCameraOutputPath() {
        return Constants.getRecordPath();
    }

    /**
     * 拍照和录视频是否自定义
     *
     * @return 自定义时返回相机拦截器，否则返回null
     */
    private OnCameraInterceptListener getCustomCameraEvent(boolean isCustomCamera) {
        return isCustomCamera ? new MeOnCameraInterceptListener() : null;
    }

    /**
     * Opens the PictureSelector camera. Photos collect in floder.list, which is reset at the
     * start, and when the result returns they are appended to the working list and to
     * cameraImageList and the grid adapter is rebuilt.
     */
    private void gotoCamera(boolean isCustomCamera) {
        floder.list = new ArrayList<>();
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCameraInterceptListener(getCustomCameraEvent(isCustomCamera))
                .setOutputCameraDir(getSandboxCameraOutputPath())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Only camera setting 3, the plain PictureSelector camera, adds photos
                            // from the result list, geotagging each file first. With setting 2,
                            // floder.list is filled by MeOnCameraInterceptListener's image engine
                            // instead.
                            if (SpUtils.getInstance(ImageAssessmentActivity.this).getString("CAMERACONFIG", getString(R.string.camera_default)).equals("3")) {
                                String latitude = TextUtils.isEmpty(Config.getInstance().getLatitude()) ? "" : Config.getInstance().getLatitude();
                                String longitude = TextUtils.isEmpty(Config.getInstance().getLongitude()) ? "" : Config.getInstance().getLongitude();
                                SystemUtils.geoTag(media.getPath(), latitude, longitude, "-1", "");

                                ImageFloder.ItemImage image1 = new ImageFloder.ItemImage();
                                image1.firstImagePath = media.getPath();
                                image1.isSelect = true;
                                image1.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                image1.latitude = Config.getInstance().getLatitude();
                                image1.longitude = Config.getInstance().getLongitude();
                                floder.list.add(image1);
                            }
                        }
                        mImageFloder.list.addAll(floder.list);
                        cameraImageList.addAll(floder.list);
                        adapter = new ImageFeeGvAdapter(ImageAssessmentActivity.this, mImageFloder.list);
                        selectImagesGv.setAdapter(adapter);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Replaces PictureSelector's camera with SimpleCameraX. Its image engine adds each captured
     * photo to floder.list.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {


        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            camera.isAutoRotation(true);
            camera.setCameraMode(cameraMode);
            //帧率
            camera.setVideoFrameRate(25);
            // Video bit rate of 1024 × 1024 × 3 = 3,145,728 bits per second, recorded at 25 frames
            // per second.
            camera.setVideoBitRate(1024 * 1024 * 3);
            camera.isDisplayRecordChangeTime(true);
            camera.isManualFocusCameraPreview(true);
            camera.isZoomCameraPreview(true);
            camera.setOutputPathDir(getSandboxCameraOutputPath());

            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // A call with a context and a view only displays the URL with Glide.
                    if (context != null && imageView != null && url != null && !url.isEmpty()) {
                        Glide.with(context).load(url).into(imageView);
                    }

                    // A call with both the context and the view null and a URL given is handled as
                    // a finished capture. The file is rotated, geotagged with the current
                    // coordinates or empty text, and recorded with the current time.
                    if (context == null && imageView == null && url != null) {

                        com.luck.picture.lib.utils.BitmapUtils.rotateImage(ImageAssessmentActivity.this, url);

                        SystemUtils.geoTag(url,
                                TextUtils.isEmpty(Config.getInstance().getLatitude()) ? "" : Config.getInstance().getLatitude(),
                                TextUtils.isEmpty(Config.getInstance().getLongitude()) ? "" : Config.getInstance().getLongitude(), "-1", "");

                        ImageFloder.ItemImage image1 = new ImageFloder.ItemImage();
                        image1.firstImagePath = url;
                        image1.isSelect = true;
                        image1.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        image1.latitude = Config.getInstance().getLatitude();
                        image1.longitude = Config.getInstance().getLongitude();
                        floder.list.add(image1);
                    }

                }
            });
            camera.start(fragment.requireActivity(), fragment, requestCode);

        }

    }

    private boolean isEdit;
    private int tag;
    private UnfinishedCaseListBean.CaseListBean caseBean;

    /**
     * The album and camera screens report success with result code 1111. Any other code, such as a
     * cancel, leaves the photo list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: 111" + requestCode + "2222" + resultCode);

        if (resultCode == 1111) {
            switch (requestCode) {
                // The album result is the full selection, so it replaces the list instead of
                // adding to it. It arrives as an ImageFloder under imgList.
                case MYREQUESTCODE:
                    ImageFloder fd = data.getParcelableExtra("imgList");
                    if (fd != null && fd.list != null) {
                        mImageFloder.list.clear();
                        Log.d(TAG, "fd.list.size: " + fd.list.size());
                        Log.d(TAG, "cameraImageList.size: " + cameraImageList.size());
                        mImageFloder.list.addAll(fd.list);
                        adapter = new ImageFeeGvAdapter(this, mImageFloder.list);
                        selectImagesGv.setAdapter(adapter);
                        pathList.clear();
                    } else {
                        Log.d(TAG, "fd.list " + (fd.list == null));
                    }
                    break;

                // The camera screen returns only new photos, which are appended to the list and to
                // cameraImageList.
                case CARMENTREQUEST:
                    ImageFloder floder = data.getParcelableExtra("imgList");
                    if (floder != null && floder.list != null) {
                        mImageFloder.list.addAll(floder.list);
                        cameraImageList.addAll(floder.list);
                        adapter = new ImageFeeGvAdapter(this, mImageFloder.list);
                        selectImagesGv.setAdapter(adapter);

                    }
                    break;
            }
        }
    }

    /**
     * One handler for every bound click. It branches on the view id, and most branches hand off to
     * a dialog or helper method.
     */
    @OnClick({R2.id.BrandRange_Tv, R2.id.img_delectStartMan, R2.id.img_delectStartPhone, R2.id.changjing,
            R2.id.caseSave_Tv, R2.id.select_Tv, R2.id.progress_tv, R2.id.progress_maxLayout,
            R2.id.time_Ly, R2.id.touchImageView_rl, R2.id.audioPlay, R2.id.caseType_Tv,
            R2.id.caseScope_img_Tv, R2.id.canelaben_Tv, R2.id.detailsBack_img, R2.id.PhotoAlbumSelect_Tv,
            R2.id.cameraSelect_Tv, R2.id.delect_img, R2.id.imgFee_img,
            R2.id.compensationType_Tv_im, R2.id.accidentType_Tv_im})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_delectStartMan) {
            LicensePersonNameEd.setText("");
        } else if (id == R.id.img_delectStartPhone) {
            LicensePersonPhoneEd.setText("");
        } else if (id == R.id.select_Tv) {
            //选择处理坐席
            showSelectDialog();
        } else if (id == R.id.caseSave_Tv) {
            //暂存
            timeSave();
        } else if (id == R.id.caseScope_img_Tv) {
            //选择案件金额状态
            myCaseScopeDialog();
        } else if (id == R.id.time_Ly) {
            customDatePicker.show(timeTv.getText().toString());
        } else if (id == R.id.touchImageView_rl) {
            touchImageViewRl.setVisibility(View.GONE);
        } else if (id == R.id.canelaben_Tv) {
            ImageCancle();
        } else if (id == R.id.detailsBack_img) {
            finish();
        } else if (id == R.id.PhotoAlbumSelect_Tv) {
            // Selection mode is left first, so the album screen receives photos with no isSelect
            // or isShow flags set.
            ImageCancle();
            Intent intent = new Intent(this, ImageSelectActivity.class);
            intent.putExtra("imgList", mImageFloder);
            intent.putExtra("isInputCaseNo", isInputCaseNo);
            intent.putExtra("caseNumber", caseNumberTv.getText().toString());
            startActivityForResult(intent, MYREQUESTCODE);
        } else if (id == R.id.cameraSelect_Tv) {
            //拍照

            if (loginBean.isInputCaseNo == null || loginBean.isInputCaseNo.isEmpty() || loginBean.isInputCaseNo.equals("1")) {
                if (caseNumberTv.getText().toString().length() != 22) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
                    return;
                }
            }

            ImageCancle();
            // Camera settings 0, 1 and any unknown value open the in-app camera screen. Setting 2
            // opens the SimpleCameraX camera, and setting 3 opens the plain PictureSelector
            // camera.
            String cameraConfig = SpUtils.getInstance(this).getString("CAMERACONFIG", getString(R.string.camera_default));
            if (cameraConfig.equals("1")) {
                intent1 = new Intent(this, PaizhaoActivityN.class);
                intent1.putExtra("caseNumber", caseNumberTv.getText().toString());
                startActivityForResult(intent1, CARMENTREQUEST);
            } else if (cameraConfig.equals("0")) {
                intent1 = new Intent(this, PaizhaoActivityN.class);
                intent1.putExtra("caseNumber", caseNumberTv.getText().toString());
                startActivityForResult(intent1, CARMENTREQUEST);
            } else if (cameraConfig.equals("2")) {
                gotoCamera(true);
            } else if (cameraConfig.equals("3")) {
                gotoCamera(false);
            } else {
                intent1 = new Intent(this, PaizhaoActivityN.class);
                intent1.putExtra("caseNumber", caseNumberTv.getText().toString());
                startActivityForResult(intent1, CARMENTREQUEST);
            }

        } else if (id == R.id.delect_img) {
            delectImage();
        } else if (id == R.id.imgFee_img) {
            //确定损
            UploadImagePage = 0;
            UploadImageSize = mImageFloder.list.size();
            ImageUploadPrepare();
        } else if (id == R.id.caseType_Tv) {
            //选择案件类型
            myShowDialog();
        } else if (id == R.id.BrandRange_Tv) {
            //品牌
            showBrandRage();
        } else if (id == R.id.accidentType_Tv_im) {
            //事故类型
            getAccidentCompensation("0", (TextView)view);
        } else if (id == R.id.compensationType_Tv_im) {
            //通赔、自赔
            getAccidentCompensation("1", (TextView)view);
        }
    }


    /**
     * Built once and reused. Each option sets the label from R.array.caseMoneyStatus and stores
     * code 0 or 1 under caseScope.
     */
    private void myCaseScopeDialog() {
        if (caseScopeDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_loss_scope_dialog, null);
            TextView caseScopeDown_Tv = view.findViewById(R.id.caseScope_down_Tv);
            TextView caseScopeUp_Tv = view.findViewById(R.id.caseScope_up_Tv);

            String[] sStingArray = getResources().getStringArray(R.array.caseMoneyStatus);


            caseScopeDown_Tv.setOnClickListener(v -> {
                caseScopeImgTv.setText(sStingArray[0]);
                caseScopeMap.put("caseScope", "0");
                caseScopeDialog.dismiss();
            });
            caseScopeUp_Tv.setOnClickListener(v -> {
                caseScopeImgTv.setText(sStingArray[1]);
                caseScopeMap.put("caseScope", "1");
                caseScopeDialog.dismiss();
            });

            caseScopeDialog = DialogUtils.getSelectDialog(this, view, true);
        }
        caseScopeDialog.show();
    }


    /**
     * Fetches both option lists on every tap. Type 0 opens the accident list and type 1 opens the
     * compensation list. A status other than 0 or an unparsable reply opens nothing.
     */
    public void getAccidentCompensation(String type, TextView item_search_TvB) {


        MyOkHttp.postString(APIConfig.getInstance().getAccCom(), new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ImageAssessmentActivity.this, "获取通赔自赔、事故类型失败: " + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);

                accComRootBean = GsonUtil.fromJson(AccComRootBean.class, response);

                if(accComRootBean != null) {

                    if ("0".equals(accComRootBean.getSts())) {

                        showAccCom(accComRootBean,type,item_search_TvB);
                    }
                }
            }

        });
    }

    /**
     * Shows the list for the given type. A pick writes the label into the tapped view and stores
     * the option's value in mAccidentValue or mCompensation.
     */
    private void showAccCom(AccComRootBean accComRootBean,String type,TextView item_search_TvB){
        View view = LayoutInflater.from(this).inflate(R.layout.item_acccom, null);
        ListView listview = (ListView) view.findViewById(R.id.AccCom_ListView);

        if(type.equals("0")){
            selectAccAdapter = new SelectAccComAdapter(this, accComRootBean, type);
            listview.setAdapter(selectAccAdapter);
            selectAccAdapter.setList(accComRootBean,type);
        }else{
            selectComAdapter = new SelectAccComAdapter(this, accComRootBean, type);
            listview.setAdapter(selectComAdapter);
            selectComAdapter.setList(accComRootBean,type);
        }

        Dialog comdialog = DialogUtils.getSelectDialog(this, view, true);

        listview.setOnItemClickListener((parent, view1, position, id) -> {
            if(type.equals("0")){
                item_search_TvB.setText(accComRootBean.getAccidentlist().get(position).getText());
                mAccidentValue = accComRootBean.getAccidentlist().get(position).getValue();
            }else{
                item_search_TvB.setText(accComRootBean.getCompensationlist().get(position).getText());
                mCompensation = accComRootBean.getCompensationlist().get(position).getValue();
            }
            comdialog.dismiss();
        });

        comdialog.show();
    }


    /**
     * Opens the brand picker with a search box. A pick sets the label, brandNameBean, brandDrageId
     * and rangeId.
     */
    private void showBrandRage() {


        View view = LayoutInflater.from(this).inflate(R.layout.item_brandrage, null);
        ListView listview = (ListView) view.findViewById(R.id.BrandRange_ListView);


        // Each opening starts from the full list. The assignment makes brandNameList the same
        // object as tempBrandNameList, and searchStr swaps in a new list instead of editing it, so
        // the full copy stays intact.
        brandNameList = tempBrandNameList;


        selectBrandDrageAdapter.setList(brandNameList);
        listview.setAdapter(selectBrandDrageAdapter);


        EditText search_ed = view.findViewById(R.id.search_ed);
        search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the full list. Any other text filters the list
                // currently shown.
                if (s.toString().length() > 0) {
                    searchStr(s.toString());
                    SystemUtils.hideKeyboard(ImageAssessmentActivity.this);
                } else {
                    brandNameList = tempBrandNameList;
                }
                selectBrandDrageAdapter.setList(brandNameList);
            }
        });

        Dialog brandRageDialog = DialogUtils.getSelectDialog(this, view, true);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is read from brandNameList, the same list the adapter was last
                // given, so a filtered view picks the right entry.
                brandNameBean = brandNameList.get(position);
                BrandRangeTv.setText(brandNameBean.brandName);
                brandDrageId = brandNameBean.brandId;
                rangeId = brandNameBean.rangeId;

                Log.e("rangeId",rangeId);

                brandRageDialog.dismiss();
            }
        });
        brandRageDialog.show();
    }


    /**
     * Case-sensitive substring match on brandName against the list currently shown. Each keystroke
     * narrows the previous result, so a shorter keyword brings nothing back until the box is
     * emptied.
     */
    private void searchStr(String keyword) {

        Log.d(TAG, "searchStr: " + keyword);
        List<BrandDrageBean.BrandNameListBean> brandNameListSearch = new ArrayList<>();
        for (BrandDrageBean.BrandNameListBean bean : brandNameList) {
            if (bean.brandName.contains(keyword)) {
                brandNameListSearch.add(bean);
            }
        }

        Log.d(TAG, "searchStr: " + brandNameListSearch.size());

        brandNameList = brandNameListSearch;
    }


    /**
     * Seat picker with the same reset, search and pick pattern as the brand picker. A pick sets
     * the label and disposeConsole.
     */
    private void showSelectDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_video_listselectdialog, null);
        ListView listview = (ListView) view.findViewById(R.id.item_selectLV);

        groupConsoleList = tempGroupConsoleList;

        listview.setAdapter(zXselectAdapter);
        zXselectAdapter.setList(groupConsoleList);
        EditText search_ed = view.findViewById(R.id.search_ed);
        search_ed.setHint("请输入坐席姓名或工号");
        search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchGroupConso(s.toString());
                    SystemUtils.hideKeyboard(ImageAssessmentActivity.this);
                } else {
                    groupConsoleList = tempGroupConsoleList;
                }
                zXselectAdapter.setList(groupConsoleList);
            }
        });

        Dialog selectdialog = DialogUtils.getSelectDialog(this, view, true);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTv.setText(groupConsoleList.get(position).userNickName);
                disposeConsole = groupConsoleList.get(position).userId;
                selectdialog.dismiss();
            }
        });

        selectdialog.show();
    }

    /**
     * Keeps seats whose nickname or user id contains the keyword, checked against the list
     * currently shown.
     */
    private void searchGroupConso(String keyword) {

        Log.d(TAG, "searchStr: " + keyword);
        List<GroupConsoleListBean.UserListBean> groupConsoleListSearch = new ArrayList<>();
        for (GroupConsoleListBean.UserListBean bean : groupConsoleList) {
            if (bean.userNickName.contains(keyword)
                    || bean.userId.contains(keyword)
            ) {
                groupConsoleListSearch.add(bean);
            }
        }
        groupConsoleList = groupConsoleListSearch;
    }


    /**
     * Saves the form as a draft in the per-user list stored under the user id plus the caseSave
     * string. A draft with the same case and car number is overwritten.
     */
    private void timeSave() {

        String caseNumber = caseNumberTv.getText().toString();
        String carNumber = carNumberTv.getText().toString();

        // Either a case number longer than 4 characters or a car number longer than 1 character is
        // enough; for example, an empty case number with a 1-character car number is rejected.
        if (caseNumber.length() > 4 || carNumber.length() > 1) {
            String saves = SpUtils.getString(this, Config.getInstance().getUserid() + getString(R.string.caseSave));
            UnfinishedCaseListBean caseListBean = null;
            // A missing or unreadable store starts a new list, so the first save creates it.
            if ("".equals(saves)) {
                caseListBean = new UnfinishedCaseListBean();
                caseListBean.caseList = new ArrayList<>();
            } else {
                caseListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, saves);
                if (caseListBean == null) {
                    caseListBean = new UnfinishedCaseListBean();
                }
                if (caseListBean.caseList == null) {
                    caseListBean.caseList = new ArrayList<>();
                }
            }
            UnfinishedCaseListBean.CaseListBean listBean = new UnfinishedCaseListBean.CaseListBean();

            // When several drafts match, the last one found is replaced.
            int index = -1;
            for (int i = 0; i < caseListBean.caseList.size(); i++) {
                UnfinishedCaseListBean.CaseListBean list = caseListBean.caseList.get(i);
                if (list.caseNumber.equals(caseNumber)
                        &&
                        list.carNumber.equals(carNumber)
                ) {
                    index = i;
                }
            }
            listBean.caseNumber = caseNumber;
            listBean.carNumber = carNumber;
            listBean.caseType = caseTypeMap.get("caseType");
            listBean.caseMoneyStatus = caseScopeMap.get("caseScope");

            listBean.address = GPSTv.getText().toString().trim();
            listBean.accidentTime = timeTv.getText().toString();
            listBean.accident = PewsCountT.getText().toString();
            listBean.caseDesc = beizhuEd.getText().toString();

            Log.d(TAG, "timeSave: " + listBean.accidentTime);

            // The draft holds the photos' paths and metadata as they are when toJson runs just
            // below.
            listBean.myImageList = mImageFloder.list;
            if (index > -1) {
                caseListBean.caseList.set(index, listBean);
            } else {
                caseListBean.caseList.add(listBean);
            }

            SpUtils.putString(this, Config.getInstance().getUserid() + getString(R.string.caseSave), GsonUtil.toJson(caseListBean));

            ToastUtils.showToast(VideoOptions.getAppInstance(), "暂存成功");
        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "信息不正确");
        }
    }


    /**
     * Dialog built once. Yes sends isUploadJs as 1 and no sends it as -1; both then start the
     * upload straight away.
     */
    private void uploadJsDialogShow() {
        if (uploadJsDialog == null) {
            uploadJsDialog = new AlertDialog.Builder(this).create();
            View view = LayoutInflater.from(this).inflate(R.layout.item_uploadjs, null);
            TextView yes_Tv = view.findViewById(R.id.yes_Tv);
            TextView no_Tv = view.findViewById(R.id.no_Tv);

            yes_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isuploadjs = "1";
                    startImageUpload();
                    uploadJsDialog.dismiss();
                }
            });
            no_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isuploadjs = "-1";
                    startImageUpload();
                    uploadJsDialog.dismiss();
                }
            });

            uploadJsDialog.setView(view, 0, 0, 0, 0);
        }
        uploadJsDialog.show();
    }

    //判定确定损
    private void ImageUploadPrepare() {
        // Checks run in order and stop at the first failure with a toast. The case number must be
        // exactly 22 characters, the car number at least 7 after trimming, the initiator's name
        // non-empty and the phone exactly 11 characters.
        if (caseNumberTv.getText().toString().length() != 22) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
            return;
        }

        if (TextUtils.isEmpty(carNumberTv.getText().toString().trim()) || carNumberTv.getText().toString().trim().length() < 7) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写定损车号!");
            return;
        }

        if (TextUtils.isEmpty(LicensePersonNameEd.getText().toString().trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人姓名!");
            return;
        }

        if (!TextUtils.isEmpty(LicensePersonPhoneEd.getText().toString().trim())
                && LicensePersonPhoneEd.getText().toString().trim().length() == 11) {

        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人电话!");
            return;
        }

        // When the user-id check in APIConfig passes, both compensation and accident type are
        // required, except for dispatch type 2.
        if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId)) {
            if (!isPictureDispatchType && "".equals(mCompensation)) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择通赔自赔!");
                return;
            }
        }

        if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId)) {
            if (!isPictureDispatchType && "".equals(mAccidentValue)) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择事故类型!");
                return;
            }
        }


        // The seat is required only when no rule has taken the seat choice away.
        if (!isAllocationRule) {
            if (selectTv.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择处理坐席!");
                return;
            }
        }

        // Type 2 and an estimateMoneyFlag of 1 both require an estimate. Type 2 also requires a
        // brand.
        if (isPictureDispatchType) {
            if ("".equals(estimateEd.getText().toString())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写预估金额!");
                return;
            }
        }
        if (loginBean.estimateMoneyFlag != null && loginBean.estimateMoneyFlag.equals("1")) {
            if ("".equals(estimateEd.getText().toString())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写预估金额!");
                return;
            }
        }

        //品牌
        if (isPictureDispatchType) {
            if ("".equals(BrandRangeTv.getText().toString())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择品牌!");
                return;
            }
        }

        // An urgent case cannot be sent without a delivery date.
        if (urgentFlag.equals("1")) {
            if (deliveryTime == null || deliveryTime.isEmpty()) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择交车时间");
                return;
            }
        }

        // A repair factory must be set on the shared entity, either from the factory menu or
        // beforehand.
        if (Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().factoryCode == null || Config.getInstance().getEzsEntity().factoryCode.isEmpty()) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择修理厂!");
            return;
        }

        if (TextUtils.isEmpty(caseNumberTv.getText().toString().trim())
                ||
                (
                        TextUtils.isEmpty(GPSTv.getText().toString().trim())
                ) ||
                (TextUtils.isEmpty(timeTv.getText().toString() + ":00"))
                ||
                TextUtils.isEmpty(caseTypeTv.getText().toString().trim())
        ) {

            ToastUtils.showToast(VideoOptions.getAppInstance(), "请将必填项填好后再次提交!");
        } else {

            // At most 100 photos per pass, and at least one.
            if (mImageFloder.list.size() > 100) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "最多只能上传100张,请筛选后再上传");
                return;
            }

            if (mImageFloder.list.size() > 0) {
                startImageUpload();
            } else {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择图片后再确认定损");

            }

        }
    }

    // 请求
    private void requesCaseState() {
        // Asks the server for the case state. Status 0 does nothing, 1 shows the server message,
        // -1000 shows the token-timeout dialog and anything else shows a generic error.
        progressTv.setText("正在获取案件状态...");
        progressMaxLayout.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("caseNumber", caseNumberTv.getText().toString());
        map.put("carNumber", carNumberTv.getText().toString());

        MyOkHttp.postString(APIConfig.getInstance().getTaskState(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                progressMaxLayout.setVisibility(View.GONE);
                ToastUtils.showToast(VideoOptions.getAppInstance(), "网络连接失败");
            }

            @Override
            public void successful(String respone) {

                Log.d(TAG, "successful: " + respone);

                progressMaxLayout.setVisibility(View.GONE);
                ResponeBean bean = GsonUtil.fromJson(ResponeBean.class, respone);
                if (bean != null && bean.sts.equals("0")) {
                    // 案件状态正常，无需处理
                } else if (bean != null && bean.sts.equals("1")) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), bean.msg);
                } else if (bean != null && bean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile),
                            getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                } else {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "案件异常,请稍后重试");
                }
            }
        });
    }

    /**
     * Sends the first photo on the thread pool. The progress starts at UploadImagePage /
     * UploadImageSize and count is reset to 0.
     */
    private void startImageUpload() {

        if (mImageFloder.list.size() > 0) {
            progressTv.setText("正在上传图片 " + UploadImagePage + " / " + UploadImageSize);
            progressMaxLayout.setVisibility(View.VISIBLE);
            count = 0;
            Config.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    int i;
                    // A single photo is both first and last, so it is sent with isLast 1. With
                    // more photos the first one carries 0.
                    if (mImageFloder.list.size() > 1) {
                        i = 0;
                    } else {
                        i = 1;
                    }

                    uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, i);
                    Log.d(TAG, "run: " + i);
                }
            });
        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择图片后再确认定损");
        }
    }


    /**
     * Chooses the next step after a result. Worked example with 3 photos: the first send leaves
     * count at 1, which is below 2, so photo 1 goes with isLast 0. count then reaches 2, the last
     * index, so photo 2 goes with isLast 1. At 3 the pass ends.
     */
    private void startUploadImage() {
        if (count > mImageFloder.list.size() - 1) {

            // Example of a partial pass: 10 photos with 3 failures produce a summary of 3 failed
            // and 7 sent. The working list then keeps only those 3, ready for the next confirm.
            if (uploadFailureImagePaths.size() > 0) {
                handler.sendEmptyMessage(5);
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = "共" + uploadFailureImagePaths.size() + "张图片上传失败，点击图片定损按钮,继续上传未成功图片\n" +
                        "共" + (mImageFloder.list.size() - uploadFailureImagePaths.size()) + "张图片上传成功";
                handler.sendMessage(message);
                mImageFloder.list.retainAll(uploadFailureImagePaths);
                cameraImageList.retainAll(uploadFailureImagePaths);
                uploadFailureImagePaths.clear();

                if (vpAdapter != null) {
                    vpAdapter.notifyDataSetChanged();
                }

            } else {
                // After a fully successful pass, photo files that lie under the record path are
                // deleted. Photos from elsewhere on the device are kept.
                for (ImageFloder.ItemImage item : mImageFloder.list) {
                    if (item.firstImagePath.contains(Constants.getRecordPath())) {
                        SystemUtils.DeleteFile(new File(item.firstImagePath));
                    }
                }
                handler.sendEmptyMessage(1);
            }
        } else if (mImageFloder.list.size() - 1 == count) {
            Log.d(TAG, "1mImageFloder.list.size(): " + mImageFloder.list.size() + ",count:" + count);

            uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, 1);

        } else {
            Log.d(TAG, "0mImageFloder.list.size(): " + mImageFloder.list.size() + ",count:" + count);

            uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, 0);
        }
    }

    /**
     * @param url       上传地址
     * @param itemImage 图片实体
     * @param isFirst   是否第一张
     * @param isLast    是否最后一张
     */
    private void uploadImage(final String url, final ImageFloder.ItemImage itemImage, int isFirst, int isLast) {
        // count moves before the request is built, so startUploadImage and setError treat count
        // greater than size minus 1 as the sign that the last photo has been sent.
        count++;

        Log.d(TAG, "filePath: " + itemImage.firstImagePath + ",,list.filePath:" + count);
        Map<String, String> map = new HashMap<>();
        String caseNumber = caseNumberTv.getText().toString();
        try {

            map.put("caseNumber", caseNumber);
            map.put("carNumber", carNumberTv.getText().toString());
            map.put("userId", userId);
            map.put("caseType", caseTypeMap.get("caseType"));

            if (loginBean.pictureDispatchType != null) {
                if (loginBean.pictureDispatchType.equals("1")) {
                    map.put("caseMoneyStatus", caseScopeMap.get("caseScope"));
                }
            }

            // A rule-based assignment overrides any seat picked earlier, so the server receives an
            // empty seat id.
            if (isAllocationRule) {
                disposeConsole = "";
            }

            map.put("urgentFlag", urgentFlag);
            if (deliveryTime != null) {
                map.put("deliveryTime", deliveryTime);
            }

            map.put("disposeSertId", disposeConsole);
            map.put("disposeName", selectTv.getText().toString());
            map.put("address", GPSTv.getText().toString());
            map.put("token", MyOkHttp.token);
            map.put("jzshToken", MyOkHttp.token);

            map.put("accidentType", mAccidentValue);
            map.put("compensationType", mCompensation);

            map.put("sceneType", "现场");


            map.put("isLast", isLast + "");
            map.put("isFirst", isFirst + "");
            map.put("licensePersonName", LicensePersonNameEd.getText().toString().trim());
            map.put("licensePersonPhone", LicensePersonPhoneEd.getText().toString().trim());
            map.put("EXlcCode", Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().factoryCode == null ? "" : Config.getInstance().getEzsEntity().factoryCode);
            map.put("EXlcName", Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().factoryName == null ? "" : Config.getInstance().getEzsEntity().factoryName);
            map.put("isUploadJs", isuploadjs);

            // A 16-character time such as yyyy-MM-dd HH:mm gets :00 appended to reach 19
            // characters. A value already 19 characters long is sent unchanged.
            String timeStr = timeTv.getText().toString();
            if (timeStr.length() != 19) {
                timeStr += ":00";
            }

            map.put("accidentTime", timeStr);
            map.put("accident", PewsCountT.getText().toString());

            Log.d(TAG, "feeCarNumber0: " + carNumberTv.getText().toString());
            map.put("feeCarNumber", carNumberTv.getText().toString());

            map.put("caseDesc", beizhuEd.getText().toString());
            map.put("photoTime", BitmapUtils.getImageDate(itemImage.firstImagePath));

            String longitude = "";
            String latitude = "";

            if (!TextUtils.isEmpty(itemImage.longitude) || !TextUtils.isEmpty(itemImage.latitude)) {
                longitude = itemImage.longitude;
                latitude = itemImage.latitude;
            }

            String watermark;
            watermark = Config.getInstance().getAddress();


            map.put("brandId", brandDrageId == null ? "" : brandDrageId);
            map.put("appId", loginBean.appId);
            map.put("pictureDispatchType", loginBean.pictureDispatchType == null ? "" : loginBean.pictureDispatchType);
            map.put("estimateMoney", estimateEd.getText().toString());
            map.put("rangeId", rangeId == null ? "" : rangeId);
            map.put("groupId", loginBean.group);
            map.put("userName", loginBean.userName);

            if (loginBean.videoSwitch != null) {
                map.put("videoSwitch", loginBean.videoSwitch);
            }

            map.put("isSuperMoney", isSuperMoney);

            JSONObject jsonObject = new JSONObject(map);
            Log.d(TAG, "uploadImage: " + jsonObject.toString());

            Log.d(TAG, "damageType: " + itemImage.damageType);

            // The watermark view combines the photo time, the case and car numbers, the factory
            // name (or the user name when no factory name is set), the current address and the
            // photo's damage tag.
            HttpUtils.isGBK = true;
            HttpUtils.getInstanse(this).uploadImage(url, itemImage.firstImagePath, map,
                    BitmapUtils.getView(ImageAssessmentActivity.this, itemImage.time, caseNumber, carNumberTv.getText().toString(), Config.getInstance().getEzsEntity().factoryName == null ? Config.getInstance().getUserName() : Config.getInstance().getEzsEntity().factoryName, watermark, itemImage.damageType, 0), 0);

        } catch (Exception e) {
            handler.sendEmptyMessage(5);
            Log.d(TAG, "uploadImage Exception: " + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Reports the accepted case back. The shared entity's callback, when set, gets success, then a
     * GET with the case, seat and factory data updates the status. A null taskId is sent as empty
     * text, and the reply is only logged.
     */
    private void backData(String zuoxi, String zuoxiId, String caseNumber, String carNumber, String taskId) {
        if (null != Config.getInstance().getEzsEntity().function) {
            Config.getInstance().getEzsEntity().function.onCallBack("success");
        }

        String id = "";
        if (taskId == null) {
            id = "";
        } else {
            id = taskId;
        }

        OkHttpUtils.get().url(APIConfig.getInstance().getUpdateLipeiStatus())
                .addParams("registNo", caseNumber)
                .addParams("userName", Config.getInstance().getEzsEntity().userName)
                .addParams("licenseNo", carNumber)
                .addParams("videoProplossName", zuoxi)
                .addParams("videoProplossCode", zuoxiId)
                .addParams("videoTaskId", id)
                .addParams("videoProplossMobile", "")
                .addParams("factoryCode", Config.getInstance().getEzsEntity().factoryCode)
                .addParams("proplossUserCode", userId)
                .addParams("userCode", Config.getInstance().getEzsEntity().userCode)
                .addParams("dispatchType", Config.getInstance().getDispatchType())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("OkHttpUtils", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("OkHttpUtils", response);
            }
        });
    }

    /**
     * Result for a sent photo: the counter advances, the progress text refreshes, and the next
     * photo or the end of the pass follows.
     */
    @Override
    public void setStringRespone(String respone) {

        Log.d(TAG, "setStringRespone: " + respone);


        UploadImagePage++;
        handler.sendEmptyMessage(6);
        startUploadImage();
    }


    @Override
    public void setStringRespone(String respone, String zuoxi, String zuoxiId, String caseNumber, String carNumber, String taskId) {
        Log.d(TAG, "setStringRespone: " + respone);
        // Only the first answer of a pass (counter still 0) triggers backData. The case's own
        // taskId is preferred over the one reported.
        if (UploadImagePage == 0) {
            if (caseBean != null && caseBean.taskId != null && !TextUtils.isEmpty(caseBean.taskId)) {
                taskId = caseBean.taskId;
            } else {
                taskId = taskId;
            }
            backData(zuoxi, zuoxiId, caseNumber, carNumber, taskId);
            Log.d(TAG, "setStringRespone: " + caseNumber);
            Log.d(TAG, "setStringRespone: " + zuoxi);
            Log.d(TAG, "setStringRespone: " + carNumber);
        }
        UploadImagePage++;
        handler.sendEmptyMessage(6);
        startUploadImage();
    }

    /**
     * Failure for one photo. The error text is shown as a toast, then the chain either stops, ends
     * the pass or moves on.
     */
    @Override
    public void setError(int errorCode, String errorImagePath, String errorMessage) {
        Log.e(TAG, "上传图片失败: " + errorImagePath + "message:" + errorMessage);

        Message message = new Message();
        message.what = 7;
        message.obj = errorMessage;
        handler.sendMessage(message);

        // Error code 3 only hides the overlay and continues no further, so the remaining photos in
        // this pass are not sent.
        if (errorCode == 3) {
            handler.sendEmptyMessage(5);
            return;
        }

        // The last photo failed. It is added to the failures, the summary dialog is shown, and the
        // list is reduced to the failures.
        if (count > mImageFloder.list.size() - 1) {
            for (ImageFloder.ItemImage image : mImageFloder.list) {
                if (image.firstImagePath.equals(errorImagePath)) {
                    uploadFailureImagePaths.add(image);
                }
            }
            handler.sendEmptyMessage(5);
            Message message1 = handler.obtainMessage();
            message1.what = 2;
            message1.obj = "共" + uploadFailureImagePaths.size() + "张图片上传失败，点击图片定损按钮,继续上传未成功图片\n" +
                    "共" + (mImageFloder.list.size() - uploadFailureImagePaths.size()) + "张图片上传成功";
            handler.sendMessage(message1);
            mImageFloder.list.retainAll(uploadFailureImagePaths);
            cameraImageList.retainAll(uploadFailureImagePaths);
            uploadFailureImagePaths.clear();
            if (vpAdapter != null) {
                vpAdapter.notifyDataSetChanged();
            }
        } else {
            // A photo before the last one failed. The counter advances, and handler case 3 records
            // the photo and sends the next one. The error is wrapped in a status 2 JSON body, so
            // case 3 shows it as plain text.
            UploadImagePage++;
            handler.sendEmptyMessage(6);
            Message msg = handler.obtainMessage();
            ResponeBean bean = new ResponeBean();
            bean.sts = "2";
            bean.msg = errorMessage;
            ImageFeeReturnMessage returnMessage = new ImageFeeReturnMessage();
            returnMessage.path = errorImagePath;
            returnMessage.message = GsonUtil.toJson(bean);
            msg.what = 3;
            msg.obj = returnMessage;
            handler.sendMessage(msg);
        }
    }

    /**
     * 上传图片结果
     */
    private void showNormalDialog(String str) {


        try {
            // Result dialog whose two buttons both just close it. Any exception while building or
            // showing it is ignored.
            AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(ImageAssessmentActivity.this);
            normalDialog.setTitle("上传结果");
            normalDialog.setMessage(str);
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            normalDialog.setNegativeButton("关闭",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            // 显示
            normalDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Runs on the main thread through MyHandler. Codes: 1 is a fully sent pass, 2 shows a summary,
     * 3 records a failed photo and continues, 4 polls location, 5 hides the overlay, 6 refreshes
     * progress and 7 shows a toast.
     */
    public void HandlerMessage(Message msg) {
        switch (msg.what) {
            case 7:
                Log.d(TAG, "HandlerMessage: 7");
                ToastUtils.showToast(VideoOptions.getAppInstance(), (String) msg.obj);
                break;
            case 1:
                // startUploadImage posts code 1 only when the failure list is empty. The check
                // here repeats that test when the message is handled.
                String msgStr = "共" + uploadFailureImagePaths.size() + "张图片上传失败，点击图片定损按钮,继续上传未成功图片\n" +
                        "共" + (mImageFloder.list.size() - uploadFailureImagePaths.size()) + "张图片上传成功";

                if (uploadFailureImagePaths.size() > 0) {
                    mImageFloder.list.retainAll(uploadFailureImagePaths);
                    cameraImageList.retainAll(uploadFailureImagePaths);

                    uploadFailureImagePaths.clear();
                    showNormalDialog(msgStr);
                    if (vpAdapter != null) {
                        vpAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "上传完毕");
                    Intent intent = new Intent();
                    intent.putExtra("isclean", true);
                    // Result code 1001 with isclean set to true tells the caller the case was
                    // sent.
                    setResult(1001, intent);
                    progressMaxLayout.setVisibility(View.GONE);
                    // A screen opened from a saved draft (tag 10005) removes drafts with the same
                    // case and car number from the store before closing.
                    if (tag == 10005) {
                        String userid = Config.getInstance().getUserid();
                        String caseSaveKey = getString(R.string.caseSave);
                        String s = SpUtils.getString(ImageAssessmentActivity.this, userid + caseSaveKey);
                        UnfinishedCaseListBean bean = GsonUtil.fromJson(UnfinishedCaseListBean.class, s);
                        for (int i = 0; i < bean.caseList.size(); i++) {
                            if (caseBean.caseNumber.equals(bean.caseList.get(i).caseNumber)
                                    && caseBean.carNumber.equals(bean.caseList.get(i).carNumber)) {
                                bean.caseList.remove(i);
                            }
                        }
                        SpUtils.putString(this, Config.getInstance().getUserid() + getString(R.string.caseSave), GsonUtil.toJson(bean));
                    }
                    finish();
                }
                break;
            case 2:
                Log.d(TAG, "HandlerMessage: 2");
                // Refreshes the grid with the already reduced list before showing the summary.
                adapter.mSetList(mImageFloder.list);
                String msg2 = (String) msg.obj;
                showNormalDialog(msg2);
                break;
            case 3:
                Log.d(TAG, "HandlerMessage: 3");
                ImageFeeReturnMessage returnMessage = (ImageFeeReturnMessage) msg.obj;

                String filePath = returnMessage.path;
                // Every photo with the failing path is recorded, so duplicate paths are all
                // retried.
                for (ImageFloder.ItemImage image : mImageFloder.list) {
                    if (image.firstImagePath.equals(filePath)) {
                        Log.e(TAG, "handleMessage: " + image.firstImagePath);
                        System.out.println(image.firstImagePath);
                        uploadFailureImagePaths.add(image);
                    }
                }

                String message = returnMessage.message;
                try {
                    JSONObject jsonObject = new JSONObject(message);

                    String sts = jsonObject.getString("sts");
                    String messageResponse = jsonObject.getString("msg");

                    // Status -1000 means the account is signed in on another device. Other
                    // statuses show the message itself.
                    if (!TextUtils.isEmpty(sts) && sts.equals("-1000")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "此用户已在其他设备登陆");
                    } else {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), messageResponse);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Continues the chain from here, so after a failure the next photo is sent from
                // the main thread.
                startUploadImage();

                break;
            case 4:
                Log.e(TAG, "GPSService.mMarkv: " + Config.getInstance().getAddress());
                // Copies the location service's address and coordinates into Config and onto the
                // label. Without an address it polls again every 3 seconds, but only while the
                // label shows the pending text.
                if (AppConfig.getInstance().getLocation() != null && AppConfig.getInstance().getLocation().getAddress() != null && !AppConfig.getInstance().getLocation().getAddress().isEmpty()) {
                    Config.getInstance().setAddress(AppConfig.getInstance().getLocation().getAddress());
                    Config.getInstance().setLongitude(AppConfig.getInstance().getLocation().getLon() + "");
                    Config.getInstance().setLatitude(AppConfig.getInstance().getLocation().getLat() + "");
                    if (!Config.getInstance().getAddress().isEmpty()) {
                        GPSTv.setText(Config.getInstance().getAddress());
                    }
                } else {
                    if (GPSTv.getText().toString().equals("位置获取中...")) {
                        handler.sendEmptyMessageDelayed(4, 3000);
                    }
                }
                break;
            case 5:
                Log.d(TAG, "HandlerMessage: 5  " + uploadFailureImagePaths.size());
                progressMaxLayout.setVisibility(View.GONE);
                break;
            case 6:
                Log.d(TAG, "HandlerMessage: 6");
                progressTv.setText("正在上传图片 " + UploadImagePage + " / " + UploadImageSize);
                break;
        }
    }

    /**
     * Holds the activity weakly, so delayed messages such as the location poll do not keep it
     * alive. Messages that arrive after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ImageAssessmentActivity> weakeference;

        MyHandler(ImageAssessmentActivity activity) {
            weakeference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakeference.get() != null) {
                weakeference.get().HandlerMessage(msg);
            }
        }
    }


    /**
     * 删除列表中选中的图片
     */
    private void delectImage() {

        // Asks for confirmation and then removes every selected photo from both lists. It also
        // leaves selection mode by hiding check marks, disabling the delete button and restoring
        // the normal tap action and field focus.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("移除提醒");
        builder.setMessage("将图片在选中列表中移除？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<ImageFloder.ItemImage> list = new ArrayList<>();

                for (ImageFloder.ItemImage image : mImageFloder.list) {
                    if (image.isSelect) {
                        list.add(image);
                    }
                    image.isShow = false;
                }
                for (int i = 0; i < list.size(); i++) {
                    mImageFloder.list.remove(list.get(i));
                    cameraImageList.remove(list.get(i));
                }
                delectImg.setImageResource(R.mipmap.delecticon_n);
                delectImg.setClickable(false);
                adapter.mSetList(mImageFloder.list);
                canelabenTv.setVisibility(View.GONE);
                selectImagesGv.setOnItemClickListener(ImageAssessmentActivity.this);
                dialog.dismiss();
                editYes();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private Dialog caseTypeLog;

    /**
     * Built once and reused. The three options map to codes 0, 1 and 2 and to the same indexes in
     * R.array.caseType.
     */
    private void myShowDialog() {
        if (caseTypeLog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_lossdialog, null);
            TextView biaodi_Tv = view.findViewById(R.id.BiaoDi_Tv);
            TextView renshang_Tv = view.findViewById(R.id.RenShang_Tv);
            TextView wusun_Tv = view.findViewById(R.id.WuSun_Tv);


            String[] StingArray = getResources().getStringArray(R.array.caseType);


            biaodi_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caseTypeTv.setText(StingArray[0]);
                    caseTypeMap.put("caseType", "0");
                    caseTypeLog.dismiss();
                }
            });
            renshang_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caseTypeTv.setText(StingArray[1]);
                    caseTypeMap.put("caseType", "1");
                    caseTypeLog.dismiss();
                }
            });
            wusun_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caseTypeTv.setText(StingArray[2]);
                    caseTypeMap.put("caseType", "2");
                    caseTypeLog.dismiss();
                }
            });

            caseTypeLog = DialogUtils.getSelectDialog(this, view, true);
        }
        caseTypeLog.show();
    }

    /**
     * Leaves selection mode. Fields become editable again, all photo flags are cleared and a tap
     * opens the pager once more.
     */
    private void ImageCancle() {
        editYes();
        delectImg.setImageResource(R.mipmap.delecticon_n);
        delectImg.setClickable(false);
        canelabenTv.setVisibility(View.GONE);

        for (ImageFloder.ItemImage item : mImageFloder.list) {
            item.isSelect = false;
            item.isShow = false;
        }
        adapter.mSetList(mImageFloder.list);
        //跳转图集
        selectImagesGv.setOnItemClickListener(this);
    }

    /**
     * Sets up selection by long press, the car-number input helper and the first server fetches.
     * The delete button starts disabled so a stray tap cannot delete anything.
     */
    private void initListener() {
        //删除图片设置false防止误点删除
        delectImg.setClickable(false);

        selectImagesGv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // While selecting, the text fields lose focus, so taps on the screen cannot open
                // the keyboard.
                caseNumberTv.setFocusable(false);
                carNumberTv.setFocusable(false);
                caseDescribeTv.setFocusable(false);
                PewsCountT.setFocusable(false);
                beizhuEd.setFocusable(false);
                LicensePersonNameEd.setFocusable(false);
                LicensePersonPhoneEd.setFocusable(false);

                if (mImageFloder.list != null) {
                    for (ImageFloder.ItemImage item : mImageFloder.list) {
                        item.isShow = true;
                        item.isSelect = false;
                    }
                    adapter.mSetList(mImageFloder.list);
                    delectImg.setImageResource(R.mipmap.delecticon_y);
                    delectImg.setClickable(true);
                } else {
                    delectImg.setImageResource(R.mipmap.delecticon_n);
                    delectImg.setClickable(false);
                }
                // In selection mode a tap flips the photo's isSelect instead of opening the pager.
                // ImageCancle and a confirmed delete put the pager listener back.
                selectImagesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mImageFloder.list.get(position).isSelect = !mImageFloder.list.get(position).isSelect;
                        adapter.mSetList(mImageFloder.list);
                    }
                });
                canelabenTv.setVisibility(View.VISIBLE);

                return true;
            }
        });

        EditTextUtils.addTextLinener(carNumberTv);

        // Seats are fetched for dispatch type 0, type 2 and a missing type, and type 2 also
        // fetches brands. Types 1 and 4 fetch nothing, because their seat row is hidden.
        if (loginBean.pictureDispatchType != null && !TextUtils.isEmpty(loginBean.pictureDispatchType)) {

            switch (loginBean.pictureDispatchType) {
                case "0":
                    getGroupConsole();
                    break;
                case "2":
                    getGroupConsole();
                    getBrandRange();
                    break;
            }
        } else {
            getGroupConsole();
        }
    }

    /**
     * Loads the brand list for the user's group and app. When the case already has a brand, the
     * list entry is matched by both name and id to restore brandNameBean and the threshold result.
     */
    public void getBrandRange() {
        progrssDialog.setMessage("正在获取品牌列表");
        progrssDialog.show();

        Map<String, String> mapBeanRequest = new HashMap<>();
        mapBeanRequest.put("groupId", loginBean.group);
        mapBeanRequest.put("appId", loginBean.appId);
        MyOkHttp.postString(APIConfig.getInstance().getBrandRange(), mapBeanRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);

                BrandDrageBean brandDrageBeanEntity = GsonUtil.fromJson(BrandDrageBean.class, response);
                // An empty list counts as a failure, just like a bad status, and opens the retry
                // dialog with type 2.
                if (brandDrageBeanEntity != null && "0".equals(brandDrageBeanEntity.sts) && brandDrageBeanEntity.brandNameList.size() > 0) {
                    brandNameList.clear();
                    brandNameList.addAll(brandDrageBeanEntity.brandNameList);
                    tempBrandNameList.clear();
                    tempBrandNameList.addAll(brandDrageBeanEntity.brandNameList);


                    if (caseBean != null && caseBean.brandName != null && !caseBean.brandName.isEmpty()) {

                        for (BrandDrageBean.BrandNameListBean item : brandNameList) {
                            if (item.brandName.equals(caseBean.brandName) && item.brandId.equals(caseBean.brandId)) {
                                brandNameBean = item;
                                brandDrageId = brandNameBean.brandId;
                                // Without an estimate the loop stops at the first match, and
                                // isSuperMoney waits for the estimate watcher.
                                if (estimateEd.getText().toString().isEmpty())
                                    break;
                                int estimateMoney = Integer.parseInt(estimateEd.getText().toString().isEmpty() ? "0" : estimateEd.getText().toString());
                                if (brandNameBean.pictureRule != null) {
                                    if (estimateMoney <= Integer.parseInt(brandNameBean.pictureRule)) {
                                        isAllocationRule = true;
                                        lvAllocationRule.setVisibility(View.GONE);
                                        isSuperMoney = "1";
                                    } else {
                                        isAllocationRule = true;
                                        lvAllocationRule.setVisibility(View.GONE);
                                        isSuperMoney = "0";
                                    }
                                }
                            }
                        }
                    }


                } else {
                    conscleListErrorDialog(brandDrageBeanEntity == null ? "" : brandDrageBeanEntity.sts, "未获取到品牌", 2);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Closing can throw once the window is gone, so any exception is only printed.
     */
    private void dismissDialog() {
        try {
            if (progrssDialog != null && progrssDialog.isShowing()) {
                progrssDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the group's seats into both the shown list and the full copy. A network error or a bad
     * reply opens the retry dialog with type 1.
     */
    public void getGroupConsole() {
        progrssDialog.setMessage("正在获取本组坐席列表");
        progrssDialog.show();

        Map<String, String> mapBeanRequest = new HashMap<>();
        mapBeanRequest.put("groupId", loginBean.group);
        MyOkHttp.postString(APIConfig.getInstance().getIp() + "/userList/findGroupSeat", mapBeanRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: " + e.getMessage());
                dismissDialog();
                conscleListErrorDialog("500", "获取坐席失败:" + e.getMessage(), 1);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                dismissDialog();
                GroupConsoleListBean groupConsoleListBeanEntity = GsonUtil.fromJson(GroupConsoleListBean.class, response);

                if (groupConsoleListBeanEntity != null && groupConsoleListBeanEntity.sts.equals("0") && groupConsoleListBeanEntity.userList != null) {
                    groupConsoleList.clear();
                    groupConsoleList.addAll(groupConsoleListBeanEntity.userList);
                    tempGroupConsoleList.clear();
                    tempGroupConsoleList.addAll(groupConsoleListBeanEntity.userList);
                } else {
                    conscleListErrorDialog(groupConsoleListBeanEntity == null ? "" : groupConsoleListBeanEntity.sts, groupConsoleListBeanEntity == null || groupConsoleListBeanEntity.msg == null ? "未获取到坐席列表" : groupConsoleListBeanEntity.msg, 1);
                }
            }
        });
    }

    /**
     * The first argument is the server status. For -1000 only the exit button is offered; other
     * statuses also get a retry button that repeats the seat fetch for type 1 or the brand fetch
     * for any other type.
     */
    private void conscleListErrorDialog(String msg, String str, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (msg.equals("-1000")) {
            builder.setMessage("此账号已在其他设备登陆，请退出后重试!");
        } else {
            builder.setMessage(str);
            builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (type == 1) {
                        getGroupConsole();
                    } else {
                        getBrandRange();
                    }
                }
            });
        }

        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    //过滤emoji表情
    InputFilter inputFilter = new InputFilter() {

        // Any character outside this set, which covers ASCII letters and digits, a few punctuation
        // marks, CJK and fullwidth punctuation, CJK ideographs and the underscore, makes the whole
        // inserted chunk be rejected.
        Pattern pattern = Pattern.compile(
                "[^a-zA-Z0-9,.!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");

        // Returning empty text drops the insertion and returning null accepts it unchanged, so a
        // pasted text with one emoji is rejected entirely.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            }

            return null;
        }
    };


    /**
     * Back first closes the photo viewer and is ignored while the progress overlay is up. In all
     * other cases it behaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (touchImageViewRl.getVisibility() == View.VISIBLE) {
                touchImageViewRl.setVisibility(View.GONE);
                return false;
            } else if (progressMaxLayout.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the text fields editable again. Each requestFocus moves focus in turn, so the last one
     * wins: caseDescribeTv, or caseNumberTv in edit mode.
     */
    private void editYes() {

        LicensePersonPhoneEd.setFocusable(true);
        LicensePersonPhoneEd.setFocusableInTouchMode(true);
        LicensePersonPhoneEd.requestFocus();
        LicensePersonNameEd.setFocusable(true);
        LicensePersonNameEd.setFocusableInTouchMode(true);
        LicensePersonNameEd.requestFocus();
        beizhuEd.setFocusable(true);
        beizhuEd.setFocusableInTouchMode(true);
        beizhuEd.requestFocus();
        PewsCountT.setFocusable(true);
        PewsCountT.setFocusableInTouchMode(true);
        PewsCountT.requestFocus();
        caseDescribeTv.setFocusable(true);
        caseDescribeTv.setFocusableInTouchMode(true);
        caseDescribeTv.requestFocus();

        if (isEdit) {
            carNumberTv.setFocusable(true);
            carNumberTv.setFocusableInTouchMode(true);
            carNumberTv.requestFocus();
            caseNumberTv.setFocusable(true);
            caseNumberTv.setFocusableInTouchMode(true);
            caseNumberTv.requestFocus();
        }


    }

    @Override
    protected void onDestroy() {
        // HttpUtils is released before the activity is torn down.
        HttpUtils.release();
        super.onDestroy();
    }

}
