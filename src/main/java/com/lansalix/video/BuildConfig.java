package com.lansalix.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lansalix.video";
  public static final String BUILD_TYPE = "release";

  /** 业务服务地址 */

  public static final String businessAddress = "203.0.113.10";
  /** 视频头端地址 */
  public static final String videoAddress = "203.0.113.10";

  /** 区号 */
  public static final String videoArea = "1";

  /** 业务服务端端口 */
  public static final String businessPort = "9443";
  
  /** 视频头端端口 */
  public static final String videoPort = "9143";
}
