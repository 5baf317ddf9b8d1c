package com.dorlarex.nydxp.camera2.photos.adapter;

/**
 * Adapter type of the photo-folder list; the offline album declares a field of it and shows no
 * folder list.
 */
public class PhotoFoldersAdapter {
}
