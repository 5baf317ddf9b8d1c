// Stand-in for the FaceUnity SDK's native wrapper (face tracking and beauty rendering). It holds no
// licence: fuSetup always refuses, so no item is made and no image is changed.
package com.faceunity.wrapper;

public class faceunity {
    /** Returns 0: the SDK is not set up (no licence here). */
    public static int fuSetup(byte[] v3data, byte[] ardata, byte[] authdata) {
        return 0;
    }

    public static int fuCreateItemFromPackage(byte[] data) {
        return 0;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return 0;
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return 0;
    }

    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items, int flags) {
        return 0;
    }

    public static void fuDestroyItem(int item) {
    }
}
