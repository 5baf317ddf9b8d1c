package com.xuexiang.xqrcode.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.xuexiang.xqrcode.XQRCode;

import java.io.IOException;

/**
 * Stand-in for the XQRCode library (not served): the capture screen. The back camera's preview
 * fills the screen; each preview frame is read by the ZXing core until one holds a QR code, whose
 * text goes back in the result (RESULT_TYPE, RESULT_DATA). The theme comes from the extra "theme".
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String KEY_CAPTURE_THEME = "theme";

    private Camera camera;
    private SurfaceView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(KEY_CAPTURE_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            setResult(RESULT_OK, new Intent().putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_FAILED));
            finish();
            return;
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = XQRCode.decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text == null) return;
        camera.setPreviewCallback(null);
        Bundle bundle = new Bundle();
        bundle.putInt(XQRCode.RESULT_TYPE, XQRCode.RESULT_SUCCESS);
        bundle.putString(XQRCode.RESULT_DATA, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
