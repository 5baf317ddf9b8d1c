package com.codersun.fingerprintcompat;

/** Stand-in for the codersun FingerprintCompat library (not served): the check's outcomes. */
public abstract class SimpleFingerCheckCallback {
    public abstract void onSucceed();

    public abstract void onError(String error);

    public abstract void onCancel();

    /** One finger did not match; the reader keeps listening. */
    public void onFailed() {
    }
}
