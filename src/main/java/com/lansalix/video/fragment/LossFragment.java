/*
 * Runs the form for starting a remote video loss-assessment case. It signs the user in against a
 * configurable server, adapts the form to the account settings that come back, validates the
 * entries and submits them. onCreateView keeps one root view, init wires the widgets, and
 * getUserMessage posts a login; on success saveMessage stores the account, toggles rows and may
 * load the brand list. Submitting goes through getZuoxi, which checks the online-seat count, then
 * videoFee, which creates the case, reports it through backData and opens the waiting screen.
 * Picker choices are held in fields such as caseTypeMap, urgentFlag, brandDrageId and
 * mCompensation, and the submit path reads them back.
 */
package com.lansalix.video.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.kongzue.dialogx.datepicker.CalendarDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.activity.ImageAssessmentActivity;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.adapter.SelectAccComAdapter;
import com.lansalix.video.adapter.SelectBrandDrageAdapter;
import com.lansalix.video.hb.adapter.UserNamesSelectAdapterWh;
import com.lansalix.video.bean.AccComRootBean;
import com.lansalix.video.bean.Accidentlist;
import com.lansalix.video.bean.AgentListEntity;
import com.lansalix.video.bean.BrandDrageBean;
import com.lansalix.video.bean.Compensationlist;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.bean.VideoFeeRequestBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.EditTextUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.view.CustomDatePicker;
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
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//定损


public class LossFragment extends Fragment implements View.OnClickListener {
    private static String TAG = "LossFragment";
    private SharedPreferences sp;
    private TextView timeTv;
    private CustomDatePicker customDatePicker;
    private TextView markvTv;
    private TextView caseTypeTv;
    private TextView urgentFlagTv;
    private Context cxt;
    private SelectBrandDrageAdapter selectBrandDrageAdapter;
    private SelectAccComAdapter selectAccAdapter, selectComAdapter;
    /**
     * Set to true only by saveMessage, when the account's videoDispatchType is "1". The submit
     * checks then demand an estimate and a brand, and they skip the compensation and accident
     * checks.
     */
    private boolean isVideoDispatchType = false;
    /**
     * Case-cause picker, built once by myShowDialog and reused. Its option listeners dismiss it
     * through this field, so the field must be assigned before the dialog is shown.
     */
    private Dialog dialog;
    /**
     * Case-scope picker, built once by myCaseScopeDialog and reused, in the same way as the cause
     * picker.
     */
    private Dialog dialogScope;
    /**
     * Holds the most recent server-settings dialog so that its own confirm and cancel buttons can
     * dismiss it. Each setPortDialog call replaces it.
     */
    private Dialog portDialog;
    /**
     * The brand picker both shows and indexes this list. searchStr replaces it with a filtered
     * list, and showBrandRage points it back at tempBrandNameList.
     */
    private List<BrandDrageBean.BrandNameListBean> brandNameList = new ArrayList<>();
    /**
     * Full brand list from the last successful getBrandRange. A search works on brandNameList, so
     * this copy lets the full list come back once the query is cleared.
     */
    private List<BrandDrageBean.BrandNameListBean> tempBrandNameList = new ArrayList<>();
    /**
     * Holds the single key caseType with the value "0", "1" or "2", set by the cause picker; init
     * seeds it with "0".
     */
    private Map<String, String> caseTypeMap = new HashMap<>();
    private String userMessage = "";
    /**
     * First parsed from the stored userInfo in init. getUserMessage then replaces it with every
     * parsed login response, including failed ones.
     */
    private LoginBean loginBean;
    /**
     * Ids of the chosen brand and its range. getZuoxi sends them only when both are non-empty and
     * an estimate has been typed.
     */
    private String brandDrageId = "";
    private String rangeId = "";
    /**
     * Shared preferences editor. Whichever of onCreateView, saveMessage or the confirm button of
     * the settings dialog runs first creates it.
     */
    private SharedPreferences.Editor ed;
    private ProgressDialog pd;
    private AlertDialog alertDialog;
    /**
     * Read from the host activity's intent. It is only checked for emptiness, in onCreateView,
     * when no server addresses are stored.
     */
    private String requestUrl;
    /**
     * Account used by the next login. It starts as initUserId from the fragment arguments and is
     * set back to it when a sub-account login fails.
     */
    private String mUserId;
    private MyHandler handler;
    private EditText beizhuEd;
    private EditText pewsCountT;
    private EditText reportNoEd;
    private EditText licensePlateNumberEd;
    private EditText LicensePersonNameEd;
    private EditText LicensePersonPhoneEd;
    private EditText estimateEd;
    private ImageView imgDelectStartMan;
    private ImageView imgDelectStartPhone;
    /**
     * Root view. It is inflated once and kept, so when the fragment view is recreated the same
     * widgets are reused and init does not run again.
     */
    private View v;
    private LinearLayout estimateLv;
    private LinearLayout BrandRangeLv;
    private TextView BrandRangeTv;
    private ProgressDialog progrssDialog;
    /**
     * Serves both as the request code when opening the image assessment screen and as the result
     * code that onActivityResult expects back.
     */
    private int imageFeeTag = 1001;
    private String initUserId;
    private View caseScope_ll;
    private TextView caseScopeTv;
    /**
     * Passed on to the image assessment screen. It becomes "2" as soon as any login response has
     * been parsed.
     */
    private String isInputCaseNo = "1";
    private TextView accidentTypeTv;
    private LinearLayout accidentType_LL;
    private LinearLayout compensationType_LL;
    private TextView compensationTypeTv;
    /**
     * The values, not the display text, of the chosen accident and compensation types. Both the
     * seat-count request and the case request send them; an empty string means nothing has been
     * chosen.
     */
    private String mAccidentValue = "";
    private String mCompensation = "";
    private AccComRootBean accComRootBean;
    private String password;
    /**
     * Either "0" or "1", taken from the picker index. "1" makes a delivery time mandatory at
     * submit.
     */
    private String urgentFlag = "0";
    /**
     * Cleared every time the urgent picker is used, and set only by the calendar callback in
     * onCalendarMulti.
     */
    private String deliveryTime = "";
    private Map<String, String> caseScopeMap = new HashMap<>();
    /**
     * Deployment type in setPortDialog. The radio listener changes it and the confirm button
     * stores it under projectName.
     */
    String projectName = "";
    private TextView subNameTv;
    private TextView lushangTv;
    private TextView factoryName_Tv;

