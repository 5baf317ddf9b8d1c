// Stand-in for the LLVision GLXSS Glass3 SDK (glasses recording events).
package com.llvision.glass3.core.camera.client;

public interface RecordStatusListener {
    void onCameraRecordPrepared();

    void onCameraRecordPaused();

    void onCameraRecordResume();

    void onCameraRecordStoped();

    void onCameraRecordError(int code);
}
