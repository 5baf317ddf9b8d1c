/*
 * Shows one assessment case fetched from the server by the taskId extra, and lets the user start
 * image assessment, video assessment or loss confirmation from it. onCreate binds the views and
 * calls initData, which posts the details request and installs adapters over a placeholder bean. A
 * successful reply swaps in the server bean, and initView fills the labels, image grid, pager and
 * return flag. The video button runs getZuoxi, which calls videoFee only when the online seat
 * count is positive; videoFee opens the waiting screen on success. The fields bean, isTaskBack,
 * touImageIsShow and pathList are shared between these callbacks and the click handlers.
 */
package com.lansalix.video.hb.activity;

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

import com.lansalix.video.activity.VideoFeeCallWatingActivity;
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
import com.lansalix.video.util.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定损案件详情页面
 */
public class CaseParticularsActivityWH extends BaseActivity {

    private String TAG = "CaseParticularsActivity";
    /**
     * Non-cancelable dialog used only for the case details request in getCaseDeteils; both request
     * callbacks and onPause dismiss it when it is showing.
     */
    private ProgressDialog waitingDialog = null;
    private CaseImageAdapter adapter;
    /**
     * Case currently shown. It starts as an empty placeholder from initData and is replaced as a
     * whole by the parsed server reply, so the button handlers read the latest successful
     * response.
     */
    private CaseDateilsBean bean;
    /**
     * True while the full-screen image pager is open; onKeyDown uses it to decide whether Back
     * closes the pager or goes to the default handling.
     */
    private boolean touImageIsShow = false;
    /**
     * Set by initView when the server marks the task as returned; while true, the image and video
     * assessment buttons only show a toast.
     */
    private boolean isTaskBack = false;
    /**
     * Login data read once in initData; it supplies the confirmation flag, group fields, app id,
     * dispatch type and location settings used by the requests.
     */
    private LoginBean loginBean;
    /**
     * Preferences store that both the seat count request and videoFee read userId from.
     */
    private SharedPreferences sp;
    /**
     * Second dialog, separate from waitingDialog, used for the seat count and video requests; its
     * message is set again before each show.
     */
    private ProgressDialog progrssDialog;

    /**
     * The numeric ids in BindView are bound by ButterKnife.bind in onCreate, and these fields stay
     * null until then.
     */
    @BindView(3656)
    TextView zuoxiName_ed_Tv; // 座席名显示
    @BindView(3152)
    LinearLayout model_of_car_ll; //车型布局
    @BindView(2707)
    LinearLayout cas_leaving_message_LL; // 接单留言布局
    @BindView(2708)
    TextView cas_leaving_message_Tv; // 接单留言

    @BindView(2476)
    TextView LicensePlateNumberTv;//车牌号
    @BindView(2731)
    TextView caseTypeTv; // 案件类型

    @BindView(2549)
    LinearLayout accidentType_ll;  //事故类型布局
    @BindView(2545)
    TextView accidentType_Tv; // 事故类型

    @BindView(2703)
    TextView carType_Tv; // 车辆类型

    /**
     * Case image grid; tapping an item opens vpImages at the same position.
     */
    @BindView(2735)
    GridView caseparticularsGv;
    @BindView(2848)
    TextView dsTypeTv; // 定损类型

    @BindView(3265) // 预估金额
    TextView predict_money_tv;
    @BindView(2550)
    TextView accidentTimetv;
    @BindView(3153)
    TextView model_of_car_tv;
    @BindView(2477)
    TextView LossConfirmationTv; // 定损确认
    @BindView(2654)
    LinearLayout brandName_ll;
    @BindView(2655)
    TextView brandName_tv;

    @BindView(2486)
    TextView ReportNoTv;
    @BindView(2712)
    TextView caseMonryTv;
    @BindView(2474)
    TextView LicensePersonPhoneTv; // 联系电话

    @BindView(2482)
    TextView PewsCountTv; // 显示坐席姓名
    @BindView(3363)
    TextView seceFeeTimeTv; //案件上传时间
    @BindView(3519)
    FrameLayout touchImageViewRl; // 大图浏览的父布局


    /**
     * Pager for full-size images, fed from pathList through vpAdapter.
     */
    @BindView(3621)
    ViewPager vpImages;

    @BindView(2473)
    TextView LicensePersonNameTv; //车主名字


