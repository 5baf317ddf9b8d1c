/*
 * Backs a settings screen: it shows the cached user profile, opens other screens from its rows,
 * and lets the user switch between the main account and its sub-accounts. A switch stores the
 * chosen account name in Config and re-runs the login request. A successful reply is cached in
 * SharedPreferences under "userInfo", its token goes to MyOkHttp, and init() redraws the profile
 * from that cache. After login it may show one system message, then asks for a location if the
 * account has none. A failed login shows a blocking dialog that can open a server address editor,
 * which retries the login.
 */
package com.lansalix.video.hb.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansalix.video.R;
import com.lansalix.video.activity.AdvancedoptionsActivity;
import com.lansalix.video.activity.AppMessageActivity;
import com.lansalix.video.activity.CheckUpDataActivity;
import com.lansalix.video.activity.PersonalCenterActivity;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.hb.activity.NoticeActivity;
import com.lansalix.video.hb.activity.SetLocationActivity;
import com.lansalix.video.hb.adapter.UserNamesSelectAdapterWh;
import com.lansalix.video.hb.base.BaseFragmentWH;
import com.lansalix.video.hb.bean.Event;
import com.lansalix.video.hb.bean.MsgBean;
import com.lansalix.video.hb.bean.MsgListBean;
import com.lansalix.video.hb.dialog.LocationDialog;
import com.lansalix.video.hb.dialog.MsgDialog;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the account and settings tab; it relies on its host activity being
 * MainVideoActivityHB, because a successful login casts getActivity() to that type.
 */
public class SettingFragmentWH extends BaseFragmentWH implements View.OnClickListener {
    /**
     * Root view kept across onCreateView calls, so the layout and all listeners are built only
     * once per fragment instance.
     */
    private View v;
    /**
     * Context of the container, taken on first creation; onClick uses it to start the target
     * activities.
     */
    private Context cxt;
    private String TAG = "SettingFragment";

