/*
 * Provides static helpers a Flutter bridge calls to place phone calls, save Base64 images to app
 * storage and store key/value pairs in shared preferences. NewcallPhone requests call and
 * phone-state permissions and dials only when a SIM is present. savebitmap checks that the target
 * stays inside the app's Pictures directory, decodes the Base64 image and writes it there. It then
 * stores the saved path under the same key through newsaveData. saveData and saveIsTrue write
 * through the context stored by the constructor.
 */
package com.dorlarex.nydxp.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dorlarex.common.permission.SoulPermission;
import com.dorlarex.common.permission.bean.Permission;
import com.dorlarex.common.permission.bean.Permissions;
import com.dorlarex.common.permission.callbcak.CheckRequestPermissionsListener;
import com.dorlarex.common.utils.Base64Utils;
import com.dorlarex.common.utils.CallUtils;
import com.dorlarex.common.utils.SharedPreferencesUtils;
import com.dorlarex.nydxp.NewWebviewActivity;
import com.dorlarex.nydxp.camera2.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * flutter调用java的插件
 */
public class McpUtilsPlugin {

    private static final String TAG = McpCameraPlugin.class.getSimpleName();
    private static McpUtilsPlugin instance;

    private final Object initializationLock = new Object();


    public static final String CHANNEL_NAME = "flutter_native_utils";

    //方法
    public static final String METHODE_CALL = "methode_call";
    public static final String METHODE_SAVEISTRUE = "methode_saveistrue";

    public static final String METHODE_SAVEBITMAP = "methode_savebitmap";
    public static final String METHODE_CLEAR = "methode_clear";

    public static final String METHODE_GETIMEI = "methode_getimei";
    public static final String METHODE_SAVEDATA = "methode_savedata";
    public static final String METHODE_GETDATA = "methode_getdata";

    //参数
    //调用
    public static final String PHONENUMBER = "phoneNumber";

    private Context context;
    private Activity mActivity;

    private String phoneNumber;


    /**
     * Only the first object constructed is kept as instance until setInstanceNull is called.
     */
    public McpUtilsPlugin(Activity activity) {
        mActivity = activity;
        context = activity;
        if (instance == null) {
            instance = this;
        }
    }

    public static void setInstanceNull() {
        instance = null;
    }


    /*****************拨打电话*********************************/
    public static void NewcallPhone(final String phone, final NewWebviewActivity activity) {

        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        //判断sim卡是否存在
                        if (CallUtils.isSimExist(activity)) {
                            // With no SIM, nothing is dialled and the caller gets no signal, since
                            // the method returns nothing.
                            CallUtils.call(phone, activity);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        SoulPermission.getInstance().goApplicationSettings();
                    }
                });
    }

    /*******************
     * 保存图片
     **************************/
    public static void savebitmap(Map mapValues, Activity activity) {
        String key = "";
        String value = "";
        // An absent key leaves "", giving ".jpg"; a key present with a null value makes key null,
        // which the concatenation below turns into "null.jpg". A value that is not a String throws
        // ClassCastException.
        if (mapValues.containsKey("key")) {
            key = (String) mapValues.get("key");
        }
        if (mapValues.get("value") != null) {
            value = (String) mapValues.get("value");
        }

        File picturesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(picturesDir.getAbsolutePath(), "退回照片");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Key "a" gives ".../退回照片/a.jpg" in the folder created above.
        String path = file.getAbsolutePath() + File.separator + key + ".jpg";
        try {
            // Returns before decoding or writing anything if the key would place the file outside
            // Pictures. Example: "../../x" resolves two levels above 退回照片, outside Pictures, and
            // is refused. "../y" resolves to Pictures/y.jpg and is allowed.
            if (!isInsideDir(picturesDir, new File(path))) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //将Base64String转成bitmap
        Bitmap bitmap = Base64Utils.base64ToBitmap(value);
        try {
            ImageUtils.saveBitmapByFileName(path, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stores the file path, not the image data, under key, and runs whether or not the save
        // above threw.
        newsaveData(activity, key, path);
    }

    /**
     * Canonical paths resolve ".." segments first. The trailing separator makes the test strict:
     * with base /p, /p/a.jpg passes, but /p itself and a sibling such as /p2/a.jpg fail.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    /*******************
     * save方法 存值
     **************************/
    public static void savedata(Map mapValues, Activity activity) {
        String key = "";
        String value = "";
        if (mapValues.containsKey("key")) {
            key = (String) mapValues.get("key");
        }
        if (mapValues.get("value") != null) {
            value = (String) mapValues.get("value");
        }

        newsaveData(activity, key, value);
    }

    /*******************
     * save方法 存值
     **************************/
    static void newsaveData(Activity activity, String key, String value) {
        SharedPreferencesUtils.setParam(activity, key, value);
    }

    /*******************
     * save方法 存值
     **************************/
    void saveData(String key, String value) {
        SharedPreferencesUtils.setParam(context, key, value);
    }

    /*******************
     * save方法 存值
     **************************/
    void saveIsTrue(String key, Boolean value) {
        SharedPreferencesUtils.setParam(context, key, value);
    }
}
