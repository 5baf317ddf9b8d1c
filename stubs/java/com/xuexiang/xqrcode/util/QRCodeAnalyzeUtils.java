package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

/** Stand-in for the XQRCode library (not served): the outcome of reading a QR code. */
public class QRCodeAnalyzeUtils {
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
