/*
 * Login screen for the video app. It fills in the account from shared preferences, and the
 * password when saving was allowed, and can sign in by itself on launch. A login posts the MD5 of
 * the password with device details to the server. On status "0" the returned token goes to
 * MyOkHttp, an upgrade dialog may step in, and the main video screen opens while the login choices
 * and user data are written back to preferences. The upgrade path downloads an APK with a progress
 * dialog and hands it to the system installer. The loading dialog field also marks the screen as
 * alive: onDestroy nulls it, so late network callbacks return early.
 */
package com.lansalix.video.activity;

import android.annotation.SuppressLint;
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
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyActivityManager;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.util.permissions.PermissionsManager;
import com.lansalix.video.util.permissions.PermissionsResultAction;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * 视讯登陆页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    //登陆按钮
    @BindView(R2.id.login_btn)
    Button loginBtn;
    //账号输入框
    @BindView(R2.id.account_ed)
    EditText accountEd;
    //密码输入框
    @BindView(R2.id.password_ed)
    EditText passwordEd;
    //密码输入框右侧眼睛
    @BindView(R2.id.pwswitchover_img)
    ImageView pwswitchoverImg;
    //密码输入框右侧"保存密码"字样
    @BindView(R2.id.savepasswrod_tv)
    TextView savepasswrodTv;
    //密码输入框右侧"自动登陆"字样
    @BindView(R2.id.automaticlogin_tv)
    TextView automaticloginTv;
    //密码输入框右侧开关的布局
    @BindView(R2.id.userseeting_ly)
    LinearLayout userseetingLy;
    //密码输入框右侧保存密码开关
    @BindView(R2.id.savepasswrod_sh)
    CheckBox savepasswrodSh;
    //密码输入框右侧自动登陆开关
    @BindView(R2.id.automaticlogin_sh)
    CheckBox automaticloginSh;
    //版本号
    @BindView(R2.id.version_Tv)
    TextView versionTv;
    //密码输入框右侧眼睛的显示隐藏标志
    private boolean passwordIsShow = false;
    //开关文件修改对象
    private SharedPreferences.Editor ed;
    //用于标识服务器返回的消息
    private LoginBean loginBean;
    //日志标签
    private String TAG = "LoginActivity";
    //用于保存账号的文件对象
    private SharedPreferences sp;
    //用于版本更新
    private AlertDialog alertDialog;
    //用于显示的对话框
    private Dialog dialog;
    // 用于版本更新市显示进度条
    private ProgressDialog pd;
    //存储UserId和密码的字符串
    private String userId = "", password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_login);
        ButterKnife.bind(this);
        // SpUtils supplies the preferences read below and written by saveMessage, so the keys
        // "userId", "password", "isPassword" and "isAutomaticLogin" must stay the same in both
        // methods.
        sp = SpUtils.getInstance(this);//创建账号存储文件对象
        // Must run before the auto-login below, because lgoin shows the loading dialog that
        // initListener creates.
        initListener();//初始化组件
        userId = sp.getString("userId","");
        password = sp.getString("password","");
        boolean isPassword = sp.getBoolean("isPassword",false);
        boolean isAutomaticLogin = sp.getBoolean("isAutomaticLogin",false);
        if (!TextUtils.isEmpty(userId)) {
            accountEd.setText(userId);
            // Puts the cursor at the end of the restored account, e.g. index 6 for "user01".
            accountEd.setSelection(userId.length());
        }
        // The password is restored only when the save-password flag was stored as true; the stored
        // value is the plain text from the field, not the hash.
        if (isPassword&&!TextUtils.isEmpty(password)) passwordEd.setText(password);
        // Auto-login needs a stored account, a stored password and the auto-login flag; it passes
        // the plain stored password, which lgoin hashes just as it does a typed one.
        if (!TextUtils.isEmpty(userId)&& !TextUtils.isEmpty(password)&&isAutomaticLogin) lgoin(APIConfig.getInstance().getLGOIN(),userId,password);
        // Shows e.g. "1.2.0/12": the version name, a slash, then the version code, both read from
        // this app's own PackageInfo.
        versionTv.setText(getVersionName()+"/"+getVersionCode());//显示版本名和版本号
        // Asks MyActivityManager to finish its tracked activities other than LoginActivity.
        MyActivityManager.getInstance().finishAllActivityExceptOne(LoginActivity.class);
    }

    /**
     * 此方体用于初始化组件和设置监听器
     */
    private void initListener() {
        // The loading dialog is built once here and reused for every login attempt; lgoin shows it
        // and its result handlers dismiss it.
        dialog = DialogUtils.getDialog(this);
        //受点击监听
        loginBtn.setOnClickListener(this);
        // Both checkboxes share onCheckedChanged, which keeps auto-login from being on while
        // save-password is off.
        savepasswrodSh.setOnCheckedChangeListener(this);
        automaticloginSh.setOnCheckedChangeListener(this);
        pwswitchoverImg.setOnClickListener(this);
    }


    /**
     * 受点击监听的回调放方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Manual login trims both fields, so leading or trailing spaces in the account or password
        // are dropped before hashing and sending.
        if (id == R.id.login_btn) {//登陆按钮监听
            Log.d(TAG, "onClick: "+APIConfig.getInstance().getLGOIN());
            lgoin(APIConfig.getInstance().getLGOIN(),accountEd.getText().toString().trim(),passwordEd.getText().toString().trim());
        } else if (id == R.id.pwswitchover_img) {//密码输入框右边的,切换密码可见与不可见
            // Trace: passwordIsShow starts false, so the first tap applies the password mask and
            // the hidden-eye icon and sets the flag to true; the next tap shows plain text with
            // the open-eye icon and sets it back to false.
            if (passwordIsShow) {
                passwordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pwswitchoverImg.setImageResource(R.mipmap.passwordshow);
            } else {
                passwordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwswitchoverImg.setImageResource(R.mipmap.passwordhide);
            }
            passwordIsShow = !passwordIsShow;
        }
    }

    /**
     * 此方法用于登陆
     * @param url
     * @param uid
     * @param password
     */
    private void lgoin(String url, final String uid, String password) {
        Log.d(TAG, "lgoin: "+url);
        // The dialog is shown before any check, so the device-id early return and each callback
        // below must dismiss it.
        dialog.show();
        //密码MD5加密
        try {
            // Reassigns the parameter, so the hash goes into both "passwd" and "passWord"; if MD5
            // is unavailable the exception is only printed and the plain text is sent instead.
            password = SystemUtils.getMD5(password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //获取手机标识
        @SuppressLint("MissingPermission") TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId1;
        try {
            deviceId1 = tm.getDeviceId();//IMEI
        } catch (SecurityException e) {
            deviceId1 = null;//Android 10 起不再提供,与取不到标识的机型一样登录
        }
        // Only an empty id stops the login; a null id, including the SecurityException case, fails
        // this equals test and is sent as a null "deviceId" value.
        if ("".equals(deviceId1)) {
            dialog.dismiss();
            ToastUtils.showToast(VideoOptions.getAppInstance(), "\u4e3a\u83b7\u53d6\u5230\u624b\u673a\u6807\u8bc6,\u8bf7\u6253\u5f00\u6743\u9650\u540e\u518d\u8bd5");
            return;
        }
        // release holds the model and SDKver the manufacturer; "appos" joins them manufacturer
        // first with two spaces, e.g. "Maker  X1".
        String release = android.os.Build.MODEL;//手机型号
        String SDKver = Build.MANUFACTURER; //手机品牌
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("passwd", password);
        map.put("appos", SDKver + "  " + release);
        // The remaining fields are fixed values sent with each login; uid is sent twice, as "uid"
        // and "userName".
        map.put("type", "0");
        map.put("appType", "1");
        map.put("rid", "");
        map.put("osType", "0");
        map.put("deviceId", deviceId1);
        map.put("companyId", "10010001");
        map.put("deviceInfo", "10010001");
        map.put("userName", uid);
        map.put("passWord", password);
        map.put("UDID", "464fc62214a128c9295f8f31e6375d71");
        // The request is asynchronous; lgoin returns at once and the outcome is handled only in
        // the two callbacks.
        MyOkHttp.postString(url, map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {//请求失败的回调方法
                Log.e(TAG, "onFailure: "+e.getLocalizedMessage());
                // onDestroy sets dialog to null, so a failure arriving after the screen is gone is
                // ignored here.
                if (dialog == null) return;//页面已销毁
                //网络无连接
                if (e.getMessage().contains("No address associated with hostname")) {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "\u8bf7\u68c0\u67e5\u662f\u5426\u6253\u5f00\u7f51\u7edc");
                } else {
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25");
                }
                dialog.dismiss();
            }

            @Override
            public void successful(String respone) {//请求成功的回调
                // 响应中含有登陆令牌,不写入日志
                Log.d(TAG, "onResponse");
                if (dialog == null) return;//页面已销毁
                // A null bean falls to the last branch, which shows a fixed fallback text instead
                // of the server's msg.
                loginBean = GsonUtil.fromJson(LoginBean.class, respone);
                if (loginBean != null && loginBean.sts != null & "0".equals(loginBean.sts)) {//当登陆请求成功,并状态码为0
                    // The token is kept in MyOkHttp's static field, which outlives this screen.
                    MyOkHttp.token = loginBean.token;
                    if (dialog!=null && dialog.isShowing())dialog.dismiss();
                    // When isShowDialogUpdate shows an upgrade dialog, moving on waits for that
                    // dialog's buttons; otherwise the main page opens now.
                    if (!isShowDialogUpdate()) {
                        startIntent();//跳转主页面,并关闭登陆页面
                    }
                    // Runs after startIntent; finish only schedules destruction, so the views and
                    // preferences saveMessage reads are still there.
                    saveMessage();//保存数据
                } else if (loginBean != null && loginBean.sts != null && loginBean.sts.equals("4")) {//用户已登陆
                    dialog.dismiss();
                    ToastUtils.showToast(VideoOptions.getAppInstance(), "\u7528\u6237\u5df2\u767b\u9646");
                    Log.d(TAG, "onResponse: "+"");
                } else {
                    dialog.dismiss();
                    ToastUtils.showToast(VideoOptions.getAppInstance(), loginBean != null ? loginBean.msg : "\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25");
                    Log.d(TAG, "onResponse: "+"");
                }
            }

        });
    }

    /**
     * 生成随机字符串的方法
     *
     * @return 返回一段随机字符串
     */
    private String newRandomUUID() {
        // Trace: a UUID string of 36 characters loses its four hyphens to become 32 hex
        // characters, and substring from index 16 keeps the last 16, so the result is 16 hex
        // characters.
        String uuidRaw = UUID.randomUUID().toString().replaceAll("-", "");
        String rand0 = "" + uuidRaw.substring(uuidRaw.length() / 2, uuidRaw.length());
        return rand0;
    }

    /**
     * 此方法用于权限申请
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume; both results are only logged, so a denial does not block login.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(LoginActivity.this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Log.d(TAG, "onGranted: ");
            }

            @Override
            public void onDenied(String permission) {
                Log.d(TAG, "onDenied: ");

            }
        });
    }

    /**
     * 开关状态改变的监听回调方法
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Keeps the rule that auto-login on implies save-password on. Unchecking save-password
        // clears auto-login, and checking auto-login turns save-password on. The setChecked calls
        // re-enter this method, but the re-entered branch's condition is then false, so the chain
        // stops after one step.
        if (id == R.id.savepasswrod_sh) {
            if (!isChecked) automaticloginSh.setChecked(false);
        } else if (id == R.id.automaticlogin_sh) {
            if (isChecked && !savepasswrodSh.isChecked()) savepasswrodSh.setChecked(true);
        }
    }

    /**
     * 此方法用于显示更新的对话框
     */
    private boolean isShowDialogUpdate() {
        // Returns true only when an upgrade dialog was shown; no appVersion, an up-to-date app or
        // any exception, such as a non-numeric versionCode, returns false and the caller goes
        // straight to the main page.
        if (loginBean.appVersion != null) {
            try {
                // Example: installed code 5 and server "6" shows the dialog; server "5" or "4"
                // does not.
                if (getVersionCode() < Integer.parseInt(loginBean.appVersion.versionCode)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setTitle("\u7248\u672c\u5347\u7ea7")//设置对话框的标题
                            .setIcon(R.mipmap.applogo)
                            .setMessage(loginBean.appVersion.desc)
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirm starts the APK download and does not open the main
                                    // page, so the user stays on this screen while it runs.
                                    download(loginBean.appVersion.apkUrl);
                                }
                            });
                    // Only force "0" adds a cancel button, which closes the dialog and continues
                    // to the main page; any other value leaves download as the only choice, and a
                    // null force throws before the dialog is shown and is caught below.
                    if (loginBean.appVersion.force.equals("0")) {
                        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                startIntent();
                            }
                        });
                    }
                    alertDialog = builder.create();
                    alertDialog.show();
                    // Not cancelable, so back or a tap outside cannot close it; the buttons are
                    // the only way on.
                    alertDialog.setCancelable(false);
                    return true;
                }else {
                    return false;
                }
            } catch (Exception e) {
                Log.d(TAG, "showDialogUpdate: ");
                return false;
            }
        }
        return false;
    }

    /**
     * 此方法用于下载更新
     *
     * @param uri 服务器下载的路径
     */
    public void download(String uri) {
        // A new progress dialog for each download, scaled 0 to 100 to match the percentage set in
        // inProgress.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长进度条
        pd.setMessage("\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0");
        pd.setMax(100);
        pd.show();
        pd.setCancelable(false);
        OkHttpUtils.get()
                .url(uri)
                .build()
                .execute(new FileCallBack(Constants.getRecordPath(), getResources().getString(R.string.app_name) + ".apk") {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        pd.dismiss();
                        // On failure the only button asks MyActivityManager to finish all
                        // activities.
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setTitle("\u4e0b\u8f7d\u5f02\u5e38")//设置对话框的标题
                                .setMessage("\u8bf7\u9000\u51fa\u5e94\u7528\u540e,\u68c0\u67e5\u7f51\u7edc\u65e0\u5f02\u5e38\u540e,\u518d\u6b21\u5c1d\u8bd5\u66f4\u65b0")
                                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        MyActivityManager.getInstance().finishAllActivity();
                                    }
                                });
                        builder.create().show();
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        Log.d(TAG, "onResponse: " + file.getPath());
                        // The finished file goes straight to the system installer.
                        installApk(file);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.d(TAG, "inProgress: " + progress * 100);
                        // progress arrives as a fraction, e.g. 0.42 becomes 42 on the 0 to 100
                        // bar.
                        pd.setProgress((int) (progress * 100));
                    }
                });
    }
    /**
     * 此方法用于跳转到主页面,并关闭登陆页面
     */
    private void startIntent() {
        // Dismissing a dialog that is already hidden has no effect, so this serves both callers:
        // the login success path and the upgrade dialog's cancel button.
        dialog.dismiss();
        Intent intent = new Intent(LoginActivity.this, MainVideoActivityHB.class);
        // The main screen receives the server's userId under the "userId" extra.
        intent.putExtra("userId", loginBean.userId);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish removes the login screen from the back stack, so back from the main page does not
        // return here.
        finish();
    }

    /**
     * 获取当前app的版本号
     */
    private int getVersionCode() {
        //包管理器
        PackageManager pm = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Reads this app's own package info with no flags; the result feeds the version text
            // in onCreate and the upgrade comparison in isShowDialogUpdate.
            info = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "\u7248\u672c\u53f7" + info.versionCode);
        Log.d("TAG", "\u7248\u672c\u540d" + info.versionName);
        return info.versionCode;
    }

    /**
     * 此方法用于保存登陆信息
     */
    private void saveMessage() {
        // Called only after a status "0" login. The password is read again from the field as plain
        // text, not as the hash sent to the server, so a later auto-login can hash it once more.
        ed = sp.edit();
        password = passwordEd.getText().toString().trim();
        // Three cases in order: auto-login checked keeps the password and both flags; only
        // save-password checked keeps the password with auto-login off; neither clears the
        // password and both flags.
        if (automaticloginSh.isChecked()){
            ed.putBoolean("isPassword", true);//保存密码
            ed.putString("password", password);//保存密码
            ed.putBoolean("isAutomaticLogin", true);//保存自动登陆状态
        }else if (savepasswrodSh.isChecked()) {
            ed.putBoolean("isPassword", true);//保存密码
            ed.putString("password", password);//保存密码
            ed.putBoolean("isAutomaticLogin", false);
        }else{
            ed.putBoolean("isPassword", false);//不保存密码
            ed.putString("password", "");//清空密码
            ed.putBoolean("isAutomaticLogin", false);
        }
        // The whole LoginBean is stored as JSON under "userInfo", next to separate keys for
        // selected fields.
        ed.putString("userInfo", new Gson().toJson(loginBean));//存储整个loginBean
        // Appending "" turns a null field into the text "null" instead of leaving the key unset;
        // groupExt1 is stored as is, and a null there removes the key.
        ed.putString("userId", loginBean.userId + "");//存储userId
        ed.putString("userName", loginBean.userName + "");//存储userName
        ed.putString("hangupP", loginBean.hangupP + "");//存储hangupP
        ed.putString("groupExt1", loginBean.groupExt1);//存储groupExt1
        // Resets four values cached in Config to null after the new ones have been put into
        // preferences.
        Config.getInstance().setUserId(null).setUserName(null)
                .setHangupP(null).setGroupExt1(null);
        Config.getInstance().setLoginMainUserName(loginBean.userId);//设置页"主账号"切回此账号
        ed.putString("userToken", loginBean.token);
        // apply writes to disk asynchronously; reads through the same SharedPreferences see the
        // new values at once.
        ed.apply();
    }

    /**
     * 版本更新时,调起系统安装
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            uri = FileProvider.getUriForFile(this, "com.yanlian.picc.piccremotesurvey.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        // The package-archive MIME type makes the intent resolve to the system installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 此方法用于在登陆页显示版本号
     */
    private String getVersionName() {
        //包管理器
        PackageManager pm = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Same lookup as getVersionCode, returning the version name shown before the slash in
            // the version text.
            info = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "\u7248\u672c\u53f7" + info.versionCode);
        Log.d("TAG", "\u7248\u672c\u540d" + info.versionName);
        return info.versionName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The network callbacks in lgoin test this null to detect a destroyed screen; the other
        // two dialog references are dropped as well.
        dialog = null;
        alertDialog = null;
        pd = null;
    }

}
