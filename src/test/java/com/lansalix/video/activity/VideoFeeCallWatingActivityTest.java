/*
 * Drives the waiting screen that sits between creating a video task and joining a seat's call,
 * against a local BusinessServer. setUp logs in to get a token, which is held in the static
 * MyOkHttp.token. It then creates a task and keeps its id in caseBean. Every later call of post
 * appends that token, so setUp must run first. open hands caseBean to the screen, and the tests
 * then act as a seat or as the user and check the screen's next step and the server's record of
 * the task.
 */
package com.lansalix.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.fragment.LossFragmentTest;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.video.NBMVideoFeeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoFeeCallWatingActivityTest {
    /**
     * Started in each setUp and stopped in tearDown, so no task or seat state carries over between
     * tests.
     */
    private BusinessServer server;
    private UnfinishedCaseListBean.CaseListBean caseBean;

    @Before
    public void setUp() throws Exception {
        server = LossFragmentTest.hostState();
        MyOkHttp.token = LossFragmentTest.post(server, "/ciap/repairLogin/appLogin",
                "{\"userName\":\"surveyor\",\"phoneNumber\":\"13800000001\"}").get("token").getAsString();
        caseBean = new UnfinishedCaseListBean.CaseListBean();
        caseBean.caseNumber = "RDAA202611000000000003";
        caseBean.carNumber = "京B54321";
        // The taskId answered here is the one the seat later takes and the one the screen must
        // pass on. The wrapped request carries the token from the login just above.
        caseBean.taskId = post("/ciap/case/xiepeiCreateCase", "\"caseNumber\":\"" + caseBean.caseNumber
                + "\",\"carNumber\":\"" + caseBean.carNumber + "\",\"groupId\":\"G01\"").get("taskId").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wraps fields in braces and appends the token. Callers must therefore pass a non-empty list
     * of JSON members without braces; an empty string would give an object that opens with a
     * comma.
     */
    private JsonObject post(String path, String fields) throws Exception {
        return LossFragmentTest.post(server, path, "{" + fields + ",\"token\":\"" + MyOkHttp.token + "\"}");
    }

    private VideoFeeCallWatingActivity open() throws Exception {
        Bundle bundle = new Bundle();
        // The case goes into a Bundle that is stored under the same key "caseBean", the shape the
        // waiting screen reads.
        bundle.putParcelable("caseBean", caseBean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFeeCallWatingActivity.class).putExtra("caseBean", bundle);
        VideoFeeCallWatingActivity activity = Robolectric.buildActivity(VideoFeeCallWatingActivity.class, intent).setup().get();
        Start.settle();
        return activity;
    }

    @Test
    public void showsTheQueueAndJoinsTheRoomOfTheSeatThatTakesTheTask() throws Exception {
        VideoFeeCallWatingActivity activity = open();
        assertEquals("正在等待坐席接听，前面还有0人", ((TextView) activity.findViewById(R.id.zuoxi_Tv)).getText().toString());

        // Acting as seat S02, the server marks the task as taken; the screen only learns of it on
        // its next status poll.
        post("/stub/seat/take", "\"taskId\":\"" + caseBean.taskId + "\",\"seatId\":\"S02\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the next poll
        Start.settle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(NBMVideoFeeActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(caseBean.taskId, call.getStringExtra("taskId"));
        assertEquals(caseBean.caseNumber, call.getStringExtra("caseNumber"));
        assertEquals("S02", call.getStringExtra("zuoxiId"));
        assertEquals("赵坐席", call.getStringExtra("zuoxiName"));
        // Without LoginParam's class loader, the parcelable extra can't be unmarshalled in the
        // test.
        call.setExtrasClassLoader(LoginParam.class.getClassLoader());
        assertNotNull(call.getParcelableExtra("login_param_key"));
        assertTrue(Config.peerSet.contains("S02"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingCancelsTheTask() throws Exception {
        VideoFeeCallWatingActivity activity = open();
        // Going back is the user leaving the queue. The server's status for the task afterwards
        // shows whether the screen cancelled it.
        activity.onBackPressed();
        Start.settle();
        assertTrue(activity.isFinishing());
        assertEquals("4", post("/ciap/case/loopFindTaskStatus", "\"taskId\":\"" + caseBean.taskId + "\"").get("taskStatus").getAsString());
    }
}
