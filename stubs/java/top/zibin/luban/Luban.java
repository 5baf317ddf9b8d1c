package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Luban library (not served): writes a JPEG copy of a photo into the target
 * folder on a background thread, scaled down to at most 1280 px on its long side and re-encoded
 * when the file is larger than ignoreBy KB, copied unchanged otherwise; the listener hears the
 * result on the main thread.
 */
public class Luban {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private int ignoreBy = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        targetDir = context.getCacheDir().getPath();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        // Only the last path given is kept, whereas Luban queues every loaded path and reports
        // each one.
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kilobytes) {
        this.ignoreBy = kilobytes;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // onStart runs at once on the calling thread, whereas Luban posts it to the main thread
        // from its worker.
        if (listener != null) listener.onStart();
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> { if (listener != null) listener.onSuccess(result); });
            } catch (Exception e) {
                main.post(() -> { if (listener != null) listener.onError(e); });
            }
        }).start();
    }

    private File compress() throws Exception {
        File source = new File(path);
        File dir = new File(targetDir);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        // At or under the threshold the file is copied into the target folder, whereas Luban hands
        // back the source file itself.
        if (source.length() <= ignoreBy * 1024L) {
            try (InputStream in = new FileInputStream(source); OutputStream o = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) o.write(buffer, 0, n);
            }
            return out;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
        try (OutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, o);
        }
        bitmap.recycle();
        return out;
    }
}
