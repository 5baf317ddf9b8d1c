/*
 * Prepares a photo for upload and posts it as a multipart form, reporting each outcome through one
 * static callback. getInstanse keeps a single instance but replaces that callback on every call,
 * so the latest caller receives results even for uploads started earlier; release clears both. The
 * five-argument uploadImage stamps the EXIF date, compresses the file with Luban, draws the
 * watermark text and a rendered view onto it, optionally rotates it, re-encodes it as JPEG and
 * passes the bytes to the upload overload. That overload maps the server status to setError codes
 * or setStringRespone and removes the image files. The remaining helpers build JSON, hex-encode
 * non-Latin-1 text, and save, halve or size-limit bitmaps.
 */
package com.lansalix.video.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.ImageUploadBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.MyStingCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HttpUtils {
    private static String TAG = "HttpUtils";
    private static HttpUtils mHttpUtils;
    private static MyStingCallBack mCall;
    public static boolean isGBK = false;

    private HttpUtils() {
    }

    /**
     * Creation is double-checked under the class lock, but the callback is assigned outside the
     * lock on every call and overwrites the previous one.
     */
    public static HttpUtils getInstanse(MyStingCallBack call) {
        if (mHttpUtils == null) {
            synchronized (HttpUtils.class) {
                if (mHttpUtils == null) {
                    mHttpUtils = new HttpUtils();
                }
            }
        }
        mCall = call;

        return mHttpUtils;
    }

    /**
     * After this, a pending upload finds mCall null and skips its null-checked reports, and the
     * next getInstanse builds a new instance.
     */
    public static void release() {
        if (mCall != null || mHttpUtils != null) {
            mCall = null;
            mHttpUtils = null;
        }
    }

    /**
     * Copies every entry into a JSONObject. If a JSONException is thrown, data is never assigned,
     * so the result is the empty string rather than partial JSON.
     */
    public static String getJson(Map<String, String> mMap) {
        String data = "";

        try {
            JSONObject jObj = new JSONObject();
            Set<String> keySet = mMap.keySet();

            for (String key : keySet) {
                jObj.put(key, mMap.get(key));
            }

            data = jObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * The first decode and quality-100 encode only check that the file decodes to non-empty bytes
     * and log its size in KB. A file that cannot be decoded gives a null bitmap, and the exception
     * is reported by the outer catch as code 1.
     */
    public void uploadImage(String url, final String ImagePath, final Map<String, String> map, final View waterMarkView, int isVideoFee) throws Exception {
        try {
            Bitmap bmBitmap = BitmapFactory.decodeFile(ImagePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bmBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.d(TAG, "原来大小: " + out.size() / 1024);
            // The orientation is read from the original file here and captured in finalOrient for
            // use inside the Luban callback.
            ExifInterface exif = new ExifInterface(ImagePath);
            String orient = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (out.toByteArray().length > 0) {
                try {
                    // When the map has no "photoTime" or it is empty, the current time in
                    // yyyy-MM-dd HH:mm:ss is used. Any failure while writing EXIF is swallowed so
                    // the upload still goes ahead.
                    String photoTime = map.get("photoTime");
                    if (TextUtils.isEmpty(photoTime)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        photoTime = sdf.format(new Date());
                    }
                    exif.setAttribute(ExifInterface.TAG_DATETIME, photoTime);
                    exif.saveAttributes();
                } catch (Exception e) {
                }


                final String finalOrient = orient;
                // Luban writes its output to the record directory. Files at or below
                // Config.getMaxSize() KB are not compressed, and the original file comes back
                // instead, which is why later code compares paths before deleting.
                Luban.with(VideoOptions.getAppInstance()).load(ImagePath).ignoreBy(Config.getMaxSize()).setTargetDir(Constants.getRecordPath()).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "onSuccess: " + file.getPath());

                        Bitmap zipImageBitmap = BitmapFactory.decodeFile(file.getPath());

                        // The damage_TV text is drawn onto the photo only when it is present and
                        // non-empty. This happens before the view overlay is combined.
                        TextView damageTv = waterMarkView.findViewById(R.id.damage_TV);
                        if (damageTv != null && !damageTv.getText().toString().isEmpty()) {
                            zipImageBitmap = BitmapUtils.addWatermarkBitmap(zipImageBitmap, damageTv.getText().toString());
                        }

                        // Renders the watermark view into a bitmap, which compositionBitmap then
                        // merges with the photo.
                        Bitmap viewBitmap = BitmapUtils.layoutFormBitmap(waterMarkView);

                        // Rotation applies only when isVideoFee is 1 and the orientation tag is
                        // non-empty. For example, tag 6 (ORIENTATION_ROTATE_90) gives degree 90,
                        // and flip or normal codes give 0.
                        if (isVideoFee == 1) {
                            boolean has = finalOrient != null;
                            if (has && !finalOrient.equals("")) {
                                Log.d(TAG, "orient: " + finalOrient);
                                int orientCode = Integer.parseInt(finalOrient);
                                int degree = orientCode == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                                        : orientCode == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                                        : orientCode == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                                zipImageBitmap = BitmapUtils.rotateBitmapByDegree(zipImageBitmap, degree);
                            }
                        }

                        Bitmap bitmap = BitmapUtils.compositionBitmap(zipImageBitmap, viewBitmap);


                        // Re-encodes the composed bitmap at quality 100. The form filename still
                        // comes from the Luban output file.
                        byte[] imageByte = compressBm(bitmap);

                        // The original path is passed as formerFile, so later errors are reported
                        // against it and can be told apart from the compressed file.
                        uploadImage(url, map, imageByte, ImagePath, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is reported as code 1 against the original path.
                        if (mCall != null) {
                            mCall.setError(1, ImagePath, e.getMessage());
                        }
                    }
                }).launch();

            } else {
                if (mCall != null) {
                    mCall.setError(1, ImagePath, "文件为空");
                }
            }
        } catch (Exception e) {
            // This catch covers only the synchronous steps before launch. Exceptions thrown later
            // inside the Luban callbacks do not reach it.
            Log.d(TAG, "uploadImage123123123123: " + e.getMessage());
            mCall.setError(1, ImagePath, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Characters 0–255 are copied unchanged. Any other character becomes the uppercase hex of its
     * UTF-8 bytes, with no separators, e.g. U+4E2D encodes as bytes E4 B8 AD and is appended as
     * "E4B8AD". Null or empty input returns null.
     */
    public static String convertStringToUTF8(String s) {
        if (s == null || s.equals("")) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        try {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);

                if (c >= 0 && c <= 255) {
                    sb.append(c);
                } else {
                    byte[] b;
                    b = Character.toString(c).getBytes("utf-8");

                    for (int j = 0; j < b.length; j++) {
                        int k = b[j];

                        // Java bytes are signed, so adding 256 maps e.g. -28 to 228 (E4).
                        // Multibyte UTF-8 bytes are all at least 0x80, so each one gives exactly
                        // two hex digits.
                        if (k < 0) k += 256;

                        sb.append(Integer.toHexString(k).toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public void uploadImage(String url, Map<String, String> uploadParams, byte[] buffer, String formerFile, final File file) {
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        JSONObject jsonObject = new JSONObject(uploadParams);
        String json = jsonObject.toString();
        Iterator it = uploadParams.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Log.d(TAG, key + ": " + uploadParams.get(key));
            // Null or empty parameter values are sent as empty form fields, not omitted.
            build.addFormDataPart(key, !TextUtils.isEmpty(uploadParams.get(key)) ? uploadParams.get(key) : "");
        }
        build.addFormDataPart("filedatastream", file.getName(), RequestBody.create(MediaType.parse("image/*"), buffer));
        RequestBody body = build.build();
        Request request = new Request.Builder().url(url).post(body).build();

        // Derives a client from the shared OkHttpUtils client with 30-second read, write and
        // connect timeouts, leaving the shared client unchanged.
        OkHttpClient mOkHttpClient = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        // The request runs asynchronously, and OkHttp calls these methods on a background thread,
        // so callback receivers must switch threads themselves before touching views.
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                Log.e(TAG, "onFailure: " + arg1.getMessage());
                if (mCall != null) {
                    mCall.setError(1, formerFile, "服务器连接异常 " + arg1.toString());
                    if (!formerFile.equals(file.getPath())) {
                        Log.e(TAG, "onFailure: 压缩路径与原路径不同");
                        SystemUtils.DeleteFile(file);
                    }

                }


            }

            @Override
            public void onResponse(Call arg0, Response respnse) throws IOException {
                // string() reads the whole body and can be called only once per response.
                String respString = respnse.body().string();
                if (respString == null || respString.isEmpty()) {
                    mCall.setError(1, formerFile, "图片上传异常");
                } else {

                    Log.e(TAG, "onResponse: " + respString);
                    try {

                        ImageUploadBean imageUploadBean = GsonUtil.fromJson(ImageUploadBean.class, respString);
                        String status = imageUploadBean.getSts(); // 0抓拍成功， 2抓拍对时异常，1抓拍异常
                        String taskId = imageUploadBean.getTaskId();
                        String msg = imageUploadBean.getMsg();

                        // Status mapping: null gives code 1, "0" is success, "2" gives code 3, and
                        // any other value gives code 2. A parse exception gives code 1. The
                        // compressed copy is deleted on success, on other statuses and on a parse
                        // failure, but not on a null status or "2".
                        if (status == null) {

                            if (msg == null || TextUtils.isEmpty(msg)) {
                                msg = "";
                            }
                            mCall.setError(1, formerFile, "图片上传异常: " + msg);
                        } else if (status.equals("0")) {
                            // 上传成功

                            if (mCall != null) {
                                // The raw response is passed on together with four of the upload
                                // parameters and the task id, which becomes "" when absent.
                                mCall.setStringRespone(respString, uploadParams.get("disposeName"), uploadParams.get("disposeSertId"), uploadParams.get("caseNumber"), uploadParams.get("carNumber"), taskId != null ? taskId : "");
                                if (!formerFile.equals(file.getPath())) {
                                    Log.d(TAG, "onSuccess: 压缩路径与原路径不同");
                                    SystemUtils.DeleteFile(file);
                                }
                                // The original file is deleted only after a successful upload.
                                SystemUtils.DeleteFile(new File(formerFile));
                            }
                        } else if (status.equals("2")) {
                            // 时间异常
                            if (msg == null || TextUtils.isEmpty(msg)) {
                                msg = "";
                            }
                            mCall.setError(3, formerFile, msg);

                        } else {
                            if (mCall != null) {
                                // 失败

                                if (!formerFile.equals(file.getPath())) {
                                    Log.d(TAG, "onFail: 压缩路径与原路径不同");
                                    SystemUtils.DeleteFile(file);
                                }
                                if (msg == null || TextUtils.isEmpty(msg)) {
                                    msg = "";
                                }
                                mCall.setError(2, formerFile, msg);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getMessage());
                        if (mCall != null) {
                            // 失败
                            if (!formerFile.equals(file.getPath())) {
                                Log.d(TAG, "onSuccess: 压缩路径与原路径不同");
                                SystemUtils.DeleteFile(file);
                            }
                            mCall.setError(1, formerFile, "图片上传异常: " + e.toString() + "\n" + respString);
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes a quality-100 JPEG to the path, overwriting any existing file. Failures are only
     * printed.
     */
    public void saveBitmap(Bitmap mBitmap, String bmPath) {
        try {
            File f = new File(bmPath);
            FileOutputStream fos = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Halves each dimension through a scaling matrix with filtering, e.g. 1000×800 becomes
     * 500×400. Assigning to bp does not affect the caller's reference.
     */
    public Bitmap getbitmap(Bitmap bp) {
        int width = bp.getWidth();
        int height = bp.getHeight();
        int newWidth = bp.getWidth() / 2;
        int newHeight = bp.getHeight() / 2;
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return bp = Bitmap.createBitmap(bp, 0, 0, width, height, matrix, true);
    }

    /**
     * 删除文件
     */
    private void delectFile(String filepath) {
        // Does nothing when the file is missing, and the result of delete is ignored.
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Null input returns null. Otherwise it encodes once at quality 100 whatever
     * Config.getMaxSize() is, which only appears in the log.
     */
    public byte[] compressBm(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        Log.e(TAG, "-----size-------" + (float) baos.toByteArray().length / 1024 + " Config.getMaxSize()" + Config.getMaxSize());

        Log.e(TAG, "------质量--------" + (float) baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    /**
     * Lowers JPEG quality in steps of 10 until the size in whole KB is at most 500. Because of
     * integer division, 513,000 bytes counts as 500 KB and stops the loop. The bitmap is recycled
     * at the end, so callers must not use it afterwards.
     */
    public static void compressAndGenImage(Bitmap image, String outPath) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int options = 100;
        // Store the bitmap into output stream(no compress)
        image.compress(Bitmap.CompressFormat.JPEG, options, os);
        Log.e(TAG, "------压缩前--------" + (float) os.toByteArray().length / 1024);
        // Compress by loop
        while (os.toByteArray().length / 1024 > 500) {
            // Clean up os
            os.reset();
            // interval 10
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, os);

            Log.e(TAG, "------压缩后--------" + (float) os.toByteArray().length / 1024);
        }
        Log.e(TAG, "------质量--------" + (float) os.toByteArray().length / 1024);
        // Generate compressed image file

        try {

            FileOutputStream fos = new FileOutputStream(outPath);
            fos.write(os.toByteArray());
            fos.flush();
            fos.close();

        } catch (Exception e) {
            // Write failures propagate to the caller, and the bitmap is then not recycled.
            throw e;

        }
        image.recycle();
    }
}
