package com.dorlarex.nydxp.camera2.dataevent;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorlarex.nydxp.camera2.Camera2Fragment;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Takes the next JPEG from the camera's reader and lets a FileImageWorker scale, rotate,
 * watermark and write it, off the main thread. The saved files are reported on the main thread,
 * where the fragment stores the picture and updates its views.
 */
public class ImageSaver implements Runnable {
    private static final String TAG = "ImageSaver";
    private final ImageReader reader;
    private final FileImageWorker worker;

    public ImageSaver(ImageReader reader, Camera2Fragment fragment, final ImageWorkerContext workerContext,
                      String registno, String weizhi, String off, String usercode, String level) {
        this.reader = reader;
        final Handler main = new Handler(Looper.getMainLooper());
        // Only onFileSaved is moved to the main thread; createImageFile and preCheck run on the
        // thread that runs this saver, so they must not touch views.
        ImageWorkerContext onMain = new ImageWorkerContext() {
            @Override
            public File[] createImageFile() {
                return workerContext.createImageFile();
            }

            @Override
            public void onFileSaved(final File file, final File thumbnail) {
                // Posted so the fragment can store the picture and update its views on the main
                // thread.
                main.post(() -> workerContext.onFileSaved(file, thumbnail));
            }

            @Override
            public boolean preCheck(byte[] bytes) {
                return workerContext.preCheck(bytes);
            }
        };
        worker = new FileImageWorker(fragment, onMain, registno, weizhi, off, usercode, level);
    }

    @Override
    public void run() {
        // The reader can hold only a limited number of images, so this one is closed in finally
        // even if processing throws.
        Image image = reader.acquireNextImage();
        try {
            // A JPEG image has a single plane that holds the whole compressed file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            // The bytes are copied out so the image can be closed before the worker finishes with
            // them.
            buffer.get(bytes);
            String msg = worker.processing(bytes);
            // A failure is only logged; nothing is reported to the fragment.
            if (msg != null) {
                Log.e(TAG, msg);
            }
        } finally {
            image.close();
        }
    }
}
