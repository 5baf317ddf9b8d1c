/*
 * Robolectric tests that start MainActivity with a business-server address and a GPS fix, then
 * call its handlers through mBridgeWebView.dispatch the way the page would. Every answer a handler
 * sends back is appended to one list in arrival order. After each step the main looper is idled so
 * posted work runs. When a handler starts another screen, the test builds that screen, plays its
 * part, and feeds its result back to the host with receiveResult.
 */
package com.dorlarex.Ezhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.dorlarex.Ezhushou.ui.CameraCarActivity;
import com.dorlarex.Ezhushou.ui.CustomCaptureActivity;
import com.dorlarex.common.utils.SharedPreferencesUtils;
import com.dorlarex.nydxp.NewWebviewActivity;
import com.dorlarex.nydxp.XpApp;
import com.dorlarex.nydxp.camera.TypeCamera2Activity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lansalix.video.bean.LocationEntity;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.hb.MainVideoActivityHB;
import com.lansalix.video.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The host page's handlers, called as the page calls them: through the bridge's dispatch. */
@RunWith(RobolectricTestRunner.class)
public class HostBridgeTest {
    private Application app;
    private MainActivity host;
    /**
     * Tests compare the whole list, so a handler that answers twice or not at all fails the
     * assertion.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // AppConfig is a singleton that outlives a test; clearing the location means any location
        // found later was stored by this test's MainActivity start.
        AppConfig.getInstance().setLocation(null);
        // FileProvider keeps each authority's roots in a static cache; each test has new directories
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(39.9);
        gps.setLongitude(116.4);
        gps.setTime(System.currentTimeMillis());
        // This fix, latitude 39.9 and longitude 116.4, is what the location assertions in the
        // start and gotoRegist tests expect.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", "8090");
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        // setup() runs the activity to resumed; the idle then runs what its start posted to the
        // main thread.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * answers::add is the handler's callback; the idle runs work the handler posted to the main
     * thread, but an answer produced later, off that thread, is not waited for here.
     */
    private void call(String handler, String data) {
        host.mBridgeWebView.dispatch(handler, data, answers::add);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next activity the host started for a result and fails the test if there is none.
     */
    private ShadowActivity.IntentForResult started() {
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(next);
        return next;
    }

    @Test
    public void startLoadsTheHostPageFromTheBusinessServerSetting() {
        assertEquals("http://127.0.0.1:8090/ciap/static/host/index.html", shadowOf(host.mBridgeWebView).getLastLoadedUrl());
    }

    @Test
    public void locationOfTheStartLandsInAppConfig() {
        LocationEntity location = AppConfig.getInstance().getLocation();
        assertEquals(39.9, location.getLat(), 1e-9);
        assertEquals(116.4, location.getLon(), 1e-9);
    }

    @Test
    public void nativeAddThenGetReturnsTheSavedValue() {
        call("nativeADD", "{\"key\":\"demo\",\"value\":\"hello\"}");
        call("nativeGET", "{\"key\":\"demo\"}");
        assertEquals(List.of("success", "hello"), answers);
    }

    @Test
    public void nativeTokenAnswersTheSameTokenOfThisInstallation() {
        call("nativeToken", "");
        call("nativeToken", "");
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).length() > 0);
        assertEquals(answers.get(0), answers.get(1));
    }

    @Test
    public void nativeScanReturnsTheTextOfTheQrCode() throws Exception {
        // Registers a back-facing camera at id 0 for the capture screen to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        call("nativeScan", "");
        ShadowActivity.IntentForResult scan = started();
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        CustomCaptureActivity capture = Robolectric.buildActivity(CustomCaptureActivity.class, scan.intent).setup().get();
        // The capture screen's camera, read through its "camera" field so a frame can be pushed
        // into its preview callback.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as tall as the preview, so every row of it falls inside the frame.
        BitMatrix qr = new QRCodeWriter().encode("RDAA202611000000000001", BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds width*height luma bytes plus half as many interleaved chroma bytes; a 640x480
        // preview needs 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 0x80 is the neutral chroma value, so the frame has no colour; the luma part is
        // overwritten next.
        java.util.Arrays.fill(nv21, (byte) 0x80);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luma 0, and everything else, including the columns right of the
                // square, gets 0xFF.
                nv21[y * size.width + x] = x < qr.getWidth() && qr.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        // The capture screen's result goes back to the host as the answer to its scan request,
        // which is what puts the text into answers.
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals(List.of("RDAA202611000000000001"), answers);
    }

    @Test
    public void nativeCameraCarReturnsThePhotoInBase64() throws Exception {
        call("nativeCameraCar", "");
        ShadowActivity.IntentForResult car = started();
        CameraCarActivity screen = Robolectric.buildActivity(CameraCarActivity.class, car.intent).setup().get();
        // CameraCarActivity starts an image-capture intent whose EXTRA_OUTPUT URI names where the
        // photo must be written.
        Intent take = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The file is looked up in the app's external Pictures directory by the last segment of
        // the output URI.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                take.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        // No camera app runs under Robolectric, so a real 64x48 JPEG is written where it would
        // have saved.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(take, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(car.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The answer does not arrive within one idle, so this idles and sleeps in up to 100 rounds
        // of 20 ms, about two seconds, and stops as soon as an answer arrives.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The answer is Base64 of a JPEG; a width of 64 shows it is the photo written above.
        byte[] jpeg = Base64.decode(answers.get(0), Base64.DEFAULT);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, back.getWidth());
    }

    @Test
    public void nativeFingerWithNoEnrolledFingerprintAsksToEnrolOne() {
        // The fingerprint reader reports hardware present but nothing enrolled.
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setHasEnrolledFingerprints(false);
        call("nativeFinger", "");
        assertEquals(List.of("请在系统录入指纹后再验证"), answers);
    }

    @Test
    public void gotoVideoWithACaseReachesTheVideoModulesMainScreen() {
        // The start stored a location without an address; this gives it one before gotoVideo runs.
        AppConfig.getInstance().getLocation().setAddress("北京市东城区");
        call("gotoVideo", "{\"key\":\"xp001\",\"telePhone\":\"13800000001\",\"registNo\":\"RDAA202611000000000001\",\"carType\":\"1\",\"dispatchType\":\"0\"}");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainVideoActivityHB.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void gotoRegistOpensTheXpScreenWhoseDispatchReachesTheHostListener() throws Exception {
        // gotoRegist takes the bare page URL as its data, not JSON.
        call("gotoRegist", "http://127.0.0.1:1/xp.html");
        Intent xp = shadowOf(host).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/xp.html", xp.getStringExtra("xpUrl"));
        NewWebviewActivity screen = Robolectric.buildActivity(NewWebviewActivity.class, xp).setup().get();
        // The X5 WebView is the content view's only child; getView() gives the platform WebView
        // underneath, whose shadow holds the registered JavaScript interfaces.
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Object port = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(NewWebviewActivity.PORT);
        ((NewWebviewActivity.XpPort) port).getLoction();
        idle();
        // The location is stored as text holding the longitude 116.4 and latitude 39.9 from setUp.
        assertEquals("经度:116.4, 纬度:39.9", SharedPreferencesUtils.getParam(screen, "经纬度", ""));
        // the caller's callback gets the location too
        List<String> located = new ArrayList<>();
        // A direct call with a collecting callback, to check that the caller also receives the
        // result as JSON.
        XpApp.getOptionsInstance().getLoction(screen, located::add, web);
        idle();
        assertTrue(located.toString(), located.size() == 1 && located.get(0).contains("\"lat\":39.9"));
        // a page of another site gets no answer
        SharedPreferencesUtils.setParam(screen, "经纬度", "");
        web.loadUrl("http://127.0.0.2:1/other.html");
        ((NewWebviewActivity.XpPort) port).getLoction();
        idle();
        // The preference stays empty, so the handler never ran for the foreign page.
        assertEquals("", SharedPreferencesUtils.getParam(screen, "经纬度", ""));
    }

    @Test
    public void fileChooserHandsTheCameraPhotoToThePageAsAContentUri() {
        List<android.net.Uri> chosen = new ArrayList<>();
        // The chooser params are null; the idle lets the host start its chooser intent.
        shadowOf(host.mBridgeWebView).getWebChromeClient()
                .onShowFileChooser(host.mBridgeWebView, uris -> chosen.addAll(List.of(uris)), null);
        idle();
        ShadowActivity.IntentForResult chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Null result data: the photo must come from the place the host told the camera to save
        // to.
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals("content", chosen.get(0).getScheme());
        // a camera app that saves to the given place and returns an Intent without a URI
        shadowOf(host.mBridgeWebView).getWebChromeClient()
                .onShowFileChooser(host.mBridgeWebView, uris -> chosen.addAll(List.of(uris)), null);
        idle();
        // An empty Intent, not null, is the second way a camera app may answer without a URI.
        shadowOf(host).receiveResult(started().intent, Activity.RESULT_OK, new Intent());
        assertEquals("content", chosen.get(1).getScheme());
    }

    @Test
    public void fileChooserWithTheCameraRefusedAnswersThePageWithNoFile() {
        // Camera permission is withdrawn, so opening the chooser makes the host ask for
        // permissions first.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        List<android.net.Uri[]> answers = new ArrayList<>();
        shadowOf(host.mBridgeWebView).getWebChromeClient().onShowFileChooser(host.mBridgeWebView, answers::add, null);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Answers the request as the user would: camera denied, every other permission granted.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.CAMERA.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        assertEquals(1, answers.size());
        // The page's callback is called exactly once, with null, so the page is not left waiting
        // for a file.
        assertNull(answers.get(0));
    }

    @Test
    public void nativeCameraReachesTheCameraByCaseType() {
        // nativeCamera answers "success" at once and then starts TypeCamera2Activity.
        call("nativeCamera", "");
        assertEquals(List.of("success"), answers);
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(TypeCamera2Activity.class.getName(), camera.getComponent().getClassName());
    }
}
