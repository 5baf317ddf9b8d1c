/*
 * Builds and shows dialogs in two ways. Static helpers wrap layouts in plain Dialogs or show
 * AlertDialogs over the activity that MyActivityManager reports as current. A lazily created
 * singleton runs the server-settings dialog from the context passed to it first. That dialog fills
 * its fields from SpUtils, lets the user edit addresses, ports and a deployment type, and writes
 * them back on confirm. Its listeners share the projectName and portDialog fields, so the radio
 * choice made while the dialog is open is what confirm saves.
 */
package com.lansalix.video.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;

public class DialogUtils {
    private static String TAG = "DialogUtils";
    /**
     * Created once by sharedInstance; the context from the first call is kept, and contexts passed
     * on later calls are ignored.
     */
    private static DialogUtils sInstance;
    private final Context mContext;
    /**
     * Assigned after both button listeners are registered; the lambdas read it only when clicked,
     * by which point it is set.
     */
    AlertDialog portDialog;
    public static SpUtils spUtils;
    private String projectName;

    private DialogUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking creates at most one instance, even when first calls happen on several
     * threads.
     */
    public static DialogUtils sharedInstance(Context context) {
        if (sInstance == null) {
            synchronized (DialogUtils.class) {
                if (sInstance == null) {
                    sInstance = new DialogUtils(context);
                }
            }
        }
        return sInstance;
    }

    public static Dialog getDialog(Context context) {
        // The layout is inflated with no parent, and only its dialog_view FrameLayout becomes the
        // dialog content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_dialog, null);
        FrameLayout dialog_view = (FrameLayout) view.findViewById(R.id.dialog_view);
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(dialog_view);
        return dialog;
    }

