/*
 * Callback contract for string results, either plain or with status and video or case details, and
 * for errors.
 */
package com.lansalix.video.mycallback;

public interface MyStingCallBack {
    void setStringRespone(String result);
    void setStringRespone(String result, String status,String servertime,String videoId,String videoUrl,String caseJobNum);
    void setError(int errorStatus, String errorMsg, String errorResult);
}
