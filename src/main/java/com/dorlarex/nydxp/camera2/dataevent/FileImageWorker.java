/*
 * Turns a captured JPEG byte array into a downscaled, rotated, watermarked photo plus a square
 * thumbnail on disk. processing asks the ImageWorkerContext to pre-check the bytes and to create
 * the image and thumbnail files. compress then decodes with subsampling, scales the long edge to
 * 1280, rotates by device rotation and camera, stacks text and logo watermarks, and writes both
 * JPEGs through saveBitmap. saveBitmap posts an EventBus event for each saved path, and the
 * context is told through onFileSaved once both files exist.
 */
package com.dorlarex.nydxp.camera2.dataevent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.Camera2Fragment;
import com.dorlarex.nydxp.camera2.utils.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FileImageWorker extends ImageWorker {
    public static String MSG_PRE_CHECK_FAILED = "MSG_PRE_CHECK_FAILED";
    public final static String THUMB_EXT = ".thumb";
    /**
     * Width and height in pixels of the centre-cropped square thumbnail written by compress.
     */
    public final static int THUMBNAIL_SIZE = 256;
    private String mImportType;
    private ImageWorkerContext workerContext;
    /**
     * The long edge of the saved image is scaled to scaleWidth; scaleHeight only bounds the
     * subsampling step.
     */
    private int scaleWidth = 1280;
    private int scaleHeight = 960;
    /**
     * These strings are drawn onto the photo as watermark text. A null registno skips its line,
     * and a null or empty level changes how uercode is shown.
     */
    private String registno;
    private String weizhi;
    private String uercode;
    private String level;
    private BitmapPostProcessor postProcessor;
    /**
     * An off value of "0" selects the offline label in the watermark; any other value, including
     * null, selects the online label.
     */
    private String off;

    public FileImageWorker(Camera2Fragment callback, ImageWorkerContext workerContext) {
        super(callback);
        this.workerContext = workerContext;
    }

    /**
     * Stores the watermark strings; the shorter constructor leaves them null.
     */
    public FileImageWorker(Camera2Fragment callback, ImageWorkerContext workerContext,
                           String registno, String weizhi, String off, String uercode, String level) {
        super(callback);
        this.workerContext = workerContext;
        this.registno = registno;
        this.weizhi = weizhi;
        this.off = off;
        this.uercode = uercode;
        this.level = level;
    }

    public void setPostProcessor(BitmapPostProcessor postProcessor){
        this.postProcessor = postProcessor;
    }



    /**
     * Writes the bitmap as JPEG at the given quality (0 to 100), creating the file if absent. Once
     * the stream closes, it posts an ImagePathAvailable event with the absolute path on the
     * default EventBus, so listeners hear of thumbnails and full images alike.
     */
    public static void saveBitmap(String saveToImagePath, Bitmap bitmapToSave, int quality, boolean doRecycle) throws IOException {
        System.out.println("saveBitmap:" + saveToImagePath);
        FileOutputStream fos = null;
        File f = new File(saveToImagePath);
        f.createNewFile();
        try {
            fos = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            Log.e("error", e.getMessage(), e);
            e.printStackTrace();
        }
        bitmapToSave.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        try {
            fos.flush();
        } catch (IOException e1) {
            Log.e("error", e1.getMessage(), e1);
            e1.printStackTrace();
        }
        try {
            try {
                fos.close();
                // The event is posted only after close succeeds.
                ImageAvailableEvent.ImagePathAvailable event = new ImageAvailableEvent.ImagePathAvailable();
                event.setImagePath(f.getAbsolutePath());
                EventBus.getDefault().post(event);
            } catch (IOException e) {
                Log.e("error", e.getMessage(), e);
                e.printStackTrace();
            }
        } finally {
            // Recycling in finally frees the bitmap even if closing failed; callers pass false
            // when they still need it.
            if (doRecycle) {
                bitmapToSave.recycle();
            }
        }
    }


    /**
     * Returns null when both files were written, the exception message when writing failed, or
     * MSG_PRE_CHECK_FAILED when preCheck rejects the bytes; in that last case no files are
     * created.
     */
    @Override
    public String processing(byte[] jpg) {
        if (workerContext.preCheck(jpg)) {
            // Index 0 is the full-size file and index 1 the thumbnail.
            File[] files = workerContext.createImageFile();
            File imageFile = files[0];
            File thumbFile = files[1];
            importType(imageFile);
            return compress(jpg, imageFile, thumbFile);
        } else {
            return MSG_PRE_CHECK_FAILED;
        }
    }

    private String compress(byte[] jpg, File imageFile, File thumbFile) {
        String msg = null;
        try {
            final BitmapFactory.Options ops = new BitmapFactory.Options();
            // This first decode reads only the dimensions into ops and allocates no pixels, so the
            // sample size can be chosen before the real decode.
            ops.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpg, 0, jpg.length, ops);
            // 计算缩放比例
            if (ops.outHeight > ops.outWidth) {
                // For portrait input the bounds are swapped to 960 wide by 1280 tall, so both
                // orientations aim at the same long and short edge.
                ops.inSampleSize = calculateInSampleSize(ops, scaleHeight, scaleWidth);
            } else {
                ops.inSampleSize = calculateInSampleSize(ops, scaleWidth, scaleHeight);
            }
            ops.inJustDecodeBounds = false;

            Bitmap show = BitmapFactory.decodeByteArray(jpg, 0, jpg.length, ops);
            // Subsampling only reaches a power-of-two size, so scaleBitmap then sets the exact
            // size.
            show = scaleBitmap(show);

            /**前后摄像头 获取图片旋转类型*/
            int d = activity.getRotation();
            Log.d("Gallery", "d:" + d);

            int ca = 0;
            if (activity.getCamera2TextureView().cameraNum == 1) {
                ca = 1;
            } else {
                ca = 0;
            }
            // Rotation 1 keeps the pixels as decoded. Values 0, 2 and 3 turn them by 90, 270 and
            // 180 degrees, with the sign flipped when cameraNum is 1; any other value yields an
            // unturned copy.
            if (d != 1) {
                Matrix m = new Matrix();
                Log.d("Gallery", "d:" + ((1 - d) + (d + 1) * ca % 2 * 2) * 90);
                if (d == 2) {
                    if (activity.getCamera2TextureView().cameraNum == 1) {
                        m.postRotate(-270);
                    } else {
                        m.postRotate(270);
                    }
                } else if (d == 3) {
                    if (activity.getCamera2TextureView().cameraNum == 1) {
                        m.postRotate(-180);
                    } else {
                        m.postRotate(180);
                    }
                } else if (d == 0) {
                    if (activity.getCamera2TextureView().cameraNum == 1) {
                        m.postRotate(-90);
                    } else {
                        m.postRotate(90);
                    }
                }
                // createBitmap with the matrix makes a new bitmap, so the source is recycled and
                // replaced.
                Bitmap orBitmap = Bitmap.createBitmap(show, 0, 0, show.getWidth(), show.getHeight(), m, true);

                show.recycle();
                show = orBitmap;
            }
            //原图旋转操作完成

            String offline = "移动协赔-在线拍照";
            if ("0".equals(off)) {
                offline = "移动协赔-离线拍照";
            } else {
                offline = "移动协赔-在线拍照";
            }

            //原图和缩略图加水印

            Log.d("Gallery", "d:" + registno);
            // Text layers are drawn in turn with a final argument of 15, 25, 35, 45 and 55. They
            // hold weizhi, registno, the mode label, the user line and the time, with the logo
            // added between registno and the label.
            Bitmap bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), show, weizhi, 10, Color.WHITE, 5, 15);
            if (registno != null) {
                bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, registno, 10, Color.WHITE, 5, 25);
            }

            Bitmap watermark = BitmapFactory.decodeResource(activity.getContext().getResources(), R.drawable.logorenbao);
            bmSourceWaterMark = ImageUtil.createWaterMaskRightBottom(activity.getContext(), bmSourceWaterMark, watermark, 100, 35);

            //添加标志
            bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, offline, 10, Color.WHITE, 5, 35);
            //更新旁白
            if (level != null && !level.equals("")){
                // Within the non-empty level branch, a null uercode draws nothing, and a null
                // registno draws "level:uercode". An empty registno draws uercode alone when it
                // contains level, otherwise "level:uercode". Any other registno draws uercode
                // alone. For level "A", uercode "B1" and registno "" the line reads "A:B1".
                if (uercode !=null && level != null){
                    if (registno != null){
                        if (registno.equals("")){
                            if (uercode.contains(level)){
                                bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, uercode, 10, Color.WHITE, 5, 45);
                            }else {
                                bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(),
                                        bmSourceWaterMark, level + ":" + uercode , 10, Color.WHITE, 5, 45);
                            }
                        }else {
                            bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, uercode, 10, Color.WHITE, 5, 45);
                        }
                    }else {
                        bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, level + ":" + uercode , 10, Color.WHITE, 5, 45);
                    }
                }
            }else {
                // With a null or empty level, uercode is drawn as it is.
                bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, uercode, 10, Color.WHITE, 5, 45);
            }

            //添加时间
            String nyr = DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis()).toString();
            // The timestamp is the moment of processing, at minute precision, not the time of
            // capture.
            bmSourceWaterMark = ImageUtil.drawTextToRightBottom(activity.getContext(), bmSourceWaterMark, nyr, 10, Color.WHITE, 5, 55);

            // The ImageUtil calls may return a new bitmap; if so, the rotated original is freed
            // and the watermarked one is used from here on.
            if (bmSourceWaterMark != show) {
                show.recycle();
                show = bmSourceWaterMark;
            }

            //保存缩略图
                 saveBitmap(thumbFile.getAbsolutePath(), ThumbnailUtils.extractThumbnail(show,THUMBNAIL_SIZE,THUMBNAIL_SIZE), 60, true);
                // The thumbnail is written first, from a 256 by 256 centre crop at quality 60 that
                // saveBitmap recycles, because it must read show before show is freed. The full
                // image is then saved at quality 80 without recycling and freed on the next line.
                saveBitmap(imageFile.getAbsolutePath(), show, 80, false);
            show.recycle();
            // The context hears of the files only after both writes succeed; an IOException skips
            // this call and its message is returned.
            workerContext.onFileSaved(imageFile, thumbFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            msg = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            msg = e.getMessage();
        }
        return msg;
    }

    /**
     * Doubles the sample size while half of each dimension, divided by it, still exceeds its
     * bound. For a 4000 by 3000 shot with bounds 1280 by 960, the halves are 2000 and 1500; both
     * exceed their bounds, so the size becomes 2. Then 750 is not above 960, so the loop stops and
     * the image decodes at 2000 by 1500. Images within both bounds keep 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算出实际宽高和目标宽高的比率
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    /**
     * Scales the long edge to scaleWidth and the other edge in proportion, enlarging small images
     * too. 2000 by 1500 becomes 1280 by 960, 1500 by 2000 becomes 960 by 1280, and a square
     * becomes 1280 by 1280.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        float origWidth = bitmap.getWidth();
        float origHeight = bitmap.getHeight();
        float ratio;
        Bitmap scaledBitma;
        //按比例缩放
        if(origWidth < origHeight){
            ratio = origWidth / origHeight;
            int width = (int) ((double) scaleWidth * ratio);
            scaledBitma = Bitmap.createScaledBitmap(bitmap, width, (int) scaleWidth, false);
        }else{
            ratio = origHeight / origWidth;
            int height = (int) ((double) scaleWidth * ratio);
            scaledBitma = Bitmap.createScaledBitmap(bitmap, (int) scaleWidth, (int) height, false);
        }
        return scaledBitma;
    }
    /**
     * Has an empty body; processing calls it with the new image file before compressing.
     */
    private void importType(File imageFile) {

    }
}
