/*
 * Acts as the JoinRoomView for a JoinRoomPresenterImp and turns a presenter login into starting
 * the video activity. getInstnace replaces the static context on every call, but the presenter
 * keeps the context it was given when the instance was first built. Callers set the public case
 * fields, then call JoinRoom with a room type. When login is invoked with a LoginParam, room type
 * 4 starts NBMVideoFeeActivity with those fields. release clears the static context and instance,
 * so the next call builds a new presenter.
 */
package com.lansalix.video.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.video.JoinRoomPresenter;
import com.lansalix.video.video.JoinRoomPresenterImp;
import com.lansalix.video.video.JoinRoomView;
import com.lansalix.video.video.NBMVideoFeeActivity;

public class RoomUtils implements JoinRoomView {
    private static final String TAG="RoomUtils";
    public static RoomUtils roomUtils;
    public static Context cxt;
    private JoinRoomView joinRoomView = this;
    private JoinRoomPresenter presenter;
    private SharedPreferences mSharedPreferences;
    int callType = -1;
    public String taskId = "";
    public String caseNumber = "";
    public String carNumber = "";
    public String zuoxiName = "";
    public String zuoxiId = "";
    public UnfinishedCaseListBean.CaseListBean caseBean;
    public  String seatPhone = "";

    private RoomUtils()
    {
        // The constructor reads the static cxt, so getInstnace assigns it before constructing.
        mSharedPreferences = SpUtils.getInstance(cxt);
        presenter = new JoinRoomPresenterImp(mSharedPreferences, cxt, joinRoomView);

    }
    public synchronized static RoomUtils getInstnace(Context context)
    {
        cxt = context;
        if (roomUtils == null)
        {
            roomUtils = new RoomUtils();
        }
        return roomUtils;
    }
    public JoinRoomPresenter getJoinRoomPresenter(){
        return presenter;
    }

    public JoinRoomView getJoinRoomView() {
        return joinRoomView;
    }

    @Override
    public void JoinRoom( String Room, String userName, boolean isVide, int roomType) {
        Log.d(TAG, "Room: "+Room+"userName: "+userName+"isVide:"+isVide);
        // The room type is stored for login. The presenter always receives both flags as true, and
        // isVide is only logged.
        callType = roomType;
        presenter.initLoginParam( Room, userName, true, true);
    }

    @Override
    public void login(LoginParam param) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The case fields must be set on this instance before JoinRoom. Other room types have no
        // target activity, so nothing is started for them.
        if(callType == 4){
            intent.setClass(cxt, NBMVideoFeeActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("caseNumber", caseNumber);
            intent.putExtra("carNumber", carNumber);
            intent.putExtra("zuoxiName", zuoxiName);
            intent.putExtra("caseBean", caseBean);
            intent.putExtra("zuoxiId", zuoxiId);
            Log.d(TAG, "taskId: "+taskId);
        }
        // The LoginParam is added under "login_param_key" for every room type.
        bundle.putParcelable("login_param_key", param);
        intent.putExtras(bundle);
        // The component is set only by the type-4 branch, so other types start nothing.
        if (intent.getComponent() != null) {
            cxt.startActivity(intent);
        }

    }

    @Override
    public void showValidateUrlDialog(String msg, CharSequence title) {
        // Uses the static cxt, which must be a context able to show a dialog, such as an Activity.
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(title).setMessage(msg).setCancelable(
                false).setNeutralButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = b.create();
        dialog.show();
    }

    @Override
    public void nameError(String error) {
    }

    @Override
    public void roomError(String error) {
    }

    /**
     * Clears the static fields shared by every caller, not just this object's state.
     */
    public   void release(){
        cxt = null;
        roomUtils = null;
    }
}
