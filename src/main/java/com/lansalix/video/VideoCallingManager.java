/*
 * Starts a video damage-assessment call in several steps. call or callRe first check the saved
 * server addresses, then login posts the user to the login endpoint. On success it stores the
 * returned LoginBean and runs videoAction, which checks the case fields held in Config's
 * EzsEntity. If they pass, it asks how many agents are online and then creates or reconnects the
 * case in videoFee, which either opens the call-waiting screen or asks for manual agent
 * assignment. Every step reuses one progress dialog that login creates, so login must run before
 * the later steps on the same instance.
 */
package com.lansalix.video;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.bean.VideoFeeRequestBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.DateUtils;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one instance per host Context, so each one's dialogs and started activities use that
 * Context.
 */
public class VideoCallingManager implements VideoCalling {
    /**
     * Replaced whenever sharedInstance is given a different Context object.
     */
    private static VideoCallingManager sInstance;
    private final Context mContext;
    /**
     * Created lazily in login() and reused by getUserMessage, getZuoxi and videoFee, which all
     * call it without a null check.
     */
    private ProgressDialog progrssDialog;
    /**
     * In this class these two are only assigned here, so getZuoxi always sends empty accidentType
     * and compensationType.
     */
    private String mAccidentValue = "";
    private String mCompensation = "";


    //案件参数
    private Map<String, String> caseScopeMap = new HashMap<>();

    private VideoCallingManager(Context context) {
        mContext = context;
    }

    /**
     * The instance is kept while callers pass the same Context; a call with another Context (a
     * new host screen) gets a new instance, so its dialogs open on that screen.
     */
    public static VideoCallingManager sharedInstance(Context context) {
        // Contexts are compared by reference, so an equal but distinct Context object still gets a
        // new instance; the outer check skips the lock on the common path, and the inner one stops
        // two racing threads from each building an instance.
        if (sInstance == null || sInstance.mContext != context) {
            synchronized (VideoCallingManager.class) {
                if (sInstance == null || sInstance.mContext != context) {
                    sInstance = new VideoCallingManager(context);
                }
            }
        }
        return sInstance;
    }


    /**
     * Same steps as call(): log in when the addresses are set, otherwise prompt for them.
     */
    @Override
    public void callRe() {
        //判断ip参数是否设置过 如果没设置过要提示设置
        if (checkIp()) {
            login();
        } else {
            showDialog();
        }
    }

    @Override
    public void call(){
        // checkIp may also write default ports as a side effect before login starts.
        if (checkIp()) {
            login();
        } else {
            showDialog();
        }
    }

    @Override
    public void setIp() {
        // Opens the address and port dialog from DialogUtils.
        DialogUtils.sharedInstance(mContext).setPortDialog();
    }

    @Override
    public void login() {
        // The dialog is made non-cancelable so the user cannot close it while a request is
        // running.
        if (progrssDialog == null) {
            progrssDialog = new ProgressDialog(mContext);
        }
        progrssDialog.setCancelable(false);
        // The EzsEntity userId is sent as the login userName.
        getUserMessage(Config.getInstance().getEzsEntity().userId);
    }


    @Override
    public void showDialog() {
        dialogShow("提示", "请设置视频地址");
    }

    /**
     * Returns false only when the business or video address is empty; a missing port is filled in
     * instead of failing.
     */
    private boolean checkIp() {
        String businessAddress = SpUtils.getString(mContext, "businessAddress");
        String businessPort = SpUtils.getString(mContext, "businessPort");
        String videoAddress = SpUtils.getString(mContext, "videoAddress");
        String videoPort = SpUtils.getString(mContext, "videoPort");
        SpUtils.getString(mContext, "agentAddress");
        SpUtils.getString(mContext, "agentPort");
        //地址未设置
        if ("".equals(businessAddress) || "".equals(videoAddress)) {
            return false;
        }
        // Example: businessAddress set and businessPort "" stores "9443" and still returns true; a
        // missing video port likewise becomes "9143".
        if ("".equals(businessPort)) {
            //如果只输入了ip没输入端口就去一个默认的
            SpUtils.putString(mContext, "businessPort", "9443");
        }
        if ("".equals(videoPort)) {
            //如果只输入了ip没输入端口就去一个默认的
            SpUtils.putString(mContext, "videoPort", "9143");
        }
        return true;
    }

    /**
     * 地址设置弹框
     *
     * @param title
     * @param context
     */
    public void dialogShow(String title, String context) {
        // The parameter named context is the message text; the dialog itself is built on mContext.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setMessage(context)
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNeutralButton("设置地址", (dialog, which) -> {
                    dialog.dismiss();
                    setIp();
                })
                .create();
        builder.setCancelable(false);
        // show() builds a new dialog from the builder, so the setCancelable(false) above applies
        // to the dialog shown.
        builder.show();
    }


