/*
 * PictureType for the offline gallery: it passes the gallery label as both of the first two
 * constructor arguments with an 800 limit, and its filter keeps pictures whose photoType and
 * typeName both equal that label.
 */
package com.dorlarex.nydxp.camera2.data;

import io.objectbox.query.QueryBuilder;

public class OfflineType extends PictureType {

    public final static int OFFLINE_LIMIT = 800;

    public OfflineType() {
        super(PictureManager.OFFLINE_GALLERY, PictureManager.OFFLINE_GALLERY, OFFLINE_LIMIT);

    }

    @Override
    protected QueryBuilder<Picture> filter(QueryBuilder<Picture> builder) {
        return builder.equal(Picture_.photoType, PictureManager.OFFLINE_GALLERY)
                .equal(Picture_.typeName, PictureManager.OFFLINE_GALLERY);
    }
}
