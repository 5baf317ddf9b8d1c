package com.dorlarex.nydxp.camera2.dataevent;

import java.io.File;

/**
 * Where an ImageWorker writes a photo and whom it tells.
 */
public interface ImageWorkerContext {
    /** The photo file and its thumbnail file. */
    File[] createImageFile();

    /**
     * ImageSaver delivers this on the main thread; the other two methods run on the saving thread.
     */
    void onFileSaved(File file, File thumbnail);

    boolean preCheck(byte[] bytes);
}