    /**
     * 登录协商平台
     *
     * @param userId
     */
    private void getUserMessage(String userId) {
        // First network step of the flow; the progress dialog stays up until a callback dismisses
        // it.
        progrssDialog.setMessage("正在获取用户信息...");
        progrssDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("userName", userId);
        // The passWd field is only sent when getIsZb() is false.
        if (!APIConfig.getInstance().getIsZb()) {
            params.put("passWd", "YOUR_PASSWORD_HASH");
        }
        params.put("comCode", "");
        params.put("type", "0");
        params.put("phoneNumber", Config.getInstance().getEzsEntity().telePhone);
        String appos = Build.MODEL;
        // Device description is the manufacturer, two spaces, then the model.
        params.put("appos", Build.MANUFACTURER + "  " + appos);
        params.put("appType", "1");
        params.put("rid", "");
        params.put("osType", "0");
        params.put("versionCode", "1000");
        params.put("deviceId", "");
        params.put("systemVersion", Build.VERSION.SDK_INT + "");
        // A request failure closes the progress dialog and sends the user to the address dialog.
        MyOkHttp.postString(APIConfig.getInstance().getLGOIN(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progrssDialog.dismiss();
                setIp();
            }

            @Override
            public void onResponse(String response, int id) {
                progrssDialog.dismiss();
                LoginBean loginBean = GsonUtil.fromJson(LoginBean.class, response);
                // Set before saveMessage serializes the bean, so the stored copy carries this
                // value.
                loginBean.isInputCaseNo = "2";
                // Any sts other than "0", including a missing one, shows the server's msg with
                // options to exit or set the address, and stops the flow.
                if (loginBean.sts == null | !"0".equals(loginBean.sts)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("登陆异常")
                            .setMessage(loginBean.msg)
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNeutralButton("设置地址", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    setIp();
                                }
                            })
                            .create();
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }

                /**登陆协商平台成功*/
                if ("0".equals(loginBean.sts)) {
                    // Saving first matters: getZuoxi and videoFee read the stored "userId" that
                    // saveMessage writes.
                    saveMessage(loginBean);
                    //保存用户userName
                    Config.getInstance().getEzsEntity().userName = loginBean.userName;
                    videoAction(loginBean);
                }
            }
        });
    }


    /**
     * 打开视频定损
     */
    public void videoAction(LoginBean loginBean) {
        // The timestamp is later sent as accidentTime with ":00" appended.
        Config.getInstance().getEzsEntity().time = DateUtils.getCurrentTime();
        // The case number must be exactly 22 characters long; otherwise a toast is shown and
        // nothing is sent.
        if (Config.getInstance().getEzsEntity().caseNumber == null || Config.getInstance().getEzsEntity().caseNumber.length() != 22) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "报案号不正确!");
            return;
        }
        // The plate is trimmed before the length check, so "  AB12345 " has 7 characters and
        // passes.
        if (Config.getInstance().getEzsEntity().carNumber == null || TextUtils.isEmpty(Config.getInstance().getEzsEntity().carNumber.trim()) || Config.getInstance().getEzsEntity().carNumber.trim().length() < 7) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写定损车号");
            return;
        }

        if (loginBean.userName == null || TextUtils.isEmpty(loginBean.userName.trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写发起人姓名!");
            return;
        }

        // When the login contact is missing or not 11 characters after trimming, a phone number
        // saved under the user's id is used; when the contact is valid, licensePersonPhone is not
        // set here.
        if (loginBean.userContact == null || TextUtils.isEmpty(loginBean.userContact.trim()) || loginBean.userContact.trim().length() != 11) {
            final String phone = SpUtils.getString(mContext, loginBean.userId);
            if (phone == null || phone.isEmpty()) {
                // Asks for a phone number when none is saved; the flow goes on only from the OK
                // callback.
                InputDialog
                        .show("视频定损", "设置手机号", "确定", "取消")
                        .setOkButtonClickListener((baseDialog, v) -> {
                            // Only an input of exactly 11 characters is accepted; returning true
                            // keeps the DialogX input dialog open so the user can correct it.
                            boolean phoneRight = !baseDialog.getInputText().isEmpty() && baseDialog.getInputText().length() == 11;
                            if (!phoneRight) {
                                ToastUtils.showToast(mContext, "请输入正确手机号");
                                return true;
                            }
                            // Saving under the userId key means the rerun of videoAction below,
                            // and any later call, finds the number at the lookup above and skips
                            // the prompt.
                            SpUtils.putString(mContext, loginBean.userId, baseDialog.getInputText());
                            Config.getInstance().getEzsEntity().licensePersonPhone = baseDialog.getInputText();
                            videoAction(loginBean);
                            return false;
                        })
                        .setCancelButtonClickListener((baseDialog, v) -> false);
                // Stops this pass; the OK callback restarts videoAction.
                return;
            } else {
                Config.getInstance().getEzsEntity().licensePersonPhone = phone;
            }
        }
        if (Config.getInstance().getEzsEntity().caseType == null || TextUtils.isEmpty(Config.getInstance().getEzsEntity().caseType.trim())) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "请填写案件类型");
            return;
        }
        //查询在线座席数量
        getZuoxi(true);
    }

    /**
     * Continues only when sts is "0" and totalCount is above zero; network failures, other sts
     * values and bad JSON each end in a toast.
     */
    private void getZuoxi(final boolean isVideoFee) {
        LoginBean loginBean = Config.getInstance().getLoginBean(mContext);
        progrssDialog.setMessage("正在获取在线座席数量...");
        progrssDialog.show();
        // When no userId has been stored, the literal string "null" is sent as uid.
        String uid = SpUtils.getString(mContext, "userId", "null");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("groupId", loginBean.group);
        map.put("groupName", loginBean.groupName);
        map.put("accidentType", mAccidentValue);
        map.put("compensationType", mCompensation);

        MyOkHttp.postString(
                APIConfig.getInstance().getGETZUOXICOUNT(),
                map,
                new MyOkHttp.MyOkCallBack() {
                    @Override
                    public void error(Exception e) {
                        progrssDialog.dismiss();
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "请求失败,请检查网络");
                    }

                    @Override
                    public void successful(String response) {
                        progrssDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String sts = jsonObject.getString("sts");
                            if (sts.equals("0")) {
                                int count = Integer.valueOf(jsonObject.getString("totalCount"));
                                // Zero or a negative count stops here with a no-agents-online
                                // toast.
                                if (count <= 0) {
                                    ToastUtils.showToast(VideoOptions.getAppInstance(), "目前没有坐席在线");
                                    return;
                                }
                                if (isVideoFee) {
                                    videoFee();
                                }
                            } else {
                                ToastUtils.showToast(VideoOptions.getAppInstance(), "获取坐席数量失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(VideoOptions.getAppInstance(), "获取坐席数量失败" + e.toString());
                        }
                    }
                });
    }

    /**
     * First reports "success" to the caller's registered function, if any, then sends a GET with
     * the case details; the response and errors are ignored.
     */
    private void backData(String caseNumber, String carNumber, String videoTaskId, String userName, String userCode, String proplossUserCode) {
        if (Config.getInstance().getEzsEntity().function != null) {
            Config.getInstance().getEzsEntity().function.onCallBack("success");
        }

        OkHttpUtils.get()
                .url(APIConfig.getInstance().getUpdateLipeiStatus())
                .addParams("registNo", caseNumber)
                .addParams("licenseNo", carNumber)
                .addParams("videoTaskId", videoTaskId)
                .addParams("videoProplossName", userName)
                .addParams("videoProplossCode", userCode)
                .addParams("videoProplossMobile", "")
                .addParams("factoryCode", Config.getInstance().getEzsEntity().factoryCode)
                .addParams("userName", Config.getInstance().getEzsEntity().userName)
                .addParams("userCode", Config.getInstance().getEzsEntity().userCode != null ? Config.getInstance().getEzsEntity().userCode : "")
                .addParams("proplossUserCode", proplossUserCode)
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
     * 拨打视频定损
     */
    private void videoFee() {
        // Final network step: creates a new case, or reconnects an existing one when
        // EzsEntity.reconnectCase is true.
        progrssDialog.setMessage("正在发起视频定损...");
        progrssDialog.show();
        String uid = SpUtils.getString(mContext, "userId", "null");
        String caseNumner = Config.getInstance().getEzsEntity().caseNumber;
        // The trimmed plate is used for feeCarNumber and the task bean, while carNumber below
        // sends the untrimmed value.
        String carNumber = Config.getInstance().getEzsEntity().carNumber.trim();
        Map<String, String> params = new HashMap<>();
        LoginBean loginBean = Config.getInstance().getLoginBean(mContext);
        caseScopeMap.put("caseScope", "0");
        String caseScope = caseScopeMap.get("caseScope");
        // caseMoneyStatus is sent only when the login's videoDispatchType is "0".
        if (loginBean != null && loginBean.videoDispatchType != null && loginBean.videoDispatchType.equals("0")) {
            params.put("caseMoneyStatus", caseScope);
        }
        params.put("userId", uid);
        params.put("caseNumber", Config.getInstance().getEzsEntity().caseNumber);
        params.put("carNumber", Config.getInstance().getEzsEntity().carNumber);
        params.put("caseType", Config.getInstance().getEzsEntity().caseType);
        params.put("accidentType", "0");
        params.put("paid", "1");
        params.put("address", Config.getInstance().getEzsEntity() != null && Config.getInstance().getEzsEntity().caseAddress != null ? Config.getInstance().getEzsEntity().caseAddress : "");
        params.put("accident", "");
        params.put("caseDesc", "");
        params.put("licensePersonName", Config.getInstance().getEzsEntity().userName);
        params.put("licensePersonPhone", Config.getInstance().getEzsEntity().licensePersonPhone);
        params.put("feeCarNumber", carNumber);
        params.put("accidentTime", Config.getInstance().getEzsEntity().time + ":00");
        //通过User判断flag
        if (Config.getInstance().checkUserIsEmpty(loginBean)) {
            progrssDialog.dismiss();
            return;
        }
        // Coordinates are sent only when taskeBeyondStatus is "0": the surveyor's from the login
        // bean, with null sent as "", and the caller's from Config.
        if (!TextUtils.isEmpty(loginBean.taskeBeyondStatus) && "0".equals(loginBean.taskeBeyondStatus)) {
            //查勘员经纬度
            params.put("uacLat", loginBean.uacLat == null ? "" : loginBean.uacLat);
            params.put("uacLon", loginBean.uacLon == null ? "" : loginBean.uacLon);
            //发起人经纬度
            params.put("lon", "" + Config.getInstance().getLongitude());
            params.put("lat", "" + Config.getInstance().getLatitude());
        }
        //传品牌代码
        params.put("brandId", "");
        params.put("appId", loginBean.appId);
        params.put("userName", loginBean.userName);
        params.put("videoDispatchType", loginBean.videoDispatchType == null ? "" : loginBean.videoDispatchType);
        params.put("estimateMoney", "");
        params.put("rangeId", "");
        //查勘组
        params.put("groupId", loginBean.group);
        params.put("groupName", loginBean.groupName);
        // 发起重新连接 taskId
        if (Config.getInstance().getEzsEntity().reconnectCase) {
            params.put("taskId", Config.getInstance().getEzsEntity().taskId);
        }
        MyOkHttp.postString(Config.getInstance().getEzsEntity().reconnectCase ? APIConfig.getInstance().getReconnectCase() : APIConfig.getInstance().getCREATEVIDEOCASE(), params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                // Only an exception whose message is "timeout" shows a toast; any other failure
                // just closes the dialog.
                if ("timeout".equals(e.getMessage())) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "请求超时");
                }
                progrssDialog.dismiss();

            }

            @Override
            public void successful(String response) {
                System.out.println(response);
                VideoFeeRequestBean requestBean = GsonUtil.fromJson(VideoFeeRequestBean.class, response);
                progrssDialog.dismiss();

                if (requestBean != null && "0".equals(requestBean.sts)) {
                    //创建案件成功，传入任务id
                    UnfinishedCaseListBean.CaseListBean taskId = new UnfinishedCaseListBean.CaseListBean();
                    // The server's taskId is preferred; a null or empty one falls back to the
                    // taskId already held in EzsEntity.
                    taskId.taskId = requestBean.taskId != null && !requestBean.taskId.isEmpty() ? requestBean.taskId : Config.getInstance().getEzsEntity().taskId;
                    taskId.carNumber = carNumber;
                    taskId.caseNumber = caseNumner;
                    taskId.caseType = Config.getInstance().getEzsEntity().caseType;
                    taskId.brandId = "";
                    taskId.brandName = "";
                    taskId.estimateMoney = "";
                    taskId.rangeId = "";
                    taskId.accident = "";
                    taskId.address = Config.getInstance().getEzsEntity().caseAddress;
                    taskId.accidentTime = Config.getInstance().getEzsEntity().time + ":00";
                    taskId.userDistances = requestBean.userDistances;
                    taskId.distributeType = requestBean.distributeType;
                    //返回任务ID
                    backData(caseNumner, carNumber, requestBean.taskId, "", "", uid);

                    // distributeType "0" means an agent must be assigned by hand: confirming
                    // cancels this task so the user can call again once it shows as assigned. Any
                    // other value, including null, opens the waiting screen.
                    if (!TextUtils.isEmpty(taskId.distributeType) && "0".equals(taskId.distributeType)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false);
                        builder.setTitle("案件提示");
                        builder.setMessage("该案件需要进行人工分配坐席，点击确认后，请留意未处理案件列表列表中该案件的信息，显示已分配后再次发起呼叫");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancleTask(taskId.taskId);
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        //自动分配 跳转呼叫中页面
                        Config.getInstance().setDispatchType("1");
                        Intent intent = new Intent(mContext, VideoFeeCallWatingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("caseBean", taskId);
                        // The bean is nested in a Bundle under "caseBean", and that Bundle is put
                        // under the same key, so the receiver must read the Bundle first and then
                        // the parcelable.
                        intent.putExtra("caseBean",bundle);
                        mContext.startActivity(intent);
                    }


                } else if (requestBean != null && "3".equals(requestBean.sts)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), requestBean.msg);
                } else if (requestBean != null && "-1000".equals(requestBean.sts)) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "视频定损错误:" + requestBean.msg);
                } else if (requestBean != null && requestBean.msg != null) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), requestBean.msg);
                }
            }
        });
    }

    /**
     * Sends the cancel request and ignores both the result and any failure.
     */
    private void cancleTask(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);

        MyOkHttp.postString(APIConfig.getInstance().getCancleTask(), params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) { }

            @Override
            public void successful(String response) {
            }
        });
    }

    /**
     * 保存信息至本地(登陆协商平台后)
     */
    private void saveMessage(LoginBean loginBean) {
        // The whole bean is stored as JSON under "userInfo"; some fields are also stored under
        // their own keys.
        String userInfo = new Gson().toJson(loginBean);
        SpUtils.putString(mContext, "userInfo", userInfo);
        SpUtils.putString(mContext, "userId", "" + loginBean.userId);
        SpUtils.putString(mContext, "userName", "" + loginBean.userName);
        SpUtils.putString(mContext, "hangupP", "" + loginBean.hangupP);
        SpUtils.putString(mContext, "groupExt1", loginBean.groupExt1);
        SpUtils.putString(mContext, "expireDate", loginBean.expireDate);
        if (TextUtils.isEmpty(loginBean.allocationRule)) {
            SpUtils.putString(mContext, "allocationRule", "");
        } else {
            SpUtils.putString(mContext, "allocationRule", loginBean.allocationRule);
        }
        SpUtils.putString(mContext, "allocationRule", loginBean.allocationRule);
        // The token is kept in MyOkHttp's static field and in preferences under "userToken".
        MyOkHttp.token = loginBean.token;
        // The Config setters return the Config, so the user id, name, hangup and group values are
        // cleared in one chain.
        Config.getInstance().setUserId(null)
                .setUserName(null)
                .setHangupP(null)
                .setGroupExt1(null);
        SpUtils.putString(mContext, "userToken", loginBean.token);
        // The bitmap size limit comes from preferences, and is 200 when none is stored.
        Config.setMaxSize(SpUtils.getInt(mContext, "bitmapMaxSize", 200));
    }
    /**
     * Each call starts a new Timer that runs one location upload after a delay; the task gives up
     * silently when there is no login bean or the surveyor coordinates are missing.
     */
    public void uploadLocation() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                LoginBean loginBean = Config.getInstance().getLoginBean(mContext);
                // A raw Map, because the latitude and longitude from Config are put in as they
                // are, beside the String fields.
                final Map map = new HashMap<>();
                if (loginBean == null) return;
                map.put("userId", loginBean.userId);
                map.put("userName", loginBean.userName);
                map.put("groupId", loginBean.group);

                map.put("lat", Config.getInstance().getLatitude());
                map.put("lon", Config.getInstance().getLongitude());

                final String uacLon = loginBean.uacLon;
                final String uacLat = loginBean.uacLat;
                if (uacLon == null || uacLat == null) {
                    return;
                }

                map.put("uacLon", uacLon);
                map.put("uacLat", uacLat);

                // The URL is the configured address from getIp() with the endpoint path appended.
                MyOkHttp.postString(APIConfig.getInstance().getIp() + "/user/userBeyondScope", map, new MyOkHttp.MyOkCallBack() {
                    @Override
                    public void successful(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String distance = jsonObject.getString("sts");
                            if (!TextUtils.isEmpty(distance)) {
                                if ("2".equals(distance)) {
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(Exception e) {

                    }
                });
            }
        };

        // Runs the task once, after 1000 * 10 = 10,000 ms.
        Timer timer = new Timer();
        //延时10s执行
        timer.schedule(timerTask, 1000 * 10);
    }
}
