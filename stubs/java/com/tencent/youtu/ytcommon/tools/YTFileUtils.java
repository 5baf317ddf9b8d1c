// Stand-in for the YouTu face SDK's asset helper (vendor library, served by no registry).
package com.tencent.youtu.ytcommon.tools;

import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class YTFileUtils {

    /** Copies an asset to a file; false when the asset is missing or the copy fails. */
    public static boolean copyAsset(AssetManager assets, String assetName, String outPath) {
        try (InputStream in = assets.open(assetName); OutputStream out = new FileOutputStream(outPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
