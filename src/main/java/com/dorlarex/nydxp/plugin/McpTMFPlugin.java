/*
 * Answers Flutter requests for stored pictures by querying the local picture database, returning
 * Picture records, file paths or Base64 image data. Each query method first walks the argument
 * map, rewrites list values as JSONArray and map values as JSONObject in place, and prints every
 * entry. It then reads taskId or typeName from the map. Every query keeps only pictures whose
 * update flag is false, and two also match a fixed scheduleType. Each result list is stored in the
 * static field pictures, and the task-based queries also store taskId statically.
 */
package com.dorlarex.nydxp.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dorlarex.common.utils.Base64Utils;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * flutter调用java的插件
 */
public class McpTMFPlugin {

    private static final String TAG = "McpTMFPlugin";


    public static final String Camera = "Camera";

    public static final String START_CLEAN_PATCHES = "startCleanPatches";
    public static final String GET_GUID = "getGUID";
    public static final String API_TESTMETHOD = "testMethod";

    private static McpTMFPlugin instance;

    private final Object initializationLock = new Object();
    private Handler handler = new Handler(
            Looper.getMainLooper());


    private Context context;
    private Activity mActivity;
    public static String taskId;

    /**
     * Shared by all query methods: each call replaces it with its own result, so it reflects only
     * the latest query.
     */
    public static List<Picture> pictures;
    boolean isregister;


    Map datPicsMap;

    String picapiname;

    String apiName = "";

    /**
     * Only the first object constructed is kept as instance until setInstanceNull is called.
     */
    public McpTMFPlugin(Activity activity) {
        context = activity;
        mActivity = activity;
        if (instance == null) {
            instance = this;
        }
    }

    public static void setInstanceNull() {
        instance = null;
    }

    /**
     * Returns one Base64 string per unsent picture of the task, in query order; with no matching
     * picture it returns an empty list, never null.
     */
    public static List<String> getpicturepath(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        // Converted values go back under their existing keys, so the map gains no keys while it is
        // iterated; the caller's map is changed as a side effect.
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                // Round-trips the value through Gson JSON text so nested lists and maps become
                // org.json types; for example, the list [1, 2] becomes a JSONArray of two numbers.
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            // The cast throws ClassCastException for a key that is not a String.
            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        // A missing taskId gives null; a value that is not a String throws ClassCastException.
        taskId = (String) args.get("taskId");
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.taskId, taskId).
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                // Each image is decoded from the path part of its stored URI, then Base64-encoded;
                // BitmapFactory.decodeFile gives null for a file it cannot decode.
                String finalDataString = Base64Utils.bitmapToBase64(BitmapFactory.decodeFile(Uri.parse(pictures.get(i).imageUri).getPath()));
                thispictures.add(finalDataString);
            }
        }
        return thispictures;
    }


    //按taskId查询update为false的图片
    public static List<Picture> getpicture(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        taskId = (String) args.get("taskId");
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.taskId, taskId).
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {

        }
        // Returns the same list object now held in the static pictures field.
        return pictures;
    }


    //按taskId和scheduleType 777查询update为false的图片
    public static List<Picture> getfeichepicture(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        taskId = (String) args.get("taskId");
        // Same as getpicture, with one more filter on the fixed scheduleType value.
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.taskId, taskId).
                equal(Picture_.scheduleType, "777").
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {

        }
        return pictures;
    }

    //按taskId和scheduleType 999查询update为false的图片
    public static List<Picture> getchexianpicture(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        taskId = (String) args.get("taskId");
        // Differs from getfeichepicture only in the scheduleType value it matches.
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.taskId, taskId).
                equal(Picture_.scheduleType, "999").
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {

        }
        return pictures;
    }


    /*******************************
     * 通过Typename获取图片路径
     *********************************/
    public static List<String> getpicturepathbytypename(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        // Matches by typeName across all tasks and leaves the static taskId unchanged.
        String typename = (String) args.get("typeName");
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.typeName, typename).
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                String finalDataString = Base64Utils.bitmapToBase64(BitmapFactory.decodeFile(Uri.parse(pictures.get(i).imageUri).getPath()));
                thispictures.add(Uri.parse(pictures.get(i).imageUri).getPath());
            }
        }
        return thispictures;
    }

    //按typeName查询update为false的图片
    public static List<Picture> getpicturebytypename(Map args) throws JSONException {
        List<String> thispictures = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        Set entries = args.entrySet();
        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (entry.getValue() instanceof ArrayList) {
                String str1 = new Gson().toJson(entry.getValue());
                JSONArray jsonObject = new JSONArray(str1);
                args.put(entry.getKey(), jsonObject);
            }

            if (entry.getValue() instanceof HashMap) {
                String str = new Gson().toJson(entry.getValue());
                JSONObject jsonObject = new JSONObject(str);
                args.put(entry.getKey(), jsonObject);
            }

            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
        }
        String typename = (String) args.get("typeName");
        // Same lookup as getpicturepathbytypename, but returns the Picture records themselves.
        pictures = DBManager.getPictureQueryBuilder().
                equal(Picture_.typeName, typename).
                equal(Picture_.update, false).
                build().find();
        if (pictures != null && pictures.size() > 0) {

        }
        return pictures;
    }
}
