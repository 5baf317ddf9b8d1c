/*
 * Rounds a double half-up to newScale decimal places and returns it as a string.
 */
package com.dorlarex.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字的工具类
 */
public class NumberUtils {
   public static String forShortBynewScale(double tax,int newScale){
       // Going through String.valueOf keeps the short decimal form, so 2.345 at scale 2 becomes
       // "2.35"; new BigDecimal(2.345) would hold the binary value just below it and give 2.34.
       BigDecimal bigDecimal=new BigDecimal(String.valueOf(tax));
       BigDecimal result= bigDecimal.setScale(newScale,RoundingMode.HALF_UP);
       return  result.toString();
   }
}
