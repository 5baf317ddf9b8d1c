/*
 * Robolectric tests with native graphics that drive the case-type camera from the plugin call
 * through capture, storage, album and queries. setUp initialises XpApp, registers back camera "0"
 * and encodes a 640x480 solid-blue JPEG, which the JpegImageReader shadow returns for every
 * acquired image. shoot() opens the camera as the host's nativeCamera handler does, taps capture
 * and pushes each still through the texture view's own reader callback, waiting until the
 * fragment's list grows. The tests then inspect the stored files, drive the album screen's delete
 * and move actions, and query the plugins and DBManager. Every camera controller shoot() opens is
 * destroyed after the test.
 */
package com.dorlarex.nydxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlarex.nydxp.camera.CaseType;
import com.dorlarex.nydxp.camera.LixianListPictureActivity;
import com.dorlarex.nydxp.camera.PictureAppManager;
import com.dorlarex.nydxp.camera.TypeCamera2Activity;
import com.dorlarex.nydxp.camera.typeCameraFragment;
import com.dorlarex.nydxp.camera2.Camera2Fragment;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;
import com.dorlarex.nydxp.camera2.view.Camera2TextureView;
import com.dorlarex.nydxp.plugin.McpCameraPlugin;
import com.dorlarex.nydxp.plugin.McpTMFPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * Photos by case type through the camera screen, the album, the task query and the offline
 * album's move to the quick-claim album, on the in-memory stand-in of ObjectBox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = Application.class,
        shadows = CameraAlbumTest.JpegImageReader.class)
public class CameraAlbumTest {
    /**
     * An ID-card case type; the album test notes that such types open no album.
     */
    private static final String CASE_TYPE = "被保险人身份证肖像面";
    private Application app;
    /**
     * Every camera controller that shoot() creates, kept so tearDown can take each through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /** The camera hands over no image under Robolectric: each acquired image is this JPEG. */
    @Implements(ImageReader.class)
    public static class JpegImageReader extends ShadowImageReader {
        /**
         * Static because the shadow instance belongs to each ImageReader; setUp sets the bytes
         * before any image is acquired.
         */
        static byte[] jpeg;

        @Implementation
        protected Image acquireNextImage() {
            // A fresh buffer around the same bytes each time, so each image is read from position
            // 0.
            final ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            final Image.Plane plane = new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
            return new Image() {
                @Override public int getFormat() { return android.graphics.ImageFormat.JPEG; }
                // The size matches the encoded frame in setUp.
                @Override public int getWidth() { return 640; }
                @Override public int getHeight() { return 480; }
                @Override public long getTimestamp() { return 0; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public Plane[] getPlanes() { return new Plane[]{plane}; }
                @Override public void close() { }
            };
        }
    }

    /** A camera screen left open would still take the next test's EventBus stills. */
    @org.junit.After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // XpApp is given this test's application before any camera code runs.
        XpApp.getOptionsInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // Blue (0, 0, 160) meets neither the white nor the red test used on the watermark, so
        // counted pixels can only come from the watermark.
        frame.eraseColor(Color.rgb(0, 0, 160));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JpegImageReader.jpeg = out.toByteArray();
    }

