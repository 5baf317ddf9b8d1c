/*
 * Shows one case's details, fetched by task id, and starts either an image assessment screen or a
 * video assessment call for it. On create, the task id is posted to the case-details endpoint. A
 * response with sts "0" replaces bean and is drawn by initView, which also sets isTaskBack and
 * seeds the urgent flag and delivery date. The thumbnail grid and the full-screen ViewPager show
 * the same URLs through pathList, and touImageIsShow records whether that preview overlay is open
 * so Back closes it first. Video assessment runs as a chain: a local urgent-date check, then
 * getZuoxi counts online seats, then videoFee requests the call and opens the waiting screen.
 */
package com.lansalix.video.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.kongzue.dialogx.datepicker.CalendarDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.adapter.CaseImageAdapter;
import com.lansalix.video.adapter.ImageViewPager;
import com.lansalix.video.bean.CaseDateilsBean;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.bean.VideoFeeRequestBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.MyOnItemClickListener;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the loaded case in bean. The click handlers, the calendar and both network calls read it
 * after the details response has arrived. Until then bean is a placeholder that has only an empty
 * image list.
 */
public class CaseParticularsActivity extends BaseActivity {
    private String TAG = "CaseParticularsActivity";
    @BindView(R.id.reportNoTv)
    TextView ReportNoTv;
    @BindView(R.id.urgentflag_Tv)
    TextView urgentFlagTv;
    @BindView(R.id.deliveryTime_Tv)
    TextView deliveryTimeTv;
    @BindView(R.id.estimateMoney_Tv)
    TextView estimateMoney_Tv; // 定损金额
    @BindView(R.id.licensePlateNumber)
    TextView LicensePlateNumberTv;
    /**
     * Filled with the case's seatUserId in initView.
     */
    @BindView(R.id.pewsCountTv)
    TextView PewsCountTv;
    @BindView(R.id.licensePersonPhoneTv)
    TextView LicensePersonPhoneTv;
    @BindView(R.id.licensePersonNameTv)
    TextView LicensePersonNameTv;
    /**
     * Bound to the reportOfficeTv view but filled from the case's seatUserContact.
     */
    @BindView(R.id.reportOfficeTv)
    TextView seatUserContact_Tv;
    @BindView(R.id.caseScope_ca)
    TextView caseScopeCaTv;
    @BindView(R.id.caseScope_ca_ll)
    LinearLayout caseScope_ca_ll;
    @BindView(R.id.caseMonry)
    TextView caseMonryTv; // 定损费用
    @BindView(R.id.accidentType_tv)
    TextView accidentTypeTv; // 事故定损类型
    @BindView(R.id.accidentType_Tv_cas)
    LinearLayout accidentType_Tv_cas; // 事故类型
    @BindView(R.id.compensationType_ll)
    LinearLayout compensationType_LL_cas;  // 赔付类型
    @BindView(R.id.compensationType_rf_tv)
    TextView compensationTypeTv; // 赔偿类型
    @BindView(R.id.dsType_tv)
    TextView dsTypeTv;
    @BindView(R.id.seceFeeTime)
    TextView seceFeeTimeTv;
    @BindView(R.id.caseType)
    TextView caseTypeTv;
    @BindView(R.id.caseparticulars)
    GridView caseparticularsGv;
    @BindView(R.id.vpImages)
    ViewPager vpImages;
    @BindView(R.id.touchImageView_rl)
    FrameLayout touchImageViewRl;

    /**
     * Replaced as a whole by the parsed details response. Every later handler reads the new object
     * through this field.
     */
    private CaseDateilsBean bean;
    private LoginBean loginBean;
    private SharedPreferences sp;
    private CaseImageAdapter adapter;
    /**
     * Shared by getZuoxi and videoFee, which each set their own message before showing it.
     */
    private ProgressDialog progrssDialog;
    private ImageViewPager vpAdapter;
    /**
     * Covers only the case-details load. onPause dismisses it if it is still showing.
     */
    private ProgressDialog waitingDialog = null;
    /**
     * True while the full-screen preview overlay is visible. Set by a grid tap and cleared by the
     * overlay click and by Back.
     */
    private boolean touImageIsShow = false;
    // 如果退回不能够发起图片定损或者视频定损
    private boolean isTaskBack = false;

