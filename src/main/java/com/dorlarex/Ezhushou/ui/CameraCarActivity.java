/*
 * Captures one photo through the system camera app and returns its file path to the caller.
 * onCreate creates a file under the app's pictures folder and grants the camera app write access
 * to it through a FileProvider URI, then waits for the result. The path survives recreation
 * through the saved state. onActivityResult decides success by whether the file has any bytes.
 */
package com.dorlarex.Ezhushou.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/** Takes one car photo with the device's camera; the result holds its file as "firstImagePath". */
public class CameraCarActivity extends AppCompatActivity {
    private static final int TAKE = 1;
    /**
     * This has to match the authority of a FileProvider declared for this app, or getUriForFile
     * throws.
     */
    private static final String AUTHORITY = "com.yanlian.picc.piccremotesurvey.fileProvider";

    private File photo;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraCarActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated with a saved path, the camera is not launched again; the
        // pending result still arrives at onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        // The millisecond timestamp gives each capture its own file, for example car_<millis>.jpg
        // in the app's own pictures folder.
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "car_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(take, TAKE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE) return;
        // A camera app may report OK without writing anything. An empty or missing file, whose
        // length is 0, is therefore treated as cancelled.
        if (resultCode == RESULT_OK && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("firstImagePath", photo.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
