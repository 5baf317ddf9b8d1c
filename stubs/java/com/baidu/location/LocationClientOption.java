package com.baidu.location;

/** Stand-in for the Baidu location SDK (not served): what a fix should carry. */
public class LocationClientOption {
    boolean needAddress, openGps;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
