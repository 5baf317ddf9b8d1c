// Stand-in for the LLVision GLXSS Glass3 SDK (its base exception).
package com.llvision.glxss.common.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
