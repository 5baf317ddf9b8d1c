/*
 * Holds process-wide session state behind one lazily created instance: user and login data,
 * location, the current task, and photo size settings, next to static preference keys and
 * call-type codes. The user-id, name, hangupP and groupExt1 getters fall back to SpUtils
 * preferences when their field is null or empty. initImage and cleckImage run on the shared pool:
 * each reads a JSON map of recording paths from the private file "PICCIMAGE" through load, merges
 * or filters it against the record directory listing, and writes it back through save.
 */
package com.lansalix.video.config;

import android.content.Context;
import android.util.Log;

import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 配置管理类
 */

public class Config {
    private static final String TAG = "Config";
    /**
     * The single instance from getInstance; the chaining setters return this field, not this.
     */
    public static Config config;
    public static final int PASSIVECALL = 2;//被动呼叫（呼入）
    public static final int INITIATIVECALL = 1;//主动呼叫（呼出）
    public static final String SUBACCOUNT = "subAccount";
    public static final String ALLOCATIONRULE ="allocationRule" ;
    public static final String EXPIREDATE = "expireDate";

    public static final String CARNUMBERPREFIX = "CARNUMBERPREFIX";
    public static final String CASENUMBERPREFIX = "CASENUMBERPREFIX";

    /**
     * WIDTH and HRIGHT are mutable statics: 640x480 by default, switched to 1280x720 by
     * enhancePhotograph and back by photographRecover, so every reader sees the last switch.
     */
    public static int WIDTH = 640;
    public static int HRIGHT = 480;
    public static final int RESULTCODE = 1111;
    public static final String channelCode = "100001";
    public static final String channelFlag = "1";
    public static final boolean isCustom = false;

    public static final String privateKey = "YOUR_PRIVATE_KEY";
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyTUfEd4cn/mMD++cm8YFR7PHXo5Vr8yKPaf1spTLSJDW0mRRSd3Ni8VmxNvwQeOwf+C1GMQb1nL5Eb0Zo+euust4+0Q/YaGKHmi8yOaoY+JeIKzjGqUilhUXqURTTf7j4eO9L2z63jIVMaTNQoT0DdVHTBGi6YaEBSezCXqz6zlN77uUGH2jf3K5f59XsLUNddEakQVJtZ7uS0SjDpBF1eW6QB8oYvOqXRsQKngYEBHtTJ6AL5j1H3B63t5rg1mMPcZeMF+CqSbtJ+C5sBUpKEeQLaIZb39cnkKayOXxKSfJFPpvgRUlbTJAITfKEcVOD2CLLuCwQgFg0YH7BlUetwIDAQAB";
    public static final int pushMessage = 10000;
    //user info
    public static final String USERNAME = "userName";
    public static final String USERTOKEN = "userToken";
    public static final String USERID = "userId";
    public static final String HANGUPP = "hangupP";
    public static final String GROUPEXT1 = "groupExt1";
    public static final String AUTOINFO = "AUTOINFO";
    public static final String CAMERACONFIG = "CAMERACONFIG";
    public static final String USERMESSAGE = "userInfo";
    public static final String ERRORCASE = "exceptionCase";
    public static final int VIDEOROOOM = 1;//视频专业
    public static final int AUDIOROOOM = 2;//机务
    public static final int VIDEOFEEROOM = 4;//视频收费

