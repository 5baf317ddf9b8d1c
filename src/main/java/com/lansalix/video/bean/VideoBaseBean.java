/*
 * Wraps a code and msg with one nested VideoResultBean; no logic.
 */
package com.lansalix.video.bean;

public class VideoBaseBean {

    public String code;
    public String msg;
    public VideoResultBean videoResult;
}
