package com.codersun.fingerprintcompat;

/** Stand-in for the codersun FingerprintCompat library (not served): told when the enrolled fingers changed. */
public abstract class AonFingerChangeCallback {
    protected abstract void onFingerDataChange();
}
