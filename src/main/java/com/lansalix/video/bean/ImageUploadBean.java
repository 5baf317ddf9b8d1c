package com.lansalix.video.bean;

/**
 * The answer to a photo upload: sts "0" stored, "1" failed, "2" the photo time is wrong.
 */
public class ImageUploadBean {
    /**
     * sts is a String code, compared as text such as "0", not as a number.
     */
    private String sts;
    private String taskId;
    private String msg;

    public String getSts() {
        return sts;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMsg() {
        return msg;
    }
}