    /**
     * The caller's layout is used as the content as is; cancelable decides whether the back key
     * can close the dialog.
     */
    public static Dialog getSelectDialog(Context context, View layout,boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * tile is the title and context is the message text. The dialog cannot be cancelled, so its
     * single re-login button is the only way out.
     */
    public static void dialogShow(String tile, String context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyActivityManager.getInstance().currentActivity());
        builder.setTitle(tile);
        builder.setMessage(context);
        builder.setCancelable(false);
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // commit writes the flag synchronously, so it is stored before the activity
                // finishes.
                SpUtils.getInstance(MyActivityManager.getInstance().currentActivity()).edit().putBoolean("isAutomaticLogin",false).commit();
                MyActivityManager.getInstance().currentActivity().finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Both buttons only dismiss the dialog; neither one does anything else.
     */
    public static void MainActivtyDialogShow(String tile, String context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyActivityManager.getInstance().currentActivity());
        builder.setTitle(tile);
        builder.setMessage(context);
        builder.setCancelable(false);
//弹窗的确定取消
        builder.setPositiveButton("查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void setPortDialog(){
        View FlyView = LayoutInflater.from(mContext).inflate(R.layout.item_video_setportview, null);
        AlertDialog.Builder port_builder = new AlertDialog.Builder(mContext);
        port_builder.setCancelable(false);
        port_builder.setView(FlyView);
        LinearLayout agent_ll = (LinearLayout) FlyView.findViewById(R.id.agent_ll);
        TextView Tv_affirm = (TextView) FlyView.findViewById(R.id.Tv_affirm);
        TextView Tv_cancle = (TextView) FlyView.findViewById(R.id.Tv_cancle);
        EditText ed_businessAddress = (EditText) FlyView.findViewById(R.id.ed_businessAddress);
        EditText ed_businessProt = (EditText) FlyView.findViewById(R.id.ed_businessProt);
        EditText ed_videoAddress = (EditText) FlyView.findViewById(R.id.ed_videoAddress);
        EditText ed_videoProt = (EditText) FlyView.findViewById(R.id.ed_videoProt);
        RadioGroup bushuleixing = (RadioGroup) FlyView.findViewById(R.id.bushuleixing);
        RadioButton ceshi = (RadioButton) FlyView.findViewById(R.id.ceshi);
        RadioButton fengongsi = (RadioButton) FlyView.findViewById(R.id.fengongsi);
        RadioButton jizhong = (RadioButton) FlyView.findViewById(R.id.jizhong);
        EditText ed_agentAddress = (EditText) FlyView.findViewById(R.id.ed_agentAddress);
        EditText ed_agentProt = (EditText) FlyView.findViewById(R.id.ed_agentProt);
        // In release builds the test deployment option is hidden.
        if (APIConfig.REKEASE){
            ceshi.setVisibility(View.GONE);

        }
        String businessAddress = SpUtils.getString(mContext, "businessAddress");
        String businessPort = SpUtils.getString(mContext, "businessPort");
        String videoAddress = SpUtils.getString(mContext, "videoAddress");
        String videoPort = SpUtils.getString(mContext, "videoPort");
        String agentAddress = SpUtils.getString(mContext, "agentAddress");
        String agentPort = SpUtils.getString(mContext, "agentPort");
        // With no stored value, the default is "videosurvey" when Config.isCustom is set and "cxh"
        // otherwise.
        projectName = SpUtils.getString(mContext,"projectName",Config.isCustom?"videosurvey":"cxh");
        // This selects the radio button that matches the stored name and sets the agent row's
        // visibility. Any other value checks nothing and leaves the row as the layout defines it.
        if (projectName.equals("videosurvey")) {
            fengongsi.setChecked(true);
            agent_ll.setVisibility(View.GONE);
        }  else if (projectName.equals("cxh")) {
            jizhong.setChecked(true);
            agent_ll.setVisibility(View.GONE);
        }else if (projectName.equals("xlc/cxh2")) {
            ceshi.setChecked(true);
            agent_ll.setVisibility(View.VISIBLE);
        }
        // Only non-empty stored values replace the layout's default field text.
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
        if (!TextUtils.isEmpty(agentPort)) {
            ed_agentProt.setText(agentPort);
        }
        // Registered after the preselection above, so that setChecked does not run it; only the
        // user's own changes update projectName and the agent row.
        bushuleixing.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.fengongsi){
                projectName = "videosurvey";
                agent_ll.setVisibility(View.VISIBLE);
            }else if (i == R.id.jizhong) {
                projectName = "cxh";
                agent_ll.setVisibility(View.GONE);
            } else if (i == R.id.ceshi) {
                projectName = "xlc/cxh2";
                agent_ll.setVisibility(View.VISIBLE);
            }
        });
        // Each trimmed field is saved only when it is non-empty, so clearing a field keeps the old
        // stored value instead of erasing it. projectName is always saved.
        Tv_affirm.setOnClickListener(view -> {
            String ed_businessAddressText = ed_businessAddress.getText().toString().trim();
            String ed_businessProtText = ed_businessProt.getText().toString().trim();
            String ed_videoAddressText = ed_videoAddress.getText().toString().trim();
            String ed_videoProtText = ed_videoProt.getText().toString().trim();
            String ed_agentAddressText = ed_agentAddress.getText().toString().trim();
            String ed_agentProtText = ed_agentProt.getText().toString().trim();
            if (!TextUtils.isEmpty(ed_businessAddressText)) {
                SpUtils.putString(mContext, "businessAddress", ed_businessAddressText);
            }
            if (!TextUtils.isEmpty(ed_businessProtText)) {
                SpUtils.putString(mContext, "businessPort", ed_businessProtText);
            }
            if (!TextUtils.isEmpty(ed_videoAddressText)) {
                SpUtils.putString(mContext, "videoAddress", ed_videoAddressText);
            }
            if (!TextUtils.isEmpty(ed_videoProtText)) {
                SpUtils.putString(mContext, "videoPort", ed_videoProtText);
            }
            if (!TextUtils.isEmpty(ed_agentAddressText)) {
                SpUtils.putString(mContext, "agentAddress", ed_agentAddressText);
            }
            if (!TextUtils.isEmpty(ed_agentProtText)) {
                SpUtils.putString(mContext, "agentPort", ed_agentProtText);
            }
            SpUtils.putString(mContext, "projectName", projectName);
            portDialog.dismiss();
        });

        // Cancel closes the dialog without writing anything, and the next call reloads every value
        // from SpUtils.
        Tv_cancle.setOnClickListener(view -> portDialog.dismiss());
        portDialog = port_builder.create();
        portDialog.show();
    }

}