    private TextView userNameTv, userDepartmentTv, userIdTv, userGroupTv;
    private View account_select;
    /**
     * Starts as Config's stored bean and is replaced by each login response; setLocation,
     * saveMessage and the sub-account picker all read the latest value.
     */
    private LoginBean loginBean;
    SharedPreferences sp;
    private AlertDialog portDialog;
    private boolean isSonGetINfo;
    /**
     * Bean parsed from the cached "userInfo" JSON in init, used only to fill the profile labels.
     */
    LoginBean ben;
    /**
     * Request code passed when SetLocationActivity is started from the location row.
     */
    private int setLocaitonTag = 1002;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view reuses the same root, so init() runs only the first time.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_video_setting_wh, null);
            cxt = container.getContext();
            init();
        }
        return v;
    }


    /**
     * Shows a picker of sub-accounts plus a row for the main account. The main row turns red when
     * primaryUserName equals the current userId, meaning the main account is active; otherwise it
     * uses the unfocused colour.
     */
    private void showUserNames(List<LoginBean.sonUserList> sonCmpUserList) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_brandrage_wh, null);

        ListView listView = view.findViewById(R.id.BrandRange_ListView);
        LinearLayout searchLayout = view.findViewById(R.id.search_Ll);
        TextView parentTv = view.findViewById(R.id.select_parent_Tv);
        parentTv.setVisibility(View.VISIBLE);
        if (loginBean.primaryUserName != null && loginBean.primaryUserName.equals(loginBean.userId)) {
            parentTv.setTextColor(getResources().getColor(R.color.red));
        } else {
            parentTv.setTextColor(getResources().getColor(R.color.unfocused));
        }
        // The adapter receives the current userId along with the list.
        UserNamesSelectAdapterWh adapter = new UserNamesSelectAdapterWh(getContext(), sonCmpUserList, loginBean.userId);
        searchLayout.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        Dialog dialog = DialogUtils.getSelectDialog(getContext(), view, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The account name must be set before getUserMessage, because the login request
                // reads getLoginUserName; true marks the session as a sub-account.
                Config.getInstance().setLoginUserName(((LoginBean.sonUserList) sonCmpUserList.get(position)).account);
                getUserMessage(true);
                dialog.dismiss();

            }
        });

        dialog.show();
        parentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the main account name from Config and logs in again with the
                // sub-account flag cleared.
                Config.getInstance().setLoginUserName(Config.getInstance().getLoginMainUserName());
                getUserMessage(false);
                dialog.dismiss();
            }
        });
    }


    /**
     * Runs on first view creation and again after each successful login, so the labels are
     * refreshed from the JSON that saveMessage just wrote.
     */
    private void init() {
        loginBean = Config.getInstance().getLoginBean(getContext());
        sp = SpUtils.getInstance(getActivity());
        userNameTv = v.findViewById(R.id.userName_Tv);
        userIdTv = v.findViewById(R.id.userId_Tv);
        userDepartmentTv = v.findViewById(R.id.userDepartment_Tv);
        userGroupTv = v.findViewById(R.id.userGroup_Tv);
        account_select = v.findViewById(R.id.account_select);
        // The lambda reads the loginBean field when clicked, so after a re-login the picker lists
        // the sub-accounts from the latest response.
        v.findViewById(R.id.account_select).setOnClickListener(view -> {
            showUserNames(loginBean.sonUserList);
        });
        v.findViewById(R.id.user_info).setOnClickListener(this);
        v.findViewById(R.id.advancedoptions_ly).setOnClickListener(this);
        v.findViewById(R.id.updata_ly).setOnClickListener(this);
        v.findViewById(R.id.about_ly).setOnClickListener(this);
        v.findViewById(R.id.notice_ly).setOnClickListener(this);
        v.findViewById(R.id.pmessage_ly).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SetLocationActivity.class);
            startActivityForResult(intent, setLocaitonTag);
        });
        v.findViewById(R.id.userMessage_Img).setOnClickListener(this);

        String json = sp.getString("userInfo", "");
        Log.d(TAG, "init: " + json);
        // With nothing cached, the labels keep their layout text.
        if (!json.equals("")) {
            ben = GsonUtil.fromJson(LoginBean.class, json);
            userNameTv.setText(ben.userName);
            userIdTv.setText("账号:" + ben.userId);
            // Both a null and the literal string "null" become empty. For example, userCompany
            // "null" shows as "部门:" with nothing after it.
            ben.userCompany = (ben.userCompany != null && !"null".equals(ben.userCompany)) ? ben.userCompany : "";
            userDepartmentTv.setText("部门:" + ben.userCompany);
            ben.groupName = (ben.groupName != null && !"null".equals(ben.groupName)) ? ben.groupName : "";
            userGroupTv.setText("集团:" + ben.groupName);
        }
    }


    /**
     * Maps each row to an activity; user_info and userMessage_Img both open
     * PersonalCenterActivity. The intent is started from the stored container context.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.user_info:
                intent.setClass(cxt, PersonalCenterActivity.class);
                break;
            case R.id.advancedoptions_ly:
                intent.setClass(cxt, AdvancedoptionsActivity.class);

                break;
            case R.id.updata_ly:
                intent.setClass(cxt, CheckUpDataActivity.class);

                break;
            case R.id.about_ly:
                intent.setClass(cxt, AppMessageActivity.class);
                break;
            case R.id.userMessage_Img:
                intent.setClass(cxt, PersonalCenterActivity.class);
                break;
            case R.id.notice_ly:
                intent.setClass(cxt, NoticeActivity.class);
                break;
        }
        cxt.startActivity(intent);
    }

    /**
     * Records the sub-account mode in Config before sending the request, so code running during
     * and after the login sees the new mode.
     */
    private void getUserMessage(boolean isSon) {
        isSonGetINfo = isSon;
        Config.getInstance().setSonUser(isSon);
        getUserMessage();
    }

    /**
     * Sends the login form for the account currently named in Config: device text as manufacturer,
     * two spaces, then model, plus the version code and device id. It posts to getLGOINNEW().
     */
    private void getUserMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", Config.getInstance().getLoginUserName());
        map.put("type", "0");
        String model = Build.MODEL; // 手机型号
        map.put("appos", Build.MANUFACTURER + "  " + model);
        map.put("type", "0");
        map.put("appType", "1");
        map.put("rid", "");
        map.put("osType", "0");
        map.put("versionCode", "" + getVersionCode());
        map.put("deviceId", SystemUtils.getUniqueDeviceId());
        MyOkHttp.postString(APIConfig.getInstance().getLGOINNEW(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            // The reply is split on sts: "0" is success, "2" or "3" shows a dialog whose only
            // choice is to exit, and anything else, including an unparsable reply, offers exit or
            // editing the server address.
            @Override
            public void onResponse(String response, int id) {
                loginBean = GsonUtil.fromJson(LoginBean.class, response);
                if (loginBean != null && (loginBean.sts != null) & "0".equals(loginBean.sts)) {
                    // Broadcasts the new userId on the EventBus and asks the host activity to
                    // upload the location.
                    EventBus.getDefault().post(new Event(loginBean.userId));
                    ((MainVideoActivityHB) getActivity()).uploadLocation();
                    Log.e("isSystemMsgIsShow", "" + Config.getInstance().isSystemMsgIsShow());
                    // The system message is fetched only while Config's shown flag is false and
                    // isRemind is non-empty and not "0". For example, isRemind "1" with the flag
                    // false calls getSystemMessage, while isRemind "0" goes straight to
                    // setLocation.
                    if (!Config.getInstance().isSystemMsgIsShow()) {
                        if (loginBean.isRemind != null && !loginBean.isRemind.isEmpty() && !loginBean.isRemind.equals("0"))
                            getSystemMessage();
                        else setLocation();
                    } else {
                        setLocation();
                    }
                    // saveMessage comes before init because init rereads "userInfo" from the same
                    // preferences; apply() updates the in-memory preferences at once, so init sees
                    // the new JSON.
                    saveMessage();
                    init();
                    if (TextUtils.isEmpty(loginBean.userName)) {
                    }
                    if (loginBean.sonUserList != null && loginBean.sonUserList.size() > 0) {

                    }
                } else if (loginBean != null && ((loginBean.sts != null) & ("2".equals(loginBean.sts) || "3".equals(loginBean.sts)))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("登录异常").setMessage(loginBean.msg).setPositiveButton("退出", (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }).create();
                    // A non-cancelable dialog forces the user to press the button, which finishes
                    // the activity.
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Falls back to the fixed "user not found" text when the reply has no msg. The
                    // neutral button opens the address editor with isClose true, so cancelling
                    // there also finishes the activity.
                    builder.setTitle("登录异常").setMessage(loginBean != null && loginBean.msg != null && !loginBean.msg.isEmpty() ? loginBean.msg : "未查询到此用户信息").setPositiveButton("退出", (dialog, which) -> {
                        dialog.dismiss();
                        requireActivity().finish();
                    }).setNeutralButton("设置地址", (dialog, which) -> {
                        dialog.dismiss();
                        setPortDialog(true);
                    }).create();
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        });
    }

    /**
     * Edits the business and video server address and port stored in preferences, then retries
     * login. Only the business fields have built-in defaults; the video fields default to empty
     * and so stay blank until saved.
     */
    public void setPortDialog(boolean isClose) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_setportview, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setView(view);
        TextView affirmTv = view.findViewById(R.id.Tv_affirm);
        TextView cancelTv = view.findViewById(R.id.Tv_cancle);
        EditText businessAddressEd = view.findViewById(R.id.ed_businessAddress);
        EditText businessProtEd = view.findViewById(R.id.ed_businessProt);
        EditText videoAddressEd = view.findViewById(R.id.ed_videoAddress);
        EditText videoProtEd = view.findViewById(R.id.ed_videoProt);
        String businessAddress = sp.getString("businessAddress", "203.0.113.56");
        String businessPort = sp.getString("businessPort", "8443");
        String videoAddress = sp.getString("videoAddress", "");
        String videoPort = sp.getString("videoPort", "");
        //设置默认数据

        if (!TextUtils.isEmpty(businessAddress)) businessAddressEd.setText(businessAddress);
        if (!TextUtils.isEmpty(businessPort)) businessProtEd.setText(businessPort);
        if (!TextUtils.isEmpty(videoAddress)) videoAddressEd.setText(videoAddress);
        if (!TextUtils.isEmpty(videoPort)) videoProtEd.setText(videoPort);
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first is harmless: the EditTexts still hold their text after the
                // dialog closes.
                if (portDialog != null && portDialog.isShowing()) {
                    portDialog.dismiss();
                }
                String businessAddress = businessAddressEd.getText().toString().trim();
                String businessPort = businessProtEd.getText().toString().trim();
                String videoAddress = videoAddressEd.getText().toString().trim();
                String videoPort = videoProtEd.getText().toString().trim();
                Log.d(TAG, "businessAddress: " + businessAddress + " businessProt: " + businessPort + " videoAddress:" + videoAddress + "  videoProt:" + videoPort);
                SharedPreferences.Editor editor = sp.edit();
                // A blank field never overwrites the stored value. For example, clearing videoPort
                // leaves the previous "videoPort" entry in place.
                if (!TextUtils.isEmpty(businessAddress)) editor.putString("businessAddress", businessAddress);
                if (!TextUtils.isEmpty(businessPort)) editor.putString("businessPort", businessPort);

                if (!TextUtils.isEmpty(videoAddress)) editor.putString("videoAddress", videoAddress);
                if (!TextUtils.isEmpty(videoPort)) editor.putString("videoPort", videoPort);
                editor.apply();
                getUserMessage();
            }
        });
        cancelTv.setOnClickListener(view3 -> {
            if (portDialog != null && portDialog.isShowing()) portDialog.dismiss();
            // isClose is true when the editor was opened from the failed-login dialog, so backing
            // out there leaves the activity instead of staying with no login.
            if (isClose) {
                getActivity().finish();
            }
        });
        // The listeners read portDialog only when clicked, so assigning it after they are set
        // still lets both buttons dismiss this dialog.
        portDialog = builder.create();
        portDialog.show();
    }

    /**
     * Persists the whole login bean as JSON plus separate keys. The "" + value joins turn a null
     * field into the text "null", which is why init filters "null" strings.
     */
    private void saveMessage() {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("userInfo", new Gson().toJson(loginBean));
        edit.putString("userId", "" + loginBean.userId);
        edit.putString("userName", "" + loginBean.userName);
        edit.putString("hangupP", "" + loginBean.hangupP);
        edit.putString("groupExt1", loginBean.groupExt1);
        edit.putString("expireDate", loginBean.expireDate);
        if (TextUtils.isEmpty(loginBean.allocationRule)) edit.putString("allocationRule", "");
        else edit.putString("allocationRule", loginBean.allocationRule);
        edit.putString("allocationRule", loginBean.allocationRule);
        // The token is set on MyOkHttp's static field and is also stored under "userToken".
        MyOkHttp.token = loginBean.token;
        // Clears Config's userId, userName, hangupP and groupExt1 after a login.
        Config.getInstance()
                .setUserId(null)
                .setUserName(null)
                .setHangupP(null)
                .setGroupExt1(null);
        edit.putString("userToken", loginBean.token);
        edit.apply();
        // Applies the stored bitmap size limit, defaulting to 200 when none is saved.
        Config.setMaxSize(sp.getInt("bitmapMaxSize", 200));
    }

    /**
     * Does anything only when uacLat or uacLon is null or empty. It shows a notice, then a
     * LocationDialog; confirming that posts Config's userId, longitude and latitude.
     */
    private void setLocation() {
        //判断是否设置定损位置 没设置则提示
        if (loginBean.uacLat == null || loginBean.uacLon == null || loginBean.uacLat.isEmpty() || loginBean.uacLon.isEmpty()) {
            MsgBean msgBean = new MsgBean();
            msgBean.title = "提示";
            msgBean.content = "<font color=\"black\">当前定损位置未设置，请点击确认按钮提交当前位置！</font> <p><font color=\"black\">如果不在定损拍照位置，请单击取消按钮，到指定定损位置后，进行设置！</font> </p ><p><font color=\"black\">设置成功后：当前提交定位一公里内发起定损案件，否则无法发起！</font></p ><font color=\"red\">注意：一个账号只能设置一次位置，请谨慎设置！如有疑问，请进入修理厂微信运营群，群二维码请到通知中查看详情！</font>";
            // isMsg false marks this as a local notice, while getSystemMessage sets isMsg true on
            // server messages.
            msgBean.isMsg = false;
            MsgDialog msgDialog = new MsgDialog(getContext(), msgBean);
            // Outside touches don't close the notice; only its buttons do.
            msgDialog.setCanceledOnTouchOutside(false);
            msgDialog.show();
            msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                @Override
                public void affirm() {
                    LocationDialog locationDialog = new LocationDialog(getContext());
                    locationDialog.show();
                    locationDialog.setOnClickListener(new LocationDialog.OnClickListener() {
                        @Override
                        public void affirm() {
                            //提交当前位置
                            Map<String, String> params = new HashMap<>();
                            params.put("userId", Config.getInstance().getUserid());
                            params.put("lon", Config.getInstance().getLongitude());
                            params.put("lat", Config.getInstance().getLatitude());
                            MyOkHttp.postString(APIConfig.getInstance().getUpdateAppLocation(), params, new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        Log.e("onResponse?", object.toString());
                                        // On sts "0" it shows the server msg, or a default success
                                        // text, and logs in again. The prompt then returns only if
                                        // the new reply still lacks coordinates.
                                        if (object.optString("sts").equals("0")) {
                                            ToastUtils.showToast(getContext(), object.optString("msg").isEmpty() ? "设置成功" : object.optString("msg"));
                                            getUserMessage();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Fetches system messages, sending Config's user id as "userName", and shows at most the first
     * one. The error path and the non-display branches go to setLocation; when the message is
     * shown, setLocation waits for its confirm button.
     */
    private void getSystemMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", Config.getInstance().getUserid());
        MyOkHttp.postString(APIConfig.getInstance().getSystemMessage(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error leaves the shown flag unset, so the next login will request the
                // message again.
                setLocation();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getSystemMessage", response);
                // Any reply sets the shown flag before parsing, so even a reply that can't be
                // parsed stops further requests while the flag stays true.
                Config.getInstance().setSystemMsgIsShow(true);
                try {
                    MsgListBean msgListBean = GsonUtil.fromJson(MsgListBean.class, response);
                    if (msgListBean != null && msgListBean.data != null && msgListBean.data.size() != 0) {
                        // Only the first entry counts, and only when its status is "1"; the
                        // reply's sts must also be "0" before the dialog appears.
                        if (msgListBean.data.get(0).status.equals("1")) {
                            msgListBean.data.get(0).isMsg = true;
                            if (msgListBean.sts.equals("0")) {
                                MsgDialog msgDialog = new MsgDialog(getContext(), msgListBean.data.get(0));
                                msgDialog.setCanceledOnTouchOutside(true);
                                msgDialog.show();
                                msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                                    @Override
                                    public void affirm() {
                                        setLocation();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                setLocation();
                            }
                        } else setLocation();
                    } else setLocation();
                } catch (Exception e) {
                    setLocation();
                    e.printStackTrace();
                }
            }
        });
    }
}
