/*
 * Shows one pending case passed in through the intent, fills the form from that list entry, then
 * posts its task id to load the full details, images and online seat count. From this screen the
 * user can start the video loss request, open image assessment or the agreement page, or dial a
 * number. Starting the video request first re-checks the online seat count and only then posts the
 * case. Shared fields tie these steps together: bean holds the loaded details, CaseBean is the
 * list entry updated with form text before it goes to the next screen, and urgentFlag/deliveryTime
 * hold the urgency choice. An EventBus string message can close the screen from elsewhere.
 */
package com.lansalix.video.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.kongzue.dialogx.datepicker.CalendarDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.adapter.ImageViewPager;
import com.lansalix.video.adapter.TemporaryAdapter;
import com.lansalix.video.hb.activity.EasyAgWebActivityWH;
import com.lansalix.video.bean.AgreementBean;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the three MyOnItemClickListener callbacks, only onItemClick does any work; onCaseFlagClick
 * and onLongItemClick are empty.
 */
public class TemporaryCaseActivity extends BaseActivity implements MyOnItemClickListener {

    @BindView(3324)
    TextView timeTv;//出险时间
    @BindView(2746)
    TextView estimateTv;//估损金额
    @BindView(2485)
    TextView agreementTv;//协议Tv
    @BindView(2395)
    TextView ReportNoTv;//报案号码Tv
    @BindView(3198)
    TextView seatUserContact_Tv;//有视频定损调度电话Tv
    @BindView(2388)
    TextView LicensePlateNumberTv;//车牌号码Tv
    @BindView(2385)
    TextView LicensePersonNameTv;//车主/被保险人Tv
    @BindView(2386)
    TextView LicensePersonPhoneTv;//车主联系电话Tv
    @BindView(2380)
    TextView BrandRangeTv;//品牌范围Tv
    @BindView(3463)
    TextView zuoxiTv;//在线座席Tv
    @BindView(3432)
    ViewPager vpImages;//图片viewPager
    @BindView(2379)
    LinearLayout BrandRangeLv;//品牌范围Linearlayout
    @BindView(2620)
    LinearLayout caseStatusLL;//案件状态Linearlayout
    @BindView(2745)
    LinearLayout estimateLv;//估损金额Linearlayout
    @BindView(2655)
    LinearLayout compensationType_LL_tem;//赔款类型Linearlayout
    @BindView(2449)
    LinearLayout accidentType_LL_tem;//出险事故类型Linearlayout
    @BindView(2618)
    LinearLayout caseScope_te_ll;//案件范围Linearlayout
    @BindView(2694)
    TextView deliveryTimeTv;//交车时间Tv
    @BindView(3120)
    FrameLayout progressMaxLayout;//加载进度
    @BindView(2621)
    TextView caseStatusTv;//案件状态Tv
    @BindView(2622)
    TextView caseTypeTv;//案件类型Tv
    @BindView(2617)
    TextView caseScopeTeTv;//案件范围Tv
    @BindView(2659)
    TextView compensationTypeTv;//赔款类型Tv
    @BindView(2453)
    TextView accidentTypeTv;//出险事故类型Tv
    @BindView(2527)
    EditText beizhuTv;//备注内容Tv
    @BindView(2980)
    TextView markvTv;//地图Tv
    @BindView(2525)
    TextView beizhuHistoryTv;//备注历史Tv
    /**
     * Read from Config in onCreate; supplies the user, group, app and dispatch values sent with
     * every request on this screen.
     */
    LoginBean loginBean;
    @BindView(2602)
    TextView caseContent;//案情
    @BindView(3341)
    FrameLayout touchImageViewFl;//图片展示
    @BindView(3294)
    RecyclerView temporaryRv;//时时图片
    @BindView(2702)
    ImageView detailsBackImg;//返回
    @BindView(3121)
    TextView progressTv;//加载进度Tv
    @BindView(3457)
    LinearLayout zbMessageLv;//交车超时备注
    @BindView(3458)
    TextView zbMessageTv;//交车超时备注

