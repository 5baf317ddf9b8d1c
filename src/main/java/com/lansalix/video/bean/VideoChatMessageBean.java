/*
 * Carries five public String fields for a chat message; no logic.
 */
package com.lansalix.video.bean;

public class VideoChatMessageBean {

    public String to;
    public String mode;
    public String roomcode;
    public String user;
    public String type;
}
