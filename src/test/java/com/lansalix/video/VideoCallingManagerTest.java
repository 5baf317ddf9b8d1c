/*
 * Drives VideoCallingManager on Robolectric screens against the server from
 * LossFragmentTest.hostState() and checks what that server records. A call with no video address
 * only shows a prompt. A call with an address opens the waiting screen and creates a task with
 * status "0". A second call from an account whose seats are handed out manually shows a case
 * dialog, and its confirm button moves the task to "4". callRe() on that task brings it back to
 * "0". The server is stopped in finally, even when an assertion fails.
 */
package com.lansalix.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.config.EzsEntity;
import com.lansalix.video.fragment.LossFragmentTest;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCallingManagerTest {

    /**
     * Reads the server's record of one task, sending the same static MyOkHttp.token the app uses,
     * so that assertions see what the app's calls stored.
     */
    private static JsonObject task(BusinessServer server, String taskId) throws Exception {
        return LossFragmentTest.post(server, "/ciap/case/xiepeiCaseInfo", "{\"taskId\":\"" + taskId + "\",\"token\":\"" + MyOkHttp.token + "\"}");
    }

    @Test
    public void hostCallCreatesTheCaseReportsItAndWaitsForASeatAndManualDispatchCancels() throws Exception {
        BusinessServer server = LossFragmentTest.hostState();
        try {
            Activity first = Robolectric.buildActivity(Activity.class).setup().get();
            // With an empty address, call() is expected only to raise the alert read on the next
            // line.
            SpUtils.putString(first, "videoAddress", "");
            VideoCallingManager.sharedInstance(first).call();
            assertEquals("请设置视频地址", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // that host screen has finished; the next one calls
            first.finish();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SpUtils.putString(host, "videoAddress", "127.0.0.1");
            VideoCallingManager.sharedInstance(host).call();
            Start.settle();

            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(VideoFeeCallWatingActivity.class.getName(), next.getComponent().getClassName());
            Bundle bundle = next.getBundleExtra("caseBean");
            // The bundle needs the bean's class loader to rebuild the parcelled CaseListBean;
            // without it, getParcelable cannot find the class.
            bundle.setClassLoader(UnfinishedCaseListBean.CaseListBean.class.getClassLoader());
            UnfinishedCaseListBean.CaseListBean caseBean = bundle.getParcelable("caseBean");
            // The taskId carried to the waiting screen ties that screen to the task the call
            // created on the server.
            JsonObject created = task(server, caseBean.taskId);
            assertEquals("京A12345X", created.get("carNumber").getAsString());
            assertEquals("0", created.get("taskStatus").getAsString());
            assertEquals("F01", created.getAsJsonObject("lipeiStatus").get("factoryCode").getAsString());

            // an account of a group whose seats are given out by hand
            EzsEntity ezs = Config.getInstance().getEzsEntity();
            // These fields are changed on the entity that Config.getInstance() returns, and the
            // next call() is expected to read them.
            ezs.userId = "xp002";
            ezs.telePhone = "13800000002";
            ezs.caseNumber = "RDAA202611000000000002";
            VideoCallingManager.sharedInstance(host).call();
            Start.settle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("案件提示", shadowOf(dialog).getTitle().toString());
            assertSame(host, ((ContextWrapper) dialog.getContext()).getBaseContext()); // on the screen that called
            // The task is looked up by case and car number, so that the confirm click below is
            // checked against the task this call produced.
            String taskId = LossFragmentTest.post(server, "/ciap/case/xiepeiGetTaskStatus",
                    "{\"caseNumber\":\"" + ezs.caseNumber + "\",\"carNumber\":\"" + ezs.carNumber + "\",\"token\":\"" + MyOkHttp.token + "\"}")
                    .get("taskId").getAsString();
            // Confirming the dialog cancels the task, which the server is expected to store as
            // status "4".
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Start.settle();
            assertEquals("4", task(server, taskId).get("taskStatus").getAsString());

            // the host calls the cancelled task again
            ezs.reconnectCase = true;
            ezs.taskId = taskId;
            // Once reconnectCase and taskId are set, callRe() is expected to reopen that same
            // task, putting its status back to "0".
            VideoCallingManager.sharedInstance(host).callRe();
            Start.settle();
            assertEquals("0", task(server, taskId).get("taskStatus").getAsString());
        } finally {
            server.stop();
        }
    }
}
