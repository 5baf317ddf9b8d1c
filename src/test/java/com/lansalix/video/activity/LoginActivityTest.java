package com.lansalix.video.activity;

import android.Manifest;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void appStartsThroughVideoOptionsToLoginAndAFailedConnectionShowsTheCodesMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, VideoOptions.getAppInstance());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(closedPort));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("1.0/1", ((TextView) activity.findViewById(R.id.version_Tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.account_ed)).setText("surveyor");
        ((EditText) activity.findViewById(R.id.password_ed)).setText("secret");
        activity.findViewById(R.id.login_btn).performClick();
        Start.settle();

        assertEquals("与服务器连接失败", ShadowToast.getTextOfLatestToast());
    }
}
