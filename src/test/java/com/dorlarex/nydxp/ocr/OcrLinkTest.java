/*
 * A Robolectric test that McpCameraPlugin.newocrIdentify, called with METHOD_OCR_YHK on a
 * FragmentActivity, leads to CopyOfISCardScanActivity. It grants every permission the manifest
 * requests and makes the call. It then lets posted main-thread work run through Start.settle, and
 * reads the next activity the FragmentActivity started.
 */
package com.dorlarex.nydxp.ocr;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.dorlarex.nydxp.plugin.McpCameraPlugin;
import com.lansalix.video.Start;
import com.pelrofen.ccrengine.CopyOfISCardScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrLinkTest {

    @Test
    public void thePluginsOcrCallReachesTheCardScanScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, so every permission the
        // app declares is granted before the call.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        McpCameraPlugin.newocrIdentify(McpCameraPlugin.METHOD_OCR_YHK, activity);
        // settle idles the main looper repeatedly for start.wait milliseconds (3000 by default),
        // so work posted back to the main thread runs before the started Intent is read.
        Start.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CopyOfISCardScanActivity.class.getName(), next.getComponent().getClassName());
    }
}
