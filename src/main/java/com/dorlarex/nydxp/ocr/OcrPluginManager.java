/*
 * Starts a card recognition or a camera capture, each only after storage-write and camera
 * permissions are granted. ocrIdentify first maps the request id to a pair of numbers kept in the
 * static fields nMainID and flag. It then asks for permissions and, on success, hands that pair to
 * OcrUtil.recognizeCard. newcameraIdentify skips the mapping and passes its arguments to
 * CameraUtils.newcameratoActivity. On refusal both call goApplicationSettings instead.
 */
package com.dorlarex.nydxp.ocr;

import android.Manifest;
import android.app.Activity;

import com.dorlarex.common.permission.SoulPermission;
import com.dorlarex.common.permission.bean.Permission;
import com.dorlarex.common.permission.bean.Permissions;
import com.dorlarex.common.permission.callbcak.CheckRequestPermissionsListener;
import com.dorlarex.nydxp.camera.CameraUtils;

import java.util.HashMap;
import java.util.List;

public class OcrPluginManager {
    public static final String METHOD_OCR_TYPECJ = "ocr_typecj"; //存为单据

    public static final String METHOD_OCR_SFZ = "ocr_sfz"; //身份证识别
    public static final String METHOD_OCR_YHK = "ocr_yhk"; //银行卡识别
    public static final String METHOD_OCR_XSZ = "ocr_xsz"; //行驶证识别
    public static final String METHOD_OCR_JSZ = "ocr_jsz"; //驾驶证识别
    /**
     * nMainID and flag are static and shared by every call: the switch in ocrIdentify writes them,
     * and the permission callback reads them later, so a second call made before the first
     * callback runs changes what the first one reads.
     */
    public static int nMainID = 0;//识别类型ID
    public static int flag = 0;//识别标志


    public interface Callback {
        void onOcrFlutterResult(List<String> o);
    }

    public interface CameraCallback {
        void oncameraFlutterResult(String o);
    }


    //检查权限后调用ocr识别
    public static void ocrIdentify(String id, Activity activity, Callback callback) {
        // A null id throws NullPointerException, since a switch on a String calls hashCode. An id
        // matching no case leaves nMainID and flag as the previous call set them, or 0 and 0
        // before any call. Example: ocr_yhk sets 0x6F and 0xDE.
        switch (id) {
            //身份证识别
            case METHOD_OCR_SFZ:
                nMainID = 0x02;
                flag = 0x08;

                break;
            //行驶证识别
            case METHOD_OCR_XSZ:
                nMainID = 0x06;
                flag = 0x09;
                break;
            case METHOD_OCR_JSZ:
                nMainID = 0x05;
                flag = 0x0A;
                break;
            case METHOD_OCR_YHK:
                nMainID = 0x6F;
                flag = 0xDE;
                break;
            case METHOD_OCR_TYPECJ:
                nMainID = 0x44C;
                flag = 0x0C;
                break;
        }

        // The permission request comes after the switch, so both fields are set before
        // onAllPermissionOk can read them.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // Reads the static fields when the callback runs, not when the switch ran;
                        // the caller's callback goes unchanged to OcrUtil along with the pair.
                        OcrUtil.recognizeCard(nMainID, flag, activity, callback);

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        SoulPermission.getInstance().goApplicationSettings();
                    }
                });


    }

    /**
     * Same permission gate as ocrIdentify; requestCode, params and callback go unchanged to
     * CameraUtils.newcameratoActivity.
     */
    public static void newcameraIdentify(final int requestCode,
                                         final HashMap<String, String> params,
                                         Activity activity,
                                         CameraCallback callback) {

        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        CameraUtils.newcameratoActivity(activity, params, requestCode, callback);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        SoulPermission.getInstance().goApplicationSettings();
                    }
                });


    }

}
