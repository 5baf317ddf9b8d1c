/*
 * Shows one case's details and starts video or image loss assessment for it. The case arrives in
 * the launching intent; initView fills the views from it, then getCaseDeteils posts its taskId and
 * overwrites or extends those views from the server response kept in bean. getZuoxi checks how
 * many seats are online. From a video tap it chains into videoFee, which opens the waiting screen
 * with CaseBean. The image, agreement and dial actions in onViewClicked read bean and CaseBean.
 * isTaskBack, isClick and the shared pathList carry state between the network callbacks and the
 * click handlers, and an EventBus string event can close the screen.
 */
package com.lansalix.video.hb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.adapter.ImageViewPager;
import com.lansalix.video.adapter.TemporaryAdapter;
import com.lansalix.video.bean.AgreementBean;
import com.lansalix.video.bean.CaseDateilsBean;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.bean.VideoFeeRequestBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.MyOnItemClickListener;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.EditTextUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:案件详情
 */
public class TemporaryCaseActivityWH extends BaseActivity implements MyOnItemClickListener {

    /**
     * Hidden by initView when the logged-in user's isConfirmation is set to something other than
     * "1"; otherwise it keeps its layout visibility.
     */
    @BindView(R2.id.LossConfirmation_Tv)
    TextView LossConfirmation_Tv;
    @BindView(R2.id.ReportNoTv)
    TextView ReportNoTv;
    @BindView(R2.id.LicensePlateNumberTv)
    TextView LicensePlateNumberTv;
    @BindView(R2.id.BrandRangeLv)
    LinearLayout BrandRangeLv;
    @BindView(R2.id.BrandRangeTv)
    TextView BrandRangeTv;
    @BindView(R2.id.accidentType_ll)
    LinearLayout accidentType_ll;
    @BindView(R2.id.accidentType_Tv)
    TextView accidentType_Tv;
    @BindView(R2.id.carType_ll)
    LinearLayout carType_ll;
    @BindView(R2.id.carType_Tv)
    TextView carType_Tv;
    @BindView(R2.id.estimateLv)
    LinearLayout estimateLv;
    @BindView(R2.id.estimateTv)
    TextView estimateTv;
    @BindView(R2.id.ModelOfCarLv)
    LinearLayout ModelOfCarLv;
    /**
     * Editable: whatever the user types here is sent as modelOfCar by videoFee, not the value
     * loaded from the server.
     */
    @BindView(R2.id.ModelOfCarTv)
    EditText ModelOfCarTv;
    @BindView(R2.id.LicensePersonPhoneTv)
    TextView LicensePersonPhoneTv;
    @BindView(R2.id.temporarykRv)
    RecyclerView temporaryRv;
    /**
     * Full-screen progress overlay shown during getZuoxi and videoFee; while it is visible
     * onKeyDown ignores the back key.
     */
    @BindView(R2.id.progress_maxLayout)
    FrameLayout progressMaxLayout;
    @BindView(3275)
    TextView progressTv;
    /**
     * Full-screen image viewer holding vpImages; it is shown in place of titleBar and hidden again
     * by a tap on it, by onItemClick or by the back key.
     */
    @BindView(R2.id.touchImageView_fl)
    FrameLayout touchImageViewFl;
    @BindView(R2.id.vp_images)
    ViewPager vpImages;
    @BindView(R2.id.videoLoss_Tv)
    TextView videoLossTv;
    @BindView(R2.id.caseStatus_Tv)
    TextView caseStatusTv;
    @BindView(R2.id.tem_leaving_message_Tv)
    TextView tem_leaving_message_Tv;
    @BindView(R2.id.tem_leaving_message_tl)
    TextView tem_leaving_message_tl;
    @BindView(R2.id.tem_leaving_message_ll)
    LinearLayout tem_leaving_message_ll;

