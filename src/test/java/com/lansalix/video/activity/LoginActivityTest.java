package com.lansalix.video.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.util.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static LoginActivity login(int port, String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The preferences are written before the activity is built and before the click, so both
        // read the test's server.
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(port));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_ed)).setText(user);
        ((EditText) activity.findViewById(R.id.password_ed)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        // The login answer comes over the network, so the looper must be settled before callers
        // assert on toasts or started activities.
        Start.settle();
        return activity;
    }

    @Test
    public void appStartsThroughVideoOptionsToLoginAndAFailedConnectionShowsTheCodesMessage() throws Exception {
        // assertSame proves VideoOptions holds the very application object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), VideoOptions.getAppInstance());
        int closedPort;
        // A ServerSocket opened on port 0 and then closed leaves a port number that nothing
        // listens on when login connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        LoginActivity activity = login(closedPort, "surveyor", "123456");
        assertEquals("1.0/1", ((TextView) activity.findViewById(R.id.version_Tv)).getText().toString());
        assertEquals("与服务器连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSeededAccountReachesTheMainScreenWithTheUserSaved() throws Exception {
        LoginActivity activity = login(server.port(), "surveyor", "123456");
        // getNextStartedActivity removes the queued Intent and returns null if there is none,
        // which the wrong-password test relies on.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainVideoActivityHB.class.getName(), next.getComponent().getClassName());
        assertEquals("surveyor", next.getStringExtra("userId"));
        assertEquals("surveyor", SpUtils.getString(activity, "userId"));
    }

    @Test
    public void aDeviceThatGivesNoDeviceIdStillLogsIn() throws Exception {
        // since Android 10 getDeviceId throws for an ordinary app
        Application app = RuntimeEnvironment.getApplication();
        // The shadow's phone-state flag is turned off before login() runs, so the activity meets
        // the failing device-id call during login.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        LoginActivity activity = login(server.port(), "surveyor", "123456");
        assertEquals(MainVideoActivityHB.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordGetsTheServersRefusal() throws Exception {
        LoginActivity activity = login(server.port(), "surveyor", "wrong");
        // A refused login starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
