/*
 * Builds the server URLs the app calls from connection settings kept in SpUtils, under keys such
 * as businessAddress, businessPort, videoAddress, agentAddress and projectName. APIConfig keeps no
 * copy of these values: each URL getter reads them through the app instance from VideoOptions, so
 * a changed setting applies to the next URL built. getIp picks the scheme and base path from the
 * project name, and most endpoint getters append a fixed path to it. The video, agent,
 * claim-status and app-update URLs are built separately. The same project name drives the checks
 * getIsZb, getIsJiZhong and getIsBeiFenIp.
 */
package com.lansalix.video.config;

import android.text.TextUtils;
import android.util.Log;

import com.lansalix.video.VideoOptions;
import com.lansalix.video.util.SpUtils;

public class APIConfig {
    private final static String TAG = "APIConfig";
    private static APIConfig apiConfig;

    /**
     * 省级版本
     */
    public final static String PROVINCIAL = "videosurvey";
    /**
     * 总公司版本
     */
    public final static String HEADQUARTERS = "cxh";

    public static boolean REKEASE;
    public final static String TEST = "xlc/cxh2";// 测试环境

    private static SpUtils sp;


    private APIConfig() {

    }

    /**
     * Creates the instance on first call; the second null check inside the lock stops a thread
     * that was waiting on the lock from creating another instance.
     */
    public static APIConfig getInstance() {

        if (apiConfig == null) {
            synchronized (APIConfig.class) {// 双重检查单例
                if (apiConfig == null) {
                    apiConfig = new APIConfig();
                }
            }
        }
        return apiConfig;
    }

    
     //判断录屏地址ip+port 是否为空
    public boolean getIpIsEmpty(){
        String ip = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("videoAddress", "");
        String prot = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("videoPort", "");
        // Missing keys come back as the empty default, so an unset address or port counts as
        // empty, the same as a stored blank value.
        return 	ip == null || prot == null || ip.isEmpty() || prot.isEmpty();
    }