    private String TAG = "TemporaryCaseActivity";
    /*案件详情数据*/
    private CaseDateilsBean bean;
    /*案件数据*/
    private UnfinishedCaseListBean.CaseListBean CaseBean;
    /*案件是否已退回*/
    private boolean isTaskBack = false;
    /*适配器*/
    private TemporaryAdapter adapter;
    /*viewpager适配器*/
    private ImageViewPager vpAdapter;
    /*图片地址列表*/
    private List<String> pathList = new ArrayList<>();
    /**
     * Assigned at the end of initView; getZuoxi and videoFee read userId from it, so initView must
     * run before either request is sent.
     */
    private SharedPreferences sp;
    /*点击屏幕*/
    boolean isClick = false;
    LoginBean loginBean;
    //协议页面请求码
    private int setAgreeTag = 1003;
    @BindView(R2.id.caseType_Tv)
    TextView caseTypeTv;
    @BindView(R2.id.caseStatus_ll)
    LinearLayout caseStatusLL;
    @BindView(R2.id.timeTv)
    TextView timeTv;
    @BindView(R2.id.beizhuHistory_Tv)
    TextView beizhuHistoryTv;
    @BindView(R2.id.beizhuTv)
    EditText beizhuTv;
    @BindView(R2.id.caseContent)
    TextView caseContent;
    @BindView(R2.id.ZbMessage_Lv)
    LinearLayout zbMessageLv;
    @BindView(R2.id.zbMessage_Tv)
    TextView zbMessageTv;
    @BindView(R2.id.markv_Tv)
    TextView markvTv;
    @BindView(R2.id.LicensePersonName_Tv)
    TextView LicensePersonNameTv;
    @BindView(R2.id.FeeCarNumberTv)
    TextView feeCarNumberTv;
    ImageView detailsBackImg;
    @BindView(R2.id.agreement_Tv)
    TextView agreementTv;

    /*-----------------坐席--------------*/
    @BindView(R2.id.zuoxi_Name_Tv)
    TextView zuoxiNameTv;
    @BindView(R2.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R2.id.zuoxi_Tv)
    TextView zuoxiTv;
    /**
     * Order matters here: views must be bound before initView writes to them, EventBus
     * registration pairs with the unregister in onDestroy, and loginBean must be loaded before
     * initView and getZuoxi read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_temporarycase_wh);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Precondition: the intent must carry a bundle extra "CaseBean" holding a parcelable under
        // the same key; without it this line throws and the screen never opens.
        CaseBean = (UnfinishedCaseListBean.CaseListBean) getIntent().getBundleExtra("CaseBean").getParcelable("CaseBean");
        Log.d(TAG, "onCreate: "+new Gson().toJson(CaseBean));
        loginBean = Config.getInstance().getLoginBean(this);
        initView(CaseBean);
        // Runs with false, so it only shows the online seat count and does not start a video call.
        getZuoxi(false);
        // Starts the details request; until it answers, the screen shows only the list data that
        // initView set.
        getCaseDeteils(APIConfig.getInstance().getXIEPEICASEDETAILS(), CaseBean.taskId);
    }

    /*初始化控件绑定数据*/
    private void initView(UnfinishedCaseListBean.CaseListBean bean) {
        EditTextUtils.addTextLinener(beizhuTv);
        if(loginBean!=null){
            // Hidden only when isConfirmation is non-null, non-empty and not "1"; a null, empty or
            // "1" value keeps the entry visible.
            if (loginBean.isConfirmation!=null&&!loginBean.isConfirmation.isEmpty()&&!loginBean.isConfirmation.equals("1")) {
                LossConfirmation_Tv.setVisibility(View.GONE);
            }
        }
        ReportNoTv.setText(bean.caseNumber);
        LicensePlateNumberTv.setText(bean.carNumber);
        feeCarNumberTv.setText(bean.feeCarNumber);
        markvTv.setText(bean.address);
        timeTv.setText(bean.accidentTime);
        beizhuHistoryTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(bean.seatUserName)) {
            // Missing seat phone shows the placeholder, e.g. seatUserName "Li" with null seatPhone
            // gives "Li  电话：暂无"; the line stays unset when there is no seat name.
            String seatPhone = bean.seatPhone != null && !bean.seatPhone.isEmpty() ? bean.seatPhone : "暂无";//坐席号码
            zuoxiNameTv.setText(MessageFormat.format("{0}  电话：{1}", bean.seatUserName, seatPhone));//坐席
        }
        if(!TextUtils.isEmpty(bean.licensePersonPhone)){
            LicensePersonPhoneTv.setText(bean.licensePersonPhone);//车牌持有人电话
        }
        if(!TextUtils.isEmpty(bean.licensePersonName)){
            LicensePersonNameTv.setText(bean.licensePersonName);//车牌持有人
        }

