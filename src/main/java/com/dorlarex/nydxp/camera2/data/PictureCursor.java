/*
 * Writes Picture objects into ObjectBox. put() reads each field, pairs every string with its
 * property id, and sends them to the native cursor in batches of four strings. A final call then
 * carries the object id, the last string and the four primitive fields. The first batch is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so the calls form one ordered write that ends by
 * returning the stored id. Factory builds a PictureCursor from a transaction and a native cursor
 * handle.
 */
package com.dorlarex.nydxp.camera2.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PictureCursor extends Cursor<Picture> {
    /**
     * Reads the id of a Picture through the Picture_ accessor; getId delegates to it.
     */
    private static final Picture_.PictureIdGetter ID_GETTER = Picture_.__ID_GETTER;

    /**
     * Property ids are copied from Picture_ once at class load, so put() does not look them up on
     * each call.
     */
    private final static int __ID_taskId = Picture_.taskId.id;
    private final static int __ID_registno = Picture_.registno.id;
    private final static int __ID_checkPhotoDescription = Picture_.checkPhotoDescription.id;
    private final static int __ID_licenseNo = Picture_.licenseNo.id;
    private final static int __ID_fileTypeCode = Picture_.fileTypeCode.id;
    private final static int __ID_port = Picture_.port.id;
    private final static int __ID_carId = Picture_.carId.id;
    private final static int __ID_comCode = Picture_.comCode.id;
    private final static int __ID_macAddr = Picture_.macAddr.id;
    private final static int __ID_manufacturer = Picture_.manufacturer.id;
    private final static int __ID_cameraType = Picture_.cameraType.id;
    private final static int __ID_photoTime = Picture_.photoTime.id;
    private final static int __ID_photoSize = Picture_.photoSize.id;
    private final static int __ID_photoType = Picture_.photoType.id;
    private final static int __ID_typeName = Picture_.typeName.id;
    private final static int __ID_imageUri = Picture_.imageUri.id;
    private final static int __ID_thumbUri = Picture_.thumbUri.id;
    private final static int __ID_update = Picture_.update.id;
    private final static int __ID_scheduleType = Picture_.scheduleType.id;
    private final static int __ID_isSelected = Picture_.isSelected.id;
    private final static int __ID_photoTreeId = Picture_.photoTreeId.id;
    private final static int __ID_collectFileType = Picture_.collectFileType.id;
    private final static int __ID_level = Picture_.level.id;
    private final static int __ID_collectFileTypeName = Picture_.collectFileTypeName.id;
    private final static int __ID_parentPhotoTreeId = Picture_.parentPhotoTreeId.id;

    public PictureCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, Picture_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Picture entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Picture entity) {
        String taskId = entity.taskId;
        // A null string is sent with id 0, the same id the final call uses for its unused slots,
        // so it carries no value to store.
        int __id2 = taskId != null ? __ID_taskId : 0;
        String registno = entity.registno;
        int __id3 = registno != null ? __ID_registno : 0;
        String checkPhotoDescription = entity.checkPhotoDescription;
        int __id4 = checkPhotoDescription != null ? __ID_checkPhotoDescription : 0;
        String licenseNo = entity.licenseNo;
        int __id5 = licenseNo != null ? __ID_licenseNo : 0;
        // Opens the write: the object id slot is 0 and PUT_FLAG_FIRST is set, so this call must
        // come before the others.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id2, taskId, __id3, registno, __id4, checkPhotoDescription,
                __id5, licenseNo);
        String fileTypeCode = entity.fileTypeCode;
        int __id6 = fileTypeCode != null ? __ID_fileTypeCode : 0;
        String port = entity.port;
        int __id7 = port != null ? __ID_port : 0;
        String carId = entity.carId;
        int __id8 = carId != null ? __ID_carId : 0;
        String comCode = entity.comCode;
        int __id9 = comCode != null ? __ID_comCode : 0;
        // Middle batches pass flag 0, neither first nor complete, and only add properties to the
        // write begun above.
        collect400000(this.cursor, 0, 0, __id6, fileTypeCode, __id7, port, __id8, carId, __id9, comCode);
        String macAddr = entity.macAddr;
        int __id10 = macAddr != null ? __ID_macAddr : 0;
        String manufacturer = entity.manufacturer;
        int __id11 = manufacturer != null ? __ID_manufacturer : 0;
        String cameraType = entity.cameraType;
        int __id12 = cameraType != null ? __ID_cameraType : 0;
        String photoType = entity.photoType;
        int __id13 = photoType != null ? __ID_photoType : 0;
        collect400000(this.cursor, 0, 0, __id10, macAddr, __id11, manufacturer, __id12, cameraType, __id13, photoType);
        String typeName = entity.typeName;
        int __id14 = typeName != null ? __ID_typeName : 0;
        String imageUri = entity.imageUri;
        int __id15 = imageUri != null ? __ID_imageUri : 0;
        String thumbUri = entity.thumbUri;
        int __id16 = thumbUri != null ? __ID_thumbUri : 0;
        String scheduleType = entity.scheduleType;
        int __id17 = scheduleType != null ? __ID_scheduleType : 0;
        collect400000(this.cursor, 0, 0, __id14, typeName, __id15, imageUri, __id16, thumbUri, __id17, scheduleType);
        String photoTreeId = entity.photoTreeId;
        int __id18 = photoTreeId != null ? __ID_photoTreeId : 0;
        String collectFileType = entity.collectFileType;
        int __id19 = collectFileType != null ? __ID_collectFileType : 0;
        String level = entity.level;
        int __id20 = level != null ? __ID_level : 0;
        String collectFileTypeName = entity.collectFileTypeName;
        int __id21 = collectFileTypeName != null ? __ID_collectFileTypeName : 0;
        collect400000(this.cursor, 0, 0, __id18, photoTreeId, __id19, collectFileType, __id20, level, __id21, collectFileTypeName);
        String parentPhotoTreeId = entity.parentPhotoTreeId;
        int __id22 = parentPhotoTreeId != null ? __ID_parentPhotoTreeId : 0;
        // Closes the write with PUT_FLAG_COMPLETE and the object's current id; an id of 0 asks for
        // a new one, and any other id replaces that object. Only parentPhotoTreeId remains among
        // the strings, so the other three string slots are id 0 and null. Booleans go in as 1 or
        // 0; for example, update true and isSelected false give 1 and 0.
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_COMPLETE,
                __id22, parentPhotoTreeId, 0, null, 0, null, 0, null,
                __ID_photoTime, entity.photoTime, __ID_photoSize, entity.photoSize, __ID_update,
                entity.update ? 1 : 0, __ID_isSelected, entity.isSelected() ? 1 : 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates that row instead of
        // adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Picture> {
        @Override
        public Cursor<Picture> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Each cursor wraps the one transaction and native handle passed in here.
            return new PictureCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
