/*
 * Callback that receives a location string; XpApp reads it as JSON.
 */
package com.dorlarex.nydxp;

public interface CallbackLocation {
    void getLoction(String result);
}
