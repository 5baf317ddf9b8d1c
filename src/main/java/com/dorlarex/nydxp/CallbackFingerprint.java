/*
 * Callback that receives a fingerprint result as one string.
 */
package com.dorlarex.nydxp;

public interface CallbackFingerprint {
    void getfingerpirintresult(String result);
}
