package top.zibin.luban;

import java.io.File;

/** Stand-in for the Luban library (not served): what a compression reports. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
