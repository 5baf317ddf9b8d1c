/*
 * Another call control panel, for fragment_video_handler: it binds its views with ButterKnife,
 * listens to its controls itself and turns each action into a call on
 * OnHandlerFragmentInteractionListener, which the host activity implements. The video, microphone,
 * remote-audio and camera toggles are image views, so the fragment keeps their on/off state in its
 * own booleans and reports the flipped value. Render, beauty, FU and record report a checked
 * state. The host supplies room, names and a call id through the setters, and timeStart runs a
 * once-per-second elapsed-time label until onDestroyView stops it.
 */
package com.lansalix.video.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansalix.video.R;
import com.lansalix.video.util.SystemUtils;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.util.List;

/**
 * 视频通话控制面板
 */
public class HandlerFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "HandlerFragment";

    /**
     * 控制面板事件回调
     */
    private OnHandlerFragmentInteractionListener mListener;
    /**
     * Set by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /*******************************************查看控制面板 控件列表***************************************/
    @BindView(R.id.room_ll)
    LinearLayout roomLl;
    @BindView(R.id.local_nameTv)
    TextView localNameTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.remote_nameTv)
    TextView remoteNameTv;
    @BindView(R.id.camera_switch_btn)
    ImageView cameraSwitchBtn;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.render_switch_btn)
    Switch renderSwitchBtn;
    @BindView(R.id.beauty_switch_btn)
    Switch beautySwitchBtn;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.fu_prop_switch_btn)
    CheckBox cbFu;
    @BindView(R.id.recorder_cb)
    CheckBox recorderCb;
    @BindView(R.id.snapshot_cb)
    ImageView snapshotCb;
    @BindView(R.id.audio_rm_cb)
    ImageView audioRmCb;
    @BindView(R.id.audio_able_cb)
    ImageView audioAbleCb;
    @BindView(R.id.video_able_cb)
    ImageView videoAbleCb;
    LinearLayout gongnengLy;
    TextView roomTv;
    TextView timeTV;

    /************************************************************************************************/

    /**
     * 视频可用
     */
    private boolean isVideo = true;
    /**
     * 音频可用
     */
    private boolean isAudio = true;
    /**
     * 对方音频可用
     */
    private boolean isRemoteAudio = true;// true 开
    /**
     * 摄像头
     */
    private boolean isCamere = true;//true 前

    public static HandlerFragment newInstance() {
        HandlerFragment fragment = new HandlerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        NBMLogCat.debug(" onConfigurationChanged HandlerFragment onConfigurationChanged");
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NBMLogCat.debug(" onConfigurationChanged onConfigurationChanged onConfigurationChanged");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_handler, container, false);
        init(rootView);
        // bind comes after init and must precede the listener calls below, since the annotated
        // fields are null until then.
        unbinder = ButterKnife.bind(this, rootView);

        cameraSwitchBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        renderSwitchBtn.setOnCheckedChangeListener(this);
        beautySwitchBtn.setOnCheckedChangeListener(this);
        cbFu.setOnCheckedChangeListener(this);
        videoAbleCb.setOnClickListener(this);
        audioAbleCb.setOnClickListener(this);
        recorderCb.setOnCheckedChangeListener(this);
        snapshotCb.setOnClickListener(this);
        audioRmCb.setOnClickListener(this);
        // Called last, so a host reacting with the setters finds every view bound.
        mListener.onFramgmentViewCreated();
        return rootView;
    }
    private void init(View rootView) {
        roomTv = rootView.findViewById(R.id.roomTv);
        timeTV = rootView.findViewById(R.id.time_TV);
        gongnengLy = rootView.findViewById(R.id.gongneng_ly);

    }
    /**
     * Elapsed seconds for timeTV; it is not reset in onDestroyView, so a restarted timer counts on
     * from its previous value.
     */
    private int miao=0;
    /**
     * Messages are ignored; the handler only posts the tick runnable and cancels it in
     * onDestroyView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


        }
    };
    boolean isTimeStart=false;
    /**
     * The flag turns repeat calls into no-ops, so only one tick loop runs. It is reset when the
     * view is destroyed, so the timer can be started again for a new view.
     */
    public void timeStart(){
      if(!isTimeStart){
          isTimeStart=true;
          // Each run adds one second, redraws the label and reposts itself 1000 ms later; posting
          // the first run without delay makes the label show 1 at once. Example: 60 runs leave
          // miao at 60, which is passed to getStringTime.
          Runnable r = new Runnable() // 創建一個Runnable 對象
          {
              public void run()
              {
                  miao++;
                  timeTV.setText(SystemUtils.getStringTime(miao));
                  handler.postDelayed(this, 1000); // 這個是每隔1000 毫秒執行一次run() 裡的訊息
              }
          };
          handler.post(r);
      }

    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * A context that does not implement the listener fails here with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHandlerFragmentInteractionListener) {
            mListener = (OnHandlerFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Only the four compound controls reach here; the record event carries remoteUserId, which is
     * "" until setRemoteUserName runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.render_switch_btn) {
            mListener.onSwitchRender(b);
        } else if (id == R.id.beauty_switch_btn) {
            mListener.onBeautySwitch(b);
        } else if (id == R.id.fu_prop_switch_btn) {
            mListener.onFUChecked(b);
        }  else if (id == R.id.recorder_cb) {
            // 录制
            mListener.onRecordChecked(remoteUserId, b);
        }
    }
    /**
     * Id sent with remote-audio toggles; it stays "" until setCallId is called.
     */
    private String callId="";
    public void setCallId(String call){

        callId=call;

    }
    /**
     * Each toggle flips its flag before reporting, and every flag starts true, so the first click
     * on video, microphone, remote audio or camera sends false. Only the microphone and
     * remote-audio toggles change their icons.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_able_cb) {
            // 视频
          isVideo=!isVideo;
            mListener.onVideoChecked(isVideo);

        }  else if (id == R.id.audio_able_cb) {
            // 麦克风
            isAudio=!isAudio;
            // The host learns the microphone state before the icon changes; remote audio swaps its
            // icon first.
            mListener.onAudioChecked(isAudio);
            if(isAudio){
                audioAbleCb.setImageResource(R.mipmap.maikefeng_y);
            } else {
                audioAbleCb.setImageResource(R.mipmap.maikefeng_n);
            }
        } else if (id == R.id.audio_rm_cb) {
            // 对端
            isRemoteAudio=!isRemoteAudio;
            if(isRemoteAudio){
                audioRmCb.setImageResource(R.mipmap.remoteaudio_y);
            } else {

                audioRmCb.setImageResource(R.mipmap.remoteaudio_n);
            }
            // Remote audio is keyed by callId here, while record and snapshot use remoteUserId.
            mListener.onRemotAudioChecked(callId, isRemoteAudio);
        } else if (id == R.id.camera_switch_btn) {
            // 前后摄像头切换
            isCamere=!isCamere;
            // true means the front camera, per the field note, so the first click asks for the
            // back one.
            mListener.onCameraChecked(isCamere);
        } else if (id == R.id.close_btn) {
            // 关闭
            mListener.goBack();
        }else if (id == R.id.snapshot_cb) {
            // 截屏
            mListener.onSnapshotClick(remoteUserId);
        }
    }

    /**
     * The setters write into bound views and work only while the view exists, between onCreateView
     * and onDestroyView.
     */
    public void setRoomName( String roomName) {
        roomTv.setText(roomName);
    }

    public void setLocalUserName( String userId) {
        localNameTv.setText(userId);
    }

    /**
     * The raw id is kept apart from the label, which wraps it in a sentence; snapshot and record
     * send this raw value.
     */
    private String remoteUserId = "";

    public void setRemoteUserName(String userId) {
        remoteUserId = userId;
        remoteNameTv.setText("正在和" + userId + "视频通话中。。。");
    }

    /**
     * Offers R.array.FUPropList in a single-choice dialog with nothing preselected; it cannot be
     * cancelled, so the user must pick, and the picked index goes to onFUPropSelected before the
     * dialog closes.
     */
    public void showPropListView( List<String> list) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(R.array.FUPropList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                mListener.onFUPropSelected(i);
                dialogInterface.dismiss();
            }
        }).setTitle("请选择贴图").create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Unbinds the annotated views and cancels every pending tick and message.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        isTimeStart = false;
    }

    /**
     * The same callbacks as AudioHandlerFragement's listener, minus onHandsFreeChecked. They are
     * distinct types, so a host serving both panels must implement each one.
     */
    public interface OnHandlerFragmentInteractionListener {

        /**
         * 当控制面板 Fragment View 创建时回调
         */
        void onFramgmentViewCreated();

        void onCameraChecked(boolean b);

        void goBack();

        void onSwitchRender(boolean b);

        void onBeautySwitch(boolean b);

        void onFUChecked(boolean b);

        void onFUPropSelected(int index);

        void onAudioChecked(boolean b);

        void onVideoChecked(boolean b);

        void onSnapshotClick( String userId);

        void onRecordChecked( String userId, boolean b);

        void onRemotAudioChecked( String userId, boolean b);
    }


}
