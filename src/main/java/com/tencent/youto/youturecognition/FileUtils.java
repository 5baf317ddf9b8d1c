/*
 * Resolves the app's pictures folder, falling back to internal storage when external files are
 * unavailable, and creates it if missing.
 */
package com.tencent.youto.youturecognition;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folder of the face images (the app's external Pictures folder).
 */
public class FileUtils {

    public static File createFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    public static boolean deleteImage(String name, Context context) {
        // Returns false if the file does not exist or cannot be deleted.
        return new File(createFile(context), name).delete();
    }
}
