package com.dorlarex.nydxp.camera2.photos.db;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.objectbox.ObjectBox;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/**
 * The Picture box of the store ObjectBox holds, and new queries on it.
 */
public class DBManager {
    public static Box<Picture> getPictureBox() {
        // ObjectBox.get() must already hold an opened store. Each call asks the store for the box.
        return ObjectBox.get().boxFor(Picture.class);
    }

    public static QueryBuilder<Picture> getPictureQueryBuilder() {
        return getPictureBox().query();
    }
}
