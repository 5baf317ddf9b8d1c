/*
 * Single-method callback that receives one finished log line as text.
 */
package com.sohu.jch.rloud.util;

public interface NBMLogCatCallBack {
     public void logging(String msg);
}
