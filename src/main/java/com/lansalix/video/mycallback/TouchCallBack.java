/*
 * Callback that reports a location as a single integer tag.
 */
package com.lansalix.video.mycallback;

public interface TouchCallBack {

    void setLocation(int tag);

}
