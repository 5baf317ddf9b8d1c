/*
 * Reads device and SIM details from the Android TelephonyManager and the model name from Build,
 * for debug logging and for reporting the model. getDeviceState writes everything through
 * NBMLogCat.debug, so nothing appears in release mode or before a logger subclass exists.
 */
package com.sohu.jch.rloud.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    public static void getDeviceState(Context context) {  
        // These getters need the phone-state permission; without it some throw SecurityException,
        // and null results become the text null when concatenated.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
        String strDeviceID = "\nDeviceId(IMEI) = " + tm.getDeviceId();  
        String strDeviceSV = "\nDeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion();  
        String strLine1Number = "\nLine1Number = " + tm.getLine1Number();  
        String strNetworkCountryIso = "\nNetworkCountryIso = " + tm.getNetworkCountryIso();  
        String strNetworkOperator = "\nNetworkOperator = " + tm.getNetworkOperator();  
        String strNetworkOperatorName = "\nNetworkOperatorName = " + tm.getNetworkOperatorName();  
        String strNetworkType = "\nNetworkType = " + tm.getNetworkType();  
        String strPhoneType = "\nPhoneType = " + tm.getPhoneType();  
        String strSimCountryIso = "\nSimCountryIso = " + tm.getSimCountryIso();  
        String strSimOperator = "\nSimOperator = " + tm.getSimOperator();  
        String strSimOperatorName = "\nSimOperatorName = " + tm.getSimOperatorName();  
        String strSimSerialNumber = "\nSimSerialNumber = " + tm.getSimSerialNumber();  
        String strSimState = "\nSimState = " + tm.getSimState();  
        String strSubscriberId = "\nSubscriberId(IMSI) = " + tm.getSubscriberId();  
        String strVoiceMailNumber = "\nVoiceMailNumber = " + tm.getVoiceMailNumber();  
          
        // One string with each value on its own line after its label.
        String total = strDeviceID+strDeviceSV+strLine1Number+strNetworkCountryIso+ strNetworkOperator  
                +strNetworkOperatorName+strNetworkType+strPhoneType+strSimCountryIso+strSimOperator  
                +strSimOperatorName+strSimSerialNumber+strSimState+strSubscriberId +strVoiceMailNumber;  
        NBMLogCat.debug(total);
        
        // MODEL is a static field of Build, so the instance adds nothing; the value equals
        // Build.MODEL.
        final Build bd = new Build();
        NBMLogCat.debug("bd : "+bd.MODEL);
    }  
    
    public static String getDeviceType(){
        final Build bd = new Build();
        return bd.MODEL;
    }
}
