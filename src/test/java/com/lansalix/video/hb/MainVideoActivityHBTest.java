/*
 * Follows two routes into MainVideoActivityHB: from login through its tabs, and from the host's
 * entry call. One BusinessServer is shared by both tests. The first test logs in through
 * LoginActivity and rebuilds the main screen from the intent login started. It then walks the tabs
 * and waits for the delayed location answer, shown as a toast. The second feeds JSON requests to
 * VideoOptions and records what is sent back to the host through EzsEntity.function.
 */
package com.lansalix.video.hb;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.activity.LoginActivity;
import com.lansalix.video.config.Config;
import com.lansalix.video.config.EzsEntity;
import com.lansalix.video.fragment.LossFragment;
import com.lansalix.video.hb.fragment.CaseManageFragment;
import com.lansalix.video.hb.fragment.SettingFragmentWH;
import com.lansalix.video.hb.fragment.WorkbenchFragment;
import com.lansalix.video.util.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainVideoActivityHBTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginOpensFourTabsThatFollowTheWorkbenchAndUploadTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the phone-state permission is granted here, unlike hostState in LossFragmentTest,
        // which grants every requested one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(server.port()));
        // Login is driven through its real fields and button, so the main screen gets whatever
        // extras login puts on the intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_ed)).setText("surveyor");
        ((EditText) login.findViewById(R.id.password_ed)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        Start.settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainVideoActivityHB.class.getName(), next.getComponent().getClassName());

        // Building the main screen from the started intent carries those extras into it.
        MainVideoActivityHB main = Robolectric.buildActivity(MainVideoActivityHB.class, next).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertTrue(shown(main) instanceof WorkbenchFragment);

        main.findViewById(R.id.gengduo).performClick(); // posts the MessageBean
        // Idling the main looper delivers the posted message, after which the tab host has
        // switched to the case-list tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(shown(main) instanceof CaseManageFragment);

        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LossFragment);
        assertNotNull(main.findViewById(R.id.ReportNo_Ed));

        // The settings tab loads the user's name from the server, so it needs Start.settle rather
        // than a single idle.
        tabs.setCurrentTab(3);
        Start.settle();
        assertTrue(shown(main) instanceof SettingFragmentWH);
        assertEquals("张三", ((TextView) main.findViewById(R.id.userName_Tv)).getText().toString());

        // 10 s after uploadLocation, user/userBeyondScope answers that Shanghai is outside the user's area
        Config.getInstance().setLatitude("31.23");
        Config.getInstance().setLongitude("121.47");
        // Earlier toasts are cleared, so the wait loop below stops only on a toast raised after
        // uploadLocation.
        ShadowToast.reset();
        main.uploadLocation();
        // Polls up to 300 times with 50 ms sleeps, which is at least 15 s of wall time and covers
        // the 10 s delay. The loop exits as soon as any toast appears.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The toast text doubles as the failure message, so a wrong toast shows up in the
        // assertion output.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().startsWith("您已超出常用位置"));
    }

    /**
     * FragmentTabHost tags each tab's fragment with the tab's tag, so looking up the current tag
     * yields the fragment now shown.
     */
    private static Fragment shown(MainVideoActivityHB main) {
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        return main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    @Test
    public void hostEntryReportsAMissingAccountAndOpensTheMainScreenForAnAccountWithAnAddress() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> answers = new ArrayList<>();
        EzsEntity entity = new EzsEntity();
        // Every answer the entry sends back to the host lands in this list, so its size counts the
        // answers.
        entity.function = answers::add;
        Config.getInstance().setEzsEntity(entity);

        // A request without an account gets exactly one answer, carrying code CD010000, and no
        // screen is started.
        VideoOptions.getOptionsInstance().startVideoAssessmentByVinAndCase("{\"address\":\"北京市东城区\"}");
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("CD010000"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With an account, the main screen starts with userId and reportNo extras, and the
        // address, latitude and login name are copied into Config.
        VideoOptions.getOptionsInstance().startVideoAssessmentByVinAndCase("{\"account\":\"surveyor\",\"address\":\"北京市东城区\","
                + "\"latitude\":\"39.91\",\"longitude\":\"116.40\",\"reportNo\":\"RPT001\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainVideoActivityHB.class.getName(), started.getComponent().getClassName());
        assertEquals("surveyor", started.getStringExtra("userId"));
        assertEquals("RPT001", started.getStringExtra("reportNo"));
        assertEquals("北京市东城区", Config.getInstance().getAddress());
        assertEquals("39.91", Config.getInstance().getLatitude());
        assertEquals("surveyor", Config.getInstance().getLoginUserName());
        // The count is still one, so the successful start sends nothing back to the host.
        assertEquals(1, answers.size());
    }
}
