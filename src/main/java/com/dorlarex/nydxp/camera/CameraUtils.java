/*
 * Launches the camera, offline picture list or photo viewer screen from a string map of task
 * parameters, and hands a captured picture path back through a CameraCallback. newcameratoActivity
 * first copies the keys it recognises into static fields and may prepare the PictureAppManager
 * task. It then branches on requestCode to one of the launch paths. The static fields outlive each
 * call, so a key missing from a later map leaves the earlier value in place. gotoListActivity and
 * gotoListActivityTuihui read several of those fields directly instead of taking them as
 * parameters.
 */
package com.dorlarex.nydxp.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.dorlarex.nydxp.ocr.OcrPluginManager;
import com.dorlarex.nydxp.onActivityResult.ActivityResultHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CameraUtils {

    /**
     * Map keys read by newcameratoActivity; the flag keys ISSHOW, ISCANCEL and ISUPDATA expect the
     * strings "1" or "2".
     */
    public static final String PHOTOTREEID = "photoTreeId";
    public static final String LEVEL = "level";
    public static final String COLLECTFILETYPE = "collectfiletype";
    public static final String HAVECHILD= "haveChild";
    public static final String TYPENAME = "typeName";
    public static final String TASK_ID = "taskId";
    public static final String REGISTER_NO = "registerNo";
    public static final String VALUE = "value";
    public static final String SCHEDULE_TYPE = "scheduleType";
    public static final String USERCODE = "usercode";
    public static final String ISSHOW ="isshow";
    public static final String ISUPDATA ="isupdata";
    public static final String ISCANCEL ="iscancel";
    public static final String KEY = "key";
    public static final String DECS ="decs";
    public static final String PICS ="pics";
    public static final String ISTRUE = "iSTrue";

    /**
     * The activity from the most recent newcameratoActivity call, used by the launch paths of that
     * call.
     */
    static Activity activity;
    /**
     * Each list is replaced with a new four-entry list only when the map carries DECS or PICS;
     * otherwise it keeps its previous value, which is null before any such call.
     */
    public static ArrayList<String> decsList;
    public static ArrayList<String> arrayList;
    /**
     * Shared state copied from maps, read again by the intent builders below and passed to
     * TypeCamera2Activity.createIntent.
     */
    public static String taskId;
    public static String registerNo;
    public static String value;
    public static String scheduleType;
    public static String typeName;
    public static String usercode;
    public static String carphotoTree;
    public static String level;
    public static String photoTreeId;
    public static String collectFileType;
    public static String havechild;
    public static String caseType;
    public static String data;

    /**
     * Each flag is set to true by "1" and to false by "2"; any other value leaves it as it was,
     * which is false before the first set.
     */
    public static boolean isshow;
    public static boolean isupdata;
    public static boolean iscancel;
    public static String key;

    public static PictureAppManager mPictureManager;


    /**
     * Copies recognised map entries into the static fields, then dispatches on requestCode. 10
     * opens LixianListPictureActivity, 11 opens PhotoActivity, and every other code opens
     * TypeCamera2Activity. The map must be non-null.
     */
    public static void newcameratoActivity(Activity currentActivity, HashMap<String, String>  map, int requestCode, OcrPluginManager.CameraCallback callback) {
        activity = currentActivity;
        // Values are copied only when their key is present, so omitted keys keep their values from
        // earlier calls instead of being cleared.
        if(map.containsKey(TASK_ID)){
            taskId = map.get(TASK_ID);
        }
        if(map.containsKey(REGISTER_NO)){
            registerNo = map.get(REGISTER_NO);
        }
        if(map.containsKey(VALUE)){
            value = map.get(VALUE);
        }
        if(map.containsKey(SCHEDULE_TYPE)){
            scheduleType = map.get(SCHEDULE_TYPE);
        }
        if(map.containsKey(TYPENAME)){
            typeName = map.get(TYPENAME);
        }

        if(map.containsKey(USERCODE)){
            usercode = map.get(USERCODE);
        }
        if(map.containsKey(ISSHOW)){
            // A present key with a null value would throw on equals, so callers must give every
            // flag key a non-null value. For example, "1" makes isshow true, and "0" leaves isshow
            // unchanged.
            String aString = map.get(ISSHOW);
            if(aString.equals("1")){
                isshow= true;
            }else if(aString.equals("2")){
                isshow= false;
            }
        }
        if(map.containsKey(ISCANCEL)){
            String aString = map.get(ISCANCEL);
            if(aString.equals("1")){
                iscancel= true;
            }else if(aString.equals("2")){
                iscancel= false;
            }
        }
        if(map.containsKey(ISUPDATA)){
            String aString = map.get(ISUPDATA);
            if(aString.equals("1")){
                isupdata = true;
            }else if(aString.equals("2")){
                isupdata = false;
            }
        }
        if(map.containsKey("carphotoTree")){
            carphotoTree = map.get("carphotoTree");
        }
        if(map.containsKey(LEVEL)){
            level = map.get(LEVEL);
        }
        if(map.containsKey(DECS)){
            decsList=new ArrayList<>();
            String description = "";
            description = map.get(DECS);
            decsList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621220714736.jpg");
            decsList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237184443.jpg");
            decsList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237186540.jpg");
            decsList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237272100.jpg");
        }
        if(map.containsKey(PICS)){
            arrayList=new ArrayList<>();
            arrayList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621220714736.jpg");
            arrayList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237184443.jpg");
            arrayList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237186540.jpg");
            arrayList.add("/storage/emulated/0/Android/data/com.dorlarex.nydxp/files/Pictures/照片/1621237272100.jpg");
        }
        if(map.containsKey("collectfiletype")){
            collectFileType = map.get("collectfiletype");
        }
        if(map.containsKey("photoTreeId")){
            photoTreeId = map.get("photoTreeId");
        }
        if(map.containsKey("haveChild")){
            havechild = map.get("haveChild");
        }
        if(map.containsKey("caseType")){
            caseType = map.get("caseType");
        }
        if(map.containsKey("data")){
            data = map.get("data");
        }
        // The literal is compared first, so the check is null-safe. With no typeName set, the test
        // passes and setupTask runs with the current taskId, registerNo and scheduleType. Only the
        // one fixed mode name skips task setup.
        if(!"离线拍照模式".equals(typeName)) {
            PictureAppManager.getInstance().setupTask(activity, taskId, registerNo, scheduleType);
        }
        // Codes 10 and 11 return before the camera branches, so the launch at the end serves every
        // code except 10, 11 and 22.
        if(requestCode==10){
            gotoListActivity(activity, taskId,typeName, isshow,isupdata, iscancel,value, requestCode, callback);
            return;
        }
        if(requestCode==11){
            // Makes sure the photo subdirectory exists under the app's external Pictures directory
            // before PhotoActivity opens.
            File appDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "照片");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            // arrayList and decsList are whatever this call or an earlier one left, and they are
            // null if no call ever carried PICS or DECS.
            gotoListActivityTuihui(activity,typeName,arrayList,decsList, requestCode,callback);
            return;
        }
        // Code 22 launches the camera with its own result callback and returns, so it does not
        // reach the camera launch below.
        if(requestCode==22){
            // The cast requires the caller's activity to be a FragmentActivity;
            // ActivityResultHelper then routes the result for this requestCode to the inline
            // callback.
            ActivityResultHelper.init((FragmentActivity) activity).startActivityForResult(TypeCamera2Activity.createIntent(activity,typeName,registerNo,value,scheduleType,usercode,photoTreeId,level,collectFileType,havechild,isshow, taskId,iscancel), requestCode, new ActivityResultHelper.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // The picture path arrives as the PICTPATH extra. A result with no Intent is
                    // dropped, and the callback receives null if the Intent lacks that extra.
                    if (callback!=null && data!=null){
                        String string = data.getStringExtra("PICTPATH");
                        callback.oncameraFlutterResult(string);
                    }
                }
            });
            return;
        }

        // Built from the static fields just updated, so values from an earlier call fill any keys
        // this map omitted.
        Intent camera = TypeCamera2Activity.createIntent(activity,typeName,registerNo,value,scheduleType,usercode,photoTreeId,level,collectFileType,havechild,isshow, taskId,iscancel);
        ActivityResultHelper.init((FragmentActivity) activity).startActivityForResult(camera, requestCode, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (callback!=null){
                    if (data!=null){
                        String string = data.getStringExtra("PICTPATH");
                        callback.oncameraFlutterResult(string);
                    }
                }

            }
        });

    }
    /**
     * Opens LixianListPictureActivity for a result and forwards the PICTPATH extra to the
     * callback. Only taskId, typeName, the three flags and value come from parameters.
     * scheduleType, photoTreeId, level, collectFileType and havechild are read from the static
     * fields, so they must be set first.
     */
    public static void gotoListActivity(Activity activity, String taskId,String typeName, boolean isshow,boolean isupdata,boolean iscancel, String value,int requestCode, OcrPluginManager.CameraCallback callback) {
        Intent intent = new Intent(activity, LixianListPictureActivity.class);
        intent.putExtra("KEY_TYPE_NAME", typeName);
        intent.putExtra("scheduleType", scheduleType);
        intent.putExtra("taskId",taskId);
        intent.putExtra("isshow",isshow);
        intent.putExtra("iscancel",iscancel);
        intent.putExtra("isupdata",isupdata);
        intent.putExtra("photoTreeId",photoTreeId);
        intent.putExtra("level",level);
        intent.putExtra("collectfiletype",collectFileType);
        intent.putExtra("haveChild",havechild);
        intent.putExtra("value",value);
        // This extra is fixed at 10, while startActivityForResult below uses the requestCode
        // parameter.
        intent.putExtra("requestCode",10);


        ActivityResultHelper.init((FragmentActivity) activity).startActivityForResult(intent, requestCode, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (callback!=null){
                    if (data!=null){
                        String string = data.getStringExtra("PICTPATH");
                        callback.oncameraFlutterResult(string);
                    }
                }

            }
        });
    }
    /**
     * Opens PhotoActivity with the given picture and description lists plus the static
     * scheduleType, caseType and data. It uses plain startActivity, so no result comes back to the
     * callback through this path; the requestCode extra is fixed at 11.
     */
    public static void gotoListActivityTuihui(Activity activity, String typeName,ArrayList<String> arrayList1,ArrayList<String> decsList1,int requestCode, OcrPluginManager.CameraCallback callback) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("KEY_TYPE_NAME", typeName);
        intent.putExtra("scheduleType", scheduleType);
        intent.putStringArrayListExtra("pics",arrayList1);
        intent.putStringArrayListExtra("decs",decsList1);
        intent.putExtra("requestCode",11);
        intent.putExtra("caseType", caseType);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

}
