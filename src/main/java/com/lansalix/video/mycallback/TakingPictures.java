/*
 * Callback pair reporting a picture-taking result string or the exception that ended it.
 */
package com.lansalix.video.mycallback;

public interface TakingPictures {
    void setTakingRespone(String string);
    void setTakingErroe(Exception arg);
}