        // Only "1" marks the case as returned here; any other value leaves isTaskBack at its
        // current value.
        if (!TextUtils.isEmpty(bean.taskReturnStatus)) {
            if ("1".equals(bean.taskReturnStatus)) {
                isTaskBack = true;
            }
        }
        // The agreement entry is made visible only when the configured server address contains one
        // of these two addresses; getCaseDeteils can hide it again for caseType "2".
        if (APIConfig.getInstance().getIp().contains("203.0.113.10") || APIConfig.getInstance().getIp().contains("203.0.113.20")) {
            agreementTv.setVisibility(View.VISIBLE);
        }

        // Asks the parent not to intercept down, move or up events so the history text scrolls
        // itself instead of the surrounding layout; returning false still lets the TextView handle
        // the event.
        beizhuHistoryTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the parent to intercept touch events.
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
                return false;
            }
        });
        if (!TextUtils.isEmpty(bean.accident)) {
            caseContent.setText(bean.accident);
        }
        // Joins the remark history one entry per line, e.g. entries (A, "x") and (B, "y") become
        // "A : x\nB : y"; with no describe or no cdrl list the view keeps its layout text.
        if (bean.describe!=null && bean.describe.cdrl!=null) {
            String sss = "";
            for (int i = 0; i < bean.describe.cdrl.size(); i++) {
                if (i == 0) {
                    sss += bean.describe.cdrl.get(i).uName + " : " + bean.describe.cdrl.get(i).uMsg;
                } else {
                    sss += "\n" + bean.describe.cdrl.get(i).uName + " : " + bean.describe.cdrl.get(i).uMsg;
                }
            }
            beizhuHistoryTv.setText(sss);
        }
        // The zb info row appears only for taskStatus "2".
        if (!TextUtils.isEmpty(bean.taskStatus)&&"2".equals(bean.taskStatus)) {
            zbMessageLv.setVisibility(View.VISIBLE);
            zbMessageTv.setText(bean.zbInfo);
        }

        // caseType "0", "1" or "2" selects the entry at the same index of R.array.caseType; any
        // other value leaves caseTypeTv unchanged.
        String[] caseTypeArr = getResources().getStringArray(R.array.caseType);
        switch (bean.caseType) {
            case "0":
                caseTypeTv.setText(caseTypeArr[0]);
                break;
            case "1":
                caseTypeTv.setText(caseTypeArr[1]);
                break;
            case "2":
                caseTypeTv.setText(caseTypeArr[2]);
                break;
        }
        // Called here only when both types are present; getCaseDeteils calls setType again once
        // the server values arrive.
        if(bean.accidentType!=null&&bean.carType!=null){
            setType(bean.accidentType, bean.carType);
        }

        sp = SpUtils.getInstance(this);
    }

    /**
     * 设置显示事故类型和定损类型
     * @param type
     * @param carType
     */

    private void setType(String type, String carType) {
        String[] accidentTypeArr = getResources().getStringArray(R.array.accidentType);
        if (type != null) {
            switch (type) {
                case "1":
                    accidentType_Tv.setText(accidentTypeArr[1]);
                    break;
                case "2":
                    accidentType_Tv.setText(accidentTypeArr[2]);
                    break;
                case "3":
                    accidentType_Tv.setText(accidentTypeArr[0]);
                    break;
            }
        }

        if (carType != null) {
            String[] carTypeArr = getResources().getStringArray(R.array.carType);

            switch (carType) {
                case "1"://车险定损
                    carType_Tv.setText(carTypeArr[0]);
                    break;
                case "2"://非车险定损
                    carType_Tv.setText(carTypeArr[1]);
                    break;
            }
        }
    }

    /*数据回显*/
    private void getCaseDeteils(String url, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MyOkHttp.postString(url, map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                bean = GsonUtil.fromJson(CaseDateilsBean.class, response);
                if (bean != null) {
                    if (!bean.sts.equals("0")) {
                        if (bean.sts.equals("-1000")) {
                            DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                            com.lansalix.video.util.ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        }
                        return;
                    }
                } else {
                    return;
                }


                // Each field overwrites the initView value only when the server sends a non-empty
                // one, so list data stays on screen otherwise.
                if (bean.licensePersonName!=null&&!TextUtils.isEmpty(bean.licensePersonName)) {
                    LicensePersonNameTv.setText(bean.licensePersonName);//车牌持有人
                }
                if(bean.licensePersonPhone!=null&&!TextUtils.isEmpty(bean.licensePersonPhone)){
                    LicensePersonPhoneTv.setText(bean.licensePersonPhone);//车牌持有人电话
                }

                if (bean.address!=null&&!TextUtils.isEmpty(bean.address)) {
                    markvTv.setText(bean.address);//出险地址
                }
                if(bean.caseTime!=null&&!TextUtils.isEmpty(bean.caseTime)){
                    timeTv.setText(bean.caseTime); //出险时间
                }
                if(bean.accident!=null&&!TextUtils.isEmpty(bean.accident)){
                    caseContent.setText(bean.accident); //案情描述
                }

                // The adapter gets bean.imageList as is, which may be null when the response has
                // no images.
                adapter = new TemporaryAdapter(TemporaryCaseActivityWH.this, bean.imageList, TemporaryCaseActivityWH.this);
                pathList.clear();
                // Case type "2" hides the agreement entry even if initView made it visible.
                if (bean.caseType != null&&bean.caseType.equals("2")) {
                    agreementTv.setVisibility(View.GONE);
                }

                // Because && binds tighter than ||, the block runs when videoDispatchType is "1",
                // or pictureDispatchType is "2", or any of estimateMoney, brandName or
                // currWorkNode is non-empty.
                if(!TextUtils.isEmpty(loginBean.videoDispatchType)&&"1".equals(loginBean.videoDispatchType)||!TextUtils.isEmpty(loginBean.pictureDispatchType)&&"2".equals(loginBean.pictureDispatchType)
                        ||!TextUtils.isEmpty(bean.estimateMoney)||!TextUtils.isEmpty(bean.brandName)||!TextUtils.isEmpty(bean.currWorkNode)){
                    // The model row is made visible only together with a brand name; the next
                    // check then hides it again when modelOfCar is empty.
                    if(!TextUtils.isEmpty(bean.brandName)){
                        BrandRangeLv.setVisibility(View.VISIBLE);
                        if (bean.brandName==null||bean.brandName.isEmpty()){
                            BrandRangeLv.setVisibility(View.GONE);
                        }else{
                            BrandRangeTv.setText(bean.brandName);
                        }
                        ModelOfCarLv.setVisibility(View.VISIBLE);
                    }else{
                        BrandRangeLv.setVisibility(View.GONE);
                    }
                    if(bean.modelOfCar==null||bean.modelOfCar.isEmpty()){
                        ModelOfCarLv.setVisibility(View.GONE);

                    }else{
                        ModelOfCarTv.setText(bean.modelOfCar);
                    }
                    if(!TextUtils.isEmpty(bean.estimateMoney)){
                        estimateLv.setVisibility(View.VISIBLE);
                        estimateTv.setText(bean.estimateMoney);
                    }
                    // Each type row becomes visible only when its own code is present, and setType
                    // writes both labels each time it is called.
                    if(bean.accidentType!=null&&!TextUtils.isEmpty(bean.accidentType)){
                        accidentType_ll.setVisibility(View.VISIBLE);
                        setType(bean.accidentType, bean.carType);
                    }
                    if(bean.carType!=null&&!TextUtils.isEmpty(bean.carType)){
                        carType_ll.setVisibility(View.VISIBLE);
                        setType(bean.accidentType, bean.carType);
                    }
                    String seatPhone = bean.seatPhone != null && !bean.seatPhone.isEmpty() ? bean.seatPhone : "暂无";//坐席号码
                    zuoxiNameTv.setText(MessageFormat.format("{0}  电话：{1}", bean.seatUserName, seatPhone));//坐席
                }

                // A response without an image list adds no paths.
                if (bean.imageList != null) {
                    for (CaseDateilsBean.ImageListBean imageListBean : bean.imageList) {
                        pathList.add(imageListBean.fileUrl);
                    }
                }

                // Unlike initView, this can clear the flag, so a case no longer returned on the
                // server becomes usable again after a reload.
                if (!TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)) {
                    isTaskBack = true;
                } else {
                    isTaskBack = false;
                }
                // A new pager adapter on each load, built over the refilled pathList; the recycler
                // is set to scroll horizontally.
                vpAdapter = new ImageViewPager(TemporaryCaseActivityWH.this, pathList, TemporaryCaseActivityWH.this);
                vpImages.setAdapter(vpAdapter);
                temporaryRv.setLayoutManager(new LinearLayoutManager(TemporaryCaseActivityWH.this, LinearLayoutManager.HORIZONTAL, false));
                temporaryRv.setAdapter(adapter);

                // The leave-message block is shown with the text only when a message exists, and
                // hidden otherwise.
                if(bean.leaveMessage!=null&&!bean.leaveMessage.isEmpty()){
                    tem_leaving_message_ll.setVisibility(View.VISIBLE);
                    tem_leaving_message_Tv.setText(bean.leaveMessage);
                }else{
                    tem_leaving_message_ll.setVisibility(View.GONE);
                }
                if(bean.leaveMessage!=null&&!bean.leaveMessage.isEmpty()) {
                    // Context.getColor(int) exists only from API 23, so older devices keep the
                    // title's default color.
                    if (Build.VERSION.SDK_INT >= 23){
                        tem_leaving_message_tl.setTextColor(getColor(R.color.red));
                    }

                }

            }

            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /*点击图片查看大图*/
    @Override
    public void onItemClick(String thumbnails) {
        Log.d(TAG, "onItemClick: " + thumbnails);
        if (!isClick) {
            if (bean != null) {
                if (null != bean.imageList) {
                    int pos = 0;
                    for (int i = 0; i < bean.imageList.size(); i++) {
                        if (thumbnails.equals(bean.imageList.get(i).fileUrl)) {
                            pos = i;
                        }
                    }
                    vpImages.setCurrentItem(pos);
                    touchImageViewFl.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.GONE);
                }
            }
        } else {
            titleBar.setVisibility(View.VISIBLE);
            touchImageViewFl.setVisibility(View.GONE);
        }
        isClick = !isClick;
    }

    //协议页面返回后刷新案件详情
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == setAgreeTag) {
            getCaseDeteils(APIConfig.getInstance().getXIEPEICASEDETAILS(), CaseBean.taskId);
        }

    }


    /**
     * 案件功能
     */
    @OnClick({R2.id.videoLoss_Tv, R2.id.ImgLoss_Tv, R2.id.detailsBack_img, R2.id.touchImageView_fl,
            R2.id.agreement_Tv, R2.id.feeManCallPhone, R2.id.progress_maxLayout})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.videoLoss_Tv) {
            if (isTaskBack) {
                com.lansalix.video.util.ToastUtils.showToast(this, "案件已退回不可以发起视频定损");
                return;
            }
            // Copies the typed remark and the displayed accident text into CaseBean first, because
            // videoFee later hands CaseBean to the waiting screen.
            CaseBean.caseDesc = beizhuTv.getText().toString();
            CaseBean.accident = caseContent.getText().toString();
            // Runs with true: the seat count is fetched again and videoFee starts only if at least
            // one seat is online.
            getZuoxi(true);
        } else if (id == R.id.ImgLoss_Tv) {
            if (isTaskBack) {
                com.lansalix.video.util.ToastUtils.showToast(this, "案件已退回不可以发起图片定损");
                return;
            }
            // Needs loaded details; it copies the server fields into CaseBean, with a null
            // modelOfCar or carType turned into "", and passes CaseBean and a copy of the image
            // list to the image assessment screen.
            Intent intent = new Intent(this, ImageAssessmentActivityWH.class);
            if (this.bean == null) {
                com.lansalix.video.util.ToastUtils.showToast(TemporaryCaseActivityWH.this, "案件详情获取失败");
                return;
            }
            ArrayList<CaseDateilsBean.ImageListBean> list = new ArrayList<>();
            if (null != bean && null != bean.imageList) {
                list.addAll(bean.imageList);
            }
            Bundle gifBundle = new Bundle();
            CaseBean.caseDesc = beizhuTv.getText().toString();
            CaseBean.accident = caseContent.getText().toString();
            CaseBean.brandName = bean.brandName;
            CaseBean.modelOfCar = bean.modelOfCar != null ? bean.modelOfCar : "";
            CaseBean.carType = bean.carType != null ? bean.carType : "";
            CaseBean.estimateMoney = bean.estimateMoney;
            CaseBean.brandId = bean.brandId;
            CaseBean.rangeId = bean.rangeId;
            // The receiver reads both values from the bundle stored under the extra "caseBean":
            // the case as "caseBean" and the images as "imgArray".
            gifBundle.putParcelable("caseBean", CaseBean);
            gifBundle.putParcelableArrayList("imgArray", list);
            intent.putExtra("caseBean", gifBundle);
            Log.e("bean.modelOfCar" ,bean.modelOfCar!=null?bean.modelOfCar:"??????????");
            startActivity(intent);
        } else if (id == R.id.detailsBack_img) {
            finish();
        } else if (id == R.id.feeManCallPhone) {
            // 跳转拨打电话界面
            Intent d = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            d.setData(Uri.parse("tel:" + CaseBean.feePhone));
            startActivity(d);
        } else if (id == R.id.touchImageView_fl) {
            // Closes the image viewer without touching isClick.
            touchImageViewFl.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.agreement_Tv) {
            if (this.bean == null) {
                com.lansalix.video.util.ToastUtils.showToast(TemporaryCaseActivityWH.this, "案件详情获取失败");
                return;
            }
            // Builds an AgreementBean from the stored token, the user id and the loaded details;
            // every detail field goes through getNUllStr so none is null.
            Intent agreementIntent = new Intent(TemporaryCaseActivityWH.this, EasyAgWebActivityWH.class);
            Bundle bundle = new Bundle();
            AgreementBean agreement = new AgreementBean();
            agreement.token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken",
                    "");
            agreement.userId = loginBean.userId;
            // Stops above while bean is null, so the agreement entry works only after details
            // loaded; getNUllStr turns null or empty values into "".
            agreement.caseType = getNUllStr(this.bean.caseType);
            agreement.caseNumber = getNUllStr(this.bean.caseNumber);
            agreement.repairFactoryName = getNUllStr(this.bean.xpUserName);
            agreement.crime = getNUllStr(this.bean.caseTime);
            agreement.bdCarNumber = getNUllStr(this.bean.bdCarNumber);
            agreement.company = getNUllStr(this.bean.company);
            agreement.licenseNo = getNUllStr(this.bean.licenseNo);
            agreement.insuredName = getNUllStr(this.bean.insuredName);

            // The plate number comes from the displayed text, which initView filled from
            // CaseBean.carNumber.
            agreement.carNUmber = getNUllStr(LicensePlateNumberTv.getText().toString());
            agreement.disposeSertId = "";
            bundle.putParcelable("argreement", agreement);
            agreementIntent.putExtra("caseBean", bundle);
            // Started for a result so onActivityResult can reload the details afterwards.
            startActivityForResult(agreementIntent, setAgreeTag);
        }
    }

    /**
     * Turns null or empty into "" and returns any other string unchanged, e.g. null gives "" and
     * "A1" gives "A1".
     */
    private String getNUllStr(String param) {
        String returnStr = null;

        if (param == null || param.isEmpty()) {
            Log.e("getNUllStr", "null");
            returnStr = "";
        } else {
            returnStr = param;
        }
        return returnStr;

    }

    /*计算坐席--判断是不是有坐席*/
    private void getZuoxi(boolean isvideoFee) {
        progressMaxLayout.setVisibility(View.VISIBLE);
        String userId = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + userId);
        Map<String, String> token = new HashMap<>();
        token.put("uid", userId);
        token.put("groupId", loginBean.group);
        token.put("groupName", loginBean.groupName);
        MyOkHttp.postString(APIConfig.getInstance().getGETZUOXICOUNT(), token, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {//请求成功
                // Hidden first, so the overlay goes away whatever the response says; videoFee
                // shows it again when it continues.
                progressMaxLayout.setVisibility(View.GONE);
                Log.d(TAG, "successful: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sts = jsonObject.getString("sts");
                    if (sts.equals("0")) {
                        String totalCount = jsonObject.getString("totalCount");
                        // Example: totalCount "3" gives 3, so the label shows "3" and a video
                        // request continues; "0" shows the no-seat toast and stops.
                        int i = Integer.valueOf(totalCount);
                        if (i <= 0) {
                            com.blankj.utilcode.util.ToastUtils.showLong("目前没有坐席在线");
                            return;
                        }
                        zuoxiTv.setText(totalCount);
                        if (isvideoFee) {
                            videoFee();
                        }
                    } else if (sts.equals("-1000")) {
                        com.lansalix.video.util.ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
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
                com.lansalix.video.util.ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
            }
        });
    }

    /*发起定损*/
    private void videoFee() {
        progressTv.setText("发起视频定损...");
        progressMaxLayout.setVisibility(View.VISIBLE);
        String userId = sp.getString("userId", "");
        Map<String, String> map = new HashMap<>();
        Log.d(TAG, "videoFee: false");
        map.put("userId", userId);
        map.put("taskId", CaseBean.taskId);
        map.put("caseDesc", beizhuTv.getText().toString());
        map.put("modelOfCar",ModelOfCarTv.getText().toString());
        map.put("groupExt1",Config.getInstance().getGroupExt1());
        Log.d(TAG, "videoFee: "+loginBean.toString());
        if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus)){
            // Location pairs are added only when taskeBeyondStatus is "0"; a null uacLat or uacLon
            // is sent as "".
            if ("0".equals(loginBean.taskeBeyondStatus)){//禁止越级
                map.put("uacLat",loginBean.uacLat==null?"":loginBean.uacLat);
                map.put("uacLon",loginBean.uacLon==null?"":loginBean.uacLon);
                // String concatenation turns the stored coordinates into text for the form map.
                map.put("lon",Config.getInstance().getLongitude()+"");//uac----经纬度
                map.put("lat",Config.getInstance().getLatitude()+"");
            }
        }

        map.put("appId",loginBean.appId);
        map.put("videoDispatchType",loginBean.videoDispatchType!=null?loginBean.videoDispatchType:"");
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        MyOkHttp.postString(APIConfig.getInstance().getReconnectCase(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                VideoFeeRequestBean videoFeeBean = GsonUtil.fromJson(VideoFeeRequestBean.class, response);
                progressMaxLayout.setVisibility(View.GONE);
                // A null parse result falls into the else branch and ends at the "案件状态异常" fallback
                // toast.
                if (videoFeeBean != null && videoFeeBean.sts.equals("0")) {
                    Intent intent = new Intent(TemporaryCaseActivityWH.this, VideoFeeCallWatingActivity.class);
                    Bundle gifBundle = new Bundle();
                    if (!TextUtils.isEmpty(videoFeeBean.userDistances)){
                        // The distance string is copied into CaseBean only when present, so the
                        // waiting screen can read it from the same parcel.
                        CaseBean.userDistances = videoFeeBean.userDistances;
                    }
                    if(!TextUtils.isEmpty(videoFeeBean.distributeType)){//是否使用提示语处理
                        // distributeType "0" means the case needs manual seat assignment: only the
                        // dialog is shown and the waiting screen is not opened.
                        if ("0".equals(videoFeeBean.distributeType)){//不可以进入等待界面
                            AlertDialog.Builder builder = new AlertDialog.Builder(TemporaryCaseActivityWH.this);
                            builder.setTitle("案件提示");
                            builder.setMessage("该案件需要进行人工分配坐席，点击确认后，请留意未处理案件列表列表中该案件的信息，显示已分配后再次发起呼叫");
                            builder.setCancelable(false);
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                    }
                    gifBundle.putParcelable("caseBean", CaseBean);
                    intent.putExtra("caseBean", gifBundle);
                    startActivity(intent);
                } else {
                    if (videoFeeBean != null && videoFeeBean.sts.equals("3")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), videoFeeBean.msg);
                        return;
                    }
                    if (videoFeeBean != null && videoFeeBean.sts.equals("-1000")) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        com.lansalix.video.util.ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        finish();
                    } else {
                        if (videoFeeBean != null && !TextUtils.isEmpty(videoFeeBean.msg)) {
                            ToastUtils.showToast(VideoOptions.getAppInstance(), videoFeeBean.msg);
                        } else {
                            com.lansalix.video.util.ToastUtils.showToast(VideoOptions.getAppInstance(), "案件状态异常");
                        }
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

    private void cancleTask(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MyOkHttp.postString(APIConfig.getInstance().getCancleTask(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void successful(String response) {
                Log.d(TAG, "取消案件成功");
            }

            @Override
            public void error(Exception e) {

            }
        });
    }

    /*--------------EventBus关闭TemporaryCaseActivity界面---------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMe(String str) {
        if (str.equals("关闭TemporaryCaseActivity界面")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus stops delivering events to the
        // finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (touchImageViewFl.getVisibility() == View.VISIBLE) {
                touchImageViewFl.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);
                return false;
            } else if (progressMaxLayout.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens loss confirmation with the report number and plate as shown on screen, passed as the
     * extras "caseNumber" and "carNumber".
     */
    public void GoToLossConfirmation(View view) {
        Intent intent = new Intent(TemporaryCaseActivityWH.this, LossConfirmationActivity.class);
        intent.putExtra("caseNumber", ReportNoTv.getText().toString());
        intent.putExtra("carNumber", LicensePlateNumberTv.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onLongItemClick() {

    }

    @Override
    public void onCaseFlagClick(int position) {

    }

}
