/*
 * Holds one chat message text together with the type code explained beside that field.
 */
package com.lansalix.video.bean;

public class CaseFeeRoomChatMessageBean {
    public String message;
    public String type;//-1代表是空白文本，0代表发送者的文本，1代表接受者的文本
}
