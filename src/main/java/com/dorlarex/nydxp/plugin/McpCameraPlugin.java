/*
 * Holds static entry points a Flutter bridge calls for OCR, camera capture and photo counts.
 * newocrIdentify and newcameraIdentify pass through to OcrPluginManager and return whatever the
 * static fields result and imgpath hold at return time; their callbacks write those fields
 * whenever the native side reports. getPhotoNum counts unsent pictures for a task in the local
 * picture database and records taskType and taskId in static fields as it goes. Each constructor
 * call replaces the static activity, but only the first object becomes instance until
 * setInstanceNull clears it.
 */
package com.dorlarex.nydxp.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorlarex.nydxp.camera.PictureAppManager;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;
import com.dorlarex.nydxp.ocr.OcrPluginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * flutter调用java的插件
 */
public class McpCameraPlugin {
    private static final String TAG = "McpCameraPlugin";
    private static McpCameraPlugin instance;

    private final Object initializationLock = new Object();


    public static final String CHANNEL_NAME = "flutter_native_camera";
    public static final int REQUEST_CODE_TASK_CAMERA = 0x01;


    public static final String CAMERA_QUICK_SETTING_TASKID = "camera_quick_setting_taskid";
    public static final String CAMERA_OFFLINE = "camera_offline";
    public static final String CAMERA_COUNT = "camera_count"; //统计
    public static final String CAMERA_PICTRUE_SUCESS_TASKID = "camera_pictrue_sucess_taskid"; //taskid
    public static final String CAMERA_CASE = "camera_case";

    public static final String CAMERA_CAMERA_CAR = "camera_camera_car";
    public static final String CAMERA_CAMERA_SFZ = "camera_camera_sfz"; //快赔 身份证识别
    public static final String CAMERA_CAMERA_QUICK = "camera_camera_quick"; //快赔 照片相机
    public static final String CAMERA_CAMERA_FEICAR = "camera_camera_feicar";
    public static final String CAMERA_CAMERA_INITCARPHOTOTREE = "camera_camera_initcarPhotoTree";

    public static final String CAMERA_FAMILY_PROPERTY_SURVEY = "camera_family_property_survey"; //家自财查勘拍照
    public static final String CAMERA_FAMILY_PROPERTY_DOCUMENT = "camera_family_property_document"; //家自财单证拍照

    public static final String CAMERA_FLUTTER_API_GETTASKPHOTONUM = "flutter_API_gettaskPhotoNUM";
    public static final String CAMERA_FLUTTER_API_PHOTOSHOW = "flutter_API_PhotoShow";
    public static final String CAMERA_FLUTTER_API_PHOTOSHOW__TUIHUI = "flutter_API_PhotoShow_tuihui";

    public static final String METHOD_OCR_SFZ = "ocr_sfz"; //身份证识别
    public static final String METHOD_OCR_YHK = "ocr_yhk"; //银行卡识别
    public static final String METHOD_OCR_XSZ = "ocr_xsz"; //行驶证识别
    public static final String METHOD_OCR_JSZ = "ocr_jsz"; //驾驶证识别


    public static final String TASK_ID = "taskId";
    public static final String TASK_TYPE = "taskType";
    public static final String SCHEDULE_TYPE = "scheduleType";
    public static final String TYPENAME = "typeName";
    public static final String REGISTER_NO = "registerNo";

    public static final String CARPHOTOTREE = "carphotoTree";
    public static final String DOCPHOTOTREE = "docphotoTree";
    public static final String HAVECHILD = "haveChild";
    public static final String UPLOAD_PICTURE = "uploadPicture";
    public static final String FAMILY_DOCUMENT_LIST = "familyDocumentList";


    private Context context;
    /**
     * Static, so each constructor call overwrites the activity that every user of this class sees.
     */
    private static Activity mActivity;
    public static String taskId;
    public static String taskType;
    private String registerNo;
    public static String scheduleType;
    private String typeName;
    private String carphotoTree;
    private String docphotoTree;
    Intent intent;

    /**
     * Both start as "22" and change only in the callbacks below, so each keeps the latest reported
     * value across calls.
     */
    public static String result = "22";
    public static String imgpath = "22";
    static PictureAppManager mPictureManager;


    /**
     * Only the first object constructed is kept as instance; later ones just replace mActivity
     * until setInstanceNull lets the next one register.
     */
    public McpCameraPlugin(Activity activity) {
        mActivity = activity;
        if (instance == null) {
            instance = this;
        }
    }

    public static void setInstanceNull() {
        instance = null;
    }


    //region 直接ocr识别
    public static String newocrIdentify(String id, Activity activity) {
        OcrPluginManager.ocrIdentify(id, activity, new OcrPluginManager.Callback() {
            @Override
            public void onOcrFlutterResult(List<String> o) {
                // Stores the list's toString form, for example "[a, b]" for two entries.
                result = o.toString();
            }
        });
        // Returns result as it stands now; output from a callback that runs later is seen only by
        // a later read of result.
        return result;
    }


    public static String newcameraIdentify(final int requestCode, final HashMap<String, String> params, Activity activity) {
        OcrPluginManager.newcameraIdentify(requestCode, params, activity, new OcrPluginManager.CameraCallback() {
            @Override
            public void oncameraFlutterResult(String o) {

                imgpath = o;
            }
        });
        // Same as newocrIdentify: returns imgpath as it stands when this line runs.
        return imgpath;
    }

    //endregion

    //region 相机插件

    /*******************
     * 获取拍照数量
     ***************************/
    public static String getPhotoNum(Map args) {
        // String.valueOf turns a missing key into the text "null" rather than failing; both values
        // also stay in the static fields for other readers.
        taskType = String.valueOf(args.get(TASK_TYPE));
        taskId = String.valueOf(args.get(TASK_ID));
        List<Picture> pictures;
        //快赔任务的照片固定使用taskId 1000
        if ("kuaishu".equals(taskType)) {
            pictures = DBManager.getPictureQueryBuilder().
                    equal(Picture_.taskId, "1000").
                    equal(Picture_.update, false).
                    build().find();
        } else {
            pictures = DBManager.getPictureQueryBuilder().
                    equal(Picture_.taskId, taskId).
                    equal(Picture_.update, false).
                    build().find();
        }
        // A null or empty query gives "-1", so callers never see "0"; three unsent pictures give
        // "3".
        if (pictures != null && pictures.size() > 0) {
            return String.valueOf(pictures.size());
        } else {
            return String.valueOf(-1);
        }
    }

    public static void newonAttachedToEngine() {
        mPictureManager = PictureAppManager.getInstance();
    }


}
//endregion
