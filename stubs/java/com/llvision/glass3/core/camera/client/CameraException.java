// Stand-in for the LLVision GLXSS Glass3 SDK (camera errors).
package com.llvision.glass3.core.camera.client;

import com.llvision.glxss.common.exception.BaseException;

public class CameraException extends BaseException {
    public CameraException(String message) {
        super(message);
    }
}