    /**
     * Runs on every handler message. When AppConfig holds a non-empty address, it copies the
     * address and its coordinates into Config as strings and shows the address. Otherwise it
     * re-arms itself every 3 seconds, but only while the label still reads the placeholder
     * "位置获取中..."; any other label text, or an exception, ends the polling.
     */
    public void handlerMessage() {
        try {
            if (AppConfig.getInstance().getLocation() != null && AppConfig.getInstance().getLocation().getAddress() != null && !AppConfig.getInstance().getLocation().getAddress().isEmpty()) {
                Config.getInstance().setAddress(AppConfig.getInstance().getLocation().getAddress());
                Config.getInstance().setLongitude(AppConfig.getInstance().getLocation().getLon() + "");
                Config.getInstance().setLatitude(AppConfig.getInstance().getLocation().getLat() + "");
                if (!Config.getInstance().getAddress().isEmpty()) {
                    markvTv.setText(Config.getInstance().getAddress());
                }
            } else if (markvTv.getText().toString().equals("位置获取中...")) {
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        } catch (Exception e) {
            Log.d(TAG, "handlerMessage: " + e.getMessage());
        }
    }

    /**
     * Static nested handler that holds only a weak reference, so delayed location messages posted
     * from init and handlerMessage do not keep the fragment alive. Once the fragment has been
     * collected, pending messages do nothing. Every message calls handlerMessage, whatever its
     * what value.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LossFragment> weakReference;

        public MyHandler(LossFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                weakReference.get().handlerMessage();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only on the first call because v is kept; later calls only re-run
        // imageInit and return the cached view. A non-null container and arguments carrying userId
        // are required. With no userId, or with no usable server setup, a blocking dialog is shown
        // and no login starts.
        if (null == v) {
            System.out.print("onCreateView11111: ");
            v = inflater.inflate(R.layout.fragment_video_loss, null);
            // cxt must be set before init, which uses it for preferences, the progress dialog and
            // the pickers.
            cxt = container.getContext();
            // init must come before getUserMessage, because it creates the progress dialog and the
            // handler that the login path uses.
            init();
            mUserId = initUserId = getArguments().getString("userId");
            requestUrl = getActivity().getIntent().getStringExtra("requestUrl");
            password = getActivity().getIntent().getStringExtra("password");
            Log.d(TAG, "userId: " + mUserId + "  requestUrl:" + requestUrl);
            if (!TextUtils.isEmpty(mUserId)) {
                String businessAddress = sp.getString("businessAddress", "");
                String businessPort = sp.getString("businessPort", "");
                String videoAddress = sp.getString("videoAddress", "");
                String videoPort = sp.getString("videoPort", "");
                sp.getString("agentAddress", "");
                sp.getString("agentPort", "");
                // Stored addresses are written back, and a missing port defaults to 9443 for
                // business or 9143 for video. For example, a stored business address with an empty
                // port ends up with port 9443.
                if (!("".equals(businessAddress) || "".equals(videoAddress))) {
                    //业务地址与视频地址都不为空，补全默认端口
                    if (ed == null) {
                        ed = sp.edit();
                    }
                    ed.putString("businessAddress", businessAddress).putString("videoAddress", videoAddress);
                    if ("".equals(businessPort)) {
                        ed.putString("businessPort", "9443");
                    }
                    if ("".equals(videoPort)) {
                        ed.putString("videoPort", "9143");
                    }
                    ed.apply();
                } else {
                    // Either address is missing at this point. A missing requestUrl stops here
                    // with a dialog; otherwise all six stored address and port keys are cleared
                    // before the login is tried.
                    if (TextUtils.isEmpty(requestUrl)) {
                        dialogShow("提示", "未获取到请求地址");
                        return v;
                    }
                    //为空则清除业务地址
                    sp.edit().putString("businessAddress", "").putString("businessPort", "").putString("videoAddress", "").putString("videoPort", "").putString("agentAddress", "").putString("agentPort", "").apply();
                }
                Log.d(TAG, "onCreateView: " + APIConfig.getInstance().getVideoIp());
                if (null == ed) {
                    ed = sp.edit();
                }
                // On the normal path the login starts only here. The fields that depend on account
                // settings are adjusted once its response arrives.
                getUserMessage(mUserId);

            } else {
                //提示登录账号为空
                dialogShow("提示", "未检测到登录用户!");
                return v;
            }
        }
        // Runs on every onCreateView call, including the calls that return the cached view.
        imageInit();
        return v;
    }

    private void init() {
        // The handler is created first because the address check at the end of init may post to
        // it. sp is loaded before userInfo is read from it.
        handler = new MyHandler(this);//弱引用 防止内存泄漏
        sp = SpUtils.getInstance(cxt);
        userMessage = sp.getString("userInfo", "null");
        loginBean = GsonUtil.fromJson(LoginBean.class, userMessage);
        reportNoEd = v.findViewById(R.id.ReportNo_Ed);
        licensePlateNumberEd = v.findViewById(R.id.LicensePlateNumber_Ed);
        LicensePersonNameEd = v.findViewById(R.id.LicensePersonName_Ed);
        LicensePersonPhoneEd = v.findViewById(R.id.LicensePersonPhone_Ed);
        View agentLL = v.findViewById(R.id.factoryName_ll);
        factoryName_Tv = v.findViewById(R.id.factoryName_Tv);
        // The repair-shop row is hidden when the shared entity has no agent names. Submit still
        // insists on a factoryCode even then.
        if (Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().getAgentStringList() == null
                || Config.getInstance().getEzsEntity().getAgentStringList().size() == 0) {
            agentLL.setVisibility(View.GONE);
        }
        factoryName_Tv.setOnClickListener(view -> {
            // The menu index is used against getAgentList(), so the name list and the agent list
            // must have the same order and length. The pick is written into the shared entity,
            // which the submit checks, videoFee and backData read.
            PopMenu.show(Config.getInstance().getEzsEntity().getAgentStringList())
                    .setOnMenuItemClickListener((menu, text, index) -> {
                        factoryName_Tv.setText(text);
                        Config.getInstance().getEzsEntity().factoryCode = ((AgentListEntity) Config.getInstance().getEzsEntity().getAgentList().get(index)).agentCode;
                        Config.getInstance().getEzsEntity().factoryName = text.toString();
                        return false;
                    });
        });
        estimateEd = v.findViewById(R.id.estimate_Ed);
        estimateLv = v.findViewById(R.id.estimate_Lv);
        BrandRangeTv = v.findViewById(R.id.BrandRange_Tv);
        BrandRangeLv = v.findViewById(R.id.BrandRange_Lv);
        caseScopeTv = v.findViewById(R.id.caseScope_Tv);
        caseScope_ll = v.findViewById(R.id.caseScope_ll);
        caseTypeTv = v.findViewById(R.id.caseType_Tv);
        urgentFlagTv = v.findViewById(R.id.urgentFlag_Tv);
        accidentType_LL = v.findViewById(R.id.accidentType_LL);
        compensationType_LL = v.findViewById(R.id.compensationType_LL);
        compensationTypeTv = v.findViewById(R.id.compensationType_Tv);
        accidentTypeTv = v.findViewById(R.id.accidentType_Tv);
        lushangTv = v.findViewById(R.id.lushang_Tv);
        // Defaults are cause "0" and scope "0". They match the first option of each picker, so a
        // case can be sent without opening either one.
        caseTypeMap.put("caseType", "0");
        caseScopeMap.put("caseScope", "0");
        beizhuEd = v.findViewById(R.id.beizhu_Ed);
        markvTv = v.findViewById(R.id.markv_Tv);
        pewsCountT = v.findViewById(R.id.PewsCount_T);

        subNameTv = v.findViewById(R.id.subName_Tv);
        subNameTv.setOnClickListener(this);


        // Both free-text fields share inputFilter, so a typed or pasted chunk that holds any
        // disallowed character is dropped as a whole.
        pewsCountT.setFilters(new InputFilter[]{inputFilter});
        beizhuEd.setFilters(new InputFilter[]{inputFilter});
        //通赔自赔、事故类型
        compensationTypeTv.setOnClickListener(this);
        accidentTypeTv.setOnClickListener(this);
        v.findViewById(R.id.videoLoss_Tv).setOnClickListener(this);
        v.findViewById(R.id.imgsUpLoad_Tv).setOnClickListener(this);
        v.findViewById(R.id.caseSave_Tv).setOnClickListener(this);
        v.findViewById(R.id.time_Ly).setOnClickListener(this);
        v.findViewById(R.id.refreshGPS_img).setOnClickListener(this);
        v.findViewById(R.id.detailsBack_img).setOnClickListener(this);
        v.findViewById(R.id.title_Tv).setOnClickListener(this);
        v.findViewById(R.id.img_delectStartMan).setOnClickListener(this);
        v.findViewById(R.id.img_delectStartPhone).setOnClickListener(this);
        BrandRangeTv.setOnClickListener(this);

        timeTv = v.findViewById(R.id.time_Tv);

        caseTypeTv.setOnClickListener(this);
        urgentFlagTv.setOnClickListener(this);
        caseScopeTv.setOnClickListener(this);
        //判断地址然后赋值
        Log.d(TAG, "GPSService.mMarkv: " + Config.getInstance().getAddress());
        // The stored address is shown only if it is non-empty, does not contain the text "null",
        // and the label already has text. Otherwise a location poll starts after 2 seconds.
        if (Config.getInstance().getAddress() != null && !Config.getInstance().getAddress().contains("null") && !"".equals(Config.getInstance().getAddress()) && !"".equals(markvTv.getText().toString())) {
            markvTv.setText(Config.getInstance().getAddress());
        } else {
            handler.sendEmptyMessageDelayed(1, 2 * 1000);
        }
        // Not cancelable, so every request that shows it must dismiss it on each outcome.
        progrssDialog = new ProgressDialog(cxt);
        progrssDialog.setCancelable(false);
        // Prefills the stored prefixes, which default to string resources, and places the cursor
        // after the report-number prefix.
        reportNoEd.setText(sp.getString("CASENUMBERPREFIX", getString(R.string.caseNumber_default)));
        licensePlateNumberEd.setText(sp.getString("CARNUMBERPREFIX", getString(R.string.carNumber_default)));
        reportNoEd.setSelection(reportNoEd.getText().toString().length());
        //出险时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        timeTv.setText(now);
        // The selectable range ends at the moment init ran, so later times cannot be picked during
        // the lifetime of this cached view.
        customDatePicker = new CustomDatePicker(v.getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                timeTv.setText(time);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // The adapter is built over the original list object; showBrandRage later swaps its
        // contents through setList.
        selectBrandDrageAdapter = new SelectBrandDrageAdapter(getActivity(), brandNameList);

        //添加车牌号输入监听
        EditTextUtils.addTextLinener(licensePlateNumberEd);
        // Clears the estimate whenever it parses to zero: "0" or "000" is wiped, while "05",
        // parsed as 5, stays. The clearing setText re-enters the watcher with an empty string,
        // which the length check skips.
        estimateEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    int num = Integer.parseInt(s.toString().substring(0));
                    if (num == 0) {
                        estimateEd.setText("");
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches every click registered in init by view id. The v parameter here shadows the
        // root-view field.
        int id = v.getId();
        if (id == R.id.title_Tv) {
            //弹框修改路由ip
            setPortDialog(false);
        } else if (id == R.id.detailsBack_img) {
            //返回
            getActivity().finish();
        } else if (id == R.id.refreshGPS_img) {
            //刷新地址
        } else if (id == R.id.time_Ly) {
            //弹出时间选择
            customDatePicker.show(timeTv.getText().toString());
        } else if (id == R.id.imgsUpLoad_Tv) {
            String reportNo = reportNoEd.getText().toString().trim();
            String plateNo = licensePlateNumberEd.getText().toString().trim();
            Intent intent = new Intent(cxt, ImageAssessmentActivity.class);
            // Snapshot of every form value for the image assessment screen. It travels as a
            // Parcelable in a Bundle, and both the Bundle key and the extra key are caseBean.
            UnfinishedCaseListBean.CaseListBean caseBean = new UnfinishedCaseListBean.CaseListBean();
            caseBean.caseNumber = reportNo;
            caseBean.carNumber = plateNo;
            caseBean.caseType = caseTypeMap.get("caseType");
            caseBean.caseMoneyStatus = caseScopeMap.get("caseScope");
            caseBean.address = markvTv.getText().toString();
            caseBean.accident = pewsCountT.getText().toString();
            caseBean.caseDesc = beizhuEd.getText().toString();
            caseBean.brandId = brandDrageId;
            caseBean.rangeId = rangeId;
            caseBean.brandName = BrandRangeTv.getText().toString();
            caseBean.estimateMoney = estimateEd.getText().toString();
            caseBean.licensePersonName = LicensePersonNameEd.getText().toString().trim();
            caseBean.licensePersonPhone = LicensePersonPhoneEd.getText().toString().trim();
            caseBean.accidentTime = timeTv.getText().toString();
            caseBean.deliveryTime = deliveryTime;
            caseBean.urgentFlag = urgentFlag;
            caseBean.compensationType = mCompensation;
            caseBean.compensationName = compensationTypeTv.getText().toString();
            caseBean.accidentType = mAccidentValue;
            caseBean.accidentName = accidentTypeTv.getText().toString();

            Bundle bundle = new Bundle();
            bundle.putParcelable("caseBean", caseBean);
            intent.putExtra("caseBean", bundle);
            intent.putExtra("isInputCaseNo", isInputCaseNo);
            // onActivityResult reacts only when the result code equals this same request code.
            startActivityForResult(intent, imageFeeTag);

        } else if (id == R.id.videoLoss_Tv) {
            //发起定损
            if (reportNoEd.getText().toString().length() != 22) {
                // The report number must be exactly 22 characters long. It is counted without
                // trimming, so surrounding spaces count toward the length.
                ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
                return;
            }
            // The plate must be at least 7 characters after trimming, and later the phone must be
            // exactly 11. The checks run in order and stop at the first failure with a toast.
            if (TextUtils.isEmpty(licensePlateNumberEd.getText().toString().trim()) || licensePlateNumberEd.getText().toString().trim().length() < 7) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写定损车号!");
                return;
            }
            if (TextUtils.isEmpty(LicensePersonNameEd.getText().toString().trim())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人姓名!");
                return;
            }
            if (TextUtils.isEmpty(LicensePersonPhoneEd.getText().toString().trim()) || LicensePersonPhoneEd.getText().toString().trim().length() != 11) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人电话!");
                return;
            }
            /**
             * 视频调度定损
             */


            if (isVideoDispatchType) {
                if ("".equals(estimateEd.getText().toString())) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写预估金额!");
                    return;
                }
            }
            // The estimate is also required when the account's estimateMoneyFlag is "1", whatever
            // the dispatch type.
            if (loginBean.estimateMoneyFlag != null && loginBean.estimateMoneyFlag.equals("1")) {
                if ("".equals(estimateEd.getText().toString())) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写预估金额!");
                    return;
                }
            }
            if (isVideoDispatchType) {
                if ("".equals(BrandRangeTv.getText().toString())) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择品牌!");
                    return;
                }
            }
            //备份地址需要判断
            if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId) && !isVideoDispatchType) {
                // Compensation and accident types are required only for backup-address accounts
                // outside video dispatch. In that same case saveMessage leaves their rows visible.
                if ("".equals(mCompensation)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择通赔自赔!");
                    return;
                }
            }
            if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId) && !isVideoDispatchType) {
                if ("".equals(mAccidentValue)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择事故类型!");
                    return;
                }
            }
            // urgentFlag "1" means "yes" was picked. The delivery time it requires can come only
            // from the calendar.
            if (urgentFlag.equals("1")) {
                //加急时必须选择交车时间
                if (deliveryTime == null || deliveryTime.isEmpty()) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择交车时间");
                    return;
                }
            }
            // A repair shop must have been chosen. This also guarantees that the shared entity
            // exists for videoFee and backData.
            if (Config.getInstance().getEzsEntity() == null || Config.getInstance().getEzsEntity().factoryCode == null || Config.getInstance().getEzsEntity().factoryCode.isEmpty()) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请选择修理厂!");
                return;
            }

            // Last guard before the seat-count request. getZuoxi(true) goes on to create the case
            // only when seats are online.
            if (TextUtils.isEmpty(reportNoEd.getText().toString().trim())
                    || TextUtils.isEmpty(markvTv.getText().toString().trim())
                    || TextUtils.isEmpty(timeTv.getText().toString() + ":00")
                    || TextUtils.isEmpty(caseTypeTv.getText().toString().trim())) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请将必填项填好后再次提交!");
            } else {
                getZuoxi(true);
            }
        } else if (id == R.id.caseSave_Tv) {
            //案件暂存
            TimeSave();
        } else if (id == R.id.caseType_Tv) {
            //出险原因
            myShowDialog();
        } else if (id == R.id.caseScope_Tv) {
            //案件范围
            myCaseScopeDialog();
        } else if (id == R.id.changjing) {
            //场景修改
        } else if (id == R.id.img_delectStartMan) {
            //删除发起人名字
            LicensePersonNameEd.setText("");
        } else if (id == R.id.img_delectStartPhone) {
            //删除发起人电话
            LicensePersonPhoneEd.setText("");
        } else if (id == R.id.subName_Tv) {
            //子账号
            showUserNames(loginBean.sonCmpUserList);
        } else if (id == R.id.BrandRange_Tv) {
            //品牌列表
            showBrandRage();
        } else if (id == R.id.compensationType_Tv) {
            //通赔自赔
            getAccidentCompensation("1", (TextView) v);
        } else if (id == R.id.accidentType_Tv) {
            //事故
            getAccidentCompensation("0", (TextView) v);
        } else if (id == R.id.urgentFlag_Tv) {
            // Index 0 is "no" and index 1 is "yes", and the index becomes urgentFlag, so picking
            // yes gives "1". Every pick clears deliveryTime, so picking yes again means choosing
            // the date again.
            List<CharSequence> list = new ArrayList<>();
            list.add("否");
            list.add("是");
            PopMenu.show(list)
                    .setOnMenuItemClickListener((menu, text, index) -> {
                        urgentFlagTv.setText(text);
                        urgentFlag = index + "";
                        deliveryTime = "";
                        if (index == 1) {
                            // The label gets a suffix while the calendar is open; onCalendarMulti
                            // replaces it with the chosen date.
                            urgentFlagTv.setText(text + " 交车时间:");
                            onCalendarMulti();
                        }
                        return false;
                    });
        }
    }

    /**
     * Calendar 加急日历
     */
    public void onCalendarMulti() {
        PopNotification.show("请选择交车时间").showLong();
        // Today is computed in GMT+8 whatever the device zone, and one is added because
        // Calendar.MONTH is zero-based, so a month value of 0 becomes 1. That day is both the
        // earliest selectable date and the default. Closing without a choice leaves deliveryTime
        // empty, which blocks an urgent submit.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarDialog.build()
                .setMinTime(year, month, day)
                .setDefaultSelect(year, month, day)
                .setDoubleDateFormat(true)
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String text, int year, int month, int day) {
                        urgentFlagTv.setText("是 交车时间: " + text);
                        deliveryTime = text;
                    }
                });
    }

    /**
     * 案件范围弹出框
     */
    private void myCaseScopeDialog() {
        // The listeners refer to dialogScope, which is assigned before the dialog can be shown.
        // Option 0 stores "0" and option 1 stores "1", with labels from the caseMoneyStatus array
        // in the same order.
        if (null == dialogScope) {
            View view = LayoutInflater.from(cxt).inflate(R.layout.item_loss_scope_dialog, null);
            TextView downTv, upTv;

            downTv = view.findViewById(R.id.caseScope_down_Tv);
            upTv = view.findViewById(R.id.caseScope_up_Tv);

            String[] caseMoneyStatus = getResources().getStringArray(R.array.caseMoneyStatus);

            downTv.setOnClickListener(view1 -> {
                caseScopeTv.setText(caseMoneyStatus[0]);
                caseScopeMap.put("caseScope", "0");
                dialogScope.dismiss();
            });

            upTv.setOnClickListener(view1 -> {
                caseScopeTv.setText(caseMoneyStatus[1]);
                caseScopeMap.put("caseScope", "1");
                dialogScope.dismiss();
            });
            dialogScope = DialogUtils.getSelectDialog(cxt, view, true);
        }

        dialogScope.show();
    }

    /**
     * 获取在线坐席数量
     *
     * @param isVideoFee 有坐席在线时是否发起视频定损
     */

    private void getZuoxi(boolean isVideoFee) {
        // Posts the user id from preferences, the group and the chosen types to the seat-count
        // endpoint. The progress dialog stays up until a callback dismisses it, which both
        // callbacks do first.
        progrssDialog.setMessage("正在获取在线座席数量...");
        progrssDialog.show();
        String userId = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + userId);
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        map.put("accidentType", mAccidentValue);
        map.put("compensationType", mCompensation);

        // Brand, money, range and dispatch type are sent only when both ids are set and an
        // estimate is typed. For example, a chosen brand with an empty estimate sends none of the
        // four.
        if (brandDrageId != null && rangeId != null && !brandDrageId.isEmpty() && !rangeId.isEmpty() && !estimateEd.getText().toString().isEmpty()) {
            map.put("brandId", brandDrageId);
            map.put("money", estimateEd.getText().toString());
            map.put("rangeId", rangeId);
            map.put("videoDispatchType", loginBean.videoDispatchType);
        }
        MyOkHttp.MyOkCallBack callBack = new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                progrssDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String toatalCount = jsonObject.getString("sts");
                    // sts "0" with a positive totalCount goes on to case creation when isVideoFee
                    // is true, and zero seats gives a toast. sts "-1000" shows the token-expired
                    // dialog. Any other sts only dismisses the progress dialog.
                    if (toatalCount.equals("0")) {
                        int videoTimeout = Integer.valueOf(jsonObject.getString("totalCount"));
                        if (videoTimeout > 0) {
                            if (isVideoFee) {
                                videoFee();
                            }
                        } else {
                            ToastUtils.showToast(VideoOptions.getAppInstance(), "目前没有坐席在线");
                        }
                    } else if ("-1000".equals(toatalCount)) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
                progrssDialog.dismiss();
                ToastUtils.showToast(VideoOptions.getAppInstance(), "获取坐席数量失败 " + e.getMessage());
            }
        };
        MyOkHttp.postString(APIConfig.getInstance().getGETZUOXICOUNT(), map, callBack);
    }

    /**
     * 发起视频定损
     */

    private void videoFee() {
        // Collects the form into mapVideo and posts it to the case-creation endpoint. Account
        // fields come from Config.getLoginBean, not from the loginBean field, and the user id
        // comes from preferences.
        progrssDialog.setMessage("正在发起视频定损...");
        progrssDialog.show();
        String userId = sp.getString("userId", "null");
        String caseNumner = reportNoEd.getText().toString().trim();
        String carNumber = licensePlateNumberEd.getText().toString().trim();
        String caseType = caseTypeMap.get("caseType");
        String caseScope = caseScopeMap.get("caseScope");
        Map<String, String> mapVideo = new HashMap<>();
        mapVideo.put("userId", userId);
        mapVideo.put("caseNumber", caseNumner);
        mapVideo.put("carNumber", carNumber);
        mapVideo.put("urgentFlag", urgentFlag);//是否加急
        if (deliveryTime != null) {
            mapVideo.put("deliveryTime", deliveryTime);
        }
        mapVideo.put("caseType", caseType);
        // The case scope is sent only for accounts whose videoDispatchType is exactly "0", which
        // is the mode in which its row stays visible.
        if (loginBean.videoDispatchType != null && loginBean.videoDispatchType.equals("0")) {
            mapVideo.put("caseMoneyStatus", caseScope);
        }
        mapVideo.put("address", markvTv.getText().toString());
        mapVideo.put("accident", pewsCountT.getText().toString());
        mapVideo.put("caseDesc", beizhuEd.getText().toString());
        mapVideo.put("licensePersonName", LicensePersonNameEd.getText().toString().trim());
        mapVideo.put("licensePersonPhone", LicensePersonPhoneEd.getText().toString().trim());
        mapVideo.put("feeCarNumber", carNumber);
        // Adds seconds: a picked value in yyyy-MM-dd HH:mm form is sent in yyyy-MM-dd HH:mm:ss
        // form, with the seconds set to 00.
        mapVideo.put("accidentTime", timeTv.getText().toString() + ":00");
        LoginBean bean = Config.getInstance().getLoginBean(getContext());
        Log.d(TAG, "videoFee: " + bean.toString());

        // Coordinates are attached only when taskeBeyondStatus is "0". A missing uacLat or uacLon
        // becomes an empty string, and the Config coordinates are sent as their string form.
        if (!TextUtils.isEmpty(bean.taskeBeyondStatus) && "0".equals(bean.taskeBeyondStatus)) {
            mapVideo.put("uacLat", bean.uacLat == null ? "" : bean.uacLat);
            mapVideo.put("uacLon", bean.uacLon == null ? "" : bean.uacLon);
            mapVideo.put("lon", Config.getInstance().getLongitude() + "");
            mapVideo.put("lat", Config.getInstance().getLatitude() + "");
        }
        mapVideo.put("brandId", brandDrageId);
        mapVideo.put("appId", bean.appId);
        mapVideo.put("userName", bean.userName);
        mapVideo.put("videoDispatchType", bean.videoDispatchType == null ? "" : bean.videoDispatchType);
        mapVideo.put("estimateMoney", estimateEd.getText().toString());
        mapVideo.put("rangeId", rangeId);
        mapVideo.put("groupId", bean.group);
        mapVideo.put("groupName", bean.groupName);
        mapVideo.put("accidentType", mAccidentValue);
        mapVideo.put("compensationType", mCompensation);
        // The repair-shop code and name come from the shared entity and default to empty strings.
        mapVideo.put("exlcCode", Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().factoryCode != null ? Config.getInstance().getEzsEntity().factoryCode : "");
        mapVideo.put("exlcName", Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().factoryName != null ? Config.getInstance().getEzsEntity().factoryName : "");


        MyOkHttp.MyOkCallBack callBack = new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                System.out.println(response);
                Log.d(TAG, "videoFee: " + response);
                VideoFeeRequestBean requestBean = GsonUtil.fromJson(VideoFeeRequestBean.class, response);
                progrssDialog.dismiss();
                // On sts "0" a case record is built from the form plus the returned task id,
                // distances and distribute type. The case is reported through backData before any
                // dialog or screen change.
                if (requestBean != null && "0".equals(requestBean.sts)) {
                    UnfinishedCaseListBean.CaseListBean caseTemp = new UnfinishedCaseListBean.CaseListBean();
                    caseTemp.taskId = requestBean.taskId;
                    caseTemp.carNumber = carNumber;
                    caseTemp.caseNumber = caseNumner;
                    caseTemp.caseType = caseTypeMap.get("caseType");
                    caseTemp.caseMoneyStatus = caseScopeMap.get("caseScope");
                    caseTemp.brandId = brandDrageId;
                    caseTemp.brandName = BrandRangeTv.getText().toString();
                    caseTemp.estimateMoney = estimateEd.getText().toString();
                    caseTemp.rangeId = rangeId;
                    caseTemp.accident = pewsCountT.getText().toString();
                    caseTemp.address = markvTv.getText().toString();
                    caseTemp.accidentTime = timeTv.getText().toString() + ":00";
                    caseTemp.userDistances = requestBean.userDistances;
                    caseTemp.distributeType = requestBean.distributeType;

                    backData(caseNumner, carNumber, requestBean.taskId, "", "", userId);

                    // distributeType "0" means a seat has to be assigned by hand, so only a notice
                    // is shown. Any other value opens VideoFeeCallWatingActivity with the record.
                    if (!TextUtils.isEmpty(caseTemp.distributeType) && "0".equals(caseTemp.distributeType)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(false)
                                .setTitle("案件提示")
                                .setMessage("该案件需要进行人工分配坐席，点击确认后，请留意未处理案件列表列表中该案件的信息，显示已分配后再次发起呼叫")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    } else {
                        Intent intent = new Intent(cxt, VideoFeeCallWatingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("caseBean", caseTemp);
                        intent.putExtra("caseBean", bundle);
                        startActivity(intent);
                    }
                } else if (requestBean != null && "3".equals(requestBean.sts)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), requestBean.msg);
                } else if (requestBean != null && "-1000".equals(requestBean.sts)) {
                    DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                    ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false)
                            .setTitle("案件提示")
                            .setMessage(requestBean != null ? requestBean.msg : "未知错误")
                            .setPositiveButton("确认", (di, i) -> {
                                di.dismiss();
                            })
                            .create().show();
                }
            }

            @Override
            public void error(Exception e) {
                Log.d(TAG, "videoFeeOnError: " + e.getMessage());
                // Every transport failure is reported as a timeout, whatever the exception.
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求超时");
                progrssDialog.dismiss();
            }

        };
        MyOkHttp.postString(APIConfig.getInstance().getCREATEVIDEOCASE(), mapVideo, callBack);
    }

    /**
     * 向外部反馈调度信息
     */

    private void backData(String registNo, String carNo, String taskCode, String zuoxi, String zuoxiCode, String userCode) {
        //发送前通知回调
        if (Config.getInstance().getEzsEntity().function != null) {
            // The entity's callback, when one is set, receives "success" before the status request
            // is even sent, so the result of that request does not affect it.
            Config.getInstance().getEzsEntity().function.onCallBack("success");
        }
        // One-shot GET to the status-update endpoint. Both callbacks are empty, so its result is
        // never checked. The shared entity must be non-null, which the submit checks ensure, and a
        // null userCode is sent as an empty string.
        OkHttpUtils
                .get()
                .url(APIConfig.getInstance().getUpdateLipeiStatus())
                .addParams("registNo", registNo)
                .addParams("licenseNo", carNo)
                .addParams("videoTaskId", taskCode)
                .addParams("videoProplossName", zuoxi)
                .addParams("videoProplossCode", zuoxiCode)
                .addParams("videoProplossMobile", "")
                .addParams("factoryCode", Config.getInstance().getEzsEntity().factoryCode)
                .addParams("proplossUserCode", userCode)
                .addParams("userName", Config.getInstance().getEzsEntity().userName)
                .addParams("userCode", Config.getInstance().getEzsEntity().userCode != null ? Config.getInstance().getEzsEntity().userCode : "")
                .addParams("dispatchType", Config.getInstance().getDispatchType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * 取消任务
     */
    private void cancleTask(String taskId) {
        // Posts the task id to the cancel endpoint. Success is only logged and errors are ignored.
        Map<String, String> mapTask = new HashMap<>();
        mapTask.put("taskId", taskId);
        MyOkHttp.MyOkCallBack callBack = new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "取消案件成功");
            }

            @Override
            public void error(Exception e) {
                //无操作
            }
        };
        MyOkHttp.postString(APIConfig.getInstance().getCancleTask(), mapTask, callBack);
    }

    /**
     * 暂存到本地
     */
    private void TimeSave() {
        // Appends the current form to the locally stored draft list, keyed by Config's user id
        // plus the caseSave string. The account is read again from preferences into a local
        // variable that shadows the field.
        String userInfo = sp.getString("userInfo", "null");
        LoginBean loginBean = GsonUtil.fromJson(LoginBean.class, userInfo);
        UnfinishedCaseListBean unfinishedCaseListBean;
        String reportNo = reportNoEd.getText().toString();
        String plateNo = licensePlateNumberEd.getText().toString();
        // Saves when the report number is longer than 4 characters or the plate longer than 1. For
        // example, a 5-character report number passes even with an empty plate.
        if (reportNo.length() > 4 || plateNo.length() > 1) {
            String caseListJson = SpUtils.getString(getContext(), Config.getInstance().getUserid() + getString(R.string.caseSave));
            // An empty stored string starts a fresh list; otherwise the stored JSON is parsed and
            // extended. No duplicate check is made, so saving the same case twice stores two
            // entries.
            if ("".equals(caseListJson)) {
                unfinishedCaseListBean = new UnfinishedCaseListBean();
                unfinishedCaseListBean.caseList = new ArrayList<>();
            } else {
                unfinishedCaseListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, caseListJson);
            }
            UnfinishedCaseListBean.CaseListBean bean = new UnfinishedCaseListBean.CaseListBean();
            bean.caseNumber = reportNo;
            bean.seatUserName = loginBean.userName;
            bean.carNumber = plateNo;
            bean.caseType = caseTypeMap.get("caseType");
            bean.caseMoneyStatus = caseScopeMap.get("caseScope");
            // The address comes from Config rather than from the label, and the time is stored
            // without seconds.
            bean.address = Config.getInstance().getAddress();
            bean.accidentTime = timeTv.getText().toString();
            unfinishedCaseListBean.caseList.add(bean);
            SpUtils.putString(getContext(), Config.getInstance().getUserid() + getString(R.string.caseSave), GsonUtil.toJson(unfinishedCaseListBean));
            ToastUtils.showToast(VideoOptions.getAppInstance(), "暂存成功");
        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "信息不正确");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "resultCode: " + resultCode + "  requestCode" + requestCode);

        // Acts only when both codes equal imageFeeTag. With isclean set, the form goes back to the
        // stored prefixes, and the plate falls back to a literal default rather than the string
        // resource that init uses.
        if (resultCode == imageFeeTag && requestCode == imageFeeTag) {
            boolean clean = data.getBooleanExtra("isclean", false);
            Log.d(TAG, "onActivityResult: " + clean);
            if (clean) {
                reportNoEd.setText(sp.getString("CASENUMBERPREFIX", getString(R.string.caseNumber_default)));
                licensePlateNumberEd.setText(sp.getString("CARNUMBERPREFIX", "京"));
                pewsCountT.setText("");
                beizhuEd.setText("");
                LicensePersonNameEd.setText("");
                LicensePersonPhoneEd.setText("");
            }
            // Dispatch type "1" finishes the host activity whether or not the form was cleared.
            if ("1".equals(Config.getInstance().getDispatchType())) {
                getActivity().finish();
            }
        }
    }

    /**
     * 出险原因选择弹框
     */

    private void myShowDialog() {
        // Options 0, 1 and 2 set caseType to "0", "1" and "2", with labels from the caseType array
        // in that same order.
        if (null == dialog) {
            View view = LayoutInflater.from(cxt).inflate(R.layout.item_lossdialog, null);
            TextView biaoDiTv, renShangTv, wuSunTv;

            biaoDiTv = view.findViewById(R.id.BiaoDi_Tv);
            renShangTv = view.findViewById(R.id.RenShang_Tv);
            wuSunTv = view.findViewById(R.id.WuSun_Tv);

            String[] castType = getResources().getStringArray(R.array.caseType);
            biaoDiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseTypeTv.setText(castType[0]);
                    caseTypeMap.put("caseType", "0");
                    dialog.dismiss();
                }
            });
            renShangTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseTypeTv.setText(castType[1]);
                    caseTypeMap.put("caseType", "1");
                    dialog.dismiss();
                }
            });
            wuSunTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseTypeTv.setText(castType[2]);
                    caseTypeMap.put("caseType", "2");
                    dialog.dismiss();
                }
            });
            dialog = DialogUtils.getSelectDialog(cxt, view, true);
        }
        dialog.show();

    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {

        // Dismisses the progress dialog only while it is showing. Any exception from dismissing,
        // such as one thrown after the window is gone, is printed and swallowed.
        try {
            if (progrssDialog != null) {
                if (progrssDialog.isShowing()) {
                    progrssDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getUserMessage(String userId) {
        // With no server address configured, the settings dialog opens instead of a login, and its
        // confirm button calls back here with mUserId.
        if (APIConfig.getInstance().getIpIsEmpty()) {
            setPortDialog(false);
            return;
        }
        progrssDialog.setMessage("正在获取用户信息...");
        progrssDialog.show();
        //用户名密码 登陆
        Map<String, String> map = new HashMap<>();
        map.put("userName", userId);

        // The password and phone number are sent only when getIsZb is false. The phone number
        // comes from the shared entity, which must then exist.
        if (!APIConfig.getInstance().getIsZb()) {
            map.put("passWd", "PASSWORD_HASH_PLACEHOLDER");
            map.put("phoneNumber", Config.getInstance().getEzsEntity().telePhone);
        }
        map.put("comCode", "");
        map.put("type", "0");
        String model = android.os.Build.MODEL; // 手机型号
        // The device label is the manufacturer, two spaces, then the model.
        map.put("appos", android.os.Build.MANUFACTURER + "  " + model);
        map.put("type", "0");
        map.put("appType", "1");
        map.put("rid", "");
        map.put("osType", "0");
        map.put("versionCode", getVersionCode() + "");
        map.put("systemVersion", "" + Build.VERSION.SDK_INT);
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        map.put("deviceId", "");

        String lgoin = APIConfig.getInstance().getLGOIN();
        Log.e("getUserMessage", lgoin);

        MyOkHttp.postString(lgoin, map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request dismisses the progress dialog and opens the settings
                        // dialog with isclose true, so cancelling there closes the screen.
                        Log.d(TAG, "onError: " + e.toString());
                        dismissDialog();
                        setPortDialog(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.d(TAG, "getUserMessage: " + response);
                        // The field is replaced even when the login fails, so later submit checks
                        // read whatever this response parsed to.
                        loginBean = GsonUtil.fromJson(LoginBean.class, response);
                        if (loginBean != null) {
                            // Any parsed response sets isInputCaseNo to "2" before sts is checked.
                            loginBean.isInputCaseNo = "2";
                            isInputCaseNo = loginBean.isInputCaseNo;
                        }
                        if (null != loginBean && loginBean.sts != null & "0".equals(loginBean.sts)) {
                            // The cast assumes the host is MainVideoActivityHB. The call is
                            // skipped once the fragment is detached.
                            if (getActivity() != null) {
                                ((MainVideoActivityHB) getActivity()).uploadLocation();
                            }
                            //先判断升级版本
                            isShowDialogUpdate();
                            //登录成功账号密码
                            saveMessage();
                            //非视频调度类型才显示案件范围
                            if (loginBean.videoDispatchType == null || loginBean.videoDispatchType.equals("1")) {
                                // The scope row is hidden when videoDispatchType is missing or
                                // "1". It stays for other values such as "0", which is also the
                                // only case in which videoFee sends the scope.
                                caseScope_ll.setVisibility(View.GONE);
                            }

                            try {
                                // Name and phone are filled in only when the stored AUTOINFO
                                // setting, which defaults to a string resource, equals "1". Empty
                                // account values leave the fields as they are.
                                String isAutoInfo = SpUtils.getInstance(getContext()).getString("AUTOINFO", getString(R.string.autoInfo_default));
                                if (isAutoInfo.equals("1")) {
                                    if (!TextUtils.isEmpty(loginBean.userName)) {
                                        LicensePersonNameEd.setText(loginBean.userName);
                                    }
                                    if (!TextUtils.isEmpty(loginBean.userContact)) {
                                        LicensePersonPhoneEd.setText(loginBean.userContact);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            //视频图像定损功能是否开启，开启不显示
                            if (loginBean.videoSwitch != null && (loginBean.videoSwitch.equals("1") || loginBean.videoSwitch.equals("2"))) {
                                // videoSwitch "1" or "2" hides the image-upload entry.
                                v.findViewById(R.id.imgsUpLoad_Tv).setVisibility(View.GONE);
                            }
                            //过期时间
                            String date = loginBean.expireDate;
                            // An expiry containing the day unit is parsed as a number: "20天" gives
                            // 20, which is over 15, so the notice is hidden, while "7天" shows as
                            // remaining time. Other non-empty values are shown as they are, and an
                            // empty one hides the notice.
                            if (!TextUtils.isEmpty(date)) {
                                if (date.contains("天")) {
                                    String day = date.replace("天", "").trim();
                                    Log.d(TAG, "day: " + day);
                                    if (Integer.valueOf(day) > 15) {
                                        lushangTv.setVisibility(View.GONE);
                                    } else {
                                        lushangTv.setText("剩余使用时间:" + date);
                                    }
                                } else {
                                    lushangTv.setText("剩余使用时间:" + date);
                                }
                            } else {
                                lushangTv.setVisibility(View.GONE);
                            }
                            //子账号
                            if (null != loginBean.sonCmpUserList && loginBean.sonCmpUserList.size() > 0) {
                                // The sub-account switch is shown only when the account lists at
                                // least one sub-account.
                                subNameTv.setVisibility(View.VISIBLE);
                            } else {
                                subNameTv.setVisibility(View.GONE);
                            }

                        } else if (null != loginBean && null != loginBean.sts & ("2".equals(loginBean.sts) || "3".equals(loginBean.sts))) {
                            // sts "2" or "3" blocks the screen with a dialog that offers exit or
                            // server settings.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("登陆异常")
                                    .setMessage(loginBean.msg)
                                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            getActivity().finish();
                                        }
                                    })
                                    .setNeutralButton("设置地址", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //弹框设置端口
                                            setPortDialog(true);
                                        }
                                    })
                                    .create();
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // A failed login under a sub-account id, recognised by an underscore
                            // and by differing from initUserId, is retried once as the main
                            // account. The retry cannot loop, because mUserId then equals
                            // initUserId.
                            if (mUserId.contains("_") && !mUserId.equals(initUserId)) {
                                ToastUtils.showToast(VideoOptions.getAppInstance(), "未查询到此子账号，已切换成主账号登陆");
                                mUserId = initUserId;
                                getUserMessage(mUserId);
                                return;
                            }
                            // Any other failure, including a response that could not be parsed,
                            // shows the server message or a generic error.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("登录异常")
                                    .setMessage(loginBean != null && loginBean.msg != null ? loginBean.msg : "未知错误")
                                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            getActivity().finish();
                                        }
                                    })
                                    .setNeutralButton("设置地址", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //弹框设置端口
                                            setPortDialog(true);
                                        }
                                    })
                                    .create();
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                });
    }


    private void saveMessage() {
        // Runs only after a successful login, so loginBean is non-null here. Stores the account,
        // hands the token to MyOkHttp and reshapes the form for the account's dispatch mode.
        if (ed == null) {
            ed = sp.edit();
        }
        // The whole account is stored as JSON under userInfo, which init and TimeSave read back.
        userMessage = new Gson().toJson(loginBean);
        ed.putString("userInfo", userMessage);
        ed.putString("userId", "" + loginBean.userId);
        ed.putString("userName", "" + loginBean.userName);
        ed.putString("hangupP", "" + loginBean.hangupP);
        ed.putString("groupExt1", loginBean.groupExt1);
        ed.putString("expireDate", loginBean.expireDate);

        if (TextUtils.isEmpty(loginBean.allocationRule)) {
            ed.putString("allocationRule", "");
        } else {
            ed.putString("allocationRule", loginBean.allocationRule);
        }
        ed.putString("allocationRule", loginBean.allocationRule);
        //存储token
        MyOkHttp.token = loginBean.token;
        // Clears the cached user fields on Config after the new values have been put into the
        // editor.
        Config.getInstance().setUserId(null).setUserName(null).setHangupP(null).setGroupExt1(null);
        ed.putString("userToken", loginBean.token);
        ed.apply();
        // The image size limit comes from bitmapMaxSize, with a default of 200.
        Config.setMaxSize(sp.getInt("bitmapMaxSize", 200));
        // Dispatch type "1" switches to the estimate-and-brand form, sets isVideoDispatchType and
        // loads the brands. Any other type keeps the compensation and accident rows only for
        // backup-address accounts.
        if (null != loginBean.videoDispatchType && !TextUtils.isEmpty(loginBean.videoDispatchType) && "1".equals(loginBean.videoDispatchType)) {
            //视频调度定损
            estimateLv.setVisibility(View.VISIBLE);
            BrandRangeLv.setVisibility(View.VISIBLE);
            compensationType_LL.setVisibility(View.GONE);
            accidentType_LL.setVisibility(View.GONE);
            isVideoDispatchType = true;
            getBrandRange();
        } else {
            //通赔自赔
            if (APIConfig.getInstance().getIsBeiFenIp(loginBean.userId)) {

            } else {
                compensationType_LL.setVisibility(View.GONE);
                accidentType_LL.setVisibility(View.GONE);
            }

        }
        // estimateMoneyFlag "1" shows the estimate row in any mode, which matches the submit check
        // that then requires it.
        if (loginBean.estimateMoneyFlag != null && loginBean.estimateMoneyFlag.equals("1")) {
            estimateLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录异常提示dailog
     */
    public void dialogShow(String title, String message) {
        // A non-cancelable dialog. Exit finishes the activity, and the neutral button opens the
        // settings dialog with isclose true, so cancelling there finishes it too.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getActivity().finish();
                    }
                })
                .setNeutralButton("设置地址", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //弹框设置端口
                        setPortDialog(true);
                    }
                })
                .create();
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * 初始化图片
     */
    private void imageInit() {
        //存储是否初始化图片，第一次安装图片为空，存储配置
        String load = Config.getInstance().load(getContext());
        Log.d(TAG, "imageInit: " + load);
        // A null or empty stored load result triggers the first-time initImage; otherwise
        // cleckImage runs.
        if (null == load || load.length() == 0) {
            Config.getInstance().initImage(getContext());
        } else {
            Config.getInstance().cleckImage(getContext());
        }
    }

    /**
     * 获取品牌列表
     */

    public void getBrandRange() {
        // Loads the brand list for the account's group and app id. Both the visible list and the
        // backup list are replaced only when sts is "0" and the list is non-empty; otherwise the
        // error dialog offers a retry.
        progrssDialog.setMessage("正在获取品牌列表");
        progrssDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", loginBean.group);
        map.put("appId", loginBean.appId);
        MyOkHttp.postString(APIConfig.getInstance().getBrandRange(), map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "Exception:baran " + e.toString());
                        Log.e(TAG, "Exception:baran " + APIConfig.getInstance().getBrandRange());
                        // A transport error only logs and dismisses the progress dialog, and no
                        // retry is offered.
                        progrssDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: " + response);
                        BrandDrageBean bean = GsonUtil.fromJson(BrandDrageBean.class, response);
                        if (null != bean && "0".equals(bean.sts) && bean.brandNameList.size() > 0) {
                            brandNameList.clear();
                            brandNameList.addAll(bean.brandNameList);
                            tempBrandNameList.clear();
                            tempBrandNameList.addAll(bean.brandNameList);
                        } else {
                            conscleListErrorDialog(bean != null ? bean.sts : null, "未获取到品牌");
                        }

                        progrssDialog.dismiss();
                    }
                });
    }


    /**
     * 通赔自赔、事故类型 type 1通赔自赔 0事故类型
     */
    public void getAccidentCompensation(String type, TextView textView) {
        // Posts an empty map on every click and opens the picker only on sts "0"; other sts values
        // are ignored silently. Type "1" means compensation and "0" means accident, and textView
        // receives the chosen text.
        HashMap<String, String> accidentMap = new HashMap<>();
        StringCallback callBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(getContext(), "获取通赔自赔、事故类型失败: " + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                accComRootBean = GsonUtil.fromJson(AccComRootBean.class, response);
                if (null != accComRootBean && "0".equals(accComRootBean.getSts())) {
                    showAccCom(accComRootBean, type, textView);
                }
            }
        };
        MyOkHttp.postString(APIConfig.getInstance().getAccCom(), accidentMap, callBack);
    }

    /**
     * 多级账号
     */
    private void showUserNames(List<String> sonCmpUserList) {

        // Builds a new picker each time from the plain account names, reusing the brand layout
        // with its search row hidden. Picking an account logs in again with it while mUserId stays
        // unchanged.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_brandrage, null);
        ListView listView = (ListView) view.findViewById(R.id.BrandRange_ListView);
        LinearLayout llSearch = view.findViewById(R.id.search_Ll);
        List<LoginBean.sonUserList> sonUsers = new ArrayList<>();
        for (String account : sonCmpUserList) {
            LoginBean.sonUserList sonUser = new LoginBean.sonUserList();
            sonUser.account = account;
            sonUsers.add(sonUser);
        }
        UserNamesSelectAdapterWh userNamesSelectAdapter = new UserNamesSelectAdapterWh(getContext(), sonUsers, loginBean.userId);
        llSearch.setVisibility(View.GONE);


        listView.setAdapter(userNamesSelectAdapter);
        Dialog dialog = DialogUtils.getSelectDialog(getContext(), view, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                getUserMessage(sonCmpUserList.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 显示通赔自赔、事故类型
     */

    private void showAccCom(AccComRootBean accComRootBean, String type, TextView textView) {
        // Accident and compensation lists get separate adapter fields. The click handler reads the
        // same bean list by position, so the adapter order must match getAccidentlist or
        // getCompensationlist.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_acccom, null);
        ListView listView = (ListView) view.findViewById(R.id.AccCom_ListView);
        if (type.equals("0")) {
            //事故
            selectAccAdapter = new SelectAccComAdapter(getContext(), accComRootBean, type);
            listView.setAdapter(selectAccAdapter);
            selectAccAdapter.setList(accComRootBean, type);
        } else {
            //通赔
            selectComAdapter = new SelectAccComAdapter(getContext(), accComRootBean, type);
            listView.setAdapter(selectComAdapter);
            selectComAdapter.setList(accComRootBean, type);
        }
        Dialog dialog = DialogUtils.getSelectDialog(getContext(), view, true);
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            if (type.equals("0")) {
                textView.setText(((Accidentlist) accComRootBean.getAccidentlist().get(i)).getText());
                mAccidentValue = ((Accidentlist) accComRootBean.getAccidentlist().get(i)).getValue();
            } else {
                textView.setText(((Compensationlist) accComRootBean.getCompensationlist().get(i)).getText());
                mCompensation = ((Compensationlist) accComRootBean.getCompensationlist().get(i)).getValue();
            }
            dialog.dismiss();
        });
        dialog.show();
    }


    private void showBrandRage() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_brandrage, null);
        ListView listView = (ListView) view.findViewById(R.id.BrandRange_ListView);
        // Points the shown list back at the full list, so every opening of the picker starts
        // unfiltered.
        brandNameList = tempBrandNameList;
        selectBrandDrageAdapter.setList(brandNameList);

        EditText editText = (EditText) view.findViewById(R.id.search_ed);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters the current brandNameList rather than the full one.
                // Typing more narrows the results, and they widen again only when the box is
                // emptied. The keyboard is hidden after every non-empty change.
                if (s.toString().length() > 0) {
                    searchStr(s.toString());
                    SystemUtils.hideKeyboard(getActivity());
                } else {
                    brandNameList = tempBrandNameList;
                }
                selectBrandDrageAdapter.setList(brandNameList);
            }
        });
        Dialog dialog = DialogUtils.getSelectDialog(getContext(), view, true);
        listView.setAdapter(selectBrandDrageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads from brandNameList as it stands, which is the list the adapter shows, so
                // the clicked position matches the displayed item.
                BrandRangeTv.setText(brandNameList.get(position).brandName);
                brandDrageId = brandNameList.get(position).brandId;
                rangeId = brandNameList.get(position).rangeId;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void searchStr(String keyword) {
        Log.d(TAG, "searchStr: " + keyword);
        // Keeps the entries whose brandName contains the keyword as a case-sensitive substring;
        // for example, "A" keeps "xAy" but not "xay". The result replaces brandNameList and leaves
        // tempBrandNameList intact.
        List<BrandDrageBean.BrandNameListBean> searchResult = new ArrayList<>();
        for (BrandDrageBean.BrandNameListBean bean : brandNameList) {
            if (bean.brandName.contains(keyword)) {
                searchResult.add(bean);
            }
        }
        Log.d(TAG, "searchStr: " + searchResult.size());
        brandNameList = searchResult;
    }

    /**
     * 列表获取失败信息提示
     */
    private void conscleListErrorDialog(String sts, String baran) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // sts "-1000" gets a message saying the account is signed in elsewhere, with no retry. Any
        // other value shows baran and a retry button that calls getBrandRange; exit only
        // dismisses.
        if ("-1000".equals(sts)) {
            builder.setMessage("此账号已在其他设备登陆，请退出后重试!");
        } else {
            builder.setMessage(baran);
            builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getBrandRange();
                }
            });
        }
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 设置路由服务器dialog
     */
    public void setPortDialog(boolean isclose) {

        // Lets the user edit the business, video and agent addresses and ports and the deployment
        // type, prefilled from preferences. isclose decides whether cancelling also finishes the
        // activity.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_video_setportview, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(view);

        LinearLayout agent_ll = view.findViewById(R.id.agent_ll);
        TextView tvAffirm = view.findViewById(R.id.Tv_affirm);
        TextView tvCancle = view.findViewById(R.id.Tv_cancle);
        EditText ed_businessAddress = view.findViewById(R.id.ed_businessAddress);
        EditText ed_businessProt = view.findViewById(R.id.ed_businessProt);
        EditText ed_videoAddress = view.findViewById(R.id.ed_videoAddress);
        EditText ed_videoProt = view.findViewById(R.id.ed_videoProt);
        EditText ed_agentAddress = view.findViewById(R.id.ed_agentAddress);
        EditText ed_agentProt = view.findViewById(R.id.ed_agentProt);
        RadioGroup radioGroup = view.findViewById(R.id.bushuleixing);
        RadioButton radioButton1 = view.findViewById(R.id.ceshi);
        RadioButton radioButton2 = view.findViewById(R.id.fengongsi);
        RadioButton radioButton3 = view.findViewById(R.id.jizhong);
        AppCompatCheckedTextView sf_sd_ck = view.findViewById(R.id.sf_sd_ck);
        // The first deployment option is hidden when APIConfig.REKEASE is set.
        if (APIConfig.REKEASE) {
            radioButton1.setVisibility(View.GONE);
        }
        String businessAddress = this.sp.getString("businessAddress", "");
        String businessPort = this.sp.getString("businessPort", "");
        String videoAddress = this.sp.getString("videoAddress", "");
        String videoPort = this.sp.getString("videoPort", "");
        String agentAddress = this.sp.getString("agentAddress", "");
        String agentProt = this.sp.getString("agentPort", "");
        // The default type depends on Config.isCustom. The switch checks the matching button and
        // shows the agent row only for "xlc/cxh2"; an unknown stored value checks nothing.
        projectName = this.sp.getString("projectName", Config.isCustom ? "videosurvey" : "cxh");
        switch (projectName) {
            case "xlc/cxh2":
                radioButton1.setChecked(true);
                agent_ll.setVisibility(View.VISIBLE);
                break;
            case "cxh":
                radioButton3.setChecked(true);
                agent_ll.setVisibility(View.GONE);
                break;

            case "videosurvey":
                radioButton2.setChecked(true);
                agent_ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        if (Config.isCustom) {
            radioButton3.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(businessAddress)) {
            ed_businessAddress.setText(businessAddress);
        }
        if (!TextUtils.isEmpty(businessPort)) {
            ed_businessProt.setText(businessPort);
        }
        if (!TextUtils.isEmpty(videoAddress)) {
            ed_videoAddress.setText(videoAddress);
        }
        if (!TextUtils.isEmpty(videoPort)) {
            ed_videoProt.setText(videoPort);
        }
        if (!TextUtils.isEmpty(agentAddress)) {
            ed_agentAddress.setText(agentAddress);
        }
        if (!TextUtils.isEmpty(agentProt)) {
            ed_agentProt.setText(agentProt);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Mirrors the switch above while updating projectName, and sf_sd_ck is hidden in
                // every branch.
                if (i == R.id.fengongsi) {
                    projectName = "videosurvey";
                    agent_ll.setVisibility(View.GONE);
                    sf_sd_ck.setVisibility(View.GONE);
                } else if (i == R.id.jizhong) {
                    projectName = "cxh";
                    agent_ll.setVisibility(View.GONE);
                    sf_sd_ck.setVisibility(View.GONE);
                } else if (i == R.id.ceshi) {
                    projectName = "xlc/cxh2";
                    agent_ll.setVisibility(View.VISIBLE);
                    sf_sd_ck.setVisibility(View.GONE);
                }
            }
        });

        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //业务系统
                String businessAddress = ed_businessAddress.getText().toString().trim();
                String businessProt = ed_businessProt.getText().toString().trim();
                String videoAddress = ed_videoAddress.getText().toString().trim();
                String videoProt = ed_videoProt.getText().toString().trim();

                String agentAddress = ed_agentAddress.getText().toString().trim();
                String agentProt = ed_agentProt.getText().toString().trim();
                Log.d(TAG, "businessAddress: " + businessAddress + " businessProt: " + businessProt + " videoAddress:" + videoAddress + "  videoProt:" + videoProt + " projectName" + projectName);
                if (ed == null) {
                    ed = sp.edit();
                }
                // Only non-empty entries overwrite stored values, so clearing a field keeps the
                // old address; projectName is always written.
                if (!TextUtils.isEmpty(businessAddress)) {
                    ed.putString("businessAddress", businessAddress);
                }
                if (!TextUtils.isEmpty(businessProt)) {
                    ed.putString("businessPort", businessProt);
                }
                if (!TextUtils.isEmpty(videoAddress)) {
                    ed.putString("videoAddress", videoAddress);
                }
                if (!TextUtils.isEmpty(videoProt)) {
                    ed.putString("videoPort", videoProt);
                }
                if (!TextUtils.isEmpty(agentAddress)) {
                    ed.putString("agentAddress", agentAddress);
                }
                if (!TextUtils.isEmpty(agentProt)) {
                    ed.putString("agentPort", agentProt);
                }
                ed.putString("projectName", projectName);
                ed.apply();
                portDialog.dismiss();
                // After saving, the login is retried with the current account, which applies the
                // new addresses.
                getUserMessage(mUserId);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                portDialog.dismiss();
                // With isclose set, cancelling leaves no way to log in, so the activity finishes.
                if (isclose) {
                    //关闭界面退出登陆
                    getActivity().finish();
                }
            }
        });
        portDialog = builder.create();
        portDialog.show();
    }


    //TODO APP升级弹框设置
    //返回值 true为版本升级  false为最新版本
    private boolean isShowDialogUpdate() {
        //TODO 服务器最新版本判断
        PackageManager pm = getContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Returns false when any of appVersion, apkUrl, version or versionCode is missing.
        if (null == loginBean) {
            return false;
        } else if (loginBean.appVersion == null) {
            return false;
        } else if (loginBean.appVersion.apkUrl == null) {
            return false;
        } else if (loginBean.appVersion.version == null) {
            return false;
        } else if (loginBean.appVersion.versionCode == null) {
            return false;
        }
        if (packageInfo != null) {
            try {
                // The server version goes to DownloadManager with forced upgrade off, and the
                // method returns true. A non-numeric versionCode lands in the catch and returns
                // false. If the package info could not be read, no download starts but true is
                // still returned; the caller ignores the result.
                UpdateConfiguration configuration = new UpdateConfiguration();
                //升级强制判断
                configuration.setForcedUpgrade(false);
                DownloadManager manager = DownloadManager.getInstance(getActivity());
                manager.setApkName("ezs_.apk")
                        .setApkUrl(loginBean.appVersion.apkUrl)
                        .setSmallIcon(R.drawable.icon)
                        .setApkVersionCode(Integer.parseInt(loginBean.appVersion.versionCode))
                        .setApkVersionName(loginBean.appVersion.version)
                        .setApkSize("55")
                        //覆盖默认配置
                        .setConfiguration(configuration)
                        .setApkDescription("发现新版本")
                        .download();
            } catch (Exception e) {
                Log.d(TAG, "showDialogUpdate: ");
                return false;
            }
        }
        return true;
    }

    /**
     * 版本更新安装
     */
    protected void installApk(File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        // Android 7.0 and later reject file Uris in intents, so a content Uri from FileProvider is
        // used there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //小于7.0
            apkUri = Uri.fromFile(file);
        } else {
            //大于7.0
            apkUri = FileProvider.getUriForFile(getContext(), "com.chexinhui.yipeitong.fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //设置要安装文件
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    private int getVersionCode() {
        int versionCode = 0;

        //TODO 当前app版本号
        PackageManager packageManager = getContext().getPackageManager();
        // 获取PackageInfo对象
        PackageInfo packageInfo = null;
        try {
            // Looks up the installed package info and logs its version code and version name.
            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 获取版本号
        versionCode = packageInfo.versionCode;
        String versionCode1 = packageInfo.versionName;
        Log.d("TAG", "版本号" + versionCode);
        Log.d("TAG", "版本名" + versionCode1);
        return 1000;
    }

    /**
     * Refuses any inserted text that holds a character outside the allowed set: ASCII letters and
     * digits, space, underscore, a few punctuation marks, CJK ideographs and the listed full-width
     * and CJK punctuation ranges. Returning "" drops the whole chunk, while null keeps it as
     * typed, so "ab#" is refused entirely and "ab," passes.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9,.!? ()\"%+\\-\\u3000-\\u301e\\ufe10-\\ufe19\\ufe30-\\ufe44\\ufe50-\\ufe6b\\uff01-\\uffee\\u4E00-\\u9FA5_]");
        //含有不允许的字符时过滤掉输入

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return pattern.matcher(source).find() ? "" : null;
        }
    };

}
