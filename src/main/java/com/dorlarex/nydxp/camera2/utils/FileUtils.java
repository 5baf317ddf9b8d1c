/*
 * Static helpers that create a file under the SD card root, cut names and extensions out of path
 * strings, detect repeated clicks and load a Bitmap from a file URI string. The click check keeps
 * one static timestamp shared by every caller.
 */
package com.dorlarex.nydxp.camera2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static File createFile(String dirName, String fileName){
        File file;

        String filePath = SDCardUtils.getSDCardPath()+ File.separator+dirName+File.separator+fileName;
        file = new File(filePath);

        try {
            // createNewFile does not make parent directories, so if dirName is missing the
            // IOException is only printed and the returned File does not exist; an existing file
            // is returned unchanged.
            file.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }


    public static String stripExtension(String fn) {
        if (fn == null) {
            return null;
        }
        int pos = fn.lastIndexOf(".");
        if (pos == -1) {
            return fn;
        } else {
            return fn.substring(0, pos);
        }
    }

    /**
     * uri: file:///storage/18128c53-d2b7-4784-9421-923aaed19575/JPEG_1534131205392.jpg
     * 获取得到的fileName为JPEG_1534131205392
     * @param uri
     * @return
     */
    public static String getFileName(String uri){
        int startPos = uri.lastIndexOf("/");
        int endPos = uri.lastIndexOf(".");

        // The dot must come after the last slash, so "a/b.c/d" gives null instead of a name that
        // spans the slash.
        if (startPos!=-1 && endPos!=-1 && endPos > startPos){
            String fileName = uri.substring(startPos+1,endPos);
            return fileName;
        }
        return null;
    }

    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 800;
    public static boolean isFastClick() {
        boolean isFastClick = false;
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            isFastClick = true;
        }
        // Clicks 500 ms apart keep returning true after the first, because the timestamp is reset
        // even on a fast click.
        lastClickTime = time;
        return isFastClick;
    }

    /*

        根据Uri转为File,再转为Bitmap
     */
    public static Bitmap getBitmap(String uriPath){
        Bitmap bitmap = null;


        File file = new File(Uri.parse(uriPath).getPath());
        // A directory or missing path gives null, and decodeFile also returns null for data it
        // cannot decode.
        if (file.isFile()){
            bitmap = BitmapFactory.decodeFile(Uri.parse(uriPath).getPath());
        }
        return  bitmap;
    }

}
