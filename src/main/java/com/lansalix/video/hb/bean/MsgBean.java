/*
 * Public-field message record. Its booleans default to false and decide which buttons and options
 * MsgDialog shows.
 */
package com.lansalix.video.hb.bean;

public class MsgBean {
    public String content;
    public String createTime;
    public String id;
    public String status;
    public String sts;
    public String title;
    public String webUrl;
    public boolean isMsg;
    public boolean isHisMsg;//是否是历史消息
}
