package com.dorlarex.nydxp.ocr;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pelrofen.ccrengine.CCREngine;
import com.pelrofen.ccrengine.CopyOfISCardScanActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Card recognition of the OCR plug-in: opens the card-scanning screen (com.pelrofen) and answers
 * with the paths of the card images it saves. nMainID and flag name card types of another OCR
 * engine; this scanner takes none. The program holds no licence key for the scanner, so it opens
 * without one and the screen shows its licence answer.
 */
public class OcrUtil {
    private static final String TAG = "OcrUtil";

    /**
     * nMainID and flag are not read here.
     */
    public static void recognizeCard(int nMainID, int flag, Activity activity, OcrPluginManager.Callback callback) {
        File dir = activity.getExternalFilesDir(null);
        // The file names are fixed, so each scan overwrites the images of the one before.
        String trimmed = new File(dir, "ocr_card.jpg").getAbsolutePath();
        String original = new File(dir, "ocr_frame.jpg").getAbsolutePath();
        // The listener is static and set before the screen starts. A later call replaces an
        // earlier call's listener.
        CopyOfISCardScanActivity.setListener(new CopyOfISCardScanActivity.OnBanckResultListener() {
            @Override
            public void resultSuccessCallback(CCREngine.ResultData result) {
                // The result data is not read. The answer is the two paths passed as extras:
                // trimmed first, then original.
                callback.onOcrFlutterResult(Arrays.asList(trimmed, original));
            }

            @Override
            public void resultErrorCallBack(int retErrorCode) {
                Log.e(TAG, "card scan ended with code " + retErrorCode);
                // Every error code gives an empty list, so callers treat an empty list as failure.
                callback.onOcrFlutterResult(Collections.emptyList());
            }
        });
        Intent intent = new Intent(activity, CopyOfISCardScanActivity.class);
        intent.putExtra(CopyOfISCardScanActivity.EXTRA_KEY_GET_TRIMED_IMG, trimmed);
        intent.putExtra(CopyOfISCardScanActivity.EXTRA_KEY_GET_ORIGINAL_IMG, original);
        activity.startActivity(intent);
    }
}
