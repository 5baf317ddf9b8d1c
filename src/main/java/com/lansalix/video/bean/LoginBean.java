/*
 * Holds the reply to a login. It contains account and group data, the token, dispatch and
 * allocation settings, switches kept as string codes, an appVersion record, a DictBean of
 * sceneType strings, and lists of sub-accounts. All fields are public and are set from outside;
 * the class only adds toString methods, which print each level as nested text.
 */
package com.lansalix.video.bean;

import java.util.List;

public class LoginBean {


    public DictBean dict;
    public String group;
    public String appId;
    public String pictureDispatchType;//图片超时派单规则（0不处理，1移交公海，2派给本人[默认])
    public String videoDispatchType;
    public String groupName;
    public String sts;
    public String token;
    public String userCompany;
    public String userContact;
    public String userId;
    public String userName;
    public String isuploadjs;
    public String hangupP;
    public String groupExt1;//组织号
    public String usertype;
    public String taskeBeyondStatus;
    public String uacLon;
    public String uacLat;
    public String expireDate;//（到期时计数板变）到期时间 永久账号 为空
    public String allocationRule; //（0后进先出；1先进先出 ; 2价高先出；）
    public String primaryUserName;//    主坐席名字

    public VersionBean appVersion;
    public List<String> sonCmpUserList;//是空数组，不是null
    /**
     * The field and its element type share the name sonUserList, which Java allows because type
     * names and variable names are looked up separately.
     */
    public List<sonUserList> sonUserList;//子账号
    public String isConfirmation;//损失确认入口（"1"显示）
    public String isRemind;//是否提醒系统消息（"0"不提醒）
    public String videoSwitch;//视频开关（1：开启，0：关闭)）（全局）
    public String estimateMoneyFlag;
    public String msg;
    public String isInputCaseNo;

    @Override
    public String toString() {
        // Prints appVersion under the label version. The fields from sonCmpUserList through
        // estimateMoneyFlag, and isInputCaseNo, are not part of the text.
        return "LoginBean{" +
                "dict=" + dict +
                ", group='" + group + '\'' +
                ", appId='" + appId + '\'' +
                ", pictureDispatchType='" + pictureDispatchType + '\'' +
                ", videoDispatchType='" + videoDispatchType + '\'' +
                ", groupName='" + groupName + '\'' +
                ", sts='" + sts + '\'' +
                ", token='" + token + '\'' +
                ", userCompany='" + userCompany + '\'' +
                ", userContact='" + userContact + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", isuploadjs='" + isuploadjs + '\'' +
                ", hangupP='" + hangupP + '\'' +
                ", groupExt1='" + groupExt1 + '\'' +
                ", usertype='" + usertype + '\'' +
                ", taskeBeyondStatus='" + taskeBeyondStatus + '\'' +
                ", uacLon='" + uacLon + '\'' +
                ", uacLat='" + uacLat + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", allocationRule='" + allocationRule + '\'' +
                ", primaryUserName='" + primaryUserName + '\'' +
                ", version=" + appVersion +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Wraps the list of sceneType strings; its toString is embedded in LoginBean's output.
     */
    public static class DictBean {

        public List<String> sceneType;

        @Override
        public String toString() {
            return "DictBean{" +
                    "sceneType=" + sceneType +
                    '}';
        }
    }

    public static class VersionBean {

        public String desc;
        public String apkUrl;
        public String version;
        public String force;
        public String versionCode;
        public String iosVersionCode;
        public String iosVersion;

        @Override
        public String toString() {
            // Prints apkUrl under the label downUrl; version, iosVersionCode and iosVersion are
            // not printed.
            return "VersionBean{" +
                    "desc='" + desc + '\'' +
                    ", downUrl='" + apkUrl + '\'' +
                    ", force='" + force + '\'' +
                    ", versionCode='" + versionCode + '\'' +
                    '}';
        }
    }


    /**
     * Lower-case class name used as the element type of the sonUserList field; each entry holds
     * only an account string.
     */
    public static class sonUserList {
        public String account;
    }
}
