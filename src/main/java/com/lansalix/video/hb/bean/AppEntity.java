/*
 * Seven public string fields, null until assigned; no logic or validation.
 */
package com.lansalix.video.hb.bean;

public class AppEntity {
    public String msg;
    public String sts;
    public String version;
    public String versionCode;
    public String apkUrl;
    public String ipaUrl;
    public String force;
}
