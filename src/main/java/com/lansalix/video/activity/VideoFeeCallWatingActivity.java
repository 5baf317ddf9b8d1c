/*
 * One repeating Runnable on the main looper drives the screen. Each run sends two independent
 * requests, for queue size and task state, and reschedules itself, so requests go out every two
 * seconds whether or not earlier answers have come back. The leaving flag and the removal of poll
 * are the shared stop signal. Every exit (seat answered, task finished, hang-up, back, destroy)
 * passes through leave or onDestroy, and both stop the ring and the polling. caseBean, read once
 * in onCreate, supplies the taskId that all three requests send.
 */
package com.lansalix.video.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.RoomUtils;
import com.lansalix.video.util.SoundPoolUtils;
import com.lansalix.video.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等待坐席接听: rings while the case's task waits in the queue, shows how many are ahead, and asks
 * the task's state every two seconds. When a seat takes the task the call joins the seat's room;
 * a task the seat ends or cancels closes the screen; leaving cancels the task.
 */
public class VideoFeeCallWatingActivity extends BaseActivity {
    private static final String TAG = "VideoFeeCallWating";
    private static final long POLL_MILLIS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnfinishedCaseListBean.CaseListBean caseBean;
    private TextView zuoxiTv;
    private TextView zuoxiNameTv;
    /**
     * Set by leave and never cleared. The response callbacks check it, so an answer that arrives
     * after leaving changes nothing.
     */
    private boolean leaving;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            getBeforeList();
            getTaskState();
            // Rescheduling after the requests are sent keeps a 2000 ms gap between sends.
            // removeCallbacks in leave or onDestroy is what ends the chain.
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videofeewating);
        // Precondition: the starting intent carries a Bundle under "caseBean" that holds the
        // parcelable case under the same key. Without it the lines below throw.
        Bundle bundle = getIntent().getBundleExtra("caseBean");
        caseBean = bundle.getParcelable("caseBean");
        zuoxiTv = findViewById(R.id.zuoxi_Tv);
        zuoxiNameTv = findViewById(R.id.zuoxiName_Tv);
        zuoxiNameTv.setText(caseBean.caseNumber);
        findViewById(R.id.hangUp_Img).setOnClickListener(v -> cancelTask());
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> cancelTask());
        // Ringing starts here and stops only through soundShow(false) in leave or onDestroy.
        SoundPoolUtils.getInstance().soundShow(true);
        // post, not postDelayed, so the first pair of requests goes out immediately.
        handler.post(poll);
    }

    /** 排队人数 */
    private void getBeforeList() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", caseBean.taskId);
        MyOkHttp.postString(APIConfig.getInstance().getUserList(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "getBeforeList: " + e.getMessage());
            }

            @Override
            public void successful(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The count is shown only when sts is "0". Other answers leave the previous
                    // text in place.
                    if (!leaving && "0".equals(jsonObject.getString("sts"))) {
                        zuoxiTv.setText("正在等待坐席接听，前面还有" + jsonObject.getString("totalCount") + "人");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 任务状态: "1" 坐席已接听, "3"/"4" 已结束 */
    private void getTaskState() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", caseBean.taskId);
        MyOkHttp.postString(APIConfig.getInstance().getVIDEOTASKSTATE(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "getTaskState: " + e.getMessage());
            }

            @Override
            public void successful(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // taskStatus is read before sts is checked, so a response without that key
                    // ends in the JSONException branch whatever its sts.
                    String taskStatus = jsonObject.getString("taskStatus");
                    if (leaving || !"0".equals(jsonObject.getString("sts"))) return;
                    if (taskStatus.equals("1")) {
                        // Status "1" carries the seat's id and name, which joinRoom hands to the
                        // room.
                        joinRoom(jsonObject.getString("seatUserId"), jsonObject.getString("seatUserName"));
                    } else if (taskStatus.equals("3") || taskStatus.equals("4")) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "任务已结束");
                        leave();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void joinRoom(String seatUserId, String seatUserName) {
        // leave comes first: it sets leaving, stops polling and ringing, and finishes this
        // activity, so later task-state answers are ignored. finish does not return early, so the
        // room setup below still runs.
        leave();
        Config.peerSet.add(seatUserId);
        RoomUtils roomUtils = RoomUtils.getInstnace(this);
        roomUtils.taskId = caseBean.taskId;
        roomUtils.caseNumber = caseBean.caseNumber;
        roomUtils.carNumber = caseBean.carNumber;
        roomUtils.zuoxiName = seatUserName;
        roomUtils.zuoxiId = seatUserId;
        roomUtils.caseBean = caseBean;
        roomUtils.JoinRoom(seatUserId, caseBean.taskId, true, 4);
    }

    /** 取消任务 */
    private void cancelTask() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", caseBean.taskId);
        MyOkHttp.postString(APIConfig.getInstance().getCancleTask(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "cancelTask: " + e.getMessage());
            }

            @Override
            public void successful(String response) {
                Log.d(TAG, "cancelTask: " + response);
            }
        });
        // leave runs right after the request is queued, without waiting for its answer. The answer
        // is only logged, so a failed cancel still closes the screen.
        leave();
    }

    private void leave() {
        leaving = true;
        handler.removeCallbacks(poll);
        SoundPoolUtils.getInstance().soundShow(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to cancelTask instead of super, so it cancels the task and closes the screen
        // through leave.
        cancelTask();
    }

    @Override
    protected void onDestroy() {
        // Repeats leave's cleanup for exits that skip leave, such as the system destroying the
        // activity. Removing an absent callback does nothing.
        handler.removeCallbacks(poll);
        SoundPoolUtils.getInstance().soundShow(false);
        super.onDestroy();
    }
}