    /**
     * Idles the main looper and checks done, sleeping 20 ms between rounds, until done holds or ms
     * has passed. It returns quietly on timeout, leaving the caller's assertions to fail; 10000 ms
     * allows about 500 rounds.
     */
    private static void settle(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Counts the stored pictures whose taskId equals the given one, whatever their type.
     */
    private static int count(String taskId) {
        return DBManager.getPictureQueryBuilder().equal(com.dorlarex.nydxp.camera2.data.Picture_.taskId, taskId)
                .build().find().size();
    }

    /** Opens the camera of a case type for task T1 and takes n photos. */
    private ActivityController<TypeCamera2Activity> shoot(String typeName, String scheduleType, int n) throws Exception {
        // as the host's nativeCamera handler does
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The task, register number and user are fixed; typeName and scheduleType choose the
        // category the photos land in.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeName", typeName);
        params.put("taskId", "T1");
        params.put("registerNo", "R1");
        params.put("scheduleType", scheduleType);
        params.put("usercode", "u1");
        params.put("isshow", "1");
        new McpCameraPlugin(host);
        McpCameraPlugin.newonAttachedToEngine();
        McpCameraPlugin.newcameraIdentify(2, params, host);
        shadowOf(Looper.getMainLooper()).idle();
        // The plugin starts TypeCamera2Activity for a result from the host; its intent carries the
        // parameters above.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(TypeCamera2Activity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TypeCamera2Activity> camera = Robolectric.buildActivity(TypeCamera2Activity.class, intent).setup();
        opened.add(camera);
        shadowOf(Looper.getMainLooper()).idle();
        Camera2Fragment fragment = (Camera2Fragment) camera.get().getSupportFragmentManager().getFragments().get(0);
        Camera2TextureView engine = fragment.getCamera2TextureView();
        // The engine's private ImageReader, passed to onImageAvailable so the shadow's JPEG is
        // acquired.
        Field f = Camera2TextureView.class.getDeclaredField("imageReader");
        f.setAccessible(true);
        for (int i = 0; i < n; i++) {
            // The list size before the tap lets the wait detect the one new picture.
            int before = fragment.getPictureType().queryList().size();
            camera.get().findViewById(R.id.capture).performClick();
            // the still the capture asks for arrives through the engine's own reader callback
            engine.onImageAvailable((ImageReader) f.get(engine));
            settle(10000, () -> fragment.getPictureType().queryList().size() > before);
            Thread.sleep(850); // the capture button ignores taps within 800 ms
            shadowOf(Looper.getMainLooper()).idle();
        }
        return camera;
    }

    @Test
    public void twoPhotosOfACaseTypeAreStoredWithThumbAndWatermark() throws Exception {
        // Two photos of the ID-card type with schedule type "999".
        ActivityController<TypeCamera2Activity> camera = shoot(CASE_TYPE, "999", 2);
        Camera2Fragment fragment = (Camera2Fragment) camera.get().getSupportFragmentManager().getFragments().get(0);
        List<Picture> pictures = fragment.getPictureType().queryList();
        assertEquals(2, pictures.size());
        for (Picture p : pictures) {
            assertEquals("T1", p.taskId);
            assertEquals(CASE_TYPE, p.typeName);
            assertEquals("999", p.photoType);
            File image = new File(Uri.parse(p.imageUri).getPath());
            File thumb = new File(Uri.parse(p.thumbUri).getPath());
            assertTrue(image.getName().endsWith(".jpg") && thumb.getName().endsWith(".thumb"));
            // The 640x480 still doubles to 1280x960, and the quarter turn swaps it to 960 wide and
            // 1280 high.
            Bitmap saved = BitmapFactory.decodeFile(image.getPath());
            // scaled to 1280 on the long side and turned upright for the portrait screen
            assertEquals(960, saved.getWidth());
            assertEquals(1280, saved.getHeight());
            Bitmap small = BitmapFactory.decodeFile(thumb.getPath());
            // The thumbnail is 256 pixels wide.
            assertEquals(256, small.getWidth());
            int white = 0, red = 0;
            // Samples every second pixel of the bottom quarter and right half; for 960x1280 that
            // is rows 960 to 1279 and columns 480 to 959.
            for (int y = saved.getHeight() * 3 / 4; y < saved.getHeight(); y += 2) {
                for (int x = saved.getWidth() / 2; x < saved.getWidth(); x += 2) {
                    int c = saved.getPixel(x, y);
                    if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200) white++;
                    if (Color.red(c) > 150 && Color.green(c) < 90 && Color.blue(c) < 90) red++;
                }
            }
            assertTrue("watermark text", white > 20);
            assertTrue("watermark logo", red > 20);
        }
        // After shooting, the thumb button shows a preview image.
        assertNotNull(((android.widget.ImageView) camera.get().findViewById(R.id.thumb)).getDrawable());
        // turning the device to landscape turns the buttons and the category bars
        Field listener = Camera2Fragment.class.getDeclaredField("mRotationEventListener");
        listener.setAccessible(true);
        ((android.view.OrientationEventListener) listener.get(fragment)).onOrientationChanged(270);
        // Runs the UI work queued for the next second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(90f, camera.get().findViewById(R.id.thumb).getRotation(), 0.1f);
        // a swipe on the preview lifted within 200 ms is no tap: no focus point is taken
        View preview = fragment.getCamera2TextureView();
        // Down at (100, 100), a move to x 300 at 50 ms and up at 100 ms: a 200-pixel drag.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 300, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Field tap = Camera2Fragment.class.getDeclaredField("mRawX");
        tap.setAccessible(true);
        // mRawX still holds its default 0, so the drag set no focus point.
        assertEquals(0f, tap.getFloat(fragment), 0f);
        camera.get().finish();
        Intent result = shadowOf(camera.get()).getResultIntent();
        // The result carries the thumbnail path of the second, latest photo.
        assertEquals(Uri.parse(pictures.get(1).thumbUri).getPath(), result.getStringExtra("PICTPATH"));
    }