    public static final int versionCode = 2;
    private String dispatchType;
    /**
     * getEzsEntity returns an entity with default field values until setEzsEntity replaces it.
     */
    private EzsEntity ezsEntity = new EzsEntity();//已接通的任务 (empty until the host hands one over)
    private String isEP;
    private String vin;
    private String dealerCode;
    /**
     * Holds the literal "token" until setUploadToke is called.
     */
    private String uploadToke = "token";
    private String address;//上传位置信息 地址
    private String latitude; //纬度
    private String longitude;//经度
    private LoginBean loginBean;
    private String userid;
    private String userName;
    private String hangupP;
    private String groupExt1;
    /**
     * Created on the first getThreadPool call and then reused.
     */
    private static ThreadPoolExecutor threadPool;
    /**
     * 崩溃日志目录
     */
    public static String crashPath = Constants.getRecordPath() + "/crash/";
    /**
     * No bounds are checked by setMaxSize.
     */
    static int maxSize = 200;
    private Config() {
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public EzsEntity getEzsEntity() {
        return ezsEntity;
    }

    public void setEzsEntity(EzsEntity ezsEntity) {
        this.ezsEntity = ezsEntity;
    }

    public String getIsEP() {
        return isEP;
    }

    public void setIsEP(String isEP) {
        this.isEP = isEP;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getUploadToke() {
        return uploadToke;
    }

    public void setUploadToke(String uploadToke) {
        this.uploadToke = uploadToke;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public static void setMaxSize(int maxSize1) {
        maxSize = maxSize1;
    }

    public static int getMaxSize() {
        return maxSize;
    }

    public static void enhancePhotograph() {
        WIDTH = 1280;
        HRIGHT = 720;
    }

    public static void photographRecover() {
        WIDTH = 640;
        HRIGHT = 480;
    }

    public static Config getInstance() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    /**
     * Returns null when no user JSON is stored; otherwise parses it with GsonUtil and caches the
     * result in loginBean, replacing whatever setLoginBean stored.
     */
    public LoginBean getLoginBean(Context mContext) {
        String userInfo = SpUtils.getString(mContext, USERMESSAGE);
        Log.d(TAG, "getLoginBean: " + userInfo);
        if (userInfo == null) {
            return null;
        }
        // Reads the preference a second time instead of reusing userInfo.
        loginBean = GsonUtil.fromJson(LoginBean.class, SpUtils.getString(mContext, USERMESSAGE));
        return loginBean;
    }

    /**
     * Returns true and shows a toast when the bean is null, so callers can call it right after
     * getLoginBean and stop on true.
     */
    public boolean checkUserIsEmpty(LoginBean loginBean) {
        if (loginBean == null) {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "用户信息异常，请重新登录");
            return true;
        } else {
            return false;
        }
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    /**
     * 获取子账号 id
     */

    public String getUserid() {
        // An empty stored value yields "", which counts as missing, so each later call reads the
        // preference again.
        if (userid == null || "".equals(userid)) {
            userid = SpUtils.getInstance(VideoOptions.getAppInstance()).getString(Config.USERID,"");
        }
        return userid;
    }

    /**
     * Sets only the in-memory field; the value is not written to preferences.
     */
    public Config setUserId(String userId) {
        this.userid = userId;
        return config;
    }

    public String getUserName() {
        if (userName == null || "".equals(userName)) {
            userName = SpUtils.getInstance(VideoOptions.getAppInstance()).getString(Config.USERNAME,"");
        }
        return userName;
    }

    public Config setUserName(String userName) {
        this.userName = userName;
        return config;
    }

    public String getHangupP() {
        if (hangupP == null || "".equals(hangupP)) {
            hangupP = SpUtils.getInstance(VideoOptions.getAppInstance()).getString(Config.HANGUPP,"");
        }
        return hangupP;
    }

    public Config setHangupP(String hangupP) {
        this.hangupP = hangupP;
        return config;
    }

    public Config setGroupExt1(String groupExt1) {
        this.groupExt1 = groupExt1;
        return config;
    }

    public String getGroupExt1() {
        if (groupExt1 == null || "".equals(groupExt1)) {
            groupExt1 = SpUtils.getInstance(VideoOptions.getAppInstance()).getString(Config.GROUPEXT1,"");
        }
        return groupExt1;
    }


    /**
     * 获取线程池
     * @return
     */
    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = new ThreadPoolExecutor(5, 5,0L, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>());
        }
        return threadPool;
    }

    /**
     * Static collections shared by every user of Config, never cleared in this class.
     */
    public static HashSet<String> peerSet = new HashSet<>();
    public static Map<String ,String> peerStreamSet = new HashMap<>();

    /**
     * 读取当前下载情况
     */
    public String load(Context cxt) {
        FileInputStream in = null;
        BufferedReader reader = null;
        String content = null;
        try {
            in = cxt.openFileInput("PICCIMAGE");
            reader = new BufferedReader(new InputStreamReader(in));
            content  =  reader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally; close errors are only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 保存当前图片路径
     */
    public void save(Context cxt,String cartPath) {
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE overwrites the file, so each save replaces the previous map entirely.
            out = cxt.openFileOutput("PICCIMAGE", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(cartPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds every entry of the record directory to the stored map with value "1" and keeps older
     * entries; e.g. stored {"/a":"1"} with directory holding /b saves {"/a":"1","/b":"1"}.
     */
    public void initImage(Context cxt) {
        getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String stringResult = load(cxt);
                Log.d(TAG, "run1: " + stringResult);
                Map<String, String> hashMap = GsonUtil.fromJson(HashMap.class,stringResult);

                // Null from parsing (nothing stored or unparsable) starts from an empty map so the
                // put calls below work.
                if (hashMap == null){
                    hashMap = new HashMap<String, String>();
                }
                // listFiles is not recursive; subdirectories such as the crash folder are recorded
                // as paths too.
                File Video = new File(Constants.getRecordPath());
                if (Video.exists()) {
                    File[] files = Video.listFiles();
                    if (files != null){

                        for (File file : files) {
                            Log.d(TAG, "run2: " + file.getPath());
                            Log.d(TAG, "run3: " + hashMap.get(file.getPath()));
                            hashMap.put(file.getPath(),"1");
                        }
                    }
                }

                // Prints each entry; it has no effect on the saved map.
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    String mapKey = entry.getKey();
                    String mapValue = entry.getValue();
                    System.out.println("key:"+mapKey+"---value:"+mapValue);
                }

                // The save runs on the pool thread, so the file is not yet updated when initImage
                // returns.
                save(cxt,GsonUtil.toJson(hashMap));

            }
        });
    }

    /**
     * Keeps only paths that exist in the record directory and are marked "1" in the stored map;
     * e.g. stored {"/a":"1","/c":"1"} with directory holding /a and /b saves {"/a":"1"}.
     */
    public void cleckImage(Context cxt) {
        getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String stringResult = load(cxt);
                Log.d(TAG, "run1: " + stringResult);
                Map<String, String> hashMap = GsonUtil.fromJson(HashMap.class,stringResult);
                if (hashMap == null){
                    hashMap = new HashMap<String, String>();
                }
                HashSet<String> set = new HashSet<>();

                File Video = new File(Constants.getRecordPath());
                // When the record directory does not exist, the stored map is saved back
                // unchanged.
                if (Video.exists()) {
                    File[] files = Video.listFiles();
                    if (files != null){

                        for (File file : files) {
                            Log.d(TAG, "run2: " + file.getPath());
                            Log.d(TAG, "run3: " + hashMap.get(file.getPath()));
                            if ("1".equals(hashMap.get(file.getPath()))) {
                                set.add(file.getPath());
                            }
                        }
                    }
                    // Runs even when listFiles returned null, in which case set is empty and an
                    // empty map is saved.
                    hashMap.clear();
                    for (String filePath : set) {
                        hashMap.put(filePath,"1");
                    }
                }

                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    String mapKey = entry.getKey();
                    String mapValue = entry.getValue();
                    System.out.println("key:"+mapKey+"---value:"+mapValue);
                }

                save(cxt,GsonUtil.toJson(hashMap));

            }
        });
    }
    /**
     * These four fields live only in memory and reset when the process restarts.
     */
    private String loginUserName;
    private String loginMainUserName;
    private boolean sonUser;
    private boolean systemMsgIsShow;

    /** The account logged in now: the main account or one of its sub-accounts. */
    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getLoginMainUserName() {
        return loginMainUserName;
    }

    public void setLoginMainUserName(String loginMainUserName) {
        this.loginMainUserName = loginMainUserName;
    }

    public void setSonUser(boolean sonUser) {
        this.sonUser = sonUser;
    }

    /** Whether the system message was shown already in this run. */
    public boolean isSystemMsgIsShow() {
        return systemMsgIsShow;
    }

    public void setSystemMsgIsShow(boolean systemMsgIsShow) {
        this.systemMsgIsShow = systemMsgIsShow;
    }
}
