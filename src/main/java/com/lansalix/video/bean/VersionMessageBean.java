/*
 * Holds version-check fields as public Strings, including force, with no logic.
 */
package com.lansalix.video.bean;

public class VersionMessageBean {

    public String sts;
    public String desc;
    public String downUrl;
    public String versionCode;
    public String force;

}
