/*
 * Opens NBMAudioActivity and NBMMultiVideoActivity directly, each with a LoginParam from
 * JoinRoomPresenterImp, against a RoomServer where a user named seat has joined room R1. open()
 * runs the presenter with a JoinRoomView that keeps only the LoginParam passed to login(). It puts
 * that under login_param_key, builds the screen, and waits until the seat's inbox shows the user
 * id. Each test clicks the screen's close button, waits for it to finish and then destroys it. The
 * room server is started before each test and stopped after it.
 */
package com.lansalix.video.video;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.video.multiVideo.NBMMultiVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.server.RoomServer;
import stubs.server.Tls;

import static org.robolectric.Shadows.shadowOf;

/**
 * The call screens nothing in the app starts yet: each opens with the LoginParam the login
 * presenter builds, joins the room stand-in (the seat there sees it join) and closes by its button.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherCallScreensTest {
    /**
     * The same room id is given to the presenter and used by the seat, so the seat sees the app's
     * user join.
     */
    private static final String ROOM = "R1";
    private RoomServer room;

    @Before
    public void setUp() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Tls.trustForTests();
        room = RoomServer.start(0);
        SpUtils.putString(VideoOptions.getAppInstance(), "videoAddress", "127.0.0.1");
        SpUtils.putString(VideoOptions.getAppInstance(), "videoPort", String.valueOf(new URL(room.proxiesUrl()).getPort()));
        get(room.seatUrl() + "?action=join&room=" + ROOM + "&user=seat");
    }

    @After
    public void tearDown() throws Exception {
        room.stop();
    }

    @Test
    public void oneToOneScreenJoinsAndItsCloseButtonLeaves() throws Exception {
        ActivityController<NBMAudioActivity> c = open(NBMAudioActivity.class, "u1");
        c.get().findViewById(R.id.close_btn).performClick();
        waitFor(c.get()::isFinishing);
        c.pause().stop().destroy();
    }

    @Test
    public void multiPartyScreenJoinsAndItsCloseButtonLeaves() throws Exception {
        ActivityController<NBMMultiVideoActivity> c = open(NBMMultiVideoActivity.class, "u2");
        c.get().findViewById(R.id.multi_framg_close_btn).performClick();
        waitFor(c.get()::isFinishing);
        c.pause().stop().destroy();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, String user) throws Exception {
        // A one-element array holds the result because the anonymous view can only capture
        // effectively final locals. If login() is not called before initLoginParam returns,
        // param[0] stays null and the intent carries null.
        LoginParam[] param = new LoginParam[1];
        new JoinRoomPresenterImp(SpUtils.getInstance(VideoOptions.getAppInstance()), VideoOptions.getAppInstance(), new JoinRoomView() {
            public void JoinRoom(String userName, String roomId, boolean isCall, int receiveBox) { }
            public void nameError(String info) { }
            public void roomError(String info) { }
            public void login(LoginParam loginParam) { param[0] = loginParam; }
            public void showValidateUrlDialog(String info, CharSequence title) { }
        }).initLoginParam(ROOM, user, true, true);
        Intent intent = new Intent(VideoOptions.getAppInstance(), screen).putExtra("login_param_key", param[0]);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        // The user id is matched with its quotes so that, for example, u1 does not match inside a
        // longer id such as u12.
        waitFor(() -> get(room.seatUrl() + "?action=inbox&room=" + ROOM + "&user=seat").contains("\"" + user + "\""));
        return c;
    }

    private static String get(String url) throws Exception {
        // Unlike the helper in the survey call test, URL.openStream throws an IOException on an
        // HTTP error status instead of returning the error body.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Up to 400 tries, each advancing the main looper by 25 ms and sleeping 25 ms, about 10 s
     * before the AssertionError.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