    @BindView(2754)
    TextView feeCarNumberTv;  //车牌号

    @BindView(3414)
    TextView videoLossTv;  //视频定损

    @BindView(3400)
    TextView urgentFlagTv;  //是否加急

    @BindView(3462)
    TextView  zuoxiNameTv;  //座席名字

    /**
     * Built from the details response on each successful load, so it always reflects the latest
     * imageList.
     */
    private TemporaryAdapter adapter;
    /**
     * Assigned at the end of initView, which onCreate runs before any request or click can reach
     * getZuoxi or videoFee.
     */
    private SharedPreferences sp;
    /**
     * Cancelable, so the user can dismiss it while the details request is still running; the
     * callbacks dismiss it again either way.
     */
    private ProgressDialog progrssDialog;
    private String TAG = "TemporaryCaseActivity";
    /**
     * Details response; null until getCaseDeteils succeeds, so every use below checks it first.
     */
    private CaseDateilsBean bean;
    /**
     * True when taskReturnStatus is "1"; set from the list entry in initView, then overwritten by
     * the details response, and blocks both loss requests.
     */
    private boolean isTaskBack = false;
    /**
     * URLs of the loaded images, in imageList order, fed to the full-screen ViewPager; indexes
     * here match the indexes onItemClick computes.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * The list entry from the intent; several clicks write form text and details into it before
     * passing it on, so later screens see the edited values.
     */
    private UnfinishedCaseListBean.CaseListBean CaseBean;
    /**
     * "0" or "1" as chosen in the urgency menu (its item index) or "0" by default; sent with
     * videoFee.
     */
    private String urgentFlag = "0";
    private ImageViewPager vpAdapter; //图片展示
    /**
     * Empty means no delivery date picked; it is cleared whenever the urgency choice changes.
     */
    private String deliveryTime  = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_temporarycase);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; needed so finishMe can receive the close
        // message.
        EventBus.getDefault().register(this);
        SystemUtils.getInstance().TitleBarSetting(this);
        Bundle bundle = getIntent().getBundleExtra("CaseBean");
        // Throws if the intent has no "CaseBean" bundle, so callers must always supply one.
        CaseBean = bundle.getParcelable("CaseBean");

        Log.d(TAG, "onCreate: " + new Gson().toJson(CaseBean));

        loginBean = Config.getInstance().getLoginBean(this);
        progrssDialog = new ProgressDialog(this);
        progrssDialog.setCancelable(true);
        // Fills the form from the list entry first so something shows while the details request is
        // in flight.
        initView(CaseBean);
        getCaseDeteils(APIConfig.getInstance().getXIEPEICASEDETAILS(), CaseBean.taskId);
    }

    /**
     * Toggles on each image tap: false means the next tap opens the full-screen viewer, true means
     * it closes it.
     */
    boolean isClick = false;

    @OnClick({2756, 2485, 3341, 3414, 2702, 2384, 3120})
    public void onViewClicked(View view) {
        // Each branch is chosen by view id; ids with no matching branch do nothing.
        if (view.getId() == R.id.videoLoss_Tv) {
            if (isTaskBack) {
                ToastUtils.showToast(this, "案件已退回不可以发起视频定损");
                return;
            }
            //视频定损
            CaseBean.caseDesc = beizhuTv.getText().toString();
            CaseBean.accident = caseContent.getText().toString();

            // An urgent case needs a delivery date; e.g. choosing "1" in the menu clears
            // deliveryTime, so this blocks until the calendar returns a date.
            if (urgentFlag != null && urgentFlag.equals("1")) {
                if (this.deliveryTime == null || this.deliveryTime.isEmpty()) {
                    ToastUtils.showToast(this, "请选择交车时间");
                    return;
                }
            }


            // Passing true makes getZuoxi call videoFee only if at least one seat is online.
            getZuoxi(true);
        } else if (view.getId() == R.id.ImgLoss_Tv) {
            //图片定损
            if (isTaskBack) {
                ToastUtils.showToast(this, "案件已退回不可以发起图片定损");
                return;
            }
            Intent intent = new Intent(TemporaryCaseActivity.this, ImageAssessmentActivity.class);
            // Starts empty and is filled only when details have loaded, so the next screen can get
            // an empty image list.
            ArrayList<CaseDateilsBean.ImageListBean> list = new ArrayList<>();
            if (bean != null && bean.imageList != null) {
                list.addAll(bean.imageList);
            }
            Bundle bundle = new Bundle();
            CaseBean.caseDesc = beizhuTv.getText().toString();
            CaseBean.accident = caseContent.getText().toString();

            try {
                // Copies loaded detail values into CaseBean, turning nulls into empty strings so
                // the next screen never sees null for these five.
                if (bean != null) {
                    CaseBean.brandName = (bean.brandName == null ? "" : bean.brandName);
                    CaseBean.estimateMoney = (bean.estimateMoney == null ? "" : bean.estimateMoney);
                    CaseBean.brandId = (bean.brandId == null ? "" : bean.brandId);
                    CaseBean.urgentFlag = (bean.urgentFlag == null ? "" : bean.urgentFlag);
                    CaseBean.deliveryTime = (bean.deliveryTime == null ? "" : bean.deliveryTime);
                    // These five fields are overwritten only when CaseBean already holds a value;
                    // a null field in the list entry stays null.
                    if (CaseBean.rangeId != null) {
                        CaseBean.rangeId = (bean.rangeId == null ? "" : bean.rangeId);
                    }
                    if (CaseBean.accidentName != null) {
                        CaseBean.accidentName = (bean.accidentName == null ? "" : bean.accidentName);
                    }
                    if (CaseBean.compensationName != null) {
                        CaseBean.compensationName = (bean.compensationName == null ? "" : bean.compensationName);
                    }
                    if (CaseBean.accidentType != null) {
                        CaseBean.accidentType = (bean.accidentType == null ? "" : bean.accidentType);
                    }
                    if (CaseBean.compensationType != null) {
                        CaseBean.compensationType = (bean.compensationType == null ? "" : bean.compensationType);
                    }
                }
                // Only a non-empty caseMoneyStatus replaces the list entry's value.
                if (bean != null && bean.caseMoneyStatus != null && !TextUtils.isEmpty(bean.caseMoneyStatus)) {
                    CaseBean.caseMoneyStatus = bean.caseMoneyStatus;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            bundle.putParcelable("caseBean", CaseBean);
            bundle.putParcelableArrayList("imgArray", list);
            intent.putExtra("caseBean", bundle);
            startActivity(intent);

        } else if (view.getId() == R.id.detailsBack_img) {
            finish();
        } else if (view.getId() == R.id.progress_maxLayout) {
            // 加载中时拦截点击
        } else if (view.getId() == R.id.touchImageView_fl) {
            touchImageViewFl.setVisibility(View.GONE);
        } else if (view.getId() == R.id.agreement_Tv) {
            Intent intent = new Intent(this, EasyAgWebActivityWH.class);
            Bundle bundle = new Bundle();
            AgreementBean agreementBean = new AgreementBean();
            agreementBean.caseType = CaseBean.caseType;
            agreementBean.carCode = CaseBean.carNumber;
            agreementBean.reportNo = CaseBean.caseNumber;
            agreementBean.disposeSertId = CaseBean.seatUserId;
            agreementBean.accident = CaseBean.accident;
            agreementBean.accidentTime = CaseBean.accidentTime;
            agreementBean.licensePersonPhone = CaseBean.licensePersonPhone;
            agreementBean.repairSite = CaseBean.address;
            agreementBean.userId = loginBean.userId;
            agreementBean.userName = loginBean.userName;
            // The token comes from shared preferences; an empty string is sent when none is
            // stored.
            agreementBean.token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken", "");
            bundle.putParcelable("argreement", agreementBean);
            intent.putExtra("caseBean", bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.feeManCallPhone) {
            //调用电话功能
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in; no call starts without
            // the user.
            intent.setData(Uri.parse("tel:" + CaseBean.feePhone));
            startActivity(intent);
        }
    }


    @Override
    public void onItemClick(String path) {
        Log.d(TAG, "onItemClick: " + path);
        if (!isClick) {
            if (bean != null && bean.imageList != null) {
                int index = 0;
                // The loop does not stop at the first match, so the last match wins; e.g. URLs [a,
                // b, a] and path a give index 2, and no match leaves 0.
                for (int i = 0; i < bean.imageList.size(); i++) {
                    if (path.equals(bean.imageList.get(i).fileUrl)) index = i;
                }
                vpImages.setCurrentItem(index);
                touchImageViewFl.setVisibility(View.VISIBLE);
            }
        } else {
            touchImageViewFl.setVisibility(View.GONE);
        }
        isClick = !isClick;
    }

    @Override
    public void onCaseFlagClick(int mPosition) {
    }

    @Override
    public void onLongItemClick() {
    }


    /**
     * Fills the fields that the list entry already carries; the details response later fills the
     * rest.
     */
    private void initView(UnfinishedCaseListBean.CaseListBean bean) {
        ReportNoTv.setText(bean.caseNumber);
        LicensePlateNumberTv.setText(bean.carNumber);
        feeCarNumberTv.setText(bean.feeCarNumber);
        markvTv.setText(bean.address);
        timeTv.setText(bean.accidentTime);
        // Default shown until the details response sets the urgency text.
        urgentFlagTv.setText("否");
        beizhuHistoryTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Empty values leave the layout's default text in place.
        if (!TextUtils.isEmpty(bean.seatUserName)) {
            zuoxiNameTv.setText(bean.seatUserName);
        }
        if (!TextUtils.isEmpty(bean.licensePersonPhone)) {
            LicensePersonPhoneTv.setText(bean.licensePersonPhone);
        }
        if (!TextUtils.isEmpty(bean.licensePersonName)) {
            LicensePersonNameTv.setText(bean.licensePersonName);
        }
        // Any value other than "1" leaves isTaskBack false here.
        if (!TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)) {
            isTaskBack = true;
        }
        if (Config.isCustom) {
            APIConfig.getInstance().getIsJiZhong();
        }

        // Asking the parent not to intercept on down, move and up lets the history text scroll
        // inside a scrolling parent.
        beizhuHistoryTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returning false leaves the event to the TextView, whose ScrollingMovementMethod
                // does the actual scrolling.
                return false;
            }
        });

        if (!TextUtils.isEmpty(bean.accident)) {
            caseContent.setText(bean.accident);
        }
        // Joins notes as "name : message", one per line; e.g. two entries give "A : x\nB : y".
        if (bean.describe != null && bean.describe.cdrl != null) {
            String b = "";
            for (int i = 0; i < bean.describe.cdrl.size(); i++) {
                if (i == 0) {
                    b += bean.describe.cdrl.get(i).uName + " : " + bean.describe.cdrl.get(i).uMsg;
                } else {
                    b += "\n" + bean.describe.cdrl.get(i).uName + " : " + bean.describe.cdrl.get(i).uMsg;
                }
            }
            beizhuHistoryTv.setText(b);
        }
        if (!TextUtils.isEmpty(bean.taskStatus) && "2".equals(bean.taskStatus)) {
            zbMessageLv.setVisibility(View.VISIBLE);
            zbMessageTv.setText(bean.zbInfo);
        }
        // Case type "0", "1" and "2" pick the matching array entry; any other value or null leaves
        // the text unchanged.
        String[] stringArray = getResources().getStringArray(R.array.caseType);
        if (bean.caseType != null) {
            switch (bean.caseType) {
                case "0":
                    caseTypeTv.setText(stringArray[0]);
                    break;
                case "1":
                    caseTypeTv.setText(stringArray[1]);
                    break;
                case "2":
                    caseTypeTv.setText(stringArray[2]);
                    break;
            }
        }
        sp = SpUtils.getInstance(this);

    }

    /**
     * Posts the task id, then on sts "0" fills every detail field, sets up the image views and
     * refreshes the seat count; sts "-1000" shows the session-expired dialog.
     */
    private void getCaseDeteils(String url, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        // Shown here and dismissed first thing in both callbacks.
        if (progrssDialog != null) {
            progrssDialog.show();
        }
        MyOkHttp.postString(url, map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                if (progrssDialog != null) {
                    progrssDialog.dismiss();
                }
                Log.d(TAG, "successful: " + response);
                // Replaces the field even on error status, so later code sees this response.
                bean = GsonUtil.fromJson( CaseDateilsBean.class, response);
                if (bean != null && bean.sts.equals("0")) {
                    if (bean.seatUserContact != null) {
                        seatUserContact_Tv.setText(bean.seatUserContact);
                    }
                    if (bean.infoVideoSwitch != null && bean.infoVideoSwitch.equals("1")) {
                        findViewById(R.id.ImgLoss_Tv).setVisibility(View.GONE);
                    }
                    // Either the case switch ("1") or the login switch ("2") hides the image-loss
                    // button.
                    if (loginBean.videoSwitch != null && loginBean.videoSwitch.equals("2")) {
                        findViewById(R.id.ImgLoss_Tv).setVisibility(View.GONE);
                    }
                    // False only refreshes the online seat count; no video request is started.
                    getZuoxi(false);
                    adapter = new TemporaryAdapter(TemporaryCaseActivity.this, bean.imageList, TemporaryCaseActivity.this);
                    // Cleared before refilling so a repeated load does not duplicate images.
                    pathList.clear();
                    if (bean.compensationName != null && !bean.compensationName.isEmpty()) {
                        compensationTypeTv.setText(bean.compensationName);
                    } else {
                        compensationType_LL_tem.setVisibility(View.GONE);
                    }
                    if (bean.accidentName != null && !bean.accidentName.isEmpty()) {
                        accidentTypeTv.setText(bean.accidentName);
                    } else {
                        accidentType_LL_tem.setVisibility(View.GONE);
                    }
                    // When this check is false, both type rows are hidden even if values were set
                    // just above.
                    if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId) == false) {
                        compensationType_LL_tem.setVisibility(View.GONE);
                        accidentType_LL_tem.setVisibility(View.GONE);
                    }
                    if (bean.brandName != null && !TextUtils.isEmpty(bean.brandName)) {
                        BrandRangeLv.setVisibility(View.VISIBLE);
                        BrandRangeTv.setText(bean.brandName);
                    }
                    if (bean.estimateMoney != null && !TextUtils.isEmpty(bean.estimateMoney)) {
                        estimateLv.setVisibility(View.VISIBLE);
                        estimateTv.setText(bean.estimateMoney);
                    }
                    if (bean.currWorkNode != null && !TextUtils.isEmpty(bean.currWorkNode)) {
                        caseStatusLL.setVisibility(View.VISIBLE);
                        caseStatusTv.setText(bean.currWorkNode);
                    }
                    if (bean.deliverySurplusDay != null && !TextUtils.isEmpty(bean.deliverySurplusDay)) {
                        deliveryTimeTv.setText(bean.deliverySurplusDay);
                    }
                    // "0" shows no; any other non-empty value is kept as urgentFlag along with its
                    // delivery time, so an urgent case with a stored date can start video at once.
                    if (bean.urgentFlag != null && !TextUtils.isEmpty(bean.urgentFlag)) {
                        if (bean.urgentFlag.equals("0")) {
                            urgentFlagTv.setText("否");
                        } else {
                            urgentFlag = bean.urgentFlag;
                            deliveryTime = (bean.deliveryTime == null ? "" : bean.deliveryTime);
                            if (bean.deliveryTime != null && !bean.deliveryTime.isEmpty()) {
                                urgentFlagTv.setText("是 交车时间: " + bean.deliveryTime);
                            } else {
                                urgentFlagTv.setText("是 交车时间:");
                            }

                        }
                    }

                    // The listener is attached only after a successful load, so the urgency menu
                    // is unavailable before that.
                    urgentFlagTv.setOnClickListener(v -> {
                        List<CharSequence> list = new ArrayList<>();
                        list.add("否");
                        list.add("是");
                        PopMenu.show(list).setOnMenuItemClickListener((dialog, text, index) -> {
                            urgentFlagTv.setText(text);
                            // The menu index becomes the flag: item 0 gives "0", item 1 gives "1".
                            urgentFlag = index + "";
                            // Any change clears the date; choosing item 1 then opens the calendar
                            // for a new one.
                            deliveryTime = "";
                            // Mirrors the choice into bean so onCalendarMulti and getZuoxi read
                            // the current value.
                            if (bean != null  && bean.sts.equals("0")){
                                bean.urgentFlag = index + "";
                            }
                            if (index == 1) {
                                urgentFlagTv.setText(text +" 交车时间:");
                                onCalendarMulti();
                            }
                            return false;
                        });
                    });
                    // Builds the URL list in imageList order so ViewPager pages line up with
                    // adapter positions.
                    if (bean.imageList != null) {
                        for (CaseDateilsBean.ImageListBean bean1 : bean.imageList) {
                            pathList.add(bean1.fileUrl);
                        }
                    }
                    // Recomputed from the details, so it can also return to false after initView
                    // set it.
                    if (!TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)) {
                        isTaskBack = true;
                    } else {
                        isTaskBack = false;
                    }
                    vpAdapter = new ImageViewPager(TemporaryCaseActivity.this, pathList, TemporaryCaseActivity.this);
                    vpImages.setAdapter(vpAdapter);
                    temporaryRv.setLayoutManager(new LinearLayoutManager(TemporaryCaseActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    temporaryRv.setAdapter(adapter);
                    // Money status "0" or "1" picks an array entry; another non-empty value leaves
                    // the row shown with its old text, and an empty one hides the row.
                    String[] stringArray = getResources().getStringArray(R.array.caseMoneyStatus);
                    if (bean.caseMoneyStatus != null && !bean.caseMoneyStatus.isEmpty()) {
                        switch (bean.caseMoneyStatus) {
                            case "0":
                                caseScopeTeTv.setText(stringArray[0]);
                                break;
                            case "1":
                                caseScopeTeTv.setText(stringArray[1]);
                                break;
                        }
                    } else {
                        caseScope_te_ll.setVisibility(View.GONE);
                    }
                } else if (bean != null && bean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                }
            }

            @Override
            public void error(Exception e) {
                if (progrssDialog != null) {
                    progrssDialog.dismiss();
                }
                Log.d(TAG, "onError: " + e.getMessage());
            }

        });
    }

    /**
     * Posts the user and group to fetch the online seat count; when isvideoFee is true and at
     * least one seat is online, it continues to videoFee.
     */
    private void getZuoxi(final boolean isvideoFee) {
        progressMaxLayout.setVisibility(View.VISIBLE);
        // Falls back to the literal string "null" when no user id is stored.
        String userId = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + userId);
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        // Before details load, both type values are sent as empty strings.
        map.put("accidentType", (bean != null && bean.accidentType != null ? bean.accidentType : ""));
        map.put("compensationType", (bean != null && bean.compensationType != null ? bean.compensationType : ""));
        // Brand, money and range are sent only when all three are non-empty; if any is empty, none
        // of them or the dispatch type is sent.
        if (bean != null && bean.sts.equals("0")) {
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
            public void successful(String response) {
                // Hidden before parsing so the overlay also goes away when the response is
                // malformed.
                progressMaxLayout.setVisibility(View.GONE);
                Log.d(TAG, "successful: " + response);
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String sts = object.getString("sts");
                    if (sts.equals("0")) {
                        String totalCount = object.getString("totalCount");
                        // A count of "0" shows the no-seat toast and returns without updating
                        // zuoxiTv or starting video; "3" shows 3.
                        if (Integer.valueOf(totalCount) <= 0) {
                            ToastUtils.showToast(VideoOptions.getAppInstance(), "目前没有坐席在线");
                            return;
                        }
                        zuoxiTv.setText(totalCount);
                        // videoFee shows the overlay again with its own text.
                        if (isvideoFee == true) {  //唤起定损
                            videoFee();
                        }
                    } else if (sts.equals("-1000")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                    }

                } catch (JSONException e) {
                    Log.d(TAG, "successful: " + e.getMessage());
                }
            }

            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
                progressMaxLayout.setVisibility(View.GONE);
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
            }
        });
    }

    /**
     * Posts the case, urgency and group data to request a video session, then opens the waiting
     * screen, asks for manual assignment, or reports the returned status.
     */
    private void videoFee() {
        progressTv.setText("发起视频定损...");
        progressMaxLayout.setVisibility(View.VISIBLE);
        String userId = sp.getString("userId", "");
        Map<String, String> map = new HashMap<>();
        Log.d(TAG, "videoFee: " + false);
        map.put("userId", userId);
        // A null flag or date is left out of the request instead of sent.
        if (urgentFlag != null) {
            map.put("urgentFlag", urgentFlag);
        }
        if (deliveryTime != null) {
            map.put("deliveryTime", deliveryTime);
        }

        // Reads CaseBean, so an image-loss visit earlier may already have copied the loaded status
        // into it.
        map.put("caseMoneyStatus", CaseBean.caseMoneyStatus);
        map.put("taskId", CaseBean.taskId);
        map.put("caseDesc", beizhuTv.getText().toString());
        map.put("groupExt1", Config.getInstance().getGroupExt1());
        Log.d(TAG, "videoFee: " + loginBean.toString());

        // Location fields are sent only when taskeBeyondStatus is "0"; null stored coordinates
        // become empty strings.
        if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus) && "0".equals(loginBean.taskeBeyondStatus)) {
            map.put("uacLat", (loginBean.uacLat == null ? "" : loginBean.uacLat));
            map.put("uacLon", (loginBean.uacLon == null ? "" : loginBean.uacLon));
            map.put("lon", Config.getInstance().getLongitude() + "");
            map.put("lat", Config.getInstance().getLatitude() + "");
        }
        map.put("appId", loginBean.appId);
        map.put("videoDispatchType", (loginBean.videoDispatchType == null ? "" : loginBean.videoDispatchType));
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        map.put("accidentType", (bean != null && bean.accidentType != null ? bean.accidentType : ""));
        map.put("compensationType", (bean != null && bean.compensationType != null ? bean.compensationType : ""));
        MyOkHttp.postString(APIConfig.getInstance().getReconnectCase(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                // This local bean shadows the details field for the rest of the callback.
                VideoFeeRequestBean bean = GsonUtil.fromJson( VideoFeeRequestBean.class, response);
                progressMaxLayout.setVisibility(View.GONE);
                if (bean != null && bean.sts.equals("0")) {
                    Intent intent = new Intent(TemporaryCaseActivity.this, VideoFeeCallWatingActivity.class);
                    Bundle bundle = new Bundle();

                    // Copied into CaseBean so the waiting screen receives the distances.
                    if (!TextUtils.isEmpty(bean.userDistances)) {
                        CaseBean.userDistances = bean.userDistances;
                    }
                    // distributeType "0" stops here with a dialog that cannot be dismissed without
                    // confirming, and no waiting screen opens.
                    if (!TextUtils.isEmpty(bean.distributeType) && "0".equals(bean.distributeType)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(TemporaryCaseActivity.this);
                        builder.setTitle("案件提示");
                        builder.setMessage("该案件需要进行人工分配坐席，点击确认后，请留意未处理案件列表列表中该案件的信息，显示已分配后再次发起呼叫");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming posts a cancel for the task id from this response
                                // before closing the dialog.
                                cancleTask(bean.taskId);
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                    // Reached only for sts "0" without manual assignment.
                    bundle.putParcelable("caseBean", CaseBean);
                    intent.putExtra("caseBean", bundle);
                    startActivity(intent);
                } else if (bean != null && bean.sts.equals("3")) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), bean.msg);
                    return;
                } else if (bean != null && bean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                    finish();
                } else {
                    if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), bean.msg);
                    } else {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "案件状态异常");
                    }
                }

            }

            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e);
                progressMaxLayout.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Posts the task id to the cancel endpoint; the result is only logged on success and ignored
     * on failure.
     */
    private void cancleTask(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MyOkHttp.postString(APIConfig.getInstance().getCancleTask(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "取消案件成功" );
            }

            @Override
            public void error(Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMe(String string) {
        if (string.equals("关闭TemporaryCaseActivity界面")) {
            TemporaryCaseActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so a later close message does not reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (touchImageViewFl.getVisibility() == View.VISIBLE) {
                touchImageViewFl.setVisibility(View.GONE);
                // Returns without the superclass call, so this back press closes only the viewer.
                return false;
            } else if (progressMaxLayout.getVisibility() == View.VISIBLE) {
                // Back is ignored while a request is in progress.
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens a date picker for the delivery date; the earliest selectable day is today, or the
     * stored delivery date when the case is already urgent and has one.
     */
    public void onCalendarMulti() {
        PopNotification.show("请选择交车时间").showLong();
        final Calendar calendar = Calendar.getInstance();
        // Today's date is read in GMT+8, not in the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int maxyears = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 gives the 1-based month the dialog expects; e.g.
        // January is 0 here and becomes 1.
        int maxmonth = calendar.get(Calendar.MONTH) + 1;
        int maxday = calendar.get(Calendar.DATE);

        // Assumes details are loaded; the menu that calls this exists only after a successful
        // load.
        if (bean.urgentFlag != null  && bean.urgentFlag.equals("1")){
            if (bean.deliveryTime != null && !bean.deliveryTime.isEmpty()){
                Calendar calendar1 = Calendar.getInstance();
                String dateTime = bean.deliveryTime;
                // The stored date must be in yyyy-MM-dd form to be parsed.
                Date date =TimeUtils.string2Date(dateTime,"yyyy-MM-dd");
                calendar1.setTime(date);
                maxyears = calendar1.get(Calendar.YEAR);
                maxmonth  = calendar1.get(Calendar.MONTH) + 1;
                maxday = calendar1.get(Calendar.DATE);
            }
        }

        CalendarDialog.build()
                .setMinTime(maxyears, maxmonth, maxday)
                .setDefaultSelect(maxyears, maxmonth, maxday)
                .setDoubleDateFormat(true).show(new OnDateSelected() {
            @Override
            public void onSelect(String date, int year, int month, int day) {
                urgentFlagTv.setText("是 交车时间: " + date);
                // The picked date is kept both here and in bean, so reopening the picker starts
                // from it and videoFee sends it.
                deliveryTime  = date;
                if (bean != null && bean.sts.equals("0")){
                    bean.deliveryTime = date;
                }

            }
        });
    }


}
