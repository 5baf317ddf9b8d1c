// Stand-in for the LLVision GLXSS Glass3 SDK (the camera client of the service).
package com.llvision.glass3.core.camera.client;

import com.llvision.glass3.platform.IGlass3Device;
import com.llvision.glxss.common.exception.BaseException;

public interface ICameraClient {
    ICameraDevice openCamera(IGlass3Device device, CameraStatusListener listener) throws BaseException;
}
