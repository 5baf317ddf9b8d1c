/*
 * Shows one MsgBean in a dialog sized to part of the screen, with an HTML body, a title that falls
 * back to a default, and an optional underlined link that opens MsgActivity with the message URL.
 * The isMsg flag picks the buttons: a single confirm button that also posts the reminder checkbox
 * choice for the logged-in user, or a confirm and cancel pair. Each button dismisses the dialog
 * before calling the optional OnClickListener. Views are looked up only when onCreate runs. A
 * static helper picks the storage directory that the private image saver writes to.
 */
package com.lansalix.video.hb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.activity.MsgActivity;
import com.lansalix.video.hb.bean.MsgBean;
import com.lansalix.video.hb.view.MImageGetter;
import com.lansalix.video.util.MyOkHttp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MsgDialog extends Dialog {

    private View close_msg, msg_customer_service;
    private TextView msg_title_tv, msg_tv, msg_detail_tv;
    private View Tv_affirm_msg, Tv_affirm, Tv_cancel;
    private final MsgBean msgbean;
    private Context context;
    private CheckBox msg_cb;
    /**
     * Value sent as isRemind: "1" while the box is unchecked (also the start value), "0" once it
     * is checked.
     */
    private String isChecked = "1";
    private View msg_tip;
    private OnClickListener l;
    private String currentData;
    private LoginBean loginBean;

    /**
     * msgbean.content is read right away for logging, so a null msgbean fails here.
     */
    public MsgDialog(Context context, MsgBean msgbean) {
        super(context);
        this.context = context;
        this.msgbean = msgbean;
        Log.e("MsgDialog", msgbean.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, and initView sets it, so
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Read once per creation; its userId becomes the userName posted when a message is
        // confirmed.
        loginBean = Config.getInstance().getLoginBean(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_msg, null);
        setContentView(inflate);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1080 x 2340 px screen gives a 972 x 1638 px dialog, because (int) truncates
        // 1080*0.9 and 2340*0.7.
        params.width = (int) (dm.widthPixels * 0.9); // 设置宽度为屏幕宽度的90%
        params.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(params);

        msg_customer_service = findViewById(R.id.msg_customer_service);
        msg_cb = findViewById(R.id.msg_cb);
        msg_tip = findViewById(R.id.msg_tip);
        msg_cb.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (isChecked1) {
                isChecked = "0";
            } else {
                isChecked = "1";
            }
        });
        close_msg = findViewById(R.id.close_msg);
        close_msg.setOnClickListener(v -> {
            dismiss();
        });

        msg_title_tv = findViewById(R.id.msg_title_tv);
        Tv_affirm_msg = findViewById(R.id.Tv_affirm_msg);
        msg_tv = findViewById(R.id.msg_tv);
        Tv_affirm = findViewById(R.id.Tv_affirm);
        Tv_cancel = findViewById(R.id.Tv_cancel);
        // Message mode: a single confirm button. It dismisses the dialog, notifies the listener,
        // then posts the reminder choice. The request is fire-and-forget, and its result or error
        // is only logged.
        if (msgbean.isMsg) {
            Tv_affirm_msg.setVisibility(View.VISIBLE);
            Tv_affirm_msg.setOnClickListener((view) -> {
                dismiss();
                if (l != null) {
                    l.affirm();
                }
                Map<String, String> map = new HashMap<>();
                map.put("userName", loginBean.userId);
                map.put("isRemind", isChecked);
                MyOkHttp.postString(APIConfig.getInstance().setMessageRemind(), map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("setMessageRemind", "Exception: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("setMessageRemind", response);
                    }
                });
            });
            Tv_affirm.setVisibility(View.GONE);
            Tv_cancel.setVisibility(View.GONE);
        } else {
            // Plain notice mode hides the reminder tip, the checkbox and the customer-service
            // view, and shows confirm and cancel instead.
            msg_tip.setVisibility(View.GONE);
            msg_cb.setVisibility(View.GONE);
            msg_customer_service.setVisibility(View.GONE);
            Tv_affirm_msg.setVisibility(View.GONE);
            Tv_affirm.setVisibility(View.VISIBLE);
            Tv_cancel.setVisibility(View.VISIBLE);
        }
        // A history message never offers the reminder checkbox, whichever mode was chosen above.
        if (msgbean.isHisMsg) {
            msg_cb.setVisibility(View.GONE);
            msg_tip.setVisibility(View.GONE);
        }

        // These handlers are attached in both modes. In message mode the buttons are GONE, so they
        // never fire.
        Tv_affirm.setOnClickListener((view) -> {
            dismiss();
            if (l != null) {
                l.affirm();
            }
        });
        Tv_cancel.setOnClickListener((view) -> {
            dismiss();
            if (l != null) {
                l.cancel();
            }
        });
        msg_detail_tv = findViewById(R.id.msg_detail_tv);
        msg_detail_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The link is hidden when there is no URL. The click handler checks again, so an empty URL
        // starts nothing and leaves the dialog open.
        if (msgbean.webUrl == null || msgbean.webUrl.isEmpty()) {
            msg_detail_tv.setVisibility(View.GONE);
        }
        msg_detail_tv.setOnClickListener((v) -> {
            Intent intent = new Intent(context, MsgActivity.class);
            if (msgbean.webUrl == null || msgbean.webUrl.isEmpty()) {
            } else {
                intent.putExtra("url", msgbean.webUrl);
                context.startActivity(intent);
                dismiss();
            }
        });
        // A null or empty title shows the fixed default text instead.
        msg_title_tv.setText(msgbean.title == null || msgbean.title.isEmpty() ? "通知" : msgbean.title);
        // The body is parsed as HTML, and MImageGetter supplies any images the markup refers to.
        msg_tv.setText(Html.fromHtml(msgbean.content, new MImageGetter(msg_tv, VideoOptions.getAppInstance()), null));
    }

    public void setOnClickListener(OnClickListener l) {
        this.l = l;
    }

    public interface OnClickListener {
        void affirm();

        void cancel();
    }

    /**
     * On API 30 and up this uses the app's first external files directory from ContextCompat;
     * below that it uses the external storage root.
     */
    public static String getExternalFiles() {
        if (Build.VERSION.SDK_INT >= 30) {
            return ContextCompat.getExternalFilesDirs(VideoOptions.getAppInstance(), null)[0].toString();
        } else {
            return Environment.getExternalStorageDirectory().toString();
        }
    }

    /**
     * The file name is the current time to the second plus ".JPEG", so two saves in the same
     * second use the same name and the second overwrites the first.
     */
    private void saveImg(final Bitmap b) {
        String externalFiles = getExternalFiles();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = sf.format(date);
        File file = new File(externalFiles, dateString + ".JPEG");

        try {
            OutputStream os = new FileOutputStream(file);
            // JPEG at quality 100, the highest the compress call accepts.
            b.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();

            // The media scanner broadcast lets gallery apps index the new file. A success toast
            // follows only if writing did not throw.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            Toast.makeText(context, "二维码已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "exception:" + e, Toast.LENGTH_SHORT).show();

        }
    }

    private void saveImgToLocal(Context context, String path) {
    }
}
