/*
 * Integer codes for flash modes and autofocus states; each group uses consecutive values,
 * 10003–10006 and 10017–10020, so the two sets never overlap.
 */
package com.dorlarex.nydxp.camera2.common;

public class Constants {

	public static final int FLASH_AUTO = 10003;
	public static final int FLASH_ON = 10004;
	public static final int FLASH_OFF = 10005;
	public static final int FLASH_FLARE = 10006;

	/** AF状态 */
	public static final int FOCUS_FOCUSING = 10017; // 正在对焦
	public static final int FOCUS_SUCCEED = 10018; // 焦点锁定成功
	public static final int FOCUS_INACTIVE = 10019; // 未开始确定焦点
	public static final int FOCUS_FAILED = 10020; // 自动对焦失败

}
