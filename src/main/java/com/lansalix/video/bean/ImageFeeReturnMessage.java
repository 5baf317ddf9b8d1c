/*
 * Pairs an image path with a message code whose values are listed beside that field.
 */
package com.lansalix.video.bean;

public class ImageFeeReturnMessage {
    public String path;//图片名字
    public String message;//1代表本地存在这个图片，2代表服务器是有的，3代表在这个案件中是有的，4代表，案件清理过，但是选中
}
