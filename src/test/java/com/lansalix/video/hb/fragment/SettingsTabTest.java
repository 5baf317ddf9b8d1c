/*
 * Logs in through the real login screen against a local BusinessServer, then checks the settings
 * tab, switching between accounts, and the notices screen. setUp writes the server's address and
 * port into preferences and clears Config's login state before the login screen is built. It
 * clicks login and keeps the intent that the login started in main. openSettings builds the main
 * activity from that intent and moves to the settings tab, so each test starts from a fresh login.
 * The notice tests read a message's status back from the server with MyOkHttp.token to see what
 * confirming changed, and tearDown stops the server after every test.
 */
package com.lansalix.video.hb.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.gson.JsonObject;
import com.lansalix.video.R;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.Start;
import com.lansalix.video.activity.LoginActivity;
import com.lansalix.video.config.Config;
import com.lansalix.video.fragment.LossFragmentTest;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.hb.activity.MsgActivity;
import com.lansalix.video.hb.activity.NoticeActivity;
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

import androidx.recyclerview.widget.RecyclerView;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab's user card and account switch, and the notices, against the business server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Started again for each test and stopped in tearDown, so no server state carries from one
     * test to the next.
     */
    private BusinessServer server;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and port() reads back the one actually bound.
        server = BusinessServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // These preferences are written before LoginActivity is built, so the login request goes
        // to this server's address and port.
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(server.port()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Config is a singleton, so names and the system-message flag left by an earlier test in
        // the same run are reset here.
        Config.getInstance().setLoginUserName(null);
        Config.getInstance().setLoginMainUserName(null);
        Config.getInstance().setSystemMsgIsShow(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_ed)).setText("surveyor");
        ((EditText) login.findViewById(R.id.password_ed)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // Called after each click that reaches the server and before any result is read, here
        // before the started intent is taken.
        Start.settle();
        // Reused by openSettings, so each test builds its main screen from the intent of this
        // login.
        main = shadowOf(login).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tab index 3 is the settings tab that these tests check. Start.settle() follows because
     * switching tabs loads the user card.
     */
    private MainVideoActivityHB openSettings() throws Exception {
        MainVideoActivityHB activity = Robolectric.buildActivity(MainVideoActivityHB.class, main).setup().get();
        ((FragmentTabHost) activity.findViewById(R.id.tabhost)).setCurrentTab(3);
        Start.settle();
        return activity;
    }

    /**
     * Casts the view to TextView, so it throws a ClassCastException for an id that is not a text
     * view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the parsed response body. The tests read data[0].status from it to see whether a
     * notice is read or unread.
     */
    private JsonObject notices(String userId) throws Exception {
        return LossFragmentTest.post(server, "/ciap/message/getSystemMessage",
                "{\"userName\":\"" + userId + "\",\"token\":\"" + MyOkHttp.token + "\"}");
    }

    @Test
    public void settingsTabShowsTheSavedUser() throws Exception {
        MainVideoActivityHB a = openSettings();
        // The expected name, department and group are the values the server returns for the
        // surveyor account.
        assertEquals("张三", text(a, R.id.userName_Tv));
        assertEquals("账号:surveyor", text(a, R.id.userId_Tv));
        assertEquals("部门:城东修理厂", text(a, R.id.userDepartment_Tv));
        assertEquals("集团:一组", text(a, R.id.userGroup_Tv));
    }

    @Test
    public void switchingToASubAccountLogsInAsItAndShowsIt() throws Exception {
        MainVideoActivityHB a = openSettings();
        a.findViewById(R.id.account_select).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.BrandRange_ListView);
        shadowOf(list).performItemClick(1); // surveyor-a
        Start.settle();

        assertEquals("账号:surveyor-a", text(a, R.id.userId_Tv));
        assertEquals("张三甲", text(a, R.id.userName_Tv));
        // The switch also saves the new account id in SpUtils, not only on screen.
        assertEquals("surveyor-a", SpUtils.getInstance(a).getString("userId", ""));
        // first the one-time system message, then the location prompt (surveyor-a has no assessment location)
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.msg_title_tv);
        assertEquals("系统升级通知", title.getText().toString());

        // confirming it leads to the location prompt, the location dialog, the upload and a new login
        Config.getInstance().setLongitude("116.40");
        Config.getInstance().setLatitude("39.90");
        // The order matters: getLatestDialog always returns the newest dialog, so the clicks
        // confirm the message, then the location prompt, then the location dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_affirm_msg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_affirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_affirm).performClick();
        Start.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Read back through Config to show that the new login after the upload saved the switched
        // account and its longitude.
        LoginBean saved = Config.getInstance().getLoginBean(a);
        assertEquals("surveyor-a", saved.userId);
        assertEquals("116.40", saved.uacLon);

        // and back through the main-account entry
        a.findViewById(R.id.account_select).performClick();
        // select_parent_Tv is the main-account entry in the same dialog, and it brings the card
        // back to surveyor.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_parent_Tv).performClick();
        Start.settle();
        assertEquals("账号:surveyor", text(a, R.id.userId_Tv));
    }

    @Test
    public void aRefusedSwitchOffersTheServerAddress() throws Exception {
        MainVideoActivityHB a = openSettings();
        // The token is replaced before the switch, so the server refuses the switch to list entry
        // 2.
        MyOkHttp.token = "expired";
        a.findViewById(R.id.account_select).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.BrandRange_ListView);
        shadowOf(list).performItemClick(2);
        Start.settle();
        // The cast requires the refusal to be an AlertDialog, because only that type has the
        // neutral button clicked next.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        refused.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling the main looper lets the server-address dialog that the neutral button opens be
        // shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText port = ShadowDialog.getLatestDialog().findViewById(R.id.ed_businessProt);
        // The port field is filled from the port stored in setUp.
        assertEquals(String.valueOf(server.port()), port.getText().toString());
    }

    @Test
    public void noticesListTheStandInsNoticesAndConfirmingMarksThemRead() throws Exception {
        // Built without an intent: the notices depend only on the login made in setUp.
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        Start.settle();
        RecyclerView rv = a.findViewById(R.id.notice_rv);
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // The server holds two notices for surveyor.
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.msg_title_tv);
        assertEquals("系统升级通知", title.getText().toString());
        // Opening a notice alone leaves its status at 1. Only confirming it changes the status to
        // 0, as checked below.
        assertEquals("1", notices("surveyor").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_affirm_msg).performClick();
        Start.settle();
        assertEquals("0", notices("surveyor").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aNoticeLinkOpensMsgActivity() throws Exception {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        Start.settle();
        RecyclerView rv = a.findViewById(R.id.notice_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // Position 1 is the notice whose dialog has a detail link.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_detail_tv).performClick();

        // The start is read from the application's shadow because the dialog, not the notice
        // activity, is checked for the started screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), next.getComponent().getClassName());
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, next).setup().get();
        // The WebView must load exactly the url extra of the intent that started MsgActivity.
        assertEquals(next.getStringExtra("url"), shadowOf((android.webkit.WebView) msg.findViewById(R.id.confirmation_WV)).getLastLoadedUrl());
        // androidFinish must leave the activity finishing.
        msg.androidFinish();
        assertEquals(true, msg.isFinishing());
    }
}
