/*
 * Describes the Picture entity to ObjectBox: its name and entity id, each stored property with its
 * ordinal, property id and Java type, which property is the id, how to read an object's id, and
 * how to create its cursor. The single __INSTANCE owns every Property, and each EntityInfo getter
 * returns one of these static fields.
 */
package com.dorlarex.nydxp.camera2.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties of entity Picture, in the ids and order of MyObjectBox.buildEntityPicture (written
 * by hand in the shape objectbox-processor 2.9.1 gives).
 */
public final class Picture_ implements EntityInfo<Picture> {

    public static final String __ENTITY_NAME = "Picture";

    /**
     * The entity id and the property ids below are separate numberings, both starting at 1.
     */
    public static final int __ENTITY_ID = 1;

    public static final Class<Picture> __ENTITY_CLASS = Picture.class;

    public static final String __DB_NAME = "Picture";

    /**
     * Supplies the cursor ObjectBox uses to read and write Picture objects.
     */
    public static final CursorFactory<Picture> __CURSOR_FACTORY = new PictureCursor.Factory();

    /**
     * Package-private; other code reaches it through getIdGetter.
     */
    static final PictureIdGetter __ID_GETTER = new PictureIdGetter();

    /**
     * Must stay above the Property fields: static initializers run in text order, and each
     * Property takes this instance as its owner, so one declared earlier would receive null.
     */
    public final static Picture_ __INSTANCE = new Picture_();

    /**
     * Arguments are owner, ordinal, property id, Java type, name, an is-id flag and database name.
     * Ordinals count from 0 and ids from 1, so each property id here is its ordinal plus one, for
     * example taskId is ordinal 1 and id 2.
     */
    public final static Property<Picture> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Picture> taskId =
            new Property<>(__INSTANCE, 1, 2, String.class, "taskId");
    public final static Property<Picture> registno =
            new Property<>(__INSTANCE, 2, 3, String.class, "registno");
    public final static Property<Picture> checkPhotoDescription =
            new Property<>(__INSTANCE, 3, 4, String.class, "checkPhotoDescription");
    public final static Property<Picture> licenseNo =
            new Property<>(__INSTANCE, 4, 5, String.class, "licenseNo");
    public final static Property<Picture> fileTypeCode =
            new Property<>(__INSTANCE, 5, 6, String.class, "fileTypeCode");
    public final static Property<Picture> port =
            new Property<>(__INSTANCE, 6, 7, String.class, "port");
    public final static Property<Picture> carId =
            new Property<>(__INSTANCE, 7, 8, String.class, "carId");
    public final static Property<Picture> comCode =
            new Property<>(__INSTANCE, 8, 9, String.class, "comCode");
    public final static Property<Picture> macAddr =
            new Property<>(__INSTANCE, 9, 10, String.class, "macAddr");
    public final static Property<Picture> manufacturer =
            new Property<>(__INSTANCE, 10, 11, String.class, "manufacturer");
    public final static Property<Picture> cameraType =
            new Property<>(__INSTANCE, 11, 12, String.class, "cameraType");
    /**
     * photoTime and photoSize are longs and update and isSelected are booleans; all the other
     * properties except id are Strings.
     */
    public final static Property<Picture> photoTime =
            new Property<>(__INSTANCE, 12, 13, long.class, "photoTime");
    public final static Property<Picture> photoSize =
            new Property<>(__INSTANCE, 13, 14, long.class, "photoSize");
    public final static Property<Picture> photoType =
            new Property<>(__INSTANCE, 14, 15, String.class, "photoType");
    public final static Property<Picture> typeName =
            new Property<>(__INSTANCE, 15, 16, String.class, "typeName");
    public final static Property<Picture> imageUri =
            new Property<>(__INSTANCE, 16, 17, String.class, "imageUri");
    public final static Property<Picture> thumbUri =
            new Property<>(__INSTANCE, 17, 18, String.class, "thumbUri");
    public final static Property<Picture> update =
            new Property<>(__INSTANCE, 18, 19, boolean.class, "update");
    public final static Property<Picture> scheduleType =
            new Property<>(__INSTANCE, 19, 20, String.class, "scheduleType");
    public final static Property<Picture> isSelected =
            new Property<>(__INSTANCE, 20, 21, boolean.class, "isSelected");
    public final static Property<Picture> photoTreeId =
            new Property<>(__INSTANCE, 21, 22, String.class, "photoTreeId");
    public final static Property<Picture> collectFileType =
            new Property<>(__INSTANCE, 22, 23, String.class, "collectFileType");
    public final static Property<Picture> level =
            new Property<>(__INSTANCE, 23, 24, String.class, "level");
    public final static Property<Picture> collectFileTypeName =
            new Property<>(__INSTANCE, 24, 25, String.class, "collectFileTypeName");
    public final static Property<Picture> parentPhotoTreeId =
            new Property<>(__INSTANCE, 25, 26, String.class, "parentPhotoTreeId");

    /**
     * Lists all 26 properties in ordinal order, 0 to 25. The unchecked cast is needed because Java
     * cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Picture>[] __ALL_PROPERTIES = new Property[]{
        id,
        taskId,
        registno,
        checkPhotoDescription,
        licenseNo,
        fileTypeCode,
        port,
        carId,
        comCode,
        macAddr,
        manufacturer,
        cameraType,
        photoTime,
        photoSize,
        photoType,
        typeName,
        imageUri,
        thumbUri,
        update,
        scheduleType,
        isSelected,
        photoTreeId,
        collectFileType,
        level,
        collectFileTypeName,
        parentPhotoTreeId
    };

    /**
     * The same object as id, the only property created with the is-id flag set to true.
     */
    public final static Property<Picture> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Picture> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Picture>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Picture> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Picture> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Picture> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly; ObjectBox treats an id of 0 as an object not yet stored.
     */
    static final class PictureIdGetter implements IdGetter<Picture> {
        @Override
        public long getId(Picture object) {
            return object.id;
        }
    }
}
