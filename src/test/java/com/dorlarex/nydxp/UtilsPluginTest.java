/*
 * A Robolectric test of McpUtilsPlugin's static savebitmap and savedata, each given a HashMap of
 * "key" and "value" and the activity. The photo case is checked two ways. SharedPreferencesUtils
 * must hold the absolute path of key + ".jpg" in the folder under the app's external pictures
 * directory. That file must also decode back to an image of the original width.
 */
package com.dorlarex.nydxp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.dorlarex.common.utils.SharedPreferencesUtils;
import com.dorlarex.nydxp.plugin.McpUtilsPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

/**
 * The utilities plug-in keeps a returned photo (Base64 JPEG) as a file in the returned-photos
 * folder, and plain values, under the caller's key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class UtilsPluginTest {

    /**
     * The class's NATIVE graphics mode makes compress and decodeFile work on real pixels, so the
     * width check at the end means something.
     */
    @Test
    public void savesAReturnedPhotoInItsFolderAndValuesUnderTheirKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 40×20 bitmap is compressed to JPEG and Base64-encoded. The width 40 must survive the
        // plugin's write for the decode check below to pass.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, Object> args = new HashMap<>();
        args.put("key", "r1");
        args.put("value", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        McpUtilsPlugin.savebitmap(args, activity);

        // The key names both the file (r1 gives r1.jpg) and the preference that holds its path.
        File expected = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "退回照片"), "r1.jpg");
        assertEquals(expected.getAbsolutePath(), SharedPreferencesUtils.getParam(activity, "r1", ""));
        assertEquals(40, BitmapFactory.decodeFile(expected.getPath()).getWidth());

        HashMap<String, Object> data = new HashMap<>();
        data.put("key", "registNo");
        data.put("value", "R1");
        // Plain values go under their key with no file involved. The same getParam call with a ""
        // default reads them back.
        McpUtilsPlugin.savedata(data, activity);
        assertEquals("R1", SharedPreferencesUtils.getParam(activity, "registNo", ""));
    }
}
