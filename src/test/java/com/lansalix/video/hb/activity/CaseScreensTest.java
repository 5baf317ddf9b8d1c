/*
 * Walks the case screens, in both their plain and WH versions, against one BusinessServer kept for
 * the whole class. Before each test, login writes into preferences the server address, the test
 * project, and the user and token from a new login. pendingCase then makes a case through the
 * app's own API URLs and returns it as the list screen would. Each test opens a screen with that
 * case, follows started intents with open, and checks what is shown or what the server holds.
 * settle and post idle the main looper between short real sleeps, giving network answers time to
 * arrive.
 */
package com.lansalix.video.hb.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.activity.CaseParticularsActivity;
import com.lansalix.video.activity.ImageAssessmentActivity;
import com.lansalix.video.activity.ImageSelectActivity;
import com.lansalix.video.activity.PaizhaoActivityN;
import com.lansalix.video.activity.TemporaryCaseActivity;
import com.lansalix.video.activity.VideoFeeCallWatingActivity;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureFeed;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaseScreensTest {
    /**
     * Shared by all tests, so each test uses its own case number to find its own case.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void login() throws Exception {
        SpUtils.putString(VideoOptions.getAppInstance(), "businessAddress", "127.0.0.1");
        SpUtils.putString(VideoOptions.getAppInstance(), "businessPort", String.valueOf(server.port()));
        SpUtils.putString(VideoOptions.getAppInstance(), "projectName", APIConfig.TEST);
        // The token is cleared before logging in, so no value from an earlier test is sent with
        // the login.
        MyOkHttp.token = "";
        // The uid is the first account in stubs/seed.json, read relative to the working directory,
        // so the tests must run from the directory that holds stubs.
        String uid = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject()
                .getAsJsonArray("accounts").get(0).getAsJsonObject().get("userId").getAsString();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The password is sent as its MD5 hash.
        map.put("passwd", SystemUtils.getMD5("123456"));
        String answer = post(APIConfig.getInstance().getLGOIN(), map);
        JsonObject bean = JsonParser.parseString(answer).getAsJsonObject();
        // The raw answer, the uid and the token are saved under the keys the screens read the
        // logged-in user from.
        SpUtils.putString(VideoOptions.getAppInstance(), "userInfo", answer);
        SpUtils.putString(VideoOptions.getAppInstance(), "userId", uid);
        SpUtils.putString(VideoOptions.getAppInstance(), "userToken", bean.get("token").getAsString());
    }

    private static String post(String url, Map<String, String> params) throws InterruptedException {
        // A one-slot array, so the anonymous callback can hand back its answer. It stays null
        // until a callback runs.
        String[] answer = new String[1];
        MyOkHttp.postString(url, params, new MyOkHttp.MyOkCallBack() {
            public void error(Exception e) {
                // A failure comes back as text starting with "error " instead of throwing.
                answer[0] = "error " + e;
            }

            public void successful(String response) {
                answer[0] = response;
            }
        });
        // Waits at most 200 rounds of 25 ms, about 5 s, and returns null if neither callback has
        // run by then.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return answer[0];
    }

    static void settle() throws InterruptedException {
        // Always runs 40 rounds of idle plus a 25 ms sleep, about one second, whether or not
        // anything is pending.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static byte[] jpeg(int color) {
        // A 640x480 bitmap of one color, compressed to JPEG at quality 90. Different colors give
        // different photos.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** A new case in the pending list, as the list screen hands it on. */
    private UnfinishedCaseListBean.CaseListBean pendingCase(String caseNumber) throws Exception {
        // Case fields in the shape the create-case call takes.
        Map<String, String> map = new HashMap<>();
        map.put("caseNumber", caseNumber);
        map.put("carNumber", "京A12345");
        map.put("caseType", "0");
        map.put("brandId", "B01");
        map.put("estimateMoney", "5000");
        map.put("modelOfCar", "朗逸");
        map.put("licensePersonName", "王五");
        map.put("licensePersonPhone", "13900000000");
        map.put("accident", "追尾");
        map.put("address", "北京市东城区");
        map.put("accidentTime", "2026-12-01 08:30:00");
        String created = post(APIConfig.getInstance().getCREATEVIDEOCASE(), map);
        Map<String, String> cancel = new HashMap<>();
        cancel.put("taskId", JsonParser.parseString(created).getAsJsonObject().get("taskId").getAsString());
        // The new task is cancelled at once, and the pending list is then queried for it.
        post(APIConfig.getInstance().getCancleTask(), cancel);
        Map<String, String> list = new HashMap<>();
        list.put("pageNum", "1");
        list.put("pageCount", "10");
        list.put("queryParam", caseNumber);
        // The list query filters on this case number and returns the first hit. With no hit,
        // get(0) throws.
        return GsonUtil.fromJson(UnfinishedCaseListBean.class, post(APIConfig.getInstance().getUnfinishedCase(), list)).caseList.get(0);
    }

    @Test
    public void pendingDetailOfBothVersionsLoadsTheCaseAndItsVideoButtonStartsTheWait() throws Exception {
        UnfinishedCaseListBean.CaseListBean item = pendingCase("RDAA202612000000000001");
        Bundle bundle = new Bundle();
        // The detail screens take the case under "CaseBean" with a capital C, unlike the waiting
        // screen's "caseBean".
        bundle.putParcelable("CaseBean", item);
        TemporaryCaseActivity plain = open(new Intent(VideoOptions.getAppInstance(), TemporaryCaseActivity.class).putExtra("CaseBean", bundle));
        // The brand name shown must match brand id B01, which was sent in pendingCase.
        assertEquals("大众", ((TextView) plain.findViewById(R.id.BrandRange_Tv)).getText().toString());
        assertEquals("2", ((TextView) plain.findViewById(R.id.zuoxi_Tv)).getText().toString());

        // The same bundle opens the WH version, whose brand view has a different id.
        TemporaryCaseActivityWH activity = open(new Intent(VideoOptions.getAppInstance(), TemporaryCaseActivityWH.class).putExtra("CaseBean", bundle));
        assertEquals("大众", ((TextView) activity.findViewById(R.id.BrandRangeTv)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.zuoxi_Tv)).getText().toString());
        activity.findViewById(R.id.videoLoss_Tv).performClick();
        settle();
        Intent wait = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFeeCallWatingActivity.class.getName(), wait.getComponent().getClassName());
        // The waiting screen must receive the same task, not a new one.
        UnfinishedCaseListBean.CaseListBean sent = wait.getBundleExtra("caseBean").getParcelable("caseBean");
        assertEquals(item.taskId, sent.taskId);
    }

    @Test
    public void assessmentUploadsAPhotoFromTheCameraAndOneFromTheAlbum() throws Exception {
        String caseNumber = "RDAA202612000000000002";
        UnfinishedCaseListBean.CaseListBean item = pendingCase(caseNumber);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CaseBean", item);
        TemporaryCaseActivityWH detail = open(new Intent(VideoOptions.getAppInstance(), TemporaryCaseActivityWH.class).putExtra("CaseBean", bundle));
        detail.findViewById(R.id.ImgLoss_Tv).performClick();
        ImageAssessmentActivityWH form = open(shadowOf(detail).getNextStartedActivity());

        // camera: the grid's add cell opens it; a picture arrives; closing returns it
        GridView grid = form.findViewById(R.id.selectImages_Gv);
        // The grid's last cell is the add cell. Its view is built through the adapter, and
        // clicking the inner Image_Layout starts the camera screen.
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.Image_Layout).performClick();
        Intent cameraIntent = shadowOf(form).getNextStartedActivity();
        // A back-facing camera and the camera feature are registered before the camera screen
        // opens, so it finds a camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(VideoOptions.getAppInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        PaizhaoActivityN camera = open(cameraIntent);
        View shutter = camera.findViewById(R.id.img_capture);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart on the shutter make a tap rather than a long press.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        // The blue JPEG is handed to the camera view as the taken picture.
        PictureFeed.deliver((CameraView) camera.findViewById(R.id.jcameraview_n), jpeg(Color.BLUE), 640, 480);
        settle();
        camera.findViewById(R.id.close_img_n).performClick();
        settle();
        // Closing the camera screen sets result 1111. That result is passed back to the form with
        // the same intent, so the form takes it as the camera's reply.
        assertEquals(1111, shadowOf(camera).getResultCode());
        shadowOf(form).receiveResult(cameraIntent, 1111, shadowOf(camera).getResultIntent());

        // album: an earlier photo of the case in the record folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An earlier photo is written with this case number in its EXIF data, so the album can
        // list it.
        photoOf(caseNumber, "earlier.jpg");
        form.findViewById(R.id.PhotoAlbumSelect_Tv).performClick();
        Intent albumIntent = shadowOf(form).getNextStartedActivity();
        ImageSelectActivity album = open(albumIntent);
        GridView photos = album.findViewById(R.id.gv_img_im);
        // Only that one photo is listed.
        assertEquals(1, photos.getCount());
        photos.performItemClick(null, 0, 0);
        album.findViewById(R.id.queding).performClick();
        // The album returns with the same code, 1111, as the camera.
        shadowOf(form).receiveResult(albumIntent, 1111, shadowOf(album).getResultIntent());
        settle();
        // The grid now holds the two photos plus the add cell at the end.
        assertEquals(3, grid.getAdapter().getCount());

        // brand 大众 with the estimate above its rule: the seat is given by the server
        assertEquals(View.GONE, form.findViewById(R.id.lv_allocationRule).getVisibility());
        form.findViewById(R.id.imgFee_img).performClick();
        // Uploading can take several rounds, so this allows up to 10 settles, about 10 s, until
        // the form finishes.
        for (int i = 0; i < 10 && !form.isFinishing(); i++) settle();
        assertEquals("上传完毕", ShadowToast.getTextOfLatestToast());

        Map<String, String> map = new HashMap<>();
        map.put("taskId", item.taskId);
        JsonObject info2 = JsonParser.parseString(post(APIConfig.getInstance().getXIEPEICASEDETAILS(), map)).getAsJsonObject();
        // The server holds exactly the two uploaded images for the task.
        assertEquals(2, info2.getAsJsonArray("imageList").size());
    }

    @Test
    public void formRefusesACaseNumberOfTheWrongLength() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CaseBean", pendingCase("RDAA202612000000000003"));
        TemporaryCaseActivity detail = open(new Intent(VideoOptions.getAppInstance(), TemporaryCaseActivity.class).putExtra("CaseBean", bundle));
        detail.findViewById(R.id.ImgLoss_Tv).performClick();
        ImageAssessmentActivity form = open(shadowOf(detail).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.caseNumber_Tv)).setText("RDAA20261200000000003");
        form.findViewById(R.id.cameraSelect_Tv).performClick();
        assertEquals("报案号不正确!", ShadowToast.getTextOfLatestToast());
        // No camera screen is started after the refusal.
        assertNull(shadowOf(form).getNextStartedActivity());
        settle();
        // The earlier toast is cleared, so the next assertion sees only the toast from the upload
        // click.
        ShadowToast.reset();
        form.findViewById(R.id.imgFee_img).performClick();
        assertEquals("报案号不正确!", ShadowToast.getTextOfLatestToast());
        // The progress layout stays hidden, so no upload began.
        assertEquals(View.GONE, form.findViewById(R.id.progress_maxLayout).getVisibility());
    }

    /** A case a seat has handled, with two photos on it. */
    private String handledCaseWithPhotos(String caseNumber) throws Exception {
        String taskId = pendingCase(caseNumber).taskId;
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        // The task is reconnected, then taken and finished by a seat, which gives a handled case.
        post(APIConfig.getInstance().getReconnectCase(), map);
        post(APIConfig.getInstance().getIp() + "/stub/seat/take", map);
        post(APIConfig.getInstance().getIp() + "/stub/seat/finish", map);
        OkHttpClient client = new OkHttpClient();
        // Two photos, red and yellow, are uploaded straight to the image URL as multipart forms
        // with taskId and token, without going through the screens.
        for (int color : new int[]{Color.RED, Color.YELLOW}) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("taskId", taskId).addFormDataPart("token", MyOkHttp.token)
                    .addFormDataPart("filedatastream", "p.jpg", RequestBody.create(MediaType.parse("image/*"), jpeg(color)))
                    .build();
            // close releases each response. The answer is not checked here; the detail screens'
            // counts check it instead.
            client.newCall(new Request.Builder().url(APIConfig.getInstance().getIMGUPLOAD()).post(body).build()).execute().close();
        }
        return taskId;
    }

    @Test
    public void handledDetailOfBothVersionsShowsTheUploadedImages() throws Exception {
        String taskId = handledCaseWithPhotos("RDAA202612000000000004");
        CaseParticularsActivityWH hb = open(new Intent(VideoOptions.getAppInstance(), CaseParticularsActivityWH.class).putExtra("taskId", taskId));
        assertEquals("视频定损", ((TextView) hb.findViewById(R.id.dsType_Tv)).getText().toString());
        assertEquals(2, ((GridView) hb.findViewById(R.id.caseparticulars_Gv)).getAdapter().getCount());
        ViewPager pager = hb.findViewById(R.id.vp_imgs);
        assertEquals(2, pager.getAdapter().getCount());
        ((GridView) hb.findViewById(R.id.caseparticulars_Gv)).performItemClick(null, 1, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hb.findViewById(R.id.touchImageView_rl).getVisibility());
        // The plain version uses different view ids for the same parts.
        CaseParticularsActivity plain = open(new Intent(VideoOptions.getAppInstance(), CaseParticularsActivity.class).putExtra("taskId", taskId));
        assertEquals("视频定损", ((TextView) plain.findViewById(R.id.dsType_tv)).getText().toString());
        assertEquals(2, ((GridView) plain.findViewById(R.id.caseparticulars)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) plain.findViewById(R.id.vpImages)).getAdapter().getCount());
    }

    private static WebView webView(View view) {
        // Depth-first search of the view tree that returns the first WebView found, or null if
        // there is none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page the screen's web view loads, as the stand-in serves it. */
    private static String loadedPage(Activity activity) throws Exception {
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL must be under the server's /static/ path. It is then fetched again here so the
        // page text can be checked.
        assertTrue(url, url.startsWith(APIConfig.getInstance().getIp() + "/static/"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            return page.body().string();
        }
    }

    @Test
    public void lossConfirmationAndAgreementLoadTheirPagesFromTheServer() throws Exception {
        String caseNumber = "RDAA202612000000000005";
        Bundle bundle = new Bundle();
        bundle.putParcelable("CaseBean", pendingCase(caseNumber));
        TemporaryCaseActivityWH detail = open(new Intent(VideoOptions.getAppInstance(), TemporaryCaseActivityWH.class).putExtra("CaseBean", bundle));
        detail.findViewById(R.id.LossConfirmation_Tv).performClick();
        LossConfirmationActivity confirmation = open(shadowOf(detail).getNextStartedActivity());
        String page = loadedPage(confirmation);
        // The page must carry its title text and the case number.
        assertTrue(page, page.contains("损失确认书") && page.contains(caseNumber));
        settle();
        // the agreement entry shows only for the production addresses; its tap is the same
        detail.findViewById(R.id.agreement_Tv).performClick();
        EasyAgWebActivityWH agreement = open(shadowOf(detail).getNextStartedActivity());
        page = loadedPage(agreement);
        assertTrue(page, page.contains("协议书") && page.contains(caseNumber));
    }

    /**
     * Writes a green JPEG into the record folder and stores the case number in the EXIF Make tag
     * and a fixed time in DateTime. The album screens are expected to pick photos by that tag.
     */
    private static File photoOf(String caseNumber, String name) throws Exception {
        File file = new File(Constants.getRecordPath(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(Color.GREEN));
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, caseNumber);
        exif.setAttribute(ExifInterface.TAG_DATETIME, "2026-12-01 10:00:00");
        // saveAttributes rewrites the file with the new tags.
        exif.saveAttributes();
        return file;
    }

    @Test
    public void hbAlbumListsOnlyThePhotosOfTheCaseEvenBeforeTheCameraWasUsed() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One photo of this case and one of another case sit in the same folder.
        File mine = photoOf("RDAA202612000000000006", "mine.jpg");
        photoOf("RDAA202612000000000007", "other.jpg");
        // An empty imgList means no photo has been taken with the camera yet.
        ImageFloder none = new ImageFloder();
        none.list = new ArrayList<>();
        ImageSelectActivityWH album = open(new Intent(VideoOptions.getAppInstance(), ImageSelectActivityWH.class)
                .putExtra("imgList", none).putExtra("caseNumber", "RDAA202612000000000006"));
        GridView photos = album.findViewById(R.id.selectImage_Gv);
        assertEquals(1, photos.getCount());
        // The single photo listed is the one tagged with this case number.
        assertEquals(mine.getPath(), ((ImageFloder.ItemImage) photos.getAdapter().getItem(0)).firstImagePath);
    }
}
