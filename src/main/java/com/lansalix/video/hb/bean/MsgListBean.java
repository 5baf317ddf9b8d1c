/*
 * Wraps a list of MsgBean entries and a status string; data may be null.
 */
package com.lansalix.video.hb.bean;

import java.util.List;

public class MsgListBean {
    public List<MsgBean> data;
    public String sts;
}
