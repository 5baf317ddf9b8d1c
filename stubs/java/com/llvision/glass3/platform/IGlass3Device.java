// Stand-in for the LLVision GLXSS Glass3 SDK (a connected pair of glasses).
package com.llvision.glass3.platform;

public interface IGlass3Device {
    int getDeviceId();
}
