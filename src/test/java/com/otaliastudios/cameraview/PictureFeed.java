package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * Test side of the camera device: Robolectric's camera hands over no picture, so a JPEG is given
 * to a CameraView the way its engine gives a capture, through the view's own dispatch, which
 * builds the PictureResult and calls the listeners on the main thread.
 */
public final class PictureFeed {
    private PictureFeed() {}

    /**
     * Format is always JPEG and facing always BACK. Width and height are stored as given and are
     * not read from the bytes.
     */
    public static void deliver(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
