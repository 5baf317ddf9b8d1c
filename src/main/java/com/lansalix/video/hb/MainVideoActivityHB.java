/*
 * Hosts the video module's main tabbed screen and its entry point. startMainVideoActivity parses a
 * JSON payload, copies the account and location into the Config singleton and launches this
 * activity. onCreate builds the fragment tabs, offers to resume a case saved under the
 * "exceptionCase" preference, and registers with EventBus so a MessageBean with flag 1 switches to
 * the case tab. onDestroy undoes the EventBus registration and the sound pool setup. Exit dialogs
 * end the app through MyActivityManager, and uploadLocation posts the user and position once after
 * a ten-second delay.
 */
package com.lansalix.video.hb;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.bean.VideoBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.fragment.LossFragment;
import com.lansalix.video.hb.activity.TemporaryCaseActivityWH;
import com.lansalix.video.hb.bean.MessageBean;
import com.lansalix.video.hb.fragment.CaseManageFragment;
import com.lansalix.video.hb.fragment.SettingFragmentWH;
import com.lansalix.video.hb.fragment.WorkbenchFragment;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyActivityManager;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SoundPoolUtils;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.util.permissions.PermissionsManager;
import com.lansalix.video.util.permissions.PermissionsResultAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainVideoActivityHB extends FragmentActivity {
    private FragmentTabHost myFragment;
    private LayoutInflater inflater;
    private SharedPreferences preferences;
    /**
     * Four icons, one per fragment; tabTitles has five entries, but init loops over
     * fragments.length, so only the first four titles are used as tab tags.
     */
    private int images[] = {R.drawable.tab1_select_wh, R.drawable.tab2_select_wh, R.drawable.tab3_select_wh, R.drawable.tab4_select_wh};
    private String tabTitles[] = {"工作台", "远程定损", "案件", "发票", "设置"};
    /**
     * Index-aligned with images and tabTitles; index 2 is CaseManageFragment, the tab selected by
     * onEventMainThread.
     */
    private Class fragments[] = {WorkbenchFragment.class, LossFragment.class, CaseManageFragment.class, SettingFragmentWH.class};
    private AlertDialog.Builder builder = null;
    private String TAG = "MainActivity";
    /**
     * Replaced in onCreate by the "userId" intent extra, which is null if the extra is absent.
     */
    private String userId = "";
    /**
     * Read from the "token" extra; startMainVideoActivity never puts one, so it is null when
     * launched that way.
     */
    private String token;

    /**
     * Without an account, only an error code and message go to VideoOptions. With an account but a
     * null or empty address, nothing happens at all: no launch and no error. Otherwise Config gets
     * the location and account, and the activity starts.
     */
    public static void startMainVideoActivity(Context context, String bean) {
        VideoBean videoBean = (VideoBean) GsonUtil.fromJson(bean, VideoBean.class);
        if (videoBean.getAccount() == null || videoBean.getAccount().isEmpty()) {
            VideoOptions.getOptionsInstance().setVideoCallTos("CD010000", "案件发起异常，请进入视频定损模块再次发起");
        } else {
            if (videoBean.getAddress() != null && !videoBean.getAddress().isEmpty()) {
                Config.getInstance().setAddress(videoBean.getAddress());
                Config.getInstance().setLatitude(videoBean.getLatitude());
                Config.getInstance().setLongitude(videoBean.getLongitude());
                Intent intent = new Intent(context, MainVideoActivityHB.class);
                intent.putExtra("userId", videoBean.getAccount());
                // "reportNo" is always put, as "" when missing, so a reader of the extra never
                // gets null.
                if (videoBean.getReportNo() != null && !videoBean.getReportNo().isEmpty()) {
                    intent.putExtra("reportNo", videoBean.getReportNo());
                } else {
                    intent.putExtra("reportNo", "");
                }
                // The same account is stored as both login user and main user, and the son-user
                // flag is cleared.
                Config.getInstance().setLoginUserName(videoBean.getAccount());
                Config.getInstance().setLoginMainUserName(videoBean.getAccount());
                Config.getInstance().setSonUser(false);
                // NEW_TASK is needed because the caller may pass a non-Activity context, such as
                // an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.getInstance().TitleBarSetting(this);
        setContentView(R.layout.activity_video_main);
        // Pushed before init, which asks MyActivityManager for the current activity when building
        // the exit dialog.
        MyActivityManager.getInstance().pushActivity(this);
        Intent intent = getIntent();
        // Must be read before init(), which copies userId into the arguments of the first two
        // tabs.
        userId = intent.getStringExtra("userId");
        token = intent.getStringExtra("token");

        preferences = SpUtils.getInstance(this);

        // Initializes the sound pool singleton; onDestroy releases it.
        SoundPoolUtils.getInstance();

        init();

        // A non-empty value is a JSON-serialized CaseListBean stored elsewhere; "" means no
        // pending case.
        String caseBeanJson = preferences.getString("exceptionCase", "");
        Log.d(TAG, "onCreate: " + caseBeanJson);
        if (!caseBeanJson.equals("")) {

            // If parsing or building the dialog throws, the stored case is cleared so the prompt
            // is not offered on the next launch.
            try {
                UnfinishedCaseListBean.CaseListBean caseBean = GsonUtil.fromJson(UnfinishedCaseListBean.CaseListBean.class, caseBeanJson);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示")
                        .setMessage("您有一单异常案件,是否继续处理?")
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d(TAG, "onClick: 继续)");
                                // The case is wrapped in a Bundle under "CaseBean", and that
                                // Bundle goes into an intent extra also named "CaseBean". The
                                // stored preference is kept on this path.
                                Intent intent = new Intent(MainVideoActivityHB.this, TemporaryCaseActivityWH.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CaseBean", caseBean);
                                intent.putExtra("CaseBean", bundle);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d(TAG, "onClick: 取消");
                                dialog.dismiss();
                                // Clearing the preference stops the case from being offered again.
                                preferences.edit().putString("exceptionCase", "").apply();
                            }
                        })
                        .create();
                // This is the local builder, which shadows the exit-dialog field; show() builds
                // and shows a new dialog, so the earlier create() result is not used.
                builder.show();
            } catch (Exception e) {
                preferences.edit().putString("exceptionCase", "").apply();
            }
        }
        // Registered last, so the tab host exists before any MessageBean can call setCurrentTab;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * MAIN delivery runs this on the UI thread, which setCurrentTab needs. Flag 1 selects tab
     * index 2; any other flag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageBean messageBean) {
        Log.d(TAG, "onEventMainThread: " + messageBean.toString());
        if (messageBean.flag == 1) {
            myFragment.setCurrentTab(2);
        }
    }

    private void init() {
        myFragment = (FragmentTabHost) findViewById(R.id.tabhost);
        inflater = LayoutInflater.from(this);
        // setup must come before any addTab; tab fragments are placed in home_container.
        myFragment.setup(this, getSupportFragmentManager(), R.id.home_container);
        for (int i = 0; i < fragments.length; i++) {
            TabHost.TabSpec spec = myFragment.newTabSpec(tabTitles[i]).setIndicator(getview(i));
            // Tabs 0 and 1 (WorkbenchFragment, LossFragment) get a Bundle with userId; tabs 2 and
            // 3 get null arguments.
            if (i != 0 && i != 1) {
                myFragment.addTab(spec, fragments[i], null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                myFragment.addTab(spec, fragments[i], bundle);
            }
        }
        // Uses whatever activity MyActivityManager reports as current; onCreate pushed this one
        // just before init ran.
        builder = new AlertDialog.Builder(MyActivityManager.getInstance().currentActivity());
        builder.setTitle("提示");
        builder.setMessage("确认退出？");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MyActivityManager.getInstance().AppExit(MainVideoActivityHB.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // Not cancelable, so only the two buttons can close the dialog.
        builder.setCancelable(false);
    }

    /**
     * Builds the indicator for tab i from images[i] alone, with no text. i must be 0 to 3, or the
     * array access throws. Inflating with a null parent means the layout's root layout params are
     * not applied.
     */
    public View getview(int i) {
        View view = inflater.inflate(R.layout.xuanxiang_video, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imim);
        imageView.setImageResource(images[i]);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so permissions are requested again each time the screen returns.
        // Both outcomes are only logged.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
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
     * 对话框
     */
    protected void dialog() {
        // Unlike the builder in init, this dialog is cancelable, and Confirm calls finish() before
        // AppExit.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                MyActivityManager.getInstance().AppExit(MainVideoActivityHB.this);
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }


    /**
     * Each call creates a new Timer that runs the task once, 10000 ms later, on the Timer's own
     * thread. A request goes out only when a LoginBean exists and both uacLon and uacLat are
     * non-null.
     */
    public void uploadLocation() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "upLoad:userBeyondScope ");
                LoginBean loginBean = Config.getInstance().getLoginBean(MainVideoActivityHB.this);
                Map params = new HashMap<>();
                if (loginBean != null) {
                    params.put("userId", loginBean.userId);
                    params.put("userName", loginBean.userName);
                    params.put("groupId", loginBean.group);
                    // lat and lon come from Config, as set by startMainVideoActivity.
                    params.put("lat", Config.getInstance().getLatitude());
                    params.put("lon", Config.getInstance().getLongitude());
                    String Longitude = loginBean.uacLon;
                    String latitude = loginBean.uacLat;
                    if (Longitude != null && latitude != null) {
                        params.put("uacLon", Longitude);
                        params.put("uacLat", latitude);
                        MyOkHttp.postString(APIConfig.getInstance().getIp() + "/user/userBeyondScope", params, new MyOkHttp.MyOkCallBack() {
                            @Override
                            public void error(Exception e) {
                                Log.d(TAG, "userBeyondScopEerror: " + e.getMessage());
                            }

                            @Override
                            public void successful(String callBackJson) {
                                Log.d(TAG, "userBeyondScopeSuccessful: " + callBackJson);
                                try {
                                    JSONObject jsonObject = new JSONObject(callBackJson);
                                    // getString throws JSONException if "sts" is absent; that case
                                    // is caught below and no toast is shown.
                                    String sts = jsonObject.getString("sts");
                                    if (!TextUtils.isEmpty(sts)) {
                                        // Only sts "2" shows the server's "msg" text; any other
                                        // value is silent.
                                        if ("2".equals(sts)) {
                                            ToastUtils.showToast(MainVideoActivityHB.this, jsonObject.getString("msg"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }
            }
        };
        Timer timer = new Timer();
        // Passing only a delay to schedule makes this a one-shot run, not a repeating one.
        timer.schedule(timerTask, 10000);// 10秒

    }


    /**
     * Returns the userId taken from the launch intent, which may be null.
     */
    public String getLoginUserId() {
        return userId;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sound pool set up in onCreate; unregistering here pairs with the register
        // call at the end of onCreate.
        SoundPoolUtils.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both callbacks are empty.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    //将异常信息写入文件
    private String saveCrashInfo2File(Throwable ex, Map<String, String> infos) {

        // Builds the report as one "key=value" line per info entry, followed by the stack traces
        // of ex and its causes.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        //再整体throwable
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // ex.printStackTrace already prints the "Caused by" chain, so this loop writes each
        // cause's trace a second time.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            // The formatted time uses the default locale's date-time style. The millisecond
            // timestamp keeps two crashes in the same second from getting the same file name.
            String time = SimpleDateFormat.getDateTimeInstance().format(new Date());

            String diaName = "crash-" + time + "-" + timestamp + ".log";

            //先判断sdcard状态
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(Config.crashPath);
                if (!dir.exists()) dir.mkdirs();
                // The name is appended directly to Config.crashPath, so that path must end with a
                // separator.
                FileOutputStream fos = new FileOutputStream(Config.crashPath + diaName);
                // getBytes uses the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return diaName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        // Null is returned only when building the name or writing the file threw.
        return null;
    }


}
