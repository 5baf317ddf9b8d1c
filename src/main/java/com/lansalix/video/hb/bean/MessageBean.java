/*
 * Pairs an int flag with a string tag. The constructor sets both, both stay publicly writable, and
 * toString prints them.
 */
package com.lansalix.video.hb.bean;

public class MessageBean {
    public int flag;
    public String tag;

    public MessageBean(int flag, String tag) {
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "MessageBean{" +
                "flag=" + flag +
                ", tag='" + tag + '\'' +
                '}';
    }
}