    /**
     * The same list instance is handed to vpAdapter, so initView can clear and refill it and then
     * notify the pager.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Holds "0" or "1". It is sent with the video request and controls whether a delivery date is
     * needed before video assessment can start.
     */
    private String urgentFlag = "0";
    /**
     * Empty until a date comes from the loaded case or from the calendar. Choosing from the urgent
     * menu clears it again.
     */
    private String deliveryTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_caseparticulars);
        ButterKnife.bind(this);
        SystemUtils.getInstance().TitleBarSetting(this);
        // Removes any click listener from the case-type view.
        caseTypeTv.setOnClickListener(null);
        initData();
    }

    private void initData() {
        waitingDialog = new ProgressDialog(this);
        waitingDialog.setMessage("请求中。。。");
        waitingDialog.setCancelable(false);
        loginBean = Config.getInstance().getLoginBean(CaseParticularsActivity.this);
        sp = SpUtils.getInstance(CaseParticularsActivity.this);
        String taskId = getIntent().getStringExtra("taskId");
        progrssDialog = new ProgressDialog(CaseParticularsActivity.this);
        progrssDialog.setCancelable(false);

        // The placeholder bean made next gives the grid an empty list. It also lets the click
        // handlers run before the details response replaces bean.
        getCaseDeteils(APIConfig.getInstance().getXIEPEICASEDETAILS(), taskId);
        bean = new CaseDateilsBean();
        bean.imageList = new ArrayList<>();
        // The adapter starts on the placeholder's list. initView later hands it the loaded list
        // through mSetList.
        adapter = new CaseImageAdapter(CaseParticularsActivity.this, bean.imageList);
        caseparticularsGv.setAdapter(adapter);
        // The pager reads pathList. Tapping a page calls back into call, which hides the overlay.
        vpAdapter = new ImageViewPager(CaseParticularsActivity.this, pathList, call);
        vpImages.setAdapter(vpAdapter);

        // Grid positions and pager pages line up because pathList is built from imageList in the
        // same order. Tapping the third thumbnail (position 2) opens page 2.
        caseparticularsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemClick: " + bean.imageList.get(position).fileUrl);
                vpImages.setCurrentItem(position);
                touchImageViewRl.setVisibility(View.VISIBLE);
                touImageIsShow = true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only waitingDialog is dismissed here. progrssDialog is left as it is.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Handles four views: back, the preview overlay, image assessment and video assessment.
     */
    @OnClick({R.id.detailsBack_img, R.id.touchImageView_rl, R.id.imgsUpLoad_Tv, R.id.videoLoss_Tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detailsBack_img:
                finish();
                break;
            case R.id.touchImageView_rl:
                // Tapping the overlay itself closes the preview.
                touchImageViewRl.setVisibility(View.GONE);
                touImageIsShow = false;
                break;
            case R.id.imgsUpLoad_Tv:
                // isTaskBack is true only when the loaded case has taskReturnStatus "1".
                if (isTaskBack) {
                    ToastUtils.showToast(CaseParticularsActivity.this, "案件已退回不可以发起图片定损");
                    return;
                }
                // Copies the case into a CaseListBean, the parcelable type that the
                // image-assessment screen receives under "caseBean".
                Intent intent = new Intent(CaseParticularsActivity.this, ImageAssessmentActivity.class);
                ArrayList<CaseDateilsBean.ImageListBean> list = new ArrayList<>();
                // A parsed response may carry a null imageList. In that case an empty list is
                // sent.
                if (bean.imageList != null) {
                    list.addAll(bean.imageList);
                }
                Bundle bundle = new Bundle();

                UnfinishedCaseListBean.CaseListBean bean1 = new UnfinishedCaseListBean.CaseListBean();
                bean1.taskId = bean.taskId;
                bean1.caseNumber = bean.caseNumber;
                bean1.carNumber = bean.bdCarNumber;
                bean1.caseType = bean.caseType;
                bean1.address = bean.address;
                // dsType is overwritten only when taskType is non-empty. Otherwise it keeps the
                // CaseListBean default.
                if (!TextUtils.isEmpty(bean.taskType)) {
                    bean1.dsType = bean.taskType;
                }
                bean1.seatUserId = bean.seatUserId;
                bean1.seatUserName = bean.seatUserName;
                bean1.accident = bean.accident;
                bean1.accidentTime = bean.caseTime;
                bean1.licensePersonName = bean.licensePersonName;
                bean1.licensePersonPhone = bean.licensePersonPhone;
                bean1.estimateMoney = bean.estimateMoney;
                bean1.rangeId = bean.rangeId;
                bean1.brandName = bean.brandName;
                bean1.accidentName = bean.accidentName;
                bean1.compensationName = bean.compensationName;
                bean1.accidentType = bean.accidentType;
                bean1.compensationType = bean.compensationType;
                // A null urgentFlag or deliveryTime is sent as an empty string.
                bean1.urgentFlag = bean.urgentFlag != null ? bean.urgentFlag : "";
                bean1.deliveryTime = bean.deliveryTime != null ? bean.deliveryTime : "";

                // The case and the image list share one Bundle, and that Bundle is stored in the
                // intent under the "caseBean" key.
                bundle.putParcelable("caseBean", bean1);
                bundle.putParcelableArrayList("imgArray", list);
                intent.putExtra("caseBean", bundle);
                startActivity(intent);
                break;
            case R.id.videoLoss_Tv:
                // The same returned-case guard as for image assessment.
                if (isTaskBack) {
                    ToastUtils.showToast(CaseParticularsActivity.this, "案件已退回不可以发起视频定损");
                    return;
                }
                // The urgentFlag and deliveryTime fields take the loaded case's values when it is
                // urgent with a date, and otherwise change through the menu and calendar on this
                // screen. urgentFlag starts as "0", so the date check applies only after
                // the user picks 是.
                if (urgentFlag != null && urgentFlag.equals("1")) {
                    // Example: the user picks 是, so urgentFlag becomes "1" and deliveryTime stays
                    // "" until a date is chosen. Tapping video now shows a toast and returns
                    // before any request is sent.
                    if (deliveryTime == null || deliveryTime.isEmpty()) {
                        ToastUtils.showToast(this, "请选择交车时间");
                        return;
                    }
                }
                // 判断是否存在在线车评员 如果存在去发起 如果不存在则提示
                getZuoxi(true);
                break;
        }
    }

    /**
     * Given to the pager adapter. Only a tap on an image acts, hiding the overlay. The long-press
     * and case-flag callbacks do nothing.
     */
    MyOnItemClickListener call = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            touchImageViewRl.setVisibility(View.GONE);
        }

        @Override
        public void onLongItemClick() {
        }

        @Override
        public void onCaseFlagClick(int status) {
        }
    };

    /**
     * 获取案件详情
     */
    private void getCaseDeteils(String url, String taskId) {
        // The dialog blocks the screen during the request. It is not cancelable, and both
        // callbacks dismiss it.
        if (waitingDialog != null) {
            waitingDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MyOkHttp.postString(url, map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception err) {
                // On failure the screen keeps the placeholder bean and the layout's default texts.
                Log.d(TAG, "onError: " + err.getMessage());
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
            }

            @Override
            public void successful(String response) {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                // Every "$" character is removed from the body before parsing. For example "a$b"
                // becomes "ab".
                response = response.replace("$", "");
                Log.d(TAG, "successful: " + response);
                try {
                    // The parsed object replaces the field, so the calendar, menu and request
                    // methods all see the loaded case.
                    bean = GsonUtil.fromJson(CaseDateilsBean.class, response);
                    // sts "0" draws the case. "-1000" shows the token-timeout dialog and a toast.
                    // Any other sts leaves the screen unchanged.
                    if (bean != null && "0".equals(bean.sts)) {
                        initView(bean);
                    } else if (bean != null && "-1000".equals(bean.sts)) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        return;
                    }
                } catch (Error error) {
                    Log.d(TAG, "successful: " + error.getMessage());
                }
            }
        });

    }

    /**
     * Opens a single date picker for the delivery date. It is reached from the urgent menu when 是
     * is chosen.
     */
    public void onCalendarMulti() {
        PopNotification.show("请选择交车时间").showLong();
        Calendar calendar = Calendar.getInstance();
        // Today's date is taken in GMT+8. Calendar.MONTH is zero-based, so adding 1 gives 1 to 12;
        // for example, MONTH 0 becomes 1.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // An urgent case with a stored date starts the picker at that date. When the call comes
        // from the menu on a case with sts "0", the menu has just cleared bean.deliveryTime, so
        // the picker starts at today.
        if (bean.urgentFlag != null && bean.urgentFlag.equals("1")) {
            if (bean.deliveryTime != null && !bean.deliveryTime.isEmpty()) {
                Calendar deliveryCalendar = Calendar.getInstance();
                // The stored date is parsed with the pattern yyyy-MM-dd.
                deliveryCalendar.setTime(TimeUtils.string2Date(bean.deliveryTime, "yyyy-MM-dd"));
                year = deliveryCalendar.get(Calendar.YEAR);
                month = deliveryCalendar.get(Calendar.MONTH) + 1;
                day = deliveryCalendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        // The minimum date equals the initial selection, so no day before the starting date can be
        // picked.
        CalendarDialog.build()
                .setMinTime(year, month, day)
                .setDefaultSelect(year, month, day)
                .setDoubleDateFormat(true)
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String dialog, int year, int month, int day) {
                        // The first argument is the chosen date as text. It goes into the label,
                        // into the deliveryTime field that videoFee sends, and into the bean
                        // below.
                        urgentFlagTv.setText("是 交车时间: " + dialog);
                        deliveryTime = dialog;
                        // The bean's copy is updated only when the loaded case has sts "0".
                        if (bean != null && bean.sts.equals("0")) {
                            bean.deliveryTime = dialog;
                        }
                    }
                });
    }

    /**
     * set数据
     */
    private void initView(CaseDateilsBean casebean) {

        seceFeeTimeTv.setText(casebean.uploadTime);
        ReportNoTv.setText(casebean.caseNumber);
        // The label defaults to 否, so a missing or empty urgentFlag shows as not urgent.
        urgentFlagTv.setText("否");
        // Either the case's infoVideoSwitch "1" or the login's videoSwitch "2" hides the pic_case
        // section.
        if (casebean.infoVideoSwitch != null && casebean.infoVideoSwitch.equals("1")) {
            findViewById(R.id.pic_case).setVisibility(View.GONE);
        }
        if (loginBean.videoSwitch != null && loginBean.videoSwitch.equals("2")) {
            findViewById(R.id.pic_case).setVisibility(View.GONE);
        }
        LicensePlateNumberTv.setText(casebean.bdCarNumber);
        // These text views are written only when the value is non-empty. Otherwise the layout's
        // own text stays.
        if (casebean.taskMoney != null && !casebean.taskMoney.isEmpty()) {
            caseMonryTv.setText(casebean.taskMoney);
        }
        if (casebean.estimateMoney != null && !casebean.estimateMoney.isEmpty()) {
            estimateMoney_Tv.setText(casebean.estimateMoney);
        }
        if (casebean.deliverySurplusDay != null && !casebean.deliverySurplusDay.isEmpty()) {
            deliveryTimeTv.setText(casebean.deliverySurplusDay);
        }
        // "0" means not urgent, and any other non-empty value means urgent. The fields are copied
        // only when a date is present, so an urgent case without a date leaves urgentFlag at "0"
        // and the video check does not ask for a date.
        if (casebean.urgentFlag != null && !TextUtils.isEmpty(casebean.urgentFlag)) {
            if (casebean.urgentFlag.equals("0")) {
                urgentFlagTv.setText("否");
            } else {
                if (casebean.deliveryTime != null && !casebean.deliveryTime.isEmpty()) {
                    urgentFlagTv.setText("是 交车时间: " + casebean.deliveryTime);
                    urgentFlag = casebean.urgentFlag;
                    deliveryTime = casebean.deliveryTime;
                } else {
                    urgentFlagTv.setText("是 交车时间:");
                }
            }
        }

        // Menu index 0 is 否 and index 1 is 是, so urgentFlag becomes "0" or "1". Either choice
        // clears the delivery date, both in the fields and, for a loaded case, in bean.
        urgentFlagTv.setOnClickListener(v -> {
            List list = new ArrayList<>();
            list.add("否");
            list.add("是");
            PopMenu.show(list)
                    .setOnMenuItemClickListener((dialog, text, index) -> {
                        urgentFlagTv.setText(text);
                        urgentFlag = index + "";
                        deliveryTime = "";
                        if (bean != null && bean.sts.equals("0")) {
                            bean.urgentFlag = index + "";
                            bean.deliveryTime = "";
                        }
                        // Choosing 是 adds the date prompt to the label and opens the calendar.
                        // Choosing 否 needs no date.
                        if (index == 1) {
                            urgentFlagTv.setText(text + " 交车时间:");
                            onCalendarMulti();
                        }
                        return false;
                    });
        });

        if (casebean.seatUserContact != null) {
            seatUserContact_Tv.setText(casebean.seatUserContact);
        }

        //默认赔偿类型
        if (casebean.compensationName != null && !casebean.compensationName.isEmpty()) {
            compensationTypeTv.setText(casebean.compensationName);
        } else {
            compensationType_LL_cas.setVisibility(View.GONE);
        }

        // The accident-type row is hidden when the case has no accidentName.
        if (casebean.accidentName != null && !casebean.accidentName.isEmpty()) {
            accidentTypeTv.setText(casebean.accidentName);
        } else {
            accidentType_Tv_cas.setVisibility(View.GONE);
        }

        // When getIsBeiFenIp is false for this user, both rows are hidden whatever the case data
        // holds.
        if (!APIConfig.getInstance().getIsBeiFenIp(loginBean.userId)) {
            compensationType_LL_cas.setVisibility(View.GONE);
            accidentType_Tv_cas.setVisibility(View.GONE);
        }

        // Only taskType "0" or "1" sets the label. Other values leave the layout text unchanged.
        if (!TextUtils.isEmpty(casebean.taskType)) {
            switch (casebean.taskType) {
                case "0":
                    dsTypeTv.setText("图片定损");
                    break;
                case "1":
                    dsTypeTv.setText("视频定损");
                    break;
            }
        }


        // caseType picks an index into the caseType string array. For example "2" shows the third
        // entry, and any unknown value falls back to the first. A null caseType leaves the text
        // unchanged.
        String[] stringArray = getResources().getStringArray(R.array.caseType);
        if (casebean.caseType != null) {
            switch (casebean.caseType) {
                case "0":
                    caseTypeTv.setText(stringArray[0]);
                    break;
                case "1":
                    caseTypeTv.setText(stringArray[1]);
                    break;
                case "2":
                    caseTypeTv.setText(stringArray[2]);
                    break;
                default:
                    caseTypeTv.setText(stringArray[0]);
                    break;
            }
        }

        // "0" and "1" pick an entry from the caseMoneyStatus array. Other non-empty values keep
        // the row visible with its default text. An empty or null value hides the row.
        String[] stringArrayS = getResources().getStringArray(R.array.caseMoneyStatus);
        if (casebean.caseMoneyStatus != null && !casebean.caseMoneyStatus.isEmpty()) {
            switch (casebean.caseMoneyStatus) {
                case "0":
                    caseScopeCaTv.setText(stringArrayS[0]);
                    break;
                case "1":
                    caseScopeCaTv.setText(stringArrayS[1]);
                    break;
            }
        } else {
            caseScope_ca_ll.setVisibility(View.GONE);
        }

        PewsCountTv.setText(casebean.seatUserId);

        if (!TextUtils.isEmpty(casebean.licensePersonPhone)) {
            LicensePersonPhoneTv.setText(casebean.licensePersonPhone);
        }
        if (!TextUtils.isEmpty(casebean.licensePersonName)) {
            LicensePersonNameTv.setText(casebean.licensePersonName);
        }
        // The grid and the pager are refreshed together so that grid position i and pager page i
        // show the same URL. A null or empty list leaves the placeholder's empty lists in place.
        if (casebean.imageList != null && casebean.imageList.size() > 0) {
            adapter.mSetList(casebean.imageList);
            pathList.clear();
            for (CaseDateilsBean.ImageListBean bean : casebean.imageList) {
                pathList.add(bean.fileUrl);
            }
            vpAdapter.notifyDataSetChanged();
        }

        // Reads the field bean, which successful has already set to this same casebean. Only "1"
        // marks the case as returned.
        if (!TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)){
            isTaskBack = true;
        }else{
            isTaskBack = false;
        }
    }


    /**
     * 获取座席数显示dialog
     * 在线车评员数量 totalCount
     */
    private void getZuoxi(final boolean isVideoFee) {

        // The message is set before each show because videoFee reuses the same dialog.
        progrssDialog.setMessage("正在获取在线座席数量...");
        progrssDialog.show();
        // If no userId is stored, the literal string "null" is sent.
        String userId = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + userId);

        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        // Null accident and compensation types are sent as empty strings.
        map.put("accidentType", bean.accidentType == null ? "" : bean.accidentType);
        map.put("compensationType", bean.compensationType != null ? bean.compensationType : "");
        // Brand, money, range and dispatch type are sent only for a loaded case whose brandId,
        // rangeId and estimateMoney are all non-empty.
        if (bean != null && "0".equals(bean.sts)) {
            if (bean.brandId != null && bean.rangeId != null && bean.estimateMoney != null) {
                if (!bean.brandId.isEmpty() && !bean.rangeId.isEmpty() && !bean.estimateMoney.isEmpty()) {
                    map.put("brandId", bean.brandId);
                    map.put("money", bean.estimateMoney);
                    map.put("rangeId", bean.rangeId);
                    map.put("videoDispatchType", loginBean.videoDispatchType);
                }
            }
        }
        MyOkHttp.postString(APIConfig.getInstance().getGETZUOXICOUNT(), map, new MyOkHttp.MyOkCallBack() {

            @Override
            public void error(Exception err) {
                Log.d(TAG, "onError: " + err.getMessage());
                // A network failure ends the chain with a toast, and no video request is made.
                progrssDialog.dismiss();
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
            }

            @Override
            public void successful(String response) {
                progrssDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);

                    // A missing sts or totalCount makes getString throw JSONException, which the
                    // catch below logs.
                    String sts = object.getString("sts");
                    if (sts.equals("0")) {
                        int zuoxinumber = Integer.valueOf(object.getString("totalCount"));
                        // A count of zero or less ends the chain with a toast. For example,
                        // totalCount "0" stops here.
                        if (zuoxinumber <= 0) {
                            ToastUtils.showToast(VideoOptions.getAppInstance(), "目前没有坐席在线");
                            return;
                        }
                        // The only call in this activity passes true, so any positive count goes
                        // on to videoFee.
                        if (isVideoFee) {
                            videoFee();
                        }
                    } else if ("-1000".equals(sts)){
                        DialogUtils.dialogShow(CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOutTile), CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOut));
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 重连视频定损
     */
    private void videoFee() {

        progrssDialog.setMessage("发起视频定损...");
        progrssDialog.show();

        // A missing userId is sent as an empty string here.
        String userId = sp.getString("userId", "");
        Map<String, String> map = new HashMap<>();
        Log.d(TAG, "videoFee: false");
        map.put("userId", userId);
        map.put("taskId", bean.taskId);
        // The urgent flag and date come from this screen's fields, which the menu and calendar may
        // have changed, not from bean.
        if (urgentFlag != null) {
            map.put("urgentFlag", urgentFlag);
        }
        if (deliveryTime != null) {
            map.put("deliveryTime", deliveryTime);
        }
        map.put("groupExt1", Config.getInstance().getGroupExt1());
        // The location fields are added only when the login's taskeBeyondStatus is "0". Null login
        // coordinates are sent as empty strings.
        if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus) && "0".equals(loginBean.taskeBeyondStatus)){
            map.put("uacLat",loginBean.uacLat == null ? "" : loginBean.uacLat);
            map.put("uacLon",loginBean.uacLon == null ? "" : loginBean.uacLon);
            // The device longitude and latitude from Config are sent as text.
            map.put("lon", ""+Config.getInstance().getLongitude());
            map.put("lat", ""+Config.getInstance().getLatitude());
        }
        // brandId, estimateMoney and rangeId are put as they are and may be null. HashMap accepts
        // null values.
        map.put("brandId", bean.brandId);
        map.put("appId", loginBean.appId);
        map.put("videoDispatchType", loginBean.videoDispatchType == null ? "" : loginBean.videoDispatchType);
        map.put("estimateMoney", bean.estimateMoney);
        map.put("rangeId", bean.rangeId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        map.put("accidentType", bean.accidentType == null ? "" : bean.accidentType);
        map.put("compensationType", bean.compensationType != null ? bean.compensationType : "");
        MyOkHttp.postString(APIConfig.getInstance().getReconnectCase(), map, new MyOkHttp.MyOkCallBack() {

            @Override
            public void error(Exception err) {
                // A failure only dismisses the dialog, with no toast.
                Log.d(TAG, "error: " + err);
                progrssDialog.dismiss();
            }

            @Override
            public void successful(String response) {
                progrssDialog.dismiss();
                Log.d(TAG, "successful: " + response);
                // 0拨号 3原座席不在线
                VideoFeeRequestBean bean1 = GsonUtil.fromJson(VideoFeeRequestBean.class, response);
                // sts "0" opens the call-waiting screen, passing a CaseListBean under "caseBean".
                if (bean1 != null && bean1.sts.equals("0")) {

                    Intent intent = new Intent(CaseParticularsActivity.this, VideoFeeCallWatingActivity.class);
                    Bundle bundle = new Bundle();

                    // Carries fewer fields than the image-assessment copy. The urgent, delivery,
                    // licence-holder and type fields are not set here.
                    UnfinishedCaseListBean.CaseListBean bean2 = new UnfinishedCaseListBean.CaseListBean();
                    bean2.taskId = bean.taskId;
                    bean2.caseNumber = bean.caseNumber;
                    bean2.carNumber = bean.bdCarNumber;
                    bean2.caseType = bean.caseType;
                    bean2.address = bean.address;
                    if (!TextUtils.isEmpty(bean.taskType)) {
                        bean2.dsType = bean.taskType;
                    }
                    bean2.seatUserId = bean.seatUserId;
                    bean2.seatUserName = bean.seatUserName;
                    bean2.accident = bean.accident;
                    bean2.accidentTime = bean.caseTime;
                    bean2.estimateMoney = bean.estimateMoney;
                    bean2.rangeId = bean.rangeId;
                    bean2.brandName = bean.brandName;
                    // caseMoneyStatus is copied only when it is non-empty.
                    if (bean.caseMoneyStatus != null && !TextUtils.isEmpty(bean.caseMoneyStatus)) {
                        bean2.caseMoneyStatus = bean.caseMoneyStatus;
                    }
                    // userDistances comes from this response, not from the case details.
                    if (!TextUtils.isEmpty(bean1.userDistances)) {
                        bean2.userDistances = bean1.userDistances;
                    }
                    bundle.putParcelable("caseBean", bean2);
                    intent.putExtra("caseBean", bundle);
                    startActivity(intent);
                } else if (bean1 != null && bean1.sts.equals("3")) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "原座席不在线");
                    return;
                } else if (bean1 != null && bean1.sts.equals("-1000")) {
                    DialogUtils.dialogShow(CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOutTile), CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), CaseParticularsActivity.this.getResources().getString(R.string.tokenTimeOut));
                    finish();
                    return;
                } else {
                    // Any other status shows the server's msg when there is one, or else a generic
                    // case-status message.
                    if (bean1 != null && !TextUtils.isEmpty(bean1.msg)) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), bean1.msg);
                    } else {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "案件状态异常");
                    }
                }
            }
        });
    }

    /**
     * Back first closes an open preview and returns false, so the activity stays open. Back with
     * no preview, and every other key, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 图片预览显示时返回键只关闭预览
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (touImageIsShow) {
                touchImageViewRl.setVisibility(View.GONE);
                touImageIsShow = false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
