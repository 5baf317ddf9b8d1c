/*
 * Plain response holder with msg, sts and taskId strings, no logic.
 */
package com.lansalix.video.bean;

public class ResponeBean {
    public String msg;
    public String sts;
    public String taskId;
}
