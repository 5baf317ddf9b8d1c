/*
 * Runs the card scan activity under Robolectric with a shadow back camera and a key that the
 * engine refuses. The tests check the preview setup, the refusal path, the device id and the
 * support log. setUp() registers camera 0 with a 1280x720 preview size and installs a listener
 * that keeps the last error code. open() starts the activity and pumps the main looper until a
 * dialog appears. showPreview() replays the surface callbacks so that the activity starts its
 * camera. A refusal is checked three ways: the dialog message, the listener's code and a log file
 * under CommonUtil.DIR_LOG_RESULT.
 */
package com.pelrofen.ccrengine.bigkey;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.pelrofen.ccrengine.CCREngine;
import com.pelrofen.ccrengine.CommonUtil;
import com.pelrofen.ccrengine.CopyOfISCardScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardScanTest {
    /** Shaped like a vendor key (last '-' at 26 or later), so the engine decides it. */
    private static final String KEY = "NOT-A-LICENCE-KEY-ISSUED-TO-THIS-APP";
    /**
     * Set by the listener's error callback; JUnit creates a new instance for each test, so it
     * starts at 0 every time.
     */
    private int errorCode;

    @Before
    public void setUp() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // 90 is the orientation the first test expects the preview display to be turned by.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // The camera is opened only to add the 1280x720 size and is released again, so the
        // activity can open it later.
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        shadowOf(params).addSupportedPreviewSize(1280, 720);
        camera.setParameters(params);
        camera.release();
        // The listener is static and registered before any activity starts, so the refusal reaches
        // this instance's errorCode.
        CopyOfISCardScanActivity.setListener(new CopyOfISCardScanActivity.OnBanckResultListener() {
            @Override
            public void resultSuccessCallback(CCREngine.ResultData result) {
            }

            @Override
            public void resultErrorCallBack(int retErrorCode) {
                errorCode = retErrorCode;
            }
        });
    }

    private CopyOfISCardScanActivity open(String key) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyOfISCardScanActivity.class);
        // A null key adds no extra at all, which is the case nullKeyGets102 uses.
        if (key != null) intent.putExtra(ISBaseScanActivity.EXTRA_KEY_APP_KEY, key);
        CopyOfISCardScanActivity activity = Robolectric.buildActivity(CopyOfISCardScanActivity.class, intent).setup().get();
        // The engine's answer arrives asynchronously, so the main looper is idled every 20 ms for
        // up to 5000 ms until a dialog appears. On timeout the activity is returned anyway, and
        // the assertions that follow fail.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /** The system creates the preview surface: the back camera shows into it. */
    private static Camera showPreview(CopyOfISCardScanActivity activity) {
        // Relies on the layout nesting: the SurfaceView is the first child of the first child of
        // the first child of the content view.
        ViewGroup preview = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceView surface = (SurfaceView) ((ViewGroup) preview.getChildAt(0)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        // Every registered callback receives surfaceCreated before the single surfaceChanged,
        // which is the order the system delivers them in.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        holder.emitSurfaceChanged(0, surface.getWidth(), surface.getHeight());
        // The activity is cast to ISBaseScanActivity to reach the camera field it opened.
        return ((ISBaseScanActivity) activity).camera;
    }

    @Test
    public void keyShowsPreviewThenLicenceRefusalAndWritesSupportLog() throws Exception {
        CopyOfISCardScanActivity activity = open(KEY);
        Camera camera = showPreview(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        // Matches the orientation given to CameraInfo in setUp().
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // 1280 is the 16:9 size added in setUp().
        assertEquals(1280, camera.getParameters().getPreviewSize().width);

        // the engine refuses the key: its message, the listener's code and the support log
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CommonUtil.commentMsg(AppkeySDK.ERROR_APP_KEY), shadowOf(dialog).getMessage().toString());
        assertEquals(AppkeySDK.ERROR_APP_KEY, errorCode);
        String log = new String(Files.readAllBytes(new File(CommonUtil.DIR_LOG_RESULT, "AcmeLog.txt").toPath()), "UTF-8");
        // The log has to name the key and init code 102, the same refusal that the dialog and the
        // listener reported.
        assertTrue(log, log.contains("Appkey:" + KEY) && log.contains("init code:102"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCameraWithNo16To9SizeShowsItsFirstPreviewSize() throws Exception {
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        // initSupportedPreviewSizes starts a new list, so the size added in setUp() is dropped and
        // only two 4:3 sizes remain.
        shadowOf(params).initSupportedPreviewSizes();
        shadowOf(params).addSupportedPreviewSize(640, 480);
        shadowOf(params).addSupportedPreviewSize(320, 240);
        camera.setParameters(params);
        camera.release();
        camera = showPreview(open(KEY));
        assertTrue(shadowOf(camera).isPreviewing());
        // With no 16:9 size, the first listed size, 640x480, is used.
        assertEquals(640, camera.getParameters().getPreviewSize().width);
    }

    @Test
    public void nullKeyGets102() throws Exception {
        open(null);
        assertEquals(AppkeySDK.ERROR_APP_KEY, errorCode);
        assertEquals("AppKEY错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void deviceIdIsTheSameOnFirstAndLaterRuns() {
        Context context = RuntimeEnvironment.getApplication();
        AppkeySDK sdk = new AppkeySDK();
        sdk.initIDCardScan(context, KEY);
        SharedPreferences prefs = context.getSharedPreferences("CCREngnie", Context.MODE_PRIVATE);
        // Removing DEVICEID makes the next call behave like a first run.
        prefs.edit().remove("DEVICEID").commit();
        String first = sdk.getDeviceId(context);
        // The stored entry is not the returned id in plain form, yet a second call still returns
        // the same id.
        assertNotEquals(first, prefs.getString("DEVICEID", null));
        assertEquals(first, sdk.getDeviceId(context));
    }

    @Test
    public void supportLogOfKeyWithEarlyDash() {
        // The last '-' in this key is at index 3, below the 26 noted on KEY, so the log reports
        // the expiry date as an error.
        String log = CommonUtil.getPkgSigKeyLog(RuntimeEnvironment.getApplication(), "abc-defghijklmnopqrstuvwxyz");
        assertTrue(log, log.contains("ExpireDate:error"));
    }
}
