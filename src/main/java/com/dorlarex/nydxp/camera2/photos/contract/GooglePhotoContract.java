package com.dorlarex.nydxp.camera2.photos.contract;

/**
 * Contract of the photo-album screen; the offline album declares a Presenter field and uses none.
 */
public interface GooglePhotoContract {
    /**
     * This declares nothing; it only types the album's Presenter field.
     */
    interface Presenter {
    }
}