    @Test
    public void albumListsThePhotosAndDeletesOneThenTheTaskQueryReturnsTheOther() throws Exception {
        // ID-card types open no album: a non-motor loss type does
        String lossType = "损失照片-人伤（345）";
        ActivityController<TypeCamera2Activity> camera = shoot(lossType, "999", 2);
        // The thumb button opens the album for a result.
        camera.get().findViewById(R.id.thumb).performClick();
        Intent albumIntent = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        assertEquals(LixianListPictureActivity.class.getName(), albumIntent.getComponent().getClassName());
        ActivityController<LixianListPictureActivity> album = Robolectric.buildActivity(LixianListPictureActivity.class, albumIntent).setup();
        androidx.recyclerview.widget.RecyclerView grid = findGrid(album.get().findViewById(R.id.fl_container));
        // An exact 720x1200 measure and layout make the RecyclerView create its children, which
        // the assertions count.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        // one day title and two thumbnails
        assertEquals(3, grid.getChildCount());
        // Child 0 is the day title, so child 2 is the second photo.
        android.view.ViewGroup second = (android.view.ViewGroup) grid.getChildAt(2);
        assertNotNull(((android.widget.ImageView) second.getChildAt(0)).getDrawable());
        second.getChildAt(1).performClick(); // select the later photo
        // The menu button opens a popup; its delete entry asks for confirmation, which is
        // accepted.
        album.get().findViewById(R.id.sandian_imgId).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.delete_llId).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("T1"));

        album.get().findViewById(R.id.back_imgId).performClick();
        // The album's result goes back to the camera; the count stays 1, so handling it neither
        // restores nor removes a picture.
        shadowOf(camera.get()).receiveResult(albumIntent, shadowOf(album.get()).getResultCode(),
                shadowOf(album.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("T1"));

        HashMap<String, Object> args = new HashMap<>();
        args.put("taskId", "T1");
        // McpTMFPlugin returns the one remaining picture of task T1, still of the loss type.
        List<Picture> left = McpTMFPlugin.getpicture(args);
        assertEquals(1, left.size());
        assertEquals(lossType, left.get(0).typeName);
        HashMap<String, Object> num = new HashMap<>();
        num.put("taskType", "chakan");
        num.put("taskId", "T1");
        // The photo count for task T1 comes back as the string "1".
        assertEquals("1", McpCameraPlugin.getPhotoNum(num));
    }

    @Test
    public void offlineAlbumMovesAPhotoToTheQuickClaimAlbum() throws Exception {
        // With an empty schedule type, the photo goes to the offline type's list, as the next
        // assertion checks.
        ActivityController<TypeCamera2Activity> camera = shoot("测试离线", "", 1);
        List<Picture> offline = PictureAppManager.getInstance().getOfflineType().queryList();
        assertEquals(1, offline.size());
        camera.get().findViewById(R.id.thumb).performClick();
        Intent albumIntent = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        ActivityController<LixianListPictureActivity> album = Robolectric.buildActivity(LixianListPictureActivity.class, albumIntent).setup();
        androidx.recyclerview.widget.RecyclerView grid = findGrid(album.get().findViewById(R.id.fl_container));
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        // select all, then cancel it: the photo's check is cleared
        album.get().findViewById(R.id.sandian_imgId).performClick();
        View allSelect = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.allselect_llId);
        // Two taps on the select-all entry turn selection on and off again.
        allSelect.performClick();
        allSelect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh layout rebinds the rows so the cleared check shows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        // Child 1 is the only photo; its second child is the check view.
        assertFalse(((com.dorlarex.nydxp.camera2.ui.CheckView) ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(1)).getChecked());
        ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
        album.get().findViewById(R.id.sandian_imgId).performClick();
        // The yidong_llId entry, confirmed, makes the album finish.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yidong_llId).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(album.get().isFinishing());
        shadowOf(camera.get()).receiveResult(albumIntent, shadowOf(album.get()).getResultCode(),
                shadowOf(album.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        List<Picture> quick = PictureAppManager.getInstance().getCaseType().getQuickCarType().queryList();
        assertEquals(1, quick.size());
        assertEquals("快速协赔", quick.get(0).typeName);
        assertEquals("T1", quick.get(0).taskId);
        // The quick-claim picture keeps the offline photo's imageUri and takes task T1.
        assertEquals(offline.get(0).imageUri, quick.get(0).imageUri);
    }

    @Test
    public void motorInsuranceTypeNamesAreLookedUp() throws Exception {
        // Each lookup runs on its own thread with a 10-second limit, so a lookup that never
        // returns fails the test instead of blocking it.
        java.util.concurrent.ExecutorService ex = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            PictureAppManager m = PictureAppManager.getInstance();
            PictureType main = ex.submit(() -> m.findPictureType("车险主车照片", "777", "", "", ""))
                    .get(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("车险主车照片", main.name);
            assertEquals("777", main.photoType);
            // the two-argument lookup matches "999" types only: a motor name ends the walk unmatched
            assertNull(ex.submit(() -> m.findPictureType("上传VIN码", "777")).get(10, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            // In finally, so the worker thread is stopped even when an assertion fails.
            ex.shutdownNow();
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private static androidx.recyclerview.widget.RecyclerView findGrid(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = findGrid(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
