/*
 * Exercises the new-case tab of MainVideoActivityHB against a local BusinessServer, and provides
 * two static helpers that other screen tests reuse. hostState starts a server and writes the
 * shared preferences and Config entity that the screens read their addresses and user from. post
 * calls that server directly with a JSON body and parses the answer. Each test gets its own server
 * from setUp, opens the main screen on its second tab, then either submits the case form and reads
 * the task back, or switches to a sub-account.
 */
package com.lansalix.video.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.config.EzsEntity;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LossFragmentTest {
    /**
     * Used both in the host entity and in the form, so the task the form creates can be matched by
     * case number.
     */
    private static final String CASE_NUMBER = "RDAA202611000000000001";
    private BusinessServer server;

    /** The host's state as BaseAgentWebActivity.gotoVideo leaves it, and the address setting pointing at the stand-in. */
    public static BusinessServer hostState() throws Exception {
        // The port is read back with port() for every address setting below, so the preferences
        // point at this server instance.
        BusinessServer server = BusinessServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Grants every permission the manifest requests, so permission checks in the screens
        // opened later pass.
        shadowOf(app).grantPermissions(permissions);
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(server.port()));
        SpUtils.putString(app, "videoAddress", "127.0.0.1");
        // The status host is saved as a full URL with a scheme, unlike businessAddress, which
        // holds only the host with the port kept apart.
        SpUtils.putString(app, "lipeiStatusAddress", "http://127.0.0.1:" + server.port());
        EzsEntity ezs = new EzsEntity();
        ezs.userId = "surveyor";
        ezs.userCode = "surveyor";
        ezs.telePhone = "13800000001";
        ezs.caseType = "0";
        ezs.dispatchType = "";
        ezs.caseNumber = CASE_NUMBER;
        ezs.carNumber = "京A12345X";
        ezs.caseAddress = "北京市东城区";
        ezs.factoryCode = "F01";
        ezs.factoryName = "城东修理厂";
        ezs.userName = "";
        ezs.licensePersonName = "";
        ezs.licensePersonPhone = "";
        // The entity and address are set on the Config singleton, which outlives this method and
        // is read by the screens a test opens.
        Config.getInstance().setEzsEntity(ezs);
        Config.getInstance().setAddress("北京市东城区");
        return server;
    }

    /** A call of the stand-in server, as a seat's console or a check makes it. */
    public static JsonObject post(BusinessServer server, String path, String json) throws Exception {
        // Goes straight to the server with a new OkHttpClient instead of MyOkHttp, so callers must
        // put any token into the JSON themselves.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The try block closes the response. A body that is not a JSON object makes
            // getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = hostState();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tab index 1 holds the loss form, as MainVideoActivityHBTest also checks. The userId extra
     * names the account the screen works as.
     */
    private MainVideoActivityHB openNewCase() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainVideoActivityHB.class).putExtra("userId", "surveyor");
        MainVideoActivityHB activity = Robolectric.buildActivity(MainVideoActivityHB.class, intent).setup().get();
        ((FragmentTabHost) activity.findViewById(R.id.tabhost)).setCurrentTab(1);
        Start.settle();
        return activity;
    }

    private static void fill(MainVideoActivityHB a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newCaseCreatesATaskAndOpensTheWaitingScreenAndAMissingFieldIsRefused() throws Exception {
        MainVideoActivityHB activity = openNewCase();
        fill(activity, R.id.ReportNo_Ed, CASE_NUMBER);
        fill(activity, R.id.LicensePlateNumber_Ed, "京A12345");
        fill(activity, R.id.estimate_Ed, "3000");
        // The case type is picked through a dialog, so the latest dialog is looked up and its
        // BiaoDi_Tv entry is clicked.
        activity.findViewById(R.id.caseType_Tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.BiaoDi_Tv).performClick();

        // Clearing the initiator name first checks that submit is refused with a toast. The same
        // form is then completed and sent again.
        fill(activity, R.id.LicensePersonName_Ed, "");
        activity.findViewById(R.id.videoLoss_Tv).performClick();
        assertEquals("请填写发起人姓名!", ShadowToast.getTextOfLatestToast());

        fill(activity, R.id.LicensePersonName_Ed, "张三");
        activity.findViewById(R.id.videoLoss_Tv).performClick();
        Start.settle();

        // The waiting screen gets the case as a parcelable inside a Bundle. The Bundle's class
        // loader must be set before getParcelable can rebuild CaseListBean.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFeeCallWatingActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("caseBean");
        bundle.setClassLoader(UnfinishedCaseListBean.CaseListBean.class.getClassLoader());
        UnfinishedCaseListBean.CaseListBean caseBean = bundle.getParcelable("caseBean");
        // The task is read back from the server with the token MyOkHttp now holds, which shows
        // that the form's fields reached it.
        JsonObject task = post(server, "/ciap/case/xiepeiCaseInfo",
                "{\"taskId\":\"" + caseBean.taskId + "\",\"token\":\"" + MyOkHttp.token + "\"}");
        assertEquals(CASE_NUMBER, task.get("caseNumber").getAsString());
        assertEquals("张三", task.get("licensePersonName").getAsString());
        assertEquals("0", task.get("taskStatus").getAsString());
        // The status record carries the same task id, which shows that the status update reached
        // the address saved as lipeiStatusAddress.
        assertEquals(caseBean.taskId, task.getAsJsonObject("lipeiStatus").get("videoTaskId").getAsString());
    }

    /** The host named no phone (gotoVideo leaves ""): the stand-in checks a named phone against the chosen account's own. */
    @Test
    public void subAccountSwitchLogsInAsTheChosenAccount() throws Exception {
        Config.getInstance().getEzsEntity().telePhone = "";
        MainVideoActivityHB activity = openNewCase();
        // The account name opens a picker dialog. Choosing its first row logs in as that
        // sub-account.
        activity.findViewById(R.id.subName_Tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.BrandRange_ListView);
        shadowOf(list).performItemClick(0);
        Start.settle();
        // The chosen account's id is saved under userId in preferences, and a token is set for it.
        assertEquals("surveyor-a", SpUtils.getString(activity, "userId"));
        assertNotNull(MyOkHttp.token);
    }
}
