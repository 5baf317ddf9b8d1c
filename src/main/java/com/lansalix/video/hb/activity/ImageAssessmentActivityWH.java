/*
 * Runs a screen where the user fills in a damage-assessment case and uploads its photos one at a
 * time; the case data includes case and plate numbers, initiator, estimate, case, accident and car
 * types, brand and handling seat. init copies a passed-in case and the stored LoginBean into the
 * form, and the login's pictureDispatchType decides which rows show and whether a seat must be
 * picked by hand. The estimate watcher, brand picker and brand fetch can revise that choice
 * against the brand's pictureRule. mImageFloder.list holds the photos plus a trailing flag entry,
 * which the grid, the album and camera results and the upload counters all work around. Upload
 * runs validation, an optional online-seat check, then a chain in which uploadImage sends one
 * photo, HttpUtils answers through setStringRespone or setError, and startUploadImage picks the
 * next; MyHandler carries progress, failure and completion back to HandlerMessage on the main
 * thread.
 */
package com.lansalix.video.hb.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.activity.ImageSelectActivity;
import com.lansalix.video.activity.PaizhaoActivityN;
import com.lansalix.video.adapter.ImageViewPager;
import com.lansalix.video.adapter.SelectBrandDrageAdapter;
import com.lansalix.video.adapter.TemporaryAdapter;
import com.lansalix.video.adapter.ZXselectAdapter;
import com.lansalix.video.bean.BrandDrageBean;
import com.lansalix.video.bean.CaseDateilsBean;
import com.lansalix.video.bean.GroupConsoleListBean;
import com.lansalix.video.bean.ImageFeeReturnMessage;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.ResponeBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.adapter.ImageFeeGvAdapterWh;
import com.lansalix.video.hb.adapter.ItemCallBack;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAssessmentActivityWH extends BaseActivity implements MyStingCallBack, AdapterView.OnItemClickListener, ItemCallBack {
    /**
     * Index into mImageFloder.list of the next photo to send; uploadImage advances it before
     * building each request, and startImageUpload resets it to 0 when a batch begins.
     */
    private int count = 0;
    /**
     * Views here are bound by ButterKnife.bind in onCreate, so none of them may be touched before
     * that call.
     */
    @BindView(3275)
    TextView progressTv;
    @BindView(3274)
    FrameLayout progressMaxLayout;
    @BindView(2731)
    TextView caseTypeTv;

    @BindView(2715)
    EditText caseNumberTv;
    @BindView(2710)
    EditText caseDescribeTv;
    @BindView(2469)
    TextView GPSTv;
    /**
     * Photos shown in the grid; init, both result paths and the partial-failure path each append
     * one entry with flag set as the last item, so the upload code takes the photo count as list
     * size minus one.
     */
    private ImageFloder mImageFloder = new ImageFloder();
    @BindView(3365)
    GridView selectImagesGv;
    @BindView(2466)
    LinearLayout BrandRangeLv;
    @BindView(2478)
    EditText ModelOfCarEd;
    @BindView(2479)
    LinearLayout ModelOfCarLv;
    @BindView(2870)
    EditText estimateEd;
    @BindView(2871)
    LinearLayout estimateLv;
    @BindView(2467)
    TextView BrandRangeTv;
    @BindView(3366)
    TextView selectTv;

    @BindView(2481)
    EditText PewsCountT;
    @BindView(2624)
    EditText beizhuEd;
    @BindView(2473)
    EditText LicensePersonNameEd;
    @BindView(2474)
    EditText LicensePersonPhoneEd;
    @BindView(2811)
    ImageView delectImg;
    @BindView(2694)
    TextView canelabenTv;
    private Dialog caseTypeLog;
    @BindView(3621)
    ViewPager vpImages;
    @BindView(3519)
    FrameLayout touchImageViewRl;
    private ImageViewPager vpAdapter;
    @BindView(3026)
    LinearLayout imgHistoryLy;
    @BindView(3027)
    RecyclerView imgHistoryRv;
    /**
     * Earlier images passed in under imgArray; they fill the horizontal history strip and are
     * previewed by fileUrl through temporaryCall.
     */
    private ArrayList<CaseDateilsBean.ImageListBean> imagArray;
    @BindView(2604)
    TextView audioFilePath;
    @BindView(2605)
    ImageView audioPlay;
    @BindView(2700)
    EditText carNumberTv;
    @BindView(3546)
    TextView tvMuzhiTip;
    @BindView(3343)
    ScrollView scvMax;
    @BindView(3111)
    LinearLayout lvAllocationRule;
    @BindView(2545)
    TextView accidentType_Tv;
    @BindView(2549)
    LinearLayout accidentType_ll;
    @BindView(2703)
    TextView carType_Tv;
    @BindView(2704)
    LinearLayout carType_ll;
    private Dialog accidentTypeLog;
    private Dialog carTypeLog;
    private Dialog scenarioDialog;
    private String TAG = "ImageAssessmentActivity";
    /**
     * Request code for the album picker, whose result replaces the whole photo list.
     */
    private final int MYREQUESTCODE = 10001;
    /**
     * Request code for the camera screen, whose result is appended to the photo list.
     */
    private final int CARMENTREQUEST = 10002;
    private ProgressDialog progrssDialog;
    /**
     * Result code returned to the caller, with isclean true, after every photo has uploaded.
     */
    private final int ImageFeeTag = 1001;
    /**
     * Photos that came back from the camera; deletions remove items from it, and a partial failure
     * trims it to the failed ones.
     */
    private List<ImageFloder.ItemImage> cameraImageList = new ArrayList<>();
    /**
     * Parsed from the userInfo preference in init; its pictureDispatchType, allocationRule and
     * isInputCaseNo drive layout and validation, and its group, app id and user name go into
     * requests.
     */
    private LoginBean loginBean;
    /**
     * Case passed in the caseBean bundle; it pre-fills the form, and an empty taskId makes the
     * first upload create a task first.
     */
    private UnfinishedCaseListBean.CaseListBean caseBean;
    private SharedPreferences sp;
    @BindView(3501)
    TextView timeTv;
    private CustomDatePicker customDatePicker;
    /**
     * Taken from the bundle; the value 10005 makes the success path remove this case from the
     * saved-case cache.
     */
    private int tag;
    /**
     * Successful uploads in the current batch; shown as progress and passed as isFirst, so only
     * requests sent before any success carry 0.
     */
    private int UploadImagePage;
    /**
     * Denominator of the progress text, set to the photo count when an upload starts.
     */
    private int UploadImageSize;
    /**
     * Sent unchanged as isUploadJs with every photo.
     */
    private String isuploadjs = "";
    private String userId = "";
    /**
     * User id of the hand-picked handling seat, sent as disposeSertId; uploadImage empties it
     * whenever isAllocationRule is true.
     */
    private String disposeConsole = "";
    private ImageFeeGvAdapterWh adapter;
    /**
     * Items whose upload failed in the current batch, filled by HandlerMessage case 3 and used to
     * trim the photo list when the batch ends.
     */
    private List<ImageFloder.ItemImage> uploadFailureImagePaths = new ArrayList<>();
    private ZXselectAdapter zXselectAdapter;
    private TemporaryAdapter temporaryAdapter;
    /**
     * Created together with the activity, so its messages are handled on the main thread; upload
     * callbacks route UI work through it.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Each of these maps holds a single key whose value is the code sent to the server; init seeds
     * caseType 0, accidentType 3 and an empty carType.
     */
    private Map<String, String> caseTypeMap = new HashMap<>();
    private Map<String, String> accidentTypeMap = new HashMap<>();
    private Map<String, String> carTypeMap = new HashMap<>();
    /**
     * Seat list the picker adapter shows, possibly narrowed by search; tempGroupConsoleList keeps
     * the full list from getGroupConsole.
     */
    private List<GroupConsoleListBean.UserListBean> groupConsoleList = new ArrayList<>();
    private List<GroupConsoleListBean.UserListBean> tempGroupConsoleList = new ArrayList<>();
    /**
     * Brand list the picker adapter shows, possibly narrowed by search; tempBrandNameList keeps
     * the full list from getBrandRange.
     */
    private List<BrandDrageBean.BrandNameListBean> brandNameList = new ArrayList<>();
    /**
     * Brand last picked or matched from caseBean; its pictureRule is the estimate limit that
     * decides between manual and automatic seat assignment.
     */
    private BrandDrageBean.BrandNameListBean brandNameBean;
    private List<BrandDrageBean.BrandNameListBean> tempBrandNameList = new ArrayList<>();
    SelectBrandDrageAdapter selectBrandDrageAdapter;
    /**
     * Brand and range ids sent with each upload, set from caseBean in init or from the brand
     * picker.
     */
    private String brandDrageId = "";
    private String rangeId = "";
    /**
     * Paths shown in the full-screen pager; rebuilt without flag entries before each grid preview.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * From the isEdit extra; when true, init makes the case and plate fields unfocusable, and
     * editYes makes them focusable again.
     */
    private boolean isEdit;
    /**
     * True when no seat has to be chosen by hand; it skips the seat check in ImageUploadPrepare
     * and keeps disposeSertId out of uploads.
     */
    private boolean isAllocationRule = false;
    /**
     * Set only for dispatch type 2, where brand and car model become required fields.
     */
    private boolean isPictureDispatchType = false;
    /**
     * Forwarded to the album picker; a missing or empty extra is stored as 1.
     */
    private String isInputCaseNo;
    /**
     * 1 when the estimate is at or under the brand's pictureRule, 0 when above it, and empty until
     * a brand rule has been applied; sent as isSuperMoney.
     */
    private String isSuperMoney = "";
    AlertDialog uploadJsDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_imageassessment_wh);
        // Binding must come before init and initListener, since both read the bound views straight
        // away.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    /**
     * Fills the form from caseBean and loginBean, then sets up the date picker, input filters,
     * type labels, photo grid, preview pager and estimate watcher. A caseBean in the bundle is
     * required, since from the address lookup on its fields are read without a null check.
     */
    private void init() {
        EditTextUtils.addTextLinener(ModelOfCarEd);
        EditTextUtils.addTextLinener(LicensePersonNameEd);
        sp = SpUtils.getInstance(this);

        userId = sp.getString("userId", "");

        String userInfo = sp.getString("userInfo", "");
        // The stored login JSON supplies group, app id and dispatch settings for the whole screen.
        loginBean = GsonUtil.fromJson(LoginBean.class, userInfo);
        progrssDialog = new ProgressDialog(this);
        // Not cancelable, so the user has to wait for a seat or brand fetch to come back.
        progrssDialog.setCancelable(false);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("caseBean");

        caseBean = bundle.getParcelable("caseBean");

        isInputCaseNo = intent.getStringExtra("isInputCaseNo");

        if (isInputCaseNo == null || isInputCaseNo.isEmpty()) {
            isInputCaseNo = "1";
        }
        // A case that already carries a seat user fixes the handling seat: the name is shown, its
        // id becomes disposeConsole, and the selector is disabled and unfocusable.
        if (caseBean != null && caseBean.seatUserId != null && !TextUtils.isEmpty(caseBean.seatUserId)) {
            selectTv.setText(caseBean.seatUserName != null ? caseBean.seatUserName : "");
            disposeConsole = caseBean.seatUserId;
            selectTv.setEnabled(false);
            selectTv.setFocusable(false);
            caseNumberTv.setText(caseBean.carNumber != null ? caseBean.carNumber : "");
        }
        if (caseBean != null && caseBean.modelOfCar != null && !caseBean.modelOfCar.isEmpty()) {
            ModelOfCarEd.setText(caseBean.modelOfCar);
        }
        if (caseBean != null && caseBean.brandName != null && !caseBean.brandName.isEmpty()) {
            BrandRangeTv.setText(caseBean.brandName);
        }
        if (caseBean != null && caseBean.estimateMoney != null && !caseBean.estimateMoney.isEmpty()) {
            estimateEd.setText(caseBean.estimateMoney);
            // Once the case carries a taskId, the stored estimate is locked and cannot be edited
            // here.
            if (caseBean != null && caseBean.taskId != null && !caseBean.taskId.isEmpty()) {
                estimateEd.setEnabled(false);
                estimateEd.setFocusable(false);
            }
        }

        isEdit = intent.getBooleanExtra("isEdit", false);
        tag = bundle.getInt("tag");
        imagArray = bundle.getParcelableArrayList("imgArray");
        // The history strip appears only when earlier images were passed in; otherwise
        // temporaryAdapter stays null.
        if (imagArray != null && imagArray.size() > 0) {

            Log.d(TAG, "init: " + imagArray.size());
            imgHistoryLy.setVisibility(View.VISIBLE);
            temporaryAdapter = new TemporaryAdapter(this, imagArray, temporaryCall);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            imgHistoryRv.setLayoutManager(linearLayoutManager);
            imgHistoryRv.setAdapter(temporaryAdapter);
        }
        // Defaults for the three type codes; the switches below overwrite them from caseBean when
        // it has values.
        caseTypeMap.put("caseType", "0");
        accidentTypeMap.put("accidentType", "3");
        carTypeMap.put("carType", "");

        // An empty case address falls back to the current address held by Config.
        if (TextUtils.isEmpty(caseBean.address)) {
            GPSTv.setText(Config.getInstance().getAddress());
        } else {
            GPSTv.setText(caseBean.address);
        }
        if (!TextUtils.isEmpty(caseBean.caseNumber)) {
            caseNumberTv.setText(caseBean.caseNumber);
            // Places the cursor after the last character of the case number.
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

        if (!TextUtils.isEmpty(caseBean.rangeId)) {
            rangeId = caseBean.rangeId;
        }

        /**
         * 0：选坐席
         * 1：自动分配坐席
         * 2：智能坐席
         * 3：事故类型
         */
        if (!TextUtils.isEmpty(loginBean.pictureDispatchType)) {
            // Only codes 0 to 3 change the layout here; any other value leaves the default rows
            // and flags.
            switch (loginBean.pictureDispatchType) {
                case "0": {//选坐席
                    // Manual seat choice: estimate shown, brand and model hidden, and
                    // isAllocationRule stays false so a seat must be picked.
                    estimateLv.setVisibility(View.VISIBLE);
                    BrandRangeLv.setVisibility(View.GONE);
                    ModelOfCarLv.setVisibility(View.GONE);
                    break;
                }
                case "1": {//自动分配
                    // Automatic assignment hides the seat row and sets isAllocationRule; a case
                    // with a task also has its stored estimate locked.
                    estimateLv.setVisibility(View.VISIBLE);
                    lvAllocationRule.setVisibility(View.GONE);
                    isAllocationRule = true;
                    if (!TextUtils.isEmpty(caseBean.taskId) && !TextUtils.isEmpty(caseBean.estimateMoney)) {
                        estimateEd.setText(caseBean.estimateMoney);
                        estimateEd.setEnabled(false);
                        estimateEd.setFocusable(false);
                    }
                    break;
                }
                case "2": {//智能坐席
                    // Brand-based dispatch shows the brand, model and seat rows. For a case with a
                    // task, the stored estimate is locked, and a stored brand is shown with its
                    // brand and range ids while the brand picker is disabled.
                    estimateLv.setVisibility(View.VISIBLE);
                    BrandRangeLv.setVisibility(View.VISIBLE);
                    ModelOfCarLv.setVisibility(View.VISIBLE);
                    lvAllocationRule.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(caseBean.taskId)) {
                        if (!TextUtils.isEmpty(caseBean.estimateMoney)) {
                            estimateEd.setText(caseBean.estimateMoney);
                            estimateEd.setEnabled(false);
                            estimateEd.setFocusable(false);
                        }
                        if (!TextUtils.isEmpty(caseBean.brandName)) {
                            BrandRangeTv.setText(caseBean.brandName);
                            brandDrageId = caseBean.brandId;
                            rangeId = caseBean.rangeId;
                            BrandRangeTv.setOnClickListener(null);
                            BrandRangeTv.setClickable(false);
                        }


                        if (!TextUtils.isEmpty(caseBean.brandId)) {
                            brandDrageId = caseBean.brandId;
                        }
                        if (!TextUtils.isEmpty(caseBean.rangeId)) {
                            rangeId = caseBean.rangeId;
                        }
                    }
                    isPictureDispatchType = true;
                    break;
                }
                case "3": {//事故类型
                    // Accident-type dispatch shows the accident and car type rows and skips manual
                    // seat choice.
                    accidentType_ll.setVisibility(View.VISIBLE);
                    carType_ll.setVisibility(View.VISIBLE);
                    isAllocationRule = true;
                    lvAllocationRule.setVisibility(View.GONE);
                    break;
                }
            }
        }
        // allocationRule 2 hides the seat row and skips manual seat choice whatever the dispatch
        // type.
        if (!TextUtils.isEmpty(loginBean.allocationRule) && loginBean.allocationRule.equals("2")) {
            lvAllocationRule.setVisibility(View.GONE);
            isAllocationRule = true;
        }

        // The picker's upper bound is the current minute, so a future accident time cannot be
        // chosen; a stored accidentTime is kept as the starting text.
        SimpleDateFormat sfYmdHm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        String now = sfYmdHm.format(date);
        if (!TextUtils.isEmpty(caseBean.accidentTime)) {
            timeTv.setText(caseBean.accidentTime);
        } else {
            timeTv.setText(now);
        }
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                timeTv.setText(time);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        // One shared special-character filter guards both the casualty count and the remarks
        // field.
        InputFilter[] filters = {inputFilter};
        PewsCountT.setFilters(filters);
        beizhuEd.setFilters(filters);

        String[] caseTypeArray = getResources().getStringArray(R.array.caseType);//标的人伤无损

        // Codes 0, 1 and 2 index the caseType string array directly and are copied into
        // caseTypeMap; any other code leaves the default 0.
        String caseType = caseBean.caseType;
        switch (caseType) {
            case "0":
                caseTypeTv.setText(caseTypeArray[0]);
                caseTypeMap.put("caseType", "0");
                break;
            case "1":
                caseTypeTv.setText(caseTypeArray[1]);
                caseTypeMap.put("caseType", "1");
                break;
            case "2":
                caseTypeTv.setText(caseTypeArray[2]);
                caseTypeMap.put("caseType", "2");
                break;
        }

        String[] accidentTypeArray = getResources().getStringArray(R.array.accidentType);
        // The label starts at array entry 0, which is also the label for code 3, matching the
        // default accidentType 3.
        accidentType_Tv.setText(accidentTypeArray[0]);
        if (caseBean != null && caseBean.accidentType != null) {
            String accidentType = caseBean.accidentType;
            // Codes map to labels as 1 to entry 1, 2 to entry 2 and 3 to entry 0, the same mapping
            // the accident type dialog uses; each known code also shows both type rows.
            switch (accidentType) {
                case "1":
                    accidentType_Tv.setText(accidentTypeArray[1]);
                    accidentTypeMap.put("accidentType", "1");
                    carType_ll.setVisibility(View.VISIBLE);
                    accidentType_ll.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    accidentType_Tv.setText(accidentTypeArray[2]);
                    accidentTypeMap.put("accidentType", "2");
                    carType_ll.setVisibility(View.VISIBLE);
                    accidentType_ll.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    accidentType_Tv.setText(accidentTypeArray[0]);
                    accidentTypeMap.put("accidentType", "3");
                    carType_ll.setVisibility(View.VISIBLE);
                    accidentType_ll.setVisibility(View.VISIBLE);
                    break;
            }
        }
        String[] carTypeArray = getResources().getStringArray(R.array.carType);//商用车跟乘用车
        if (caseBean != null && caseBean.carType != null) {
            String carType = caseBean.carType;
            // Car type 1 shows array entry 0 and 2 shows entry 1, as in the car type dialog.
            switch (carType) {
                case "1":
                    carType_Tv.setText(carTypeArray[0]);
                    carTypeMap.put("carType", "1");
                    if (caseBean != null && caseBean.accidentType != null && caseBean.accidentType.equals("3")) {
                        carType_ll.setVisibility(View.VISIBLE);
                    } else {
                        carType_ll.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                    carType_Tv.setText(carTypeArray[1]);
                    carTypeMap.put("carType", "2");
                    if (caseBean != null && caseBean.accidentType != null && caseBean.accidentType.equals("3")) {
                        carType_ll.setVisibility(View.VISIBLE);
                    } else {
                        carType_ll.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }


        // Saved photos are kept only if their files still exist on disk, so a deleted file never
        // reaches the grid or the upload.
        if (caseBean != null & caseBean.myImageList != null) {
            mImageFloder.list = new ArrayList<>();
            for (ImageFloder.ItemImage itemImage : caseBean.myImageList) {
                if (new File(itemImage.firstImagePath).exists()){
                    mImageFloder.list.add(itemImage);
                }
            }
        } else {
            mImageFloder.list = new ArrayList<>();
        }

        // The flag entry goes after all photos; the grid adapter gets it, while pager paths and
        // the upload counters leave it out.
        ImageFloder.ItemImage itemImage = new ImageFloder.ItemImage();
        itemImage.flag = true;
        itemImage.firstImagePath = "flag";

        mImageFloder.list.add(itemImage);
        adapter = new ImageFeeGvAdapterWh(ImageAssessmentActivityWH.this, mImageFloder.list, this);
        selectImagesGv.setAdapter(adapter);
        selectImagesGv.setOnItemClickListener(this);
        // Pager paths skip the flag entry; because it is last, each photo's pager index equals its
        // grid position.
        for (ImageFloder.ItemImage item : mImageFloder.list) {
            if (!item.flag){
                pathList.add(item.firstImagePath);
            }

        }
        vpAdapter = new ImageViewPager(ImageAssessmentActivityWH.this, pathList, pagerCall);
        vpImages.setAdapter(vpAdapter);

        // Both picker adapters start on the live lists, which getBrandRange and getGroupConsole
        // fill once their requests return.
        selectBrandDrageAdapter = new SelectBrandDrageAdapter(ImageAssessmentActivityWH.this,brandNameList);
        zXselectAdapter = new ZXselectAdapter(ImageAssessmentActivityWH.this, groupConsoleList);

        //根据估损金额与品牌规则决定是否显示坐席选择
        estimateEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An entered 0 is cleared and the rule check skipped; that setText fires this
                // watcher again with empty text, which does nothing.
                if (s.toString().length() > 0) {
                    if (Integer.parseInt(s.toString()) == 0) {
                        estimateEd.setText("");
                        return;
                    }
                    // With a brand chosen under dispatch type 2, an estimate at or under
                    // pictureRule needs a hand-picked seat and sets isSuperMoney 1, while a larger
                    // one hides the seat row and sets 0. With pictureRule 5000, an estimate of
                    // 3000 needs a seat and 6000 does not.
                    if (brandNameBean != null) {
                        //如果选择了品牌
                        if ("2".equals(loginBean.pictureDispatchType)) {
                            if (Integer.parseInt(estimateEd.getText().toString()) <= Integer.parseInt(brandNameBean.pictureRule)) {
                                isAllocationRule = false;
                                lvAllocationRule.setVisibility(View.VISIBLE);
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
    }

    /**
     * Pager callback for grid previews: tapping any page closes the full-screen overlay.
     */
    MyOnItemClickListener pagerCall = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            touchImageViewRl.setVisibility(View.GONE);
        }

        @Override
        public void onLongItemClick() {

        }

        @Override
        public void onCaseFlagClick(int corresponding) {

        }
    };
    /**
     * Toggle for the history preview; false means the next tap opens it.
     */
    boolean isClick = false;
    /**
     * Opens the history images in the pager at the tapped image, or closes the overlay when it is
     * already open. The pager gets this same listener, so a tap on a page also flips isClick and
     * hides the overlay, keeping the toggle in step with what is shown.
     */
    MyOnItemClickListener temporaryCall = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            Log.d(TAG,"onItemClick: "+path);
            if (!isClick) {
                pathList.clear();
                int current = 0;
                // current stays 0 when no fileUrl equals the tapped path, so the pager then opens
                // on the first image.
                for (int i = 0; i < imagArray.size(); i++) {
                    pathList.add(imagArray.get(i).fileUrl);
                    if (path.equals(imagArray.get(i).fileUrl)) {
                        current = i;
                    }
                }
                vpAdapter = new ImageViewPager(ImageAssessmentActivityWH.this, pathList, this);
                vpImages.setAdapter(vpAdapter);
                vpImages.setCurrentItem(current);
                touchImageViewRl.setVisibility(View.VISIBLE);
            } else {
                touchImageViewRl.setVisibility(View.GONE);
            }
            isClick = !isClick;
        }

        @Override
        public void onLongItemClick() {

        }

        @Override
        public void onCaseFlagClick(int corresponding) {

        }
    };


    /**
     * Grid tap outside selection mode: rebuilds pathList from the photos and opens the pager at
     * the tapped position. The long-press listener swaps this out during selection mode, and
     * ImageCancle and delectImage put it back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pathList.clear();
        for (ImageFloder.ItemImage item : mImageFloder.list) {
            if (!item.flag){
                pathList.add(item.firstImagePath);
            }

        }
        vpAdapter = new ImageViewPager(ImageAssessmentActivityWH.this, pathList, pagerCall);
        vpImages.setAdapter(vpAdapter);
        vpImages.setCurrentItem(position);
        touchImageViewRl.setVisibility(View.VISIBLE);
    }

    @OnClick({2467, 3032, 3033, 2743, 2717, 3366, 3275, 3274, 3499, 3519, 2605, 2731, 2545, 2703, 2694, 2824, 2483, 2811, 3025})
    public void onViewClicked(View view) {
        // Routes taps by the view's R.id; the clear buttons only empty their field, the preview
        // frame closes itself, and the cancel text leaves selection mode.
        int id = view.getId();
        if (id == R.id.img_delectStartMan) {
            LicensePersonNameEd.setText("");
        } else if (id == R.id.img_delectStartPhone) {
            LicensePersonPhoneEd.setText("");
        } else if (id == R.id.select_Tv) {
            showSelectDialog();
        } else if (id == R.id.time_Ly) {
            customDatePicker.show(timeTv.getText().toString());
        } else if (id == R.id.touchImageView_rl) {
            touchImageViewRl.setVisibility(View.GONE);
        } else if (id == R.id.canelaben_Tv) {
            ImageCancle();
        } else if (id == R.id.detailsBack_img) {
            finish();
        } else if (id == R.id.PhotoAlbumSelect_Tv) {
            // Selection mode ends before leaving. The picker receives a copy of the photos without
            // the trailing flag entry, plus the case number and isInputCaseNo.
            ImageCancle();
            Intent intent1 = new Intent(ImageAssessmentActivityWH.this, ImageSelectActivity.class);
            ImageFloder imageFloderWH = new ImageFloder();
            imageFloderWH.list = new ArrayList<>();
            imageFloderWH.list.addAll(mImageFloder.list);
            if (imageFloderWH.list.size() > 0)
                imageFloderWH.list.remove(imageFloderWH.list.size() - 1);
            intent1.putExtra("imgList", imageFloderWH);
            intent1.putExtra("isInputCaseNo", isInputCaseNo);
            intent1.putExtra("caseNumber",caseNumberTv.getText().toString());
            startActivityForResult(intent1, MYREQUESTCODE);
        } else if (id == R.id.delect_img) {
            delectImage();
        } else if (id == R.id.imgFee_img) {
            imageUploadAction();
        } else if (id == R.id.caseType_Tv) {
            myShowDialog();
        } else if (id == R.id.accidentType_Tv) {
            myAccidentTypeDialog();
        } else if (id == R.id.carType_Tv) {
            myCarTypeDialog();
        } else if (id == R.id.BrandRange_Tv) {
            showBrandRage();
        }
    }

    /**
     * 上传图片点击到事件
     */
    private void imageUploadAction() {
        // A new batch starts with no successes, and the progress total is the photo count, one
        // less than the list size because of the flag entry; 3 photos give a list of 4 and a total
        // of 3.
        UploadImagePage = 0;
        UploadImageSize = mImageFloder.list.size() - 1;
        ImageUploadPrepare();
    }
    private Intent intent1;

    /**
     * Called by the grid adapter through ItemCallBack to open the camera screen. When
     * loginBean.isInputCaseNo is missing, empty or 1, the case number must be exactly 22
     * characters first, otherwise a toast is shown and nothing opens.
     */
    @Override
    public void OnItemclick(int currentPosition) {
        if (loginBean.isInputCaseNo == null || loginBean.isInputCaseNo.isEmpty() || loginBean.isInputCaseNo.equals("1")) {
            if (caseNumberTv.getText().toString().length() != 22) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
                return;
            }
        }
        ImageCancle();
        String cameraConfig = SpUtils.getInstance(this).getString("CAMERACONFIG", getString(R.string.camera_default));

        //1:新版拍照界面；0:旧版
        if (cameraConfig.equals("1")) {
            intent1 = new Intent(this, PaizhaoActivityN.class);
        } else {
            intent1 = new Intent(this, PaizhaoActivityN.class);
        }
        // The camera screen gets isSnapshot and the current case number; its photos return through
        // onActivityResult under CARMENTREQUEST.
        intent1.putExtra("isSnapshot", true);
        intent1.putExtra("caseNumber",caseNumberTv.getText().toString());
        startActivityForResult(intent1, CARMENTREQUEST);
    }

    /**
     * Shows a searchable brand list in a dialog. Each time it opens, brandNameList is pointed at
     * the full tempBrandNameList; search swaps in a filtered copy, and the adapter is refreshed
     * after every text change.
     */
    private void showBrandRage() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_video_brandrage, null);
        ListView brandRage_lv = view.findViewById(R.id.BrandRange_ListView);
        brandNameList = tempBrandNameList;
        selectBrandDrageAdapter.setList(brandNameList);
        brandRage_lv.setAdapter(selectBrandDrageAdapter);

        EditText searchEd = view.findViewById(R.id.search_ed);

        searchEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search text restores the full list.
                if (s.toString().length() > 0) {
                    searchStr(s.toString());
                    SystemUtils.hideKeyboard(ImageAssessmentActivityWH.this);
                } else {
                    brandNameList = tempBrandNameList;
                }
                selectBrandDrageAdapter.setList(brandNameList);
            }
        });
        Dialog dialog = DialogUtils.getSelectDialog(this, view, true);
        //列表的点击监听
        brandRage_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes brandNameList as it stands in the adapter, filtered or not, so
                // search results map to the right brand.
                brandNameBean = brandNameList.get(position);
                BrandRangeTv.setText(brandNameBean.brandName);

                brandDrageId = brandNameBean.brandId;
                rangeId = brandNameBean.rangeId;
                if (brandNameBean != null) {
                    if ("2".equals(loginBean.pictureDispatchType)) {
                        // An empty estimate counts as 0, which is at or under any non-negative
                        // pictureRule and so makes a hand-picked seat required.
                        if (Integer.parseInt(estimateEd.getText().toString().isEmpty() ? "0" : estimateEd.getText().toString()) <= Integer.parseInt(brandNameBean.pictureRule)) {
                            isAllocationRule = false;
                            lvAllocationRule.setVisibility(View.VISIBLE);
                            isSuperMoney = "1";
                        } else {
                            isAllocationRule = true;
                            lvAllocationRule.setVisibility(View.GONE);
                            isSuperMoney = "0";
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a new list of brands whose name contains str, case-sensitively, and makes it the
     * current brandNameList; tempBrandNameList is left whole.
     */
    private void searchStr(String str) {
        Log.d(TAG, "searchStr: " + str);
        List<BrandDrageBean.BrandNameListBean> list = new ArrayList<>();
        for (BrandDrageBean.BrandNameListBean b : tempBrandNameList) {
            if (b.brandName.contains(str)) {
                list.add(b);
            }
        }
        Log.d(TAG, "searchStr: " + list.size());
        brandNameList = list;
    }

    /**
     * 显示选择坐席列表的dialog
     */
    private void showSelectDialog() {
        // Opens the seat picker once getGroupConsole has filled tempGroupConsoleList. Search
        // narrows by nickname or id, and a pick sets the shown name and disposeConsole.
        View view = LayoutInflater.from(this).inflate(R.layout.item_video_listselectdialog, null);
        ListView select_lv = view.findViewById(R.id.item_selectLV);
        // An empty list returns with a waiting toast before any dialog is built or shown.
        if (tempGroupConsoleList == null || tempGroupConsoleList.size() == 0) {
            ToastUtils.showToast(this, "坐席列表获取中");
            return;
        }
        groupConsoleList = tempGroupConsoleList;
        select_lv.setAdapter(zXselectAdapter);

        //对搜索进行显示
        zXselectAdapter.setList(groupConsoleList);

        EditText searchEd = view.findViewById(R.id.search_ed);
        searchEd.setHint("请输入坐席姓名或工号");
        searchEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchGroupConso(s.toString());
                    SystemUtils.hideKeyboard(ImageAssessmentActivityWH.this);
                } else {
                    groupConsoleList = tempGroupConsoleList;
                }
                zXselectAdapter.setList(groupConsoleList);
            }
        });
        Dialog dialog = DialogUtils.getSelectDialog(this, view, true);
        //列表的点击监听
        select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置text的值，得到选中的值
                selectTv.setText(groupConsoleList.get(position).userNickName);
                // Stores the user id that uploadImage later sends as disposeSertId when a seat is
                // required.
                disposeConsole = groupConsoleList.get(position).userId;
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Matches on nickname or user id containing str; the result becomes groupConsoleList while
     * tempGroupConsoleList stays whole.
     */
    private void searchGroupConso(String str) {
        Log.d(TAG, "searchStr: " + str);
        List<GroupConsoleListBean.UserListBean> list = new ArrayList<>();
        for (GroupConsoleListBean.UserListBean b : tempGroupConsoleList) {
            if (b.userNickName.contains(str) || b.userId.contains(str)) {
                list.add(b);
            }
        }
        groupConsoleList = list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: 111" + requestCode + "2222" + resultCode);

        // Only result code 1111 is handled; any other code, a cancelled screen included, leaves
        // the photo list unchanged.
        if (resultCode != 1111) {
            return;
        }

        switch (requestCode) {
            case MYREQUESTCODE:

                // The album result is the whole chosen set, so it replaces the list; the picker
                // was given the list without its flag entry, so a fresh flag entry is appended
                // after the copy.
                ImageFloder fd = (ImageFloder) data.getParcelableExtra("imgList");
                if (fd == null || fd.list == null) {
                    Log.d(TAG, "fd.list " + (fd == null || fd.list == null));
                    return;
                }
                mImageFloder.list.clear();
                Log.d(TAG, "fd.list.size: " + fd.list.size());
                Log.d(TAG, "cameraImageList.size: " + cameraImageList.size());
                mImageFloder.list.addAll(fd.list); // 添加选择照片json
                for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
                    Log.d(TAG, "onActivityResult: "+itemImage.firstImagePath);
                }

                ImageFloder.ItemImage itemImage = new ImageFloder.ItemImage();
                itemImage.flag = true;
                mImageFloder.list.add(itemImage);
                adapter = new ImageFeeGvAdapterWh(ImageAssessmentActivityWH.this, mImageFloder.list, this);
                selectImagesGv.setAdapter(adapter);
                // pathList is emptied here and rebuilt from the photos on the next grid preview.
                pathList.clear();
                break;
            case CARMENTREQUEST:
                // Camera photos are appended: the trailing flag entry is dropped, the new photos
                // added, and a fresh flag entry appended so it stays last. The same photos are
                // also recorded in cameraImageList.
                ImageFloder fd1 = (ImageFloder) data.getParcelableExtra("imgList");
                if (fd1 != null && fd1.list != null) {
                    if (mImageFloder.list.size() > 0) {
                        mImageFloder.list.remove(mImageFloder.list.size() - 1);
                    }
                    mImageFloder.list.addAll(fd1.list);
                    cameraImageList.addAll(fd1.list);
                    ImageFloder.ItemImage itemImage1 = new ImageFloder.ItemImage();
                    itemImage1.flag = true;
                    mImageFloder.list.add(itemImage1);
                    adapter = new ImageFeeGvAdapterWh(ImageAssessmentActivityWH.this, mImageFloder.list, this);
                    selectImagesGv.setAdapter(adapter);
                }
                break;
        }
    }

    private void ImageUploadPrepare() {
        // Checks the form in a fixed order and stops at the first failure with a toast: case
        // number of exactly 22 characters, a plate of at least 7, initiator name, an 11-character
        // phone, then a seat, estimate, brand and model, types and photo count. For example, a
        // 21-character case number stops here.
        if (caseNumberTv.getText().toString().length() != 22) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
            return;
        }
        if (TextUtils.isEmpty(carNumberTv.getText().toString().trim()) ||
                carNumberTv.getText().toString().trim().length() < 7) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写定损车号!");
            return;
        }
        if (TextUtils.isEmpty(LicensePersonNameEd.getText().toString().trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人姓名!");
            return;
        }
        if (TextUtils.isEmpty(LicensePersonPhoneEd.getText().toString().trim()) ||
                LicensePersonPhoneEd.getText().toString().trim().length() != 11) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人电话!");
            return;
        }

        if (!isAllocationRule) {
            // The selector still showing its placeholder text means no seat was picked.
            if ("选择处理坐席".equals(selectTv.getText().toString().trim())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择处理坐席!");
                return;
            }
        }

        if ("".equals(estimateEd.getText().toString()) || TextUtils.isEmpty(estimateEd.getText().toString().trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写估损金额!");
            return;
        }
        if (isPictureDispatchType) {
            if ("".equals(BrandRangeTv.getText().toString())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择品牌!");
                return;
            }

            if ("".equals(ModelOfCarEd.getText().toString())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请输入车型!");
                return;
            }
        }
        String accidentType = accidentTypeMap.get("accidentType");
        String carType = carTypeMap.get("carType");
        // A null pictureDispatchType is treated as not the accident-type dispatch.
        boolean isAccident = "3".equals(loginBean.pictureDispatchType);
        if (isAccident) {
            if (accidentType == null || TextUtils.isEmpty(accidentType)) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择事故类型!");
                return;
            }
            if (accidentType.equals("3")) {
                if (carType == null || TextUtils.isEmpty(carType)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择车辆类型!");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(caseNumberTv.getText().toString().trim()) ||
                TextUtils.isEmpty(GPSTv.getText().toString().trim()) ||
                TextUtils.isEmpty(timeTv.getText().toString() + ":00") ||
                TextUtils.isEmpty(caseTypeTv.getText().toString().trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请将必填项填好后再次提交!");
            return;
        }

        // The list includes the flag entry, so more than 101 entries means more than 100 photos,
        // and 1 or fewer means no photo at all.
        if (mImageFloder.list.size() > 101) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "最多只能上传100张,请筛选后再上传");
            return;
        }
        if (mImageFloder.list.size() <= 1) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择图片后再确认定损");
            return;
        }

        // When pictureDispatchType is empty, the upload starts without checking online seats.
        if (!TextUtils.isEmpty(loginBean.pictureDispatchType)) {
            if (loginBean.pictureDispatchType.equals("1")) {//自动分配坐席则需要判断是否有在线坐席
                Log.e("loginBeanZHOU", "校验在线坐席");
                getZuoxi();
            } else {
                Log.e("loginBeanZHOU", "没有校验在线坐席");
                startImageUpload();
            }
        } else {
            startImageUpload();
        }
    }


    private void getZuoxi() {
        // Asks the server how many seats are online for the user's group. sts 0 with a totalCount
        // above 0 starts the upload, 0 or less only shows a toast, -1000 shows the token-timeout
        // dialog, and any other status ends with the progress dialog closed.
        progrssDialog.setMessage("正在获取在线座席数量...");
        progrssDialog.show();

        String userId = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + userId);
        Map<String, String> map = new HashMap<>();
        // The user id is read again here with null as its fallback text, not taken from the userId
        // field.
        map.put("uid", userId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        MyOkHttp.postString(APIConfig.getInstance().getGETZUOXICOUNT(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
                progrssDialog.dismiss();
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
            }

            @Override
            public void successful(String response) {
                progrssDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sts = jsonObject.getString("sts");
                    if (sts.equals("0")) {
                        String totalCount = jsonObject.getString("totalCount");
                        if (Integer.parseInt(totalCount) <= 0) {
                            com.blankj.utilcode.util.ToastUtils.showLong("目前没有坐席在线");
                        } else {
                            startImageUpload();
                        }
                    } else if ("-1000".equals(sts)) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 请求案件状态
     */
    private void requesCaseState() {
        // Posts the case and plate numbers to the task-state endpoint behind the full-screen
        // progress layer. Status 0 needs no action, 1 shows the server message, -1000 shows the
        // token-timeout dialog, and anything else, an unparseable body included, shows a generic
        // error.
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
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                progressMaxLayout.setVisibility(View.GONE);
                ResponeBean responeBean = GsonUtil.fromJson(ResponeBean.class, response);
                if (responeBean != null && responeBean.sts.equals("0")) {
                    // 状态正常时不做处理
                } else if (responeBean != null && responeBean.sts.equals("1")) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), responeBean.msg);
                } else if (responeBean != null && responeBean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                } else {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "案件异常,请稍后重试");
                }
            }
        });
    }

    /**
     * 开始上传图片
     */
    private void startImageUpload() {
        // Sends only the first photo; the rest follow from the callbacks through startUploadImage.
        // The request runs on Config's thread pool, with isFirst taken from UploadImagePage, 0
        // after imageUploadAction.
        if (mImageFloder.list.size() > 1) {
            progressTv.setText("正在上传图片" + " " + UploadImagePage + " / " + UploadImageSize);
            progressMaxLayout.setVisibility(View.VISIBLE);
            // count restarts at 0 so the first request is for list index 0.
            count = 0;
            Config.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    int path ;
                    // More than 2 entries means more than one photo, so the first is not the last;
                    // a single photo plus its flag entry is sent as both first and last.
                    if(mImageFloder.list.size()>2){
                        path = 0;
                    }else {
                        path = 1;
                    }
                    uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, path);
                    Log.d(TAG, "run: "+path);
                }
            });
        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择图片后再确认定损");
        }
    }

    private void startUploadImage() {
        // Decides the step after each photo. With n photos the list has n+1 entries and photo
        // indexes run 0 to n-1; once count passes n-1 the batch ends, otherwise the photo at count
        // goes out with isLast 1 exactly when count is n-1. With 3 photos, index 2 is sent with
        // isLast 1 and the next call ends the batch.
        if (count > mImageFloder.list.size() - 2) {
            // Any recorded failure makes the end partial: the progress layer hides, and message 2
            // refreshes the grid and shows the retry hint.
            if (uploadFailureImagePaths.size() > 0) {
                handler.sendEmptyMessage(5);
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = "部分图片上传失败，点击图片定损按钮,继续上传未成功图片";
                handler.sendMessage(message);
                // Only the failed photos stay in the list, followed by a new trailing flag
                // entry. A retry then sends just these photos.
                mImageFloder.list.retainAll(uploadFailureImagePaths);//求交
                ImageFloder.ItemImage flagItem = new ImageFloder.ItemImage();
                flagItem.flag = true;
                flagItem.firstImagePath = "flag";
                mImageFloder.list.add(flagItem);
                // cameraImageList is trimmed the same way, and the failure record is cleared for
                // the next run.
                cameraImageList.retainAll(uploadFailureImagePaths);//求交
                uploadFailureImagePaths.clear();
            } else {
                //所有图片上传完成
                for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
                    if (!itemImage.flag) {
                        if (itemImage.firstImagePath.contains(Constants.getRecordPath())) {
                            File file = new File(itemImage.firstImagePath);
                            SystemUtils.DeleteFile(file);
                        }
                    }
                }
                handler.sendEmptyMessage(1);
            }

        } else {
            if (mImageFloder.list.size() - 2 == count) {//多一个标记flag
                Log.d(TAG, "1mImageFloder.list.size(): " + mImageFloder.list.size() + ",count:" + count);
                uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, 1);
            } else {
                Log.d(TAG, "0mImageFloder.list.size(): " + mImageFloder.list.size() + ",count:" + count);
                uploadImage(APIConfig.getInstance().getIMGUPLOAD(), mImageFloder.list.get(count), UploadImagePage, 0);
            }

        }
    }

    /**
     * 上传到服务器
     * @param url       服务器地址
     * @param itemImage 上传文件名称
     *                  isFirst 是否是第一个上传的图片文件
     *                  isLast 是否是最后一个上传的图片
     */
    private void uploadImage(final String url, final ImageFloder.ItemImage itemImage, int isFirst, int isLast) {
        // Builds the form map from the screen and loginBean and sends one photo through HttpUtils,
        // whose outcome comes back through setStringRespone or setError. The first request of a
        // case without a taskId creates the task first, and the photo goes out only when that call
        // returns sts 0.
        Log.d(TAG, "uploadImage isFirst: " + isFirst);
        // count moves past this photo before anything can fail, so the next startUploadImage call
        // in the batch does not resend it.
        count++;
        Log.d(TAG, "filePath: " + itemImage.firstImagePath + ",,list.filePath:" + count);
        Map<String, String> map = new HashMap<>();
        final String caseNumber = caseNumberTv.getText().toString();

        try {
            if (loginBean == null) {
                ToastUtils.showToast(this, "未找到用户信息");
                return;
            }

            // Location fields are added only when taskeBeyondStatus is 0; missing login
            // coordinates become empty strings.
            if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus) && "0".equals(loginBean.taskeBeyondStatus)) {
                map.put("uacLat", loginBean.uacLat == null ? "" : loginBean.uacLat);
                map.put("uacLon", loginBean.uacLon == null ? "" : loginBean.uacLon);
                map.put("lon", Config.getInstance().getLongitude()+"");
                map.put("lat", Config.getInstance().getLatitude()+"");
            }
            map.put("caseNumber", caseNumber);
            map.put("carNumber", carNumberTv.getText().toString());
            map.put("userId", userId);//登录的id
            map.put("caseType", caseTypeMap.get("caseType"));
            // Accident and car type codes are sent only under dispatch type 3; otherwise both go
            // out empty.
            String accidentType = loginBean.pictureDispatchType != null && loginBean.pictureDispatchType.equals("3") ? accidentTypeMap.get("accidentType") : "";
            map.put("accidentType", accidentType);
            String carType = loginBean.pictureDispatchType != null && loginBean.pictureDispatchType.equals("3") ? carTypeMap.get("carType") : "";
            map.put("carType", carType);

            // disposeSertId is sent only when a seat has to be chosen by hand; otherwise
            // disposeConsole is emptied and the key left out.
            if (isAllocationRule) {
                disposeConsole = "";
            } else {
                map.put("disposeSertId", disposeConsole);//座席id
            }

            map.put("address", GPSTv.getText().toString());//地址GPS
            map.put("token", MyOkHttp.token);
            map.put("sceneType", "现场");
            map.put("isLast", isLast + "");//是否是最后一个

            map.put("isFirst", isFirst + "");//是否第一个
            map.put("licensePersonName", LicensePersonNameEd.getText().toString().trim());
            map.put("licensePersonPhone", LicensePersonPhoneEd.getText().toString().trim());
            map.put("isUploadJs", isuploadjs);

            String accidentTime = timeTv.getText().toString();
            // The picker yields yyyy-MM-dd HH:mm, 16 characters, so :00 is appended to reach the
            // 19-character yyyy-MM-dd HH:mm:ss form; a value already 19 long is sent as is.
            if (accidentTime.length() != 19) {
                accidentTime = accidentTime + ":00";
            }
            map.put("accidentTime", accidentTime);
            map.put("accident", PewsCountT.getText().toString());//伤亡人数
            Log.d(TAG, "feeCarNumber0: " + carNumberTv.getText().toString());
            map.put("feeCarNumber", carNumberTv.getText().toString());
            map.put("caseDesc", beizhuEd.getText().toString());
            // photoTime is read from the image file itself through BitmapUtils.
            map.put("photoTime", BitmapUtils.getImageDate(itemImage.firstImagePath));

            final String finalLongAndLat = Config.getInstance().getAddress();
            map.put("brandId", brandDrageId == null ? "" : brandDrageId);//品牌id
            map.put("brandName", BrandRangeTv.getText().toString());
            map.put("modelOfCar", ModelOfCarEd.getText().toString());//车型
            map.put("appId", loginBean.appId);
            map.put("pictureDispatchType", loginBean.pictureDispatchType == null ? "" : loginBean.pictureDispatchType);
            map.put("estimateMoney", estimateEd.getText().toString());
            map.put("rangeId", rangeId != null ? rangeId : "");
            map.put("groupId", loginBean.group);
            map.put("userName", loginBean.userName);
            map.put("isSuperMoney", isSuperMoney);
            // This JSON copy of the map is built only for the log line below.
            JSONObject jsonObject = new JSONObject(map);

            Log.d(TAG, "uploadImage: " + jsonObject.toString());

            // isFirst is UploadImagePage, so this branch is taken only while no upload in the
            // batch has succeeded yet.
            if (isFirst == 0 ) {
                if (caseBean == null || TextUtils.isEmpty(caseBean.taskId)) {
                    MyOkHttp.post_file(APIConfig.getInstance().getCreateTask(), map, new MyOkHttp.MyOkCallBack() {
                        @Override
                        public void error(Exception e) {
                            Log.e(TAG, "onError:post_file " + e.toString());
                            handler.sendEmptyMessage(5);
                            runOnUiThread(() -> ToastUtils.showToast(VideoOptions.getAppInstance(), " 请求失败,请检查网络"));
                        }

                        @Override
                        public void successful(String response) {
                            Log.d(TAG, "successful: getCreateTask " + response);
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                String sts = jsonObject1.getString("sts");
                                String msg = jsonObject1.getString("msg");
                                if (sts.equals("0")) {
                                    // Along with the file and map, a view built by
                                    // BitmapUtils.getView from the photo time, case and plate
                                    // numbers, user name, address and damage type is handed to
                                    // HttpUtils.
                                    HttpUtils.getInstanse(ImageAssessmentActivityWH.this)
                                            .uploadImage(url, itemImage.firstImagePath, map, BitmapUtils.getView(ImageAssessmentActivityWH.this, itemImage.time,
                                                    caseNumber, carNumberTv.getText().toString(),
                                                    Config.getInstance().getUserName(), finalLongAndLat, itemImage.damageType, 0), 0);

                                } else {
                                    // A non-zero sts shows the server message and hides progress;
                                    // no photo is sent, so no callback arrives and the batch stops
                                    // here.
                                    runOnUiThread(() -> ToastUtils.showToast(ImageAssessmentActivityWH.this, msg));
                                    handler.sendEmptyMessage(5);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                handler.sendEmptyMessage(5);
                                runOnUiThread(() -> ToastUtils.showToast(ImageAssessmentActivityWH.this, exception.toString()));
                            }
                        }
                    });
                } else {
                    HttpUtils.getInstanse(ImageAssessmentActivityWH.this)
                            .uploadImage(url, itemImage.firstImagePath, map, BitmapUtils.getView(ImageAssessmentActivityWH.this, itemImage.time,
                                    caseNumber, carNumberTv.getText().toString(),
                                    Config.getInstance().getUserName(), finalLongAndLat, itemImage.damageType, 0), 0);
                }
            } else {
                HttpUtils.getInstanse(ImageAssessmentActivityWH.this)
                        .uploadImage(url, itemImage.firstImagePath, map, BitmapUtils.getView(ImageAssessmentActivityWH.this, itemImage.time,
                                caseNumber, carNumberTv.getText().toString(),
                                Config.getInstance().getUserName(), finalLongAndLat, itemImage.damageType, 0), 0);
            }
        } catch (Exception e) {
            // An exception while building or sending hides the progress layer; no further photo is
            // started from this path.
            handler.sendEmptyMessage(5);
            Log.d(TAG, "uploadImage Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void setStringRespone(String respone) {

        // Success callback from HttpUtils: counts one more success, refreshes the progress text
        // through message 6, then sends the next photo or ends the batch.
        Log.d(TAG, "setStringRespone: " + respone);
        UploadImagePage++;
        handler.sendEmptyMessage(6);
        startUploadImage();

    }

    @Override
    public void setStringRespone(String respone, String zuoxi, String zuoxiId, String caseNumber, String carNumber, String taskId) {
        // Overload carrying case and seat details; the extra values go unused and the batch
        // advances the same way.
        UploadImagePage++;
        handler.sendEmptyMessage(6);
        startUploadImage();
    }

    /**
     * 上传失败
     */
    @Override
    public void setError(int tag, String errorImagePath, String message) {
        // Failure callback: the server message is always toasted through message 7. Tag -1000 also
        // hides progress and returns, ending the batch without recording the failure; any other
        // tag becomes message 3.
        Log.e(TAG, "上传图片失败: " + errorImagePath + "message:" + message + "  tag: " + tag);

        Message message1 = new Message();
        message1.what = 7;
        message1.obj = message;
        handler.sendMessage(message1);

        if (tag == 3) {
            if (message != null && message.contains("当前位置超过设定范围")) {
            }
        }
        if (tag == -1000) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
            handler.sendEmptyMessage(5);
            return;
        }

        // A failure on the last photo is recorded the same way, and startUploadImage then ends the batch.
        // Message 3 records the failed path on the main thread and then continues with the next
        // photo, so one failure does not stop the batch.
        Message message2 = handler.obtainMessage();
        // The failure is wrapped as sts 2 with the server message, so case 3 can parse it the same
        // way as a server reply.
        ResponeBean responeBean = new ResponeBean();
        responeBean.sts = "2";
        responeBean.msg = message;
        ImageFeeReturnMessage imageFeeReturnMessage = new ImageFeeReturnMessage();
        imageFeeReturnMessage.path = errorImagePath;
        imageFeeReturnMessage.message = GsonUtil.toJson(responeBean);
        message2.what = 3;
        message2.obj = imageFeeReturnMessage;
        handler.sendMessage(message2);
    }

    public void HandlerMessage(Message msg) {
        // Runs on the main thread for MyHandler's codes: 1 batch done, 2 partial failure, 3 one
        // failed photo, 4 address polling, 5 hide progress, 6 progress text, 7 plain toast.
        switch (msg.what) {
            case 1://上传完毕
                Log.d(TAG, "HandlerMessage: 1");
                ToastUtils.showToast(VideoOptions.getAppInstance(), "上传完毕");
                Intent intent1 = new Intent();
                // isclean true goes back to the caller under result code ImageFeeTag, 1001.
                intent1.putExtra("isclean", true);
                setResult(ImageFeeTag, intent1);
                progressMaxLayout.setVisibility(View.GONE);
                if (tag == 10005) {//删除成功页面缓存数据
                    String userId = Config.getInstance().getUserid();
                    String caseSave = getString(R.string.caseSave);
                    // Saved cases are stored as JSON under the user id plus the caseSave string;
                    // entries with the same case and plate numbers are removed and the list
                    // written back.
                    String caseList = SpUtils.getString(this, userId + caseSave);
                    UnfinishedCaseListBean caseListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, caseList);
                    for (int i = 0; i < caseListBean.caseList.size(); i++) {
                        if (caseBean.caseNumber.equals(caseListBean.caseList.get(i).caseNumber)
                                && caseBean.carNumber.equals(caseListBean.caseList.get(i).carNumber)) {
                            caseListBean.caseList.remove(i);
                        }
                    }
                    SpUtils.putString(this, Config.getInstance().getUserid() + getString(R.string.caseSave), GsonUtil.toJson(caseListBean));
                }
                this.finish();
                break;
            case 2://部分图片上传失败
                Log.d(TAG, "HandlerMessage: 2");
                // When startUploadImage runs on the main thread, as it does from case 3, this
                // message is handled only after the list has been trimmed to the failed photos.
                adapter.mSetList(mImageFloder.list);
                String msg1 = (String) msg.obj;
                ToastUtils.showToast(VideoOptions.getAppInstance(), msg1);
                break;
            case 3://图片上传返回信息
                Log.d(TAG, "HandlerMessage: 3");
                ImageFeeReturnMessage imageFeeReturnMessage = (ImageFeeReturnMessage) msg.obj;
                String path = imageFeeReturnMessage.path;
                // Every photo whose path equals the failed one is recorded, so repeated copies of
                // a path all stay for the retry.
                for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
                    if (!itemImage.flag)
                        if (itemImage.firstImagePath.equals(path)) {
                            Log.e(TAG, "handleMessage: " + itemImage.firstImagePath);
                            System.out.println(itemImage.firstImagePath);
                            uploadFailureImagePaths.add(itemImage);
                        }
                }

                // The message is the sts 2 wrapper built in setError, so it is the server's msg
                // that gets shown.
                String result = imageFeeReturnMessage.message;
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String sts = jsonObject1.getString("sts");
                    String msg2 = jsonObject1.getString("msg");
                    if (TextUtils.isEmpty(sts) && sts.equals("-1000")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "此用户已在其他设备登录");
                    } else {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), msg2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startUploadImage();
                break;
            case 4:
                Log.e(TAG, "GPSService.mMarkv: " + Config.getInstance().getAddress());
                // While Config's address is empty or contains null and the field is empty, the
                // saved address preference is shown and the check repeats after 3000 ms; a
                // non-empty field stops the polling.
                if (Config.getInstance().getAddress().contains("null") || "".equals(Config.getInstance().getAddress().trim())) {
                    if (GPSTv.getText().toString().length() > 0) {

                    } else {
                        handler.sendEmptyMessageDelayed(4, 3000);
                        GPSTv.setText(SpUtils.getInstance(VideoOptions.getAppInstance()).getString(getString(R.string.myGPSAddress), ""));
                    }

                } else {
                    GPSTv.setText(Config.getInstance().getAddress());
                }
                break;
            case 5:
                Log.d(TAG, "HandlerMessage: 5");
                progressMaxLayout.setVisibility(View.GONE);
                break;
            case 6:
                Log.d(TAG, "HandlerMessage: 6");
                progressTv.setText("正在上传图片" + " " + UploadImagePage + " / " + UploadImageSize);
                break;
            case 7:
                Log.d(TAG, "HandlerMessage: 7");
                String message = (String) msg.obj;
                ToastUtils.showToast(VideoOptions.getAppInstance(), message);
                break;
        }

    }

    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a finished
     * activity reachable, and messages are dropped once it has been collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ImageAssessmentActivityWH> weakeference;

        MyHandler(ImageAssessmentActivityWH reference) {
            weakeference = new WeakReference<>(reference);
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
     * After confirmation, removes every selected item from the photo list and cameraImageList,
     * clears the marks, restores the normal grid tap and makes the text fields editable again
     * through editYes. Cancel leaves the selection as it was.
     */
    private void delectImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("移除提醒");
        builder.setMessage("将图片在选中列表中移除？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Selected items are collected first and removed afterwards, since removing inside
                // the for-each over the same list would throw ConcurrentModificationException.
                List<ImageFloder.ItemImage> itemImageList = new ArrayList<>();
                for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
                    if (itemImage.isSelect) {
                        itemImageList.add(itemImage);
                    }
                    itemImage.isShow = false;
                }
                for (int i = 0; i < itemImageList.size(); i++) {
                    mImageFloder.list.remove(itemImageList.get(i));
                    cameraImageList.remove(itemImageList.get(i));
                }
                delectImg.setImageResource(R.mipmap.delecticon_n);
                delectImg.setClickable(false);
                adapter.mSetList(mImageFloder.list);
                canelabenTv.setVisibility(View.GONE);
                selectImagesGv.setOnItemClickListener(ImageAssessmentActivityWH.this);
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

    private void myShowDialog() {
        // The dialog is built once and reused; each choice sets the label from the caseType array
        // and stores code 0, 1 or 2 in caseTypeMap.
        if (caseTypeLog == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.item_lossdialog, null);
            TextView RenShang_Tv = view.findViewById(R.id.RenShang_Tv);
            TextView WuSun_Tv = view.findViewById(R.id.WuSun_Tv);
            TextView BiaoDi_Tv = view.findViewById(R.id.BiaoDi_Tv);
            String[] caseTypeArray = getResources().getStringArray(R.array.caseType);//标的人伤无损
            BiaoDi_Tv.setOnClickListener(v -> {
                caseTypeTv.setText(caseTypeArray[0]);
                caseTypeMap.put("caseType", "0");
                caseTypeLog.dismiss();
            });
            RenShang_Tv.setOnClickListener(v -> {
                caseTypeTv.setText(caseTypeArray[1]);
                caseTypeMap.put("caseType", "1");
                caseTypeLog.dismiss();
            });
            WuSun_Tv.setOnClickListener(v -> {
                caseTypeTv.setText(caseTypeArray[2]);
                caseTypeMap.put("caseType", "2");
                caseTypeLog.dismiss();
            });

            caseTypeLog = DialogUtils.getSelectDialog(this, view, true);
            caseTypeLog.show();
        } else {
            caseTypeLog.show();
        }
    }

    private void myAccidentTypeDialog() {
        // Built once and reused; water, fire and collision store codes 1, 2 and 3 with labels from
        // array entries 1, 2 and 0, and any choice shows the car type row.
        if (accidentTypeLog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_accident_type_dialog, null);
            TextView shui_yan_Tv = view.findViewById(R.id.shui_yan_Tv);//水淹
            TextView huo_shao_Tv = view.findViewById(R.id.huo_shao_Tv);//火烧
            TextView peng_zhuang_Tv = view.findViewById(R.id.peng_zhuang_Tv);//碰撞

            String[] accidentTypeArray = getResources().getStringArray(R.array.accidentType);

            shui_yan_Tv.setOnClickListener(v -> {
                accidentType_Tv.setText(accidentTypeArray[1]);
                accidentTypeMap.put("accidentType", "1");
                accidentTypeLog.dismiss();
                carType_ll.setVisibility(View.VISIBLE);
            });
            huo_shao_Tv.setOnClickListener(v -> {
                accidentType_Tv.setText(accidentTypeArray[2]);
                accidentTypeMap.put("accidentType", "2");
                accidentTypeLog.dismiss();
                carType_ll.setVisibility(View.VISIBLE);
            });
            peng_zhuang_Tv.setOnClickListener(v -> {
                accidentType_Tv.setText(accidentTypeArray[0]);
                accidentTypeMap.put("accidentType", "3");
                accidentTypeLog.dismiss();
                carType_ll.setVisibility(View.VISIBLE);
            });
            accidentTypeLog = DialogUtils.getSelectDialog(this, view, true);
            accidentTypeLog.show();
        } else {
            accidentTypeLog.show();
        }
    }

    private void myCarTypeDialog() {
        // Built once and reused; the two choices store car type 1 or 2 with labels from array
        // entries 0 and 1.
        if (carTypeLog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_car_type_dialog, null);
            TextView shang_yong_Tv = view.findViewById(R.id.shang_yong_Tv);//商用
            TextView cheng_yong_Tv = view.findViewById(R.id.cheng_yong_Tv);//乘用
            String[] carTypeArray = getResources().getStringArray(R.array.carType);

            shang_yong_Tv.setOnClickListener(v -> {
                carType_Tv.setText(carTypeArray[0]);
                carTypeMap.put("carType", "1");
                carTypeLog.dismiss();
            });
            cheng_yong_Tv.setOnClickListener(v -> {
                carType_Tv.setText(carTypeArray[1]);
                carTypeMap.put("carType", "2");
                carTypeLog.dismiss();
            });
            carTypeLog = DialogUtils.getSelectDialog(this, view, true);
            carTypeLog.show();
        } else {
            carTypeLog.show();
        }
    }


    private void ImageCancle() {
        // Leaves selection mode: the delete button is greyed out and disabled, the cancel text
        // hidden, the marks cleared, and the grid's normal tap restored. The adapter is refreshed
        // only if some item actually carried a mark.
        delectImg.setImageResource(R.mipmap.delecticon_n);
        delectImg.setClickable(false);

        canelabenTv.setVisibility(View.GONE);
        boolean isBdClear = false;
        for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
            if (itemImage.isSelect || itemImage.isShow) {
                itemImage.isSelect = false;
                itemImage.isShow = false;
                isBdClear = true;
            }
        }
        if (isBdClear) {
            adapter.mSetList(mImageFloder.list);
        }
        selectImagesGv.setOnItemClickListener(ImageAssessmentActivityWH.this);
    }

    private void initListener() {
        // Sets up selection mode on long press and the plate hint watcher, then starts the fetches
        // the dispatch type needs: seats for type 0, 2 or no type, and brands for type 2.
        delectImg.setClickable(false);

        selectImagesGv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //长按进入选择状态时，文本不可编辑
                caseNumberTv.setFocusable(false);
                carNumberTv.setFocusable(false);
                caseDescribeTv.setFocusable(false);
                PewsCountT.setFocusable(false);
                beizhuEd.setFocusable(false);
                LicensePersonNameEd.setFocusable(false);
                LicensePersonPhoneEd.setFocusable(false);

                // Every item, the flag entry included, is shown as selectable and unselected, and
                // the delete button becomes active.
                if (mImageFloder.list != null) {
                    for (ImageFloder.ItemImage itemImage : mImageFloder.list) {
                        itemImage.isShow = true;
                        itemImage.isSelect = false;
                    }
                    adapter.mSetList(mImageFloder.list);

                    delectImg.setImageResource(R.mipmap.delecticon_y);
                    delectImg.setClickable(true);
                } else {
                    delectImg.setImageResource(R.mipmap.delecticon_n);
                    delectImg.setClickable(false);
                }
                // In selection mode a tap toggles isSelect at that position instead of opening the
                // preview.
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

        // The plate field's watcher also drives tvMuzhiTip.
        EditTextUtils.addTextLinener(carNumberTv, tvMuzhiTip);

        if (!TextUtils.isEmpty(loginBean.pictureDispatchType)) {
            switch (loginBean.pictureDispatchType) {
                case "0": {
                    getGroupConsole();
                    break;
                }
                case "2": {
                    getGroupConsole();
                    getBrandRange();
                    break;
                }
            }
        } else {
            getGroupConsole();
        }

    }

    public void getBrandRange() {
        // Loads the brands for the group and app into both brand lists. If the case already names
        // a brand, the entry with the same name and id becomes brandNameBean and, with an estimate
        // already entered, the pictureRule check runs. A failed request only closes the progress
        // dialog.
        progrssDialog.setMessage("正在获取品牌列表");
        progrssDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", loginBean.group);
        map.put("appId", loginBean.appId);
        String url;

        url = APIConfig.getInstance().getBrandRange();


        MyOkHttp.postString(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progrssDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                BrandDrageBean brandDrageBean = GsonUtil.fromJson(BrandDrageBean.class, response);
                if (brandDrageBean != null && "0".equals(brandDrageBean.sts) && brandDrageBean.brandNameList.size() > 0) {
                    brandNameList.clear();
                    brandNameList.addAll(brandDrageBean.brandNameList);
                    tempBrandNameList.clear();
                    tempBrandNameList.addAll(brandDrageBean.brandNameList);
                    if (caseBean != null && !TextUtils.isEmpty(caseBean.brandName)) {
                        for (BrandDrageBean.BrandNameListBean item : brandNameList) {
                            if (item.brandName.equals(caseBean.brandName) && item.brandId.equals(caseBean.brandId)) {
                                brandNameBean = item;
                                brandDrageId = brandNameBean.brandId;
                                if (!estimateEd.getText().toString().isEmpty()) {
                                    if (Integer.parseInt(estimateEd.getText().toString().isEmpty() ? "0" : estimateEd.getText().toString()) <= Integer.parseInt(brandNameBean.pictureRule)) {
                                        isAllocationRule = false;
                                        lvAllocationRule.setVisibility(View.VISIBLE);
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
                    // Also reached when the list is empty or the response cannot be parsed.
                    conscleListErrorDialog(brandDrageBean != null ? brandDrageBean.sts : "", "未获取到品牌,请联系人保,配置维修品牌", 2);
                }
                progrssDialog.dismiss();
            }
        });
    }

    public void getGroupConsole() {
        // Loads the group's seats into both seat lists; a network error or a bad status opens the
        // error dialog with retry type 1, which calls this method again.
        progrssDialog.setMessage("正在获取本组坐席列表");
        progrssDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", loginBean.group);
        String url ;
        // The endpoint path is appended to the configured server address.
        url = APIConfig.getInstance().getIp() + "/userList/findGroupSeat";
        MyOkHttp.postString(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: " + e.getMessage());
                progrssDialog.dismiss();
                conscleListErrorDialog("500", "网络错误", 1);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                progrssDialog.dismiss();
                GroupConsoleListBean consolListBean = GsonUtil.fromJson(GroupConsoleListBean.class, response);
                if (consolListBean != null && consolListBean.sts.equals("0") && consolListBean.userList != null) {
                    groupConsoleList.clear();
                    groupConsoleList.addAll(consolListBean.userList);
                    tempGroupConsoleList.clear();
                    tempGroupConsoleList.addAll(consolListBean.userList);
                } else {
                    conscleListErrorDialog(consolListBean != null ? consolListBean.sts : "", "未获取到本组坐席列表!", 1);
                }
            }
        });
    }

    private void conscleListErrorDialog(String sts, String message, int type) {
        // Every variant has an exit button that finishes the screen. Status -1000 shows the
        // logged-in-elsewhere message with no retry; otherwise the given message comes with a
        // retry that calls getGroupConsole for type 1 and getBrandRange for any other type.
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageAssessmentActivityWH.this)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        ImageAssessmentActivityWH.this.finish();
                    }
                });
        if (sts.equals("-1000")) {
            builder.setMessage("此账号已在其他设备登录，请退出后重试!");
        } else {
            builder.setMessage(message)
                    .setNegativeButton("重试", new DialogInterface.OnClickListener() {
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
        builder.create().show();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open preview and is ignored while the progress layer is up; in both
        // cases super is not called, so the screen stays open.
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
     * Rejects an insertion that holds any character outside the allowed set: the whole inserted
     * text is dropped and a toast shown, while returning null keeps the input as typed.
     */
    InputFilter inputFilter = new InputFilter() {
        // The character class is negated, so find() succeeds only on a disallowed character; ASCII
        // letters, digits, the listed punctuation, space and several Unicode ranges are allowed.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9,.!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = pattern.matcher(source);

            if (!matcher.find()) {
                return null;
            } else {
                ToastUtils.showToast(ImageAssessmentActivityWH.this,"禁止输入特殊符号");
                return "";
            }
        }
    };

    /**
     * Makes the text fields focusable again after selection mode; the case and plate fields are
     * reopened only when isEdit is true. Each requestFocus moves focus, so the last field
     * requested keeps it.
     */
    private void editYes(){
        LicensePersonPhoneEd.setFocusable(true);
        LicensePersonPhoneEd.setFocusableInTouchMode(true); //设置是否可以触屏
        LicensePersonPhoneEd.requestFocus(); //获取焦点
        LicensePersonNameEd.setFocusable(true);
        LicensePersonNameEd.setFocusableInTouchMode(true); //设置是否可以触屏
        LicensePersonNameEd.requestFocus(); //获取焦点
        beizhuEd.setFocusable(true);
        beizhuEd.setFocusableInTouchMode(true); //设置是否可以触屏
        beizhuEd.requestFocus(); //获取焦点
        PewsCountT.setFocusable(true);
        PewsCountT.setFocusableInTouchMode(true); //设置是否可以触屏
        PewsCountT.requestFocus(); //获取焦点
        caseDescribeTv.setFocusable(true);
        caseDescribeTv.setFocusableInTouchMode(true); //设置是否可以触屏
        caseDescribeTv.requestFocus(); //获取焦点
        if (isEdit) {
            carNumberTv.setFocusable(true);
            carNumberTv.setFocusableInTouchMode(true); //设置是否可以触屏
            carNumberTv.requestFocus(); //获取焦点
            caseNumberTv.setFocusable(true);
            caseNumberTv.setFocusableInTouchMode(true); //设置是否可以触屏
            caseNumberTv.requestFocus(); //获取焦点
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the HttpUtils instance that uploads used before the activity is torn down.
        HttpUtils.release();
        super.onDestroy();
    }
}