   // 获取录屏的ip+port
    public String getVideoIp() {
        String ip = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("videoAddress", "");
        String prot = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("videoPort", "");
        Log.d(TAG, "getVideoIp: "+"https://"+ ip + ":" + prot +"/proxies");
        if (SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "").equals(TEST)){
            return "https://" + ip + ":" + prot +"/proxies" ;
        }else{
            return "https://"+ ip + ":" + prot +"/proxies";
        }
    }

    // 获取agent的websocket地址
    public String getAgentIp() {
        String ip = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("agentAddress", "");
        String prot = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("agentPort", "");
        String projectName = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "");
        // Only the TEST project yields a wss URL ending in /room; PROVINCIAL and any other name,
        // including an unset one, yield an empty string.
        if (projectName.equals(TEST)){
            return "wss://"+ ip + ":" + prot + "/room";
        }else if (projectName.equals(PROVINCIAL)){
            return "";
        }
        return "";
    }

    // 根据项目名拼接业务服务地址
    public String getIp() {
        String ip = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("businessAddress", "");
        String prot = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("businessPort", "");
        String projectName = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "");
        TextUtils.isEmpty("zt/zxlp/ciap-server");
        if (projectName.equals(TEST)){
            String ip2 = "http://" + ip + ":" + prot + "/ciap";
            return ip2;
        }else if(projectName.equals(PROVINCIAL)){
            String ip3 =  "https://" + ip + ":" + prot + "/videosurvey";
            return ip3 ;// 省级版本
        }
        return "https://" + ip + ":" + prot + "/zt/zxlp/ciap-server";
    }

    /**
     * 判断业务地址 ip+port 是否为空
     */
    public boolean getIpAddress(){
        String ip = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("businessAddress", "");
        String prot = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("businessPort", "");
        // True when either stored business value is empty; absent keys come back as the empty
        // default and so also count as empty.
        return ip.isEmpty()||prot.isEmpty();
    }

    /**
     * 判断是否为北分
     */
    public boolean getIsBeiFenIp(String userId) {
        // The length check must come first so that substring cannot fail; "110456" passes the
        // prefix test but returns true only under the HEADQUARTERS project, while "11" or "120456"
        // return false at once.
        if ((userId.length() >= 3) && (userId.substring(0, 3).equals("110"))){
            if (getIsJiZhong()){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为省级版
     */
    public boolean getIsZb() {
        if (SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "").equals(PROVINCIAL)) {
            return true;
        }
        return false;
    }

    // 判断是否为总公司版
    public boolean getIsJiZhong() {
        String str = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "");
        if (str.equals(HEADQUARTERS)) {
            return true;
        }
        return false;
    }

    //登录接口
    public String getLGOIN() {
        if (SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "").equals(PROVINCIAL)){
            return getIp()+(Config.isCustom ? "/login/garageAppELogin" : "/login/garageLogin");
        }else {
            return (getIp() + "/repairLogin/appLogin");
        }
    }

    // 获取未核损中的案件
    public String getCASELIST() {
        // This and the endpoint getters below call getIp each time, so they follow the current
        // project's scheme and base path without being rebuilt.
        return getIp() + "/case/fetchCaseList";
    }

    // 获取理赔未核损中的案件详情
    public String getXIEPEICASEDETAILS() {
        return getIp() + "/case/xiepeiCaseInfo";
    }

    // APP上传照片
    public String getIMGUPLOAD() {
        return getIp() + "/upload/XiepeiTask";
    }

    // 理赔的视频上传接口
    public String getVIDEOUPLOADUPLOAD() {
        return getIp() + "/upload/VideoPicture";
    }

    // 核损的创建视频案件
    public String getCREATEVIDEOCASE() {
        return getIp() + "/case/xiepeiCreateCase";
    }

    // 上传理赔截止到上传照片的状态
    public String getUpdateLipeiStatus() {
        String projectName = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("projectName", "");
        // SpUtils "lipeiStatusAddress" (scheme://host:port) replaces the given address when set
        String address = projectName.equals(APIConfig.TEST) ? "http://203.0.113.10:3627" : "http://203.0.113.11:9003";
        return SpUtils.getInstance(VideoOptions.getAppInstance()).getString("lipeiStatusAddress", address) + "/xlcpt/app/ezs/updateLipeiStatus";
    }

    // 获取坐席个数
    public String getGETZUOXICOUNT() {
        return getIp() + "/userList/getOnlineSeatNum";
    }

    // 理赔的未完成案件列表
    public String getUnfinishedCase() {
        return getIp() + "/case/xiepeiFetchNgCaseList";
    }

    // 理赔重连
    public String getReconnectCase() {
        return getIp() + "/case/xiepeiReconnectCase";
    }

    // 检查版本更新
    public String getVersionCheck() {
        return getIp() + "/version/xiepeiServiceCheck";
    }

    // 排队显示用户列表
    public String getUserList() {
        return getIp() + "/userList/getBeforeList";
    }

    // 获取任务状态
    public String getTaskState() {
        return getIp() + "/case/xiepeiGetTaskStatus";
    }

    // 轮询查询排队坐席和任务状态
    public String getVIDEOTASKSTATE() {
        return getIp() + "/case/loopFindTaskStatus";
    }

    // 结束任务时，通知后台接口
    public String getENDVIDEOTASK() {
        return getIp() + "/case/endVideoTask";
    }

    // 取消任务
    public String getCancleTask() {
        return getIp() + "/case/cancelVideoTask";
    }

    // 修改密码
    public String getUpdataPassword() {
        return getIp() + "/user/modifyPw";
    }
    //修改手机号
    public String getModifyPhone(){
        return getIp() + "/user/modifyPhone";
    }

    //退出登录接口
    public String getLogout(){
        // Shares the /repairLogin prefix with getLGOIN and getLGOINNEW, so it sits under the base
        // path that getIp chooses for the project.
        return getIp()+"/repairLogin/logout";
    }

    // 查询品牌列表
    public String getBrandRange() {
        return getIp() + "/newRules/getBrandRange";
    }

    // 查询车企
    public String getAccCom() {
        return getIp() + "/newRules/findDictByUser";
    }

    // 查询新版本
    public String getAppUpdate() {
        // SpUtils "appUpdateAddress" (scheme://host:port) replaces the given address when set
        String address = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("appUpdateAddress", Config.isCustom ? "https://203.0.113.12:9443" : "http://203.0.113.11:9003");
        // The path suffix depends only on Config.isCustom, so a stored override address still gets
        // the isCustom-dependent path appended to it.
        return address + (Config.isCustom ? "/videosurvey/version/getVersion?appName=com.dorlarex.Ezhushou" : "/xlcpt/app/ezsFindDownloadInfo");
    }
    // 切换账号登录
    public String getLGOINNEW() {
        return getIp() + "/repairLogin/appLoginNew";
    }

    // 已结案案件列表
    public String getCloseCaseList() {
        return getIp() + "/case/fetchCloseCaseList";
    }

    // 案件搜索
    public String searchList() {
        return getIp() + "/case/searchCaseList";
    }

    // 创建照片定损任务
    public String getCreateTask() {
        return getIp() + "/case/createTask";
    }

    // 系统消息
    public String getSystemMessage() {
        return getIp() + "/message/getSystemMessage";
    }

    // 消息已读
    public String setMessageRemind() {
        return getIp() + "/message/setMessageRemind";
    }

    // 上传常用位置
    public String getUpdateAppLocation() {
        return getIp() + "/user/updateAppLocation";
    }
}
