package com.dorlarex.nydxp.camera2.dataevent;

import android.media.ImageReader;

/**
 * EventBus events of a captured image: the camera's reader holds a new frame, or a file was
 * written.
 */
public class ImageAvailableEvent {
    public static class ImageReaderAvailable {
        /**
         * The reader itself is passed on, not a frame; a subscriber must acquire the image and
         * close it.
         */
        private final ImageReader imageReader;

        public ImageReaderAvailable(ImageReader imageReader) {
            this.imageReader = imageReader;
        }

        public ImageReader getImageReader() {
            return imageReader;
        }
    }

    public static class ImagePathAvailable {
        /**
         * Null until setImagePath is called.
         */
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
