/*
 * Runs a survey video call the way the waiting screen starts one. It first logs in and creates a
 * case over HTTP on a local BusinessServer, then has a seat take the task and join and publish in
 * a RoomServer. After that it calls RoomUtils.JoinRoom from a plain activity and builds
 * NBMVideoFeeActivity from the intent it started. The seat is driven through the RoomServer's seat
 * URL (join, publish, message, leave), and its inbox is polled to see what the app sent.
 * RecordingCamera keeps the camera the capturer opened so frame() can push preview frames into it.
 * waitFor both advances the main looper and sleeps, because the call's work runs on the main
 * thread and on background threads.
 */
package com.lansalix.video.video;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.RoomUtils;
import com.lansalix.video.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.SurfaceViewRenderer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubs.server.BusinessServer;
import stubs.server.RoomServer;
import stubs.server.Tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The survey call as the waiting screen starts it (RoomUtils.JoinRoom(seat, taskId, true, 4)),
 * against the room and business stand-ins, with the seat driven through the room stand-in's /seat.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = NBMVideoFeeActivityTest.RecordingCamera.class)
public class NBMVideoFeeActivityTest {

    /** Keeps the camera the capturer opened, so the test can hand it preview frames. */
    @Implements(Camera.class)
    public static class RecordingCamera extends ShadowCamera {
        /**
         * Replaced on every open and static, so it holds whichever camera was opened last. It
         * stays null until the capturer opens one, which frame() checks.
         */
        static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            last = ShadowCamera.open(cameraId);
            return last;
        }
    }

    private static final String SEAT = "S01";
    private RoomServer room;
    private BusinessServer business;
    private String taskId;
    private ActivityController<NBMVideoFeeActivity> call;

    @Before
    public void setUp() throws Exception {
        // Both facings are registered, back at id 0 and front at id 1. The first test clicks the
        // camera switch button.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        Tls.trustForTests();
        room = RoomServer.start(0);
        business = BusinessServer.start(0);
        String biz = "http://127.0.0.1:" + business.port() + "/ciap";
        put("projectName", APIConfig.TEST);
        put("businessAddress", "127.0.0.1");
        put("businessPort", String.valueOf(business.port()));
        put("lipeiStatusAddress", "http://127.0.0.1:" + business.port());
        put("videoAddress", "127.0.0.1");
        // The video port is the port of the room server's proxies URL, not of its seat URL.
        put("videoPort", String.valueOf(new URL(room.proxiesUrl()).getPort()));
        // The token is kept in MyOkHttp.token, and every later request in this test sends it.
        MyOkHttp.token = json(get(biz + "/repairLogin/appLogin?uid=surveyor&passwd=e14fcd72fc01736928c70c08a0328de5")).get("token").getAsString();
        // The taskId returned here is used for the seat's take, for every message target and for
        // taskState().
        taskId = json(get(biz + "/case/xiepeiCreateCase?token=" + MyOkHttp.token
                + "&caseNumber=C100&carNumber=A12345&groupId=G01")).get("taskId").getAsString();
        get(biz + "/stub/seat/take?taskId=" + taskId + "&seatId=" + SEAT);
        // The seat joins and publishes before the app joins, so the app has a seat stream to
        // subscribe to.
        seat("join", "");
        seat("publish", "");

        // What the waiting screen does once a seat has taken the task.
        Activity waiting = Robolectric.buildActivity(Activity.class).setup().get();
        Config.peerSet.add(SEAT);
        RoomUtils roomUtils = RoomUtils.getInstnace(waiting);
        roomUtils.taskId = taskId;
        roomUtils.caseNumber = "C100";
        roomUtils.carNumber = "A12345";
        roomUtils.zuoxiName = "王坐席";
        roomUtils.zuoxiId = SEAT;
        // JoinRoom starts the call screen from the waiting activity. The assertion below checks
        // that the started screen is NBMVideoFeeActivity before it is built.
        roomUtils.JoinRoom(SEAT, taskId, true, 4);
        Intent intent = shadowOf(waiting).getNextStartedActivity();
        assertEquals(NBMVideoFeeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        call = Robolectric.buildActivity(NBMVideoFeeActivity.class, intent).setup();
    }

    @After
    public void tearDown() throws Exception {
        // The first test already destroys the activity itself, so it is destroyed here only when
        // still alive.
        if (!call.get().isDestroyed()) call.pause().stop().destroy();
        // RoomUtils is reached through a static getter, so it is released before the servers stop.
        RoomUtils.getInstnace(null).release();
        room.stop();
        business.stop();
    }

    @Test
    public void callJoinsPublishesReceivesSendsThePhotoAndHangsUp() throws Exception {
        NBMVideoFeeActivity activity = call.get();
        SurfaceViewRenderer big = activity.findViewById(R.id.big_render);
        // joined, published and subscribed to the seat: the local camera's frames reach the big renderer
        waitFor(() -> {
            frame(640, 480);
            // Frames are pushed on every check, because the camera may open only after the call
            // has joined.
            return big.getFramesRendered() > 0 && seatInbox().contains("\"publishStream\"");
        });
        // the seat's stream went to the small renderer, whose peer is the one replies go to
        waitFor(() -> "S01".equals(field(activity, "CallId")));
        TextView time = activity.findViewById(R.id.calltime_tv);
        waitFor(() -> !time.getText().toString().isEmpty());

        // the seat asks for a photo: an enhanced still, uploaded with its watermark, its URL sent back
        seat("message", "&type=photo&message=&to=" + taskId);
        waitFor(() -> {
            // The still is captured at Config.WIDTH by Config.HRIGHT, so frames of that size are
            // pushed until the upload's reply reaches the seat.
            frame(Config.WIDTH, Config.HRIGHT);
            // The quotes around result are backslash-escaped because the reply arrives as a JSON
            // string nested inside the inbox JSON.
            return seatInbox().contains("\\\"result\\\":true");
        });
        JsonObject c = taskState();
        assertEquals(1, c.getAsJsonArray("imageList").size());
        // The URL sent to the seat must be the thumbUrl that the server stored for the single
        // uploaded image.
        assertTrue(seatInbox().contains(c.getAsJsonArray("imageList").get(0).getAsJsonObject().get("thumbUrl").getAsString()));

        // the panel's switches, and the seat's "authorized" hiding and showing the shoot buttons
        for (int id : new int[]{R.id.audio_able_cb, R.id.video_able_cb, R.id.camera_switch_btn, R.id.mianti_img, R.id.shanguangdeng_img, R.id.recorder_cb, R.id.audio_rm_cb}) {
            activity.findViewById(id).performClick();
        }
        View shoot = activity.findViewById(R.id.shoot_ly);
        seat("message", "&type=authorized&message=false&to=" + taskId);
        // An authorized message of false hides the shoot buttons as INVISIBLE, and true shows them
        // again.
        waitFor(() -> shoot.getVisibility() == View.INVISIBLE);
        seat("message", "&type=authorized&message=true&to=" + taskId);
        waitFor(() -> shoot.getVisibility() == View.VISIBLE);

        // hang up ends the task and leaves the room
        activity.findViewById(R.id.hangUp_Img).performClick();
        waitFor(activity::isFinishing);
        // After hang-up the server's task status must be 3.
        assertEquals("3", taskState().get("taskStatus").getAsString());
        call.pause().stop().destroy();
        // leaveUser is waited for only after the activity is destroyed.
        waitFor(() -> seatInbox().contains("\"leaveUser\""));
    }

    @Test
    public void aSeatLeavingMidCallIsToldAndItsFinishEndsTheCall() throws Exception {
        NBMVideoFeeActivity activity = call.get();
        waitFor(() -> "S01".equals(field(activity, "CallId")));
        seat("leave", "");
        // The app's toast after the seat leaves must show this text. Then the seat rejoins,
        // republishes and sends finish, which must end the call.
        waitFor(() -> "座席端网络不稳定".equals(ShadowToast.getTextOfLatestToast()));
        seat("join", "");
        seat("publish", "");
        seat("message", "&type=finish&message=&to=" + taskId);
        waitFor(activity::isFinishing);
    }

    // ---- helpers ----

    private JsonObject taskState() throws Exception {
        // The case info may come either wrapped in caseInfo or at the top level, and both shapes
        // are accepted.
        JsonObject c = json(get("http://127.0.0.1:" + business.port() + "/ciap/case/xiepeiCaseInfo?token=" + MyOkHttp.token + "&taskId=" + taskId));
        JsonElement inner = c.has("caseInfo") ? c.get("caseInfo") : c;
        return inner.getAsJsonObject();
    }

    private static void put(String key, String value) {
        SpUtils.putString(VideoOptions.getAppInstance(), key, value);
    }

    /**
     * Builds an NV21 frame of w*h*3/2 bytes with flat luma 120 and neutral chroma 128. For 640 by
     * 480 that is 307200 luma bytes plus 153600 chroma bytes, 460800 in all. It does nothing while
     * no camera is open, so waitFor simply checks again.
     */
    private void frame(int w, int h) {
        if (RecordingCamera.last == null) return;
        byte[] f = new byte[w * h * 3 / 2];
        Arrays.fill(f, 0, w * h, (byte) 120);
        Arrays.fill(f, w * h, f.length, (byte) 128);
        shadowOf(RecordingCamera.last).invokePreviewCallback(f);
    }

    private String seatInbox() throws Exception {
        return get(room.seatUrl() + "?action=inbox&room=" + SEAT + "&user=" + SEAT);
    }

    /**
     * Only the character 王 in the extra parameters is URL-encoded. Everything else in more is sent
     * as written.
     */
    private void seat(String action, String more) throws Exception {
        get(room.seatUrl() + "?action=" + action + "&room=" + SEAT + "&user=" + SEAT + more.replace("王", URLEncoder.encode("王", "UTF-8")));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, and throws
     * NoSuchFieldException if the name is not declared there.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * A status of 400 or above returns the error body instead of throwing, so callers get the text
     * of a failed response without any status check.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Makes up to 400 tries. Each one advances the main looper by 25 ms and then sleeps 25 ms of
     * real time, about 10 s of each before the AssertionError. Exceptions thrown by done propagate
     * at once.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400; i++) {
            // delayed messages (the 1 s before a still, the call timer) need the clock moved on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
