// Stand-in for the LLVision GLXSS Glass3 SDK (service and device connection events).
package com.llvision.glass3.platform;

import java.util.List;

public interface ConnectionStatusListener {
    void onServiceConnected(List<IGlass3Device> glasses);

    void onServiceDisconnected();

    void onDeviceConnect(IGlass3Device device);

    void onDeviceDisconnect(IGlass3Device device);

    void onError(int code, String msg);
}