    /**
     * Image URLs for the pager, kept in the same order as bean.imageList so that a grid position
     * is also a pager index; initView refills this same list object in place.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Pager adapter built over pathList together with the call listener.
     */
    private ImageViewPager vpAdapter;

/*
 * 查看大图回调点击事件
 * */

    MyOnItemClickListener call = new MyOnItemClickListener() {
        @Override
        public void onItemClick(String path) {
            // Tapping an image inside the pager hides the overlay.
            touchImageViewRl.setVisibility(View.GONE);
        }

        @Override
        public void onLongItemClick() {

        }

        @Override
        public void onCaseFlagClick(int position) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caseparticulars_wh);
        // Binding must run after setContentView and before initData, which reads the bound views.
        ButterKnife.bind(this);
        caseTypeTv.setOnClickListener(null);
        initData();
    }


    private void initData() {

        /*
         * 初始化一些请求等待时的操作
         * */

        waitingDialog = new ProgressDialog(this);
        waitingDialog.setMessage("请求中。。。");
        waitingDialog.setCancelable(false);
        loginBean = Config.getInstance().getLoginBean(this);
        // Hides the loss confirmation button only when isConfirmation is non-null, non-empty and
        // not "1"; null, "" and "1" keep the button as laid out.
        if(loginBean.isConfirmation !=null){
            if(!loginBean.isConfirmation.isEmpty() && !loginBean.isConfirmation.equals("1")){
                LossConfirmationTv.setVisibility(View.GONE);
            }
        }

        sp = SpUtils.getInstance(this);
        Intent intent = getIntent();

        // A missing extra gives a null taskId, which is put into the request map unchanged.
        String taskId = intent.getStringExtra("taskId");
        // Created here so it exists before the video button can be pressed, because getZuoxi and
        // videoFee use it without a null check.
        progrssDialog = new ProgressDialog(this);
        progrssDialog.setCancelable(false);
        // 请求案件详情
        getCaseDeteils(APIConfig.getInstance().getXIEPEICASEDETAILS(), taskId);

        //设置网格布局按钮
        bean = new CaseDateilsBean();
        // The grid adapter is built over the placeholder's empty list; initView later hands it the
        // server list through mSetList instead of creating a new adapter.
        bean.imageList = new ArrayList<>();
        adapter = new CaseImageAdapter(this, bean.imageList);
        caseparticularsGv.setAdapter(adapter);
        vpAdapter = new ImageViewPager(this, pathList, call);
        vpImages.setAdapter(vpAdapter);
        //设置每个图标的监听
        caseparticularsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes bean.imageList. Because pathList is built from that list in the
                // same order, the same position also selects the matching pager page.
                Log.d(TAG, "onItemClick: " + bean.imageList.get(position).fileUrl);
                vpImages.setCurrentItem(position);  //转到对应的图片
                touchImageViewRl.setVisibility(View.VISIBLE);
                touImageIsShow = true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the details dialog if it is still up when the activity leaves the foreground.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * The annotation's numeric ids are wired to this handler, which then branches on the clicked
     * view's R.id; an id matching none of the branches does nothing.
     */
    @OnClick({2824, 3519, 3601, 3042, 2477})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.detailsBack_img) {  //返回
            finish();
        } else if (id == R.id.touchImageView_rl) { // 关闭大图
            touchImageViewRl.setVisibility(View.GONE);
            touImageIsShow = false;
        } else if (id == R.id.imgsUpLoad_Tv) {
            // Uses the flag from the last initView. Before the details load it is false, so the
            // button is not blocked.
            if (isTaskBack) {
                ToastUtils.showToast(this, "案件已退回不可以发起图片定损");
                return;
            }
            Intent intent = new Intent(this, ImageAssessmentActivityWH.class);
            // Copies the current images into a fresh ArrayList for the bundle; before the details
            // arrive, this is the placeholder's empty list.
            ArrayList<CaseDateilsBean.ImageListBean> list = new ArrayList<>();

            list.addAll(bean.imageList);
            Bundle bundle = new Bundle();
            // Repackages the detail bean into the list-item type the image assessment screen
            // receives, mapping bdCarNumber to carNumber and caseTime to accidentTime.
            UnfinishedCaseListBean.CaseListBean beanMsg = new UnfinishedCaseListBean.CaseListBean();
            beanMsg.taskId = bean.taskId; //任务ID
            beanMsg.caseNumber = bean.caseNumber; // 报案号
            beanMsg.carNumber = bean.bdCarNumber;//车牌号码
            beanMsg.caseType = bean.caseType; //案件类型
            beanMsg.address = bean.address;
            // dsType is written only when taskType is non-empty, so an empty value leaves the new
            // bean's default.
            if (!TextUtils.isEmpty(bean.taskType)) {// 定损类型
                beanMsg.dsType = bean.taskType;
            }
            beanMsg.seatUserId = bean.seatUserId;
            beanMsg.seatUserName = bean.seatUserName;
            beanMsg.accident = bean.accident;
            beanMsg.accidentTime = bean.caseTime;
            beanMsg.licensePersonName = bean.licensePersonName;
            beanMsg.licensePersonPhone = bean.licensePersonPhone;

            beanMsg.estimateMoney = bean.estimateMoney;

            beanMsg.rangeId = bean.rangeId;
            beanMsg.brandName = bean.brandName;
            beanMsg.brandId = bean.brandId;

            //车型
            beanMsg.modelOfCar = (bean.modelOfCar != null) ? (bean.modelOfCar) : "";
            // Reassigns the brandName set above so that a null becomes an empty string, as is done
            // for modelOfCar just before.
            beanMsg.brandName = (bean.brandName != null) ? (bean.brandName) : "";

            // The receiver gets a bundle under the "caseBean" extra, which holds the case under
            // "caseBean" and the images under "imgArray".
            bundle.putParcelable("caseBean", beanMsg);
            bundle.putParcelableArrayList("imgArray", list);
            intent.putExtra("caseBean", bundle);
            startActivity(intent);
        } else if (id == R.id.videoLoss_Tv) {
            if (isTaskBack) {
                ToastUtils.showToast(this, "案件已退回不可以发起视频定损");
                return;
            }
            // Video assessment first goes through the online seat check; videoFee runs only from
            // its success path.
            getZuoxi(true);
        } else if (id == R.id.LossConfirmation_Tv) {  // 定损确认
            Intent intent = new Intent(this, LossConfirmationActivity.class);
            // Reads the texts shown on screen, so before the details load these are the layout's
            // initial texts.
            intent.putExtra("caseNumber", ReportNoTv.getText().toString());
            intent.putExtra("carNumber", LicensePlateNumberTv.getText().toString());

            startActivity(intent);
        }
    }


    private void getCaseDeteils(String url, String taskId) {
        // Shown before posting; the error and success callbacks both dismiss it.
        if (waitingDialog != null) {
            waitingDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);

        MyOkHttp.postString(url, map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
            }

            @Override
            public void successful(String response) {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                // Every "$" is removed from the raw reply before it is logged and parsed.
                response = response.replace("$", "");
                Log.d(TAG, "successful: " + response);

                try {
                    // A parsed result with status "0" replaces the placeholder bean built in
                    // initData, so the image click listener and the upload and video buttons read
                    // the server copy from here on; until this succeeds they see the empty placeholder.
                    CaseDateilsBean result = GsonUtil.fromJson(CaseDateilsBean.class, response);
                    // Status "0" means success. "-1000" is treated as an expired login and shows
                    // the timeout dialog and toast. Any other status, or a null parse result,
                    // leaves the screen unchanged.
                    if (result != null && "0".equals(result.sts)) {
                        // A missing image list is replaced with an empty one, so the click
                        // handlers can copy and index it without a null check.
                        if (result.imageList == null) {
                            result.imageList = new ArrayList<>();
                        }
                        bean = result;
                        // initView receives the same object that was just stored in the field, so
                        // its parameter and this.bean refer to one bean.
                        initView(bean);
                    } else if (result != null && "-1000".equals(result.sts)) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                    }
                } catch (Error e) {
                    Log.d(TAG, "successful: " + e.getMessage());
                }


            }
        });
    }


    /*
     * 页面VIEW的初始值的设置
     * */

    private void initView(CaseDateilsBean bean) {

        // 设置座席名字和电话号码
        if (!TextUtils.isEmpty(this.bean.seatUserName)) {
            // Falls back to "暂无" when the phone is null or empty; for example, seatUserName "A"
            // with no phone gives "A  电话：暂无". When the seat name is empty, the label keeps its
            // layout text.
            String seatPhone = this.bean.seatPhone != null && !this.bean.seatPhone.isEmpty() ? this.bean.seatPhone : "暂无";
            zuoxiName_ed_Tv.setText(MessageFormat.format("{0}  电话：{1}", this.bean.seatUserName, seatPhone));
        }

        // 接单留言
        if (bean.leaveMessage != null && !bean.leaveMessage.isEmpty()) {
            // A null or empty message hides the whole row instead of showing an empty label.
            cas_leaving_message_LL.setVisibility(View.VISIBLE);
            cas_leaving_message_Tv.setText(bean.leaveMessage); //显示接单留言
        } else {
            cas_leaving_message_LL.setVisibility(View.GONE);
        }


        // 案件上传时间
        seceFeeTimeTv.setText(bean.uploadTime);
        // Upload time, report number and plate are set without a check, so a null value shows as
        // an empty label.
        ReportNoTv.setText(bean.caseNumber); //显示报案号码
        LicensePlateNumberTv.setText(bean.bdCarNumber); //显示车牌号码

        // 车辆品牌
        if (bean.brandName != null && !TextUtils.isEmpty(bean.brandName)) {
            brandName_ll.setVisibility(View.VISIBLE);
            brandName_tv.setText((bean.brandName != null) ? (bean.brandName) : "");
        } else {
            brandName_ll.setVisibility(View.GONE);
        }

        // 车型
        model_of_car_ll.setVisibility((bean.modelOfCar != null && !bean.modelOfCar.isEmpty()) ? View.VISIBLE : View.GONE);
        // When the row is hidden, the model text is set to empty. videoFee later sends this
        // label's text as modelOfCar, so the request then carries an empty model.
        model_of_car_tv.setText((bean.modelOfCar != null && !bean.modelOfCar.isEmpty()) ? (bean.modelOfCar) : "");


        // 接单费估值
        if (this.bean != null && !TextUtils.isEmpty(this.bean.taskMoney)) {
            // Task money, estimate and accident time are written only when non-empty; otherwise
            // the labels keep their layout text.
            caseMonryTv.setText(this.bean.taskMoney);
        }

        // 预估标的
        if (this.bean != null && !TextUtils.isEmpty(this.bean.estimateMoney)) {
            predict_money_tv.setText(this.bean.estimateMoney);
        }

        // 出险时间
        if (this.bean != null && !TextUtils.isEmpty(this.bean.caseTime)) {
            accidentTimetv.setText(this.bean.caseTime);
        }

        // bean.taskType 定损类型0:图片，1：视频
        // 设置定损类型 图片定损 / 视频定损
        if (!TextUtils.isEmpty(bean.taskType)) {
            // Values other than "0" and "1" leave the label unchanged.
            switch (bean.taskType) {
                case "0":
                    dsTypeTv.setText("图片定损");
                    break;
                case "1":
                    dsTypeTv.setText("视频定损");
                    break;
            }
        }

        // The caseType array needs at least three entries. "0", "1" and "2" pick indexes 0 to 2,
        // and any other value falls back to index 0, so "5" shows caseType[0].
        String[] caseType = getResources().getStringArray(R.array.caseType);
        // 设置案件类型
        switch (bean.caseType) {
            case "0":
                caseTypeTv.setText(caseType[0]);
                break;
            case "1":
                caseTypeTv.setText(caseType[1]);
                break;
            case "2":
                caseTypeTv.setText(caseType[2]);
                break;
            default:
                caseTypeTv.setText(caseType[0]);
                break;
        }


        // 设置事故类型 "1" -> accidentType[1], "2" -> accidentType[2], "3" -> accidentType[0]
        String[] accidentType = getResources().getStringArray(R.array.accidentType);
        // A null accidentType, or any value outside "1" to "3", leaves the label as laid out; the
        // array must hold at least three entries.
        if (bean.accidentType != null) {
            switch (bean.accidentType) {
                case "1":
                    accidentType_Tv.setText(accidentType[1]);
                    break;
                case "2":
                    accidentType_Tv.setText(accidentType[2]);
                    break;
                case "3":
                    accidentType_Tv.setText(accidentType[0]);
                    break;
            }
        }


        // 设置车辆类型
        String[] carType = getResources().getStringArray(R.array.carType);
        // Only "2" selects carType[1]. "1" and every other non-null value show carType[0], and
        // null leaves the label unchanged.
        if (bean.carType != null) {
            switch (bean.carType) {
                case "1":
                    carType_Tv.setText(carType[0]);
                    break;
                case "2":
                    carType_Tv.setText(carType[1]);
                    break;
                default:
                    carType_Tv.setText(carType[0]);
                    break;
            }
        }

        // The seat name also goes to this second label without a check, unlike the name-and-phone
        // label above, which is skipped when the name is empty.
        PewsCountTv.setText(bean.seatUserName);

        // 联系电话
        if (!TextUtils.isEmpty(bean.licensePersonPhone)) {
            LicensePersonPhoneTv.setText(bean.licensePersonPhone);
        }

        // 车主名字
        if (!TextUtils.isEmpty(bean.licensePersonName)) {
            LicensePersonNameTv.setText(bean.licensePersonName);
        }
        // 显示后台传回来的图片
        if (bean.imageList != null && bean.imageList.size() > 0) {
            // An empty or missing list skips this block, so the grid and pager keep what they
            // showed before.
            adapter.mSetList(bean.imageList);

            // pathList is cleared and refilled rather than reassigned, which keeps the list object
            // given to ImageViewPager in initData; notifyDataSetChanged then tells the pager that
            // its content changed.
            pathList.clear();
            for (CaseDateilsBean.ImageListBean imgInfo : bean.imageList) {
                pathList.add(imgInfo.fileUrl);
            }
            vpAdapter.notifyDataSetChanged();
        }

        // 是否已经退回 taskReturnStatus 1：已退回
        if (!TextUtils.isEmpty(this.bean.taskReturnStatus) && "1".equals(this.bean.taskReturnStatus)) {
            // Only the exact value "1" marks the task as returned; null, empty or any other value
            // clears the flag.
            isTaskBack = true;
        } else {
            isTaskBack = false;
        }
    }


    // 判断是否要弹出有没有坐席在线的Toast
    private void getZuoxi(final boolean isVideoFee) {
        // The message is set before showing because videoFee reuses the same dialog with a
        // different text.
        progrssDialog.setMessage("正在获取在线座席数量...");
        progrssDialog.show();
        // A missing userId falls back to the string "null" here.
        String uid = sp.getString("userId", "null");
        Log.d(TAG, "getZuoxi: " + uid);
        Map<String, String> map = new HashMap<>();

        map.put("uid", uid);
        // Group id and name come from the cached login; videoFee sends the same pair.
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);

        MyOkHttp.postString(APIConfig.getInstance().getGETZUOXICOUNT(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
                // On a network failure, the dialog closes and a toast asks the user to check the
                // network; videoFee is not reached.
                progrssDialog.dismiss();
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
            }

            @Override
            public void successful(String response) {
                // The dialog is closed before parsing; videoFee shows it again with its own
                // message if the count allows.
                progrssDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String sts = object.getString("sts");
                    if (sts.equals("0")) {
                        // totalCount arrives as a string and is parsed to an int. A count of 2
                        // with isVideoFee true proceeds to videoFee, while 0 or a negative value
                        // only shows the no-seat toast.
                        int totalCount = Integer.valueOf(object.getString("totalCount"));
                        if (totalCount > 0) {
                            if (isVideoFee) { // 如果检测到当前还有坐席在线才会继续执行发送定损请求
                                videoFee();
                            }
                        } else if (totalCount <= 0) {
                            com.blankj.utilcode.util.ToastUtils.showLong("目前没有坐席在线");
                            return;
                        }

                    } else {
                        // Only "-1000" gets feedback, the expired-login dialog and toast; other
                        // non-zero statuses end without any message.
                        if ("-1000".equals(sts)) {
                            DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                            ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks sts or totalCount, is logged here
                    // and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }



/*
 * 发起视频定损
 * */

    private void videoFee() {
        // Reuses progrssDialog, which the seat count callback has just dismissed, with a new
        // message.
        progrssDialog.setMessage("发起视频定损...");
        progrssDialog.show();

        // A missing userId falls back to an empty string here.
        String uid = sp.getString("userId", "");
        Map<String, String> map = new HashMap<>();
        Log.d(TAG, "videoFee: false");
        map.put("userId", uid);
        // taskId, brandId, estimateMoney and rangeId come from bean, so before the details reply
        // arrives they are the placeholder's values.
        map.put("taskId", bean.taskId);
        map.put("groupExt1", Config.getInstance().getGroupExt1());
        // The model is taken from the displayed label, which initView sets to an empty string when
        // the case has no model.
        map.put("modelOfCar", model_of_car_tv.getText().toString()); //车型

        // 上传当前经纬度
        if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus) && "0".equals(loginBean.taskeBeyondStatus)) {
            // Coordinates are added only when taskeBeyondStatus is exactly "0". The reference
            // point falls back to empty strings, and the current position is turned into text by
            // concatenation with an empty string.
            map.put("uacLat", (loginBean.uacLat == null) ? "" : (loginBean.uacLat)); // 灰度中心点纬度
            map.put("uacLon", (loginBean.uacLon == null) ? "" : (loginBean.uacLon)); // 灰度中心点经度

            map.put("lon", Config.getInstance().getLongitude() + ""); // 当前经度
            map.put("lat", Config.getInstance().getLatitude() + "");  // 当前纬度

        }

        map.put("brandId", bean.brandId); //车品牌
        map.put("appId", loginBean.appId);
        // A null dispatch type is sent as an empty string.
        map.put("videoDispatchType", (loginBean.videoDispatchType != null) ? (loginBean.videoDispatchType) : ("")); // 视频调度类型
        map.put("estimateMoney", bean.estimateMoney); // 预估金额
        map.put("rangeId", bean.rangeId);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);


        MyOkHttp.postString(APIConfig.getInstance().getReconnectCase(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e);
                // A failed request only closes the dialog, with no toast.
                progrssDialog.dismiss();

            }

            @Override
            public void successful(String response) {
                progrssDialog.dismiss();
                Log.d(TAG, "successful: " + response);
                VideoFeeRequestBean videoFeeRequestBean = GsonUtil.fromJson(VideoFeeRequestBean.class, response);

                //成功
                if (videoFeeRequestBean != null && videoFeeRequestBean.sts.equals("0")) {
                    Intent intent = new Intent(CaseParticularsActivityWH.this, VideoFeeCallWatingActivity.class);
                    Bundle bundle = new Bundle();
                    UnfinishedCaseListBean.CaseListBean beanMsg = new UnfinishedCaseListBean.CaseListBean();
                    beanMsg.taskId = bean.taskId; //任务ID
                    beanMsg.caseNumber = bean.caseNumber; // 报案号
                    beanMsg.carNumber = bean.bdCarNumber;//车牌号码

                    beanMsg.caseType = bean.caseType; //案件类型
                    beanMsg.address = bean.address;
                    if (!TextUtils.isEmpty(bean.taskType)) {// 定损类型
                        beanMsg.dsType = bean.taskType;
                    }
                    beanMsg.seatUserId = bean.seatUserId;
                    beanMsg.seatUserName = bean.seatUserName;
                    beanMsg.accident = bean.accident;
                    beanMsg.accidentTime = bean.caseTime;
                    beanMsg.estimateMoney = bean.estimateMoney;

                    beanMsg.rangeId = bean.rangeId;
                    beanMsg.brandName = bean.brandName;

                    // userDistances from the reply is copied only when non-empty.
                    if (!TextUtils.isEmpty(videoFeeRequestBean.userDistances)) {
                        beanMsg.userDistances = videoFeeRequestBean.userDistances;
                    }

                    bundle.putParcelable("caseBean", beanMsg);
                    intent.putExtra("caseBean", bundle);
                    startActivity(intent);
                } else {
                    // Failure handling by status: "3" shows the server message; "-1000" shows the
                    // timeout dialog and toast, then closes this screen; any other reply with a
                    // message shows it; a null reply, or one with no message, gives a generic case
                    // state toast.
                    if (videoFeeRequestBean != null && videoFeeRequestBean.sts.equals("3")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), videoFeeRequestBean.msg);

                    } else if (videoFeeRequestBean != null && videoFeeRequestBean.sts.equals("-1000")) {
                        DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile), getResources().getString(R.string.tokenTimeOutContent));
                        ToastUtils.showToast(VideoOptions.getAppInstance(), getResources().getString(R.string.tokenTimeOut));
                        CaseParticularsActivityWH.this.finish();
                    } else if (videoFeeRequestBean != null && !TextUtils.isEmpty(videoFeeRequestBean.msg)) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), videoFeeRequestBean.msg);
                    } else
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "案件状态异常");
                }
            }
        });
    }


    /**
     * Back while the image overlay is open only closes it: super is skipped and false is returned,
     * so the activity stays. Any other key, or Back with the overlay closed, goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (touImageIsShow) {
                touchImageViewRl.setVisibility(View.GONE);
                touImageIsShow = false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }
}
