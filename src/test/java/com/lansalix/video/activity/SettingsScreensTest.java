/*
 * Robolectric tests of settings screens against a JDK HttpServer on 127.0.0.1. The server records
 * each request as "path body" and answers 200 with whatever the answer field holds. setUp starts
 * the server and points the business preferences at it, with a saved user u100. Each test builds
 * one screen and acts on it. Where network work is involved, it polls with await until the
 * expected effect shows, then checks the recorded requests, toasts and saved preferences.
 */
package com.lansalix.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.activity.SetLocationActivity;
import com.lansalix.video.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab's screens, each started as the settings rows start it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread, hence the concurrent
     * list. Each test gets a fresh server and list, so requests.get(0) is that test's first
     * request.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * volatile so a change made mid-test, as in the update check, is seen by the next request the
     * handler serves.
     */
    private volatile String answer = "{}";
    /**
     * The same preferences the screens use through SpUtils, so tests seed and check settings
     * directly.
     */
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, read back below for businessPort. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the string length, because answers
            // can contain Chinese text.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        // projectName "xlc/cxh2" makes APIConfig.getIp() plain http://address:port/ciap
        sp.edit().putString("businessAddress", "127.0.0.1")
                .putString("businessPort", String.valueOf(server.getAddress().getPort()))
                .putString("projectName", "xlc/cxh2")
                .putString("userId", "u100")
                .putString("userInfo", "{\"userId\":\"u100\",\"userName\":\"张三\",\"userContact\":\"13800000000\",\"userCompany\":\"null\"}")
                .apply();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 5 seconds. On timeout it returns anyway, and the following assertions
        // report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs work posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void advancedOptionsWriteWhatThePhotoScreensRead() {
        AdvancedoptionsActivity a = Robolectric.buildActivity(AdvancedoptionsActivity.class).setup().get();
        // camera_new is checked by default, before any click.
        assertEquals(R.id.camera_new, ((android.widget.RadioGroup) a.findViewById(R.id.camera_Rg)).getCheckedRadioButtonId());
        a.findViewById(R.id.camera_old).performClick();
        a.findViewById(R.id.auto_info_off).performClick();
        ((EditText) a.findViewById(R.id.caseNumberPrefix_Ed)).setText("RDAA2026");
        ((EditText) a.findViewById(R.id.carNumberPrefix_Ed)).setText("冀");
        ((EditText) a.findViewById(R.id.bitmapMaxSize_Ed)).setText("300");
        a.findViewById(R.id.save_Btn).performClick();

        // The old-camera and auto-info-off choices are both saved as the string "0".
        assertEquals("0", sp.getString(Config.CAMERACONFIG, ""));
        assertEquals("0", sp.getString(Config.AUTOINFO, ""));
        assertEquals("RDAA2026", sp.getString(Config.CASENUMBERPREFIX, ""));
        assertEquals("冀", sp.getString(Config.CARNUMBERPREFIX, ""));
        // bitmapMaxSize is stored as an int, and Config.getMaxSize returns the same 300.
        assertEquals(300, sp.getInt("bitmapMaxSize", 0));
        assertEquals(300, Config.getMaxSize());
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalCentreShowsTheSavedUserAndOpensThePasswordChange() {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("张三", text(a, R.id.personal_userName_Tv));
        assertEquals("13800000000", text(a, R.id.personal_phone_Tv));
        // A userCompany saved as the string "null" is shown as empty text.
        assertEquals("", text(a, R.id.personal_company_Tv));
        a.findViewById(R.id.password_ly).performClick();
        assertEquals(ModificationPassword.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersANewerVersionAndSaysWhenThereIsNone() throws Exception {
        answer = "{\"sts\":\"0\",\"desc\":\"修复已知问题\",\"versionCode\":\"2\",\"downUrl\":\"http://127.0.0.1/app.apk\"}";
        CheckUpDataActivity a = Robolectric.buildActivity(CheckUpDataActivity.class).setup().get();
        // With versionCode "2" the screen offers the update. The second answer below, with "1",
        // makes it report none.
        await(() -> text(a, R.id.updata_Tv).startsWith("发现"));
        // The path shows the request went to the /ciap root set up by the "xlc/cxh2" project.
        assertTrue(requests.get(0).startsWith("/ciap/version/xiepeiServiceCheck "));
        assertEquals("发现新版本:修复已知问题", text(a, R.id.updata_Tv));
        a.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());

        // Swapping answer between clicks works because the handler reads it anew for each request.
        answer = "{\"sts\":\"0\",\"desc\":\"修复已知问题\",\"versionCode\":\"1\",\"downUrl\":\"http://127.0.0.1/app.apk\"}";
        a.findViewById(R.id.updata_btn).performClick();
        await(() -> text(a, R.id.updata_Tv).equals("已是最新版本"));
        assertEquals("已是最新版本", text(a, R.id.updata_Tv));
        assertEquals(View.GONE, a.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void assessmentLocationIsSubmittedAfterTheConfirmation() throws Exception {
        // The location is put into Config's singleton before the screen is built, so the screen
        // shows it when it opens.
        Config.getInstance().setLongitude("114.51");
        Config.getInstance().setLatitude("38.04");
        answer = "{\"sts\":\"0\",\"msg\":\"\"}";
        SetLocationActivity a = Robolectric.buildActivity(SetLocationActivity.class).setup().get();
        assertTrue(text(a, R.id.address_TV).contains("经度:114.51"));
        a.findViewById(R.id.confirm_Btn).performClick();
        // The confirm button only opens a dialog. The request is sent after its affirm view is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_affirm).performClick();
        // The screen finishes once the answer with sts "0" is handled, so finishing marks the end
        // of the request.
        await(a::isFinishing);

        assertTrue(requests.get(0).startsWith("/ciap/user/updateAppLocation "));
        assertTrue(requests.get(0).contains("\"userId\":\"u100\""));
        assertTrue(requests.get(0).contains("\"lon\":\"114.51\""));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeRefusedByTheServerShowsTheFailureAndKeepsThePassword() throws Exception {
        // apply() updates the in-memory preferences at once, so the screen sees old1 without
        // waiting for the disk write.
        sp.edit().putString("password", "old1").apply();
        answer = "{\"sts\":\"1\",\"msg\":\"原密码错误\"}";
        ModificationPassword a = Robolectric.buildActivity(ModificationPassword.class).setup().get();
        ((EditText) a.findViewById(R.id.originalPassword_Ed)).setText("wrong1");
        ((EditText) a.findViewById(R.id.newPassword_Ed)).setText("new123");
        ((EditText) a.findViewById(R.id.newPasswordConfirm_Ed)).setText("new123");
        a.findViewById(R.id.confirm_Btn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(requests.get(0).startsWith("/ciap/user/modifyPw "));
        assertEquals("\u4fee\u6539\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        // A refusal with sts "1" must leave the saved password unchanged and keep the screen open.
        assertEquals("old1", sp.getString("password", ""));
        assertFalse(a.isFinishing());
    }
}
