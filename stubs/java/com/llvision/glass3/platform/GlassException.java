// Stand-in for the LLVision GLXSS Glass3 SDK (service errors).
package com.llvision.glass3.platform;

public class GlassException extends Exception {
    public GlassException(String message) {
        super(message);
    }
}
