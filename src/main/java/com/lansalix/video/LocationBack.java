/*
 * Callback interface that receives a location as a string.
 */
package com.lansalix.video;

public interface LocationBack {
    void callBack(String location);
}
