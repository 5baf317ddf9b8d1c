/*
 * Adds PoseDetectFragment to a set-up FragmentActivity and checks which camera it opens and that
 * pausing and stopping the activity releases that camera. A second test converts a small YUV frame
 * with the fragment's bitmap helper and checks the colour.
 */
package com.tencent.youto.youturecognition.ytposedetect;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoseDetectFragmentTest {

    @Test
    public void opensFrontCameraWithDetectionOffAfterLicenceRefusalAndReleasesItOnStop() {
        // This registers camera id 0 facing back and id 1 facing front, because CAMERA_FACING_BACK
        // is 0 and CAMERA_FACING_FRONT is 1.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i;
            ShadowCamera.addCameraInfo(i, info);
        }
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PoseDetectFragment fragment = new PoseDetectFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // The reference is kept because the fragment nulls its field once the camera is released.
        Camera camera = fragment.mOpenedCamera;
        // the licence refusal leaves the detector uninitialised: no surface holder, no detection
        assertNull(fragment.mDemoSurfaceHolder);

        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(fragment.mOpenedCamera);
    }

    @Test
    public void bestImageKeepsRedAndBlue() {
        // 2x2 frame of pure red: Y 82, then the chroma pair U 90, V 240 in the order it is read
        byte[] red = {82, 82, 82, 82, (byte) 90, (byte) 240};
        // The bounds allow for rounding in the conversion. With U and V read in swapped order the
        // pixel would come out blue, so this assertion would fail.
        Bitmap bmp = new PoseDetectFragment().rawByteArray2RGBABitmap2(red, 2, 2);
        int pixel = bmp.getPixel(0, 0);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }
}
