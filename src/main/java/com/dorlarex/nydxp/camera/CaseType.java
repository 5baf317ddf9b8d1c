/*
 * Stores and queries Picture records in ObjectBox for one named photo category within the current
 * case. Each query and each new picture read the case's taskId, registno and scheduleType from the
 * case root held by PictureAppManager, so that root must be set up before use. addPicture copies a
 * captured picture into a new record and lets populatePicture fill the case fields; subclasses
 * such as CarCaseType can override populatePicture. The record is then stored, after which the
 * afterPictureAdd hook runs.
 */
package com.dorlarex.nydxp.camera;

import android.os.Build;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.data.objectbox.ObjectBox;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;

import io.objectbox.query.QueryBuilder;

import java.util.List;

public class CaseType extends PictureType {
    private static final String TAG = "CaseType";

    public CaseType() {
    }

    public CaseType(String name, String photoType, int maxCount) {
        super(name, photoType, maxCount);
    }

    /**
     * The root is looked up on every call rather than cached, so switching the manager's case
     * changes what later queries and inserts use.
     */
    public CaseRootType getCaseRoot() {
        return PictureAppManager.getInstance().getCaseType();
    }

    @Override
    protected void populatePicture(Picture picture) {
        picture.taskId = getTaskId();
        picture.registno = getCaseRoot().getRegistno();
        picture.scheduleType = getCaseRoot().getScheduleType();
        String parent = "";
        final String name = this.name;
        final CaseType parentType = (CaseType) this.parent;
        // The prefix is always empty here, so the description equals this type's name.
        picture.checkPhotoDescription = parent + name;
    }

    /**
     * typeName and photoType are set before populatePicture runs, so a subclass override can still
     * replace typeName.
     */
    public void populateCaseTypePicture(Picture picture){
        picture.typeName = name;
        picture.photoType = photoType;
        populatePicture(picture);
    }

    @Override
    public void deleteAll() {
        super.deleteAll();
    }

    @Override
    protected QueryBuilder<Picture> filter(QueryBuilder<Picture> builder) {
        // Matches pictures of this type and name in the current task whose update flag is false.
        // filterTrue is identical except that it requires update to be true; queryList and
        // queryTrueList build and run these two filters.
        return builder.equal(Picture_.photoType, photoType)
                .equal(Picture_.scheduleType, getCaseRoot().getScheduleType())
                .equal(Picture_.taskId, getCaseRoot().getTaskId())
                .equal(Picture_.update,false)
                .equal(Picture_.typeName, name)
                .order(Picture_.photoTime);
    }

    protected QueryBuilder<Picture> filterTrue(QueryBuilder<Picture> builder) {
        return builder.equal(Picture_.photoType, photoType)
                .equal(Picture_.scheduleType, getCaseRoot().getScheduleType())
                .equal(Picture_.taskId, getCaseRoot().getTaskId())
                .equal(Picture_.update,true)
                .equal(Picture_.typeName, name)
                .order(Picture_.photoTime);
    }


    @Override
    public List<Picture> queryList() {
        return filter(DBManager.getPictureQueryBuilder())
                .build()
                .find();
    }

    @Override
    public List<Picture> queryTrueList() {
        return filterTrue(DBManager.getPictureQueryBuilder())
                .build()
                .find();
    }

    @Override
    protected void addPicture(Picture picture) {
        // A new Picture is built from selected fields of the argument, so no other field of the
        // argument reaches the store.
        Picture pic = new Picture();
        pic.imageUri = picture.imageUri;
        pic.thumbUri = picture.thumbUri;
        pic.photoTime = picture.photoTime;
        pic.photoSize = picture.photoSize;
        pic.photoType = photoType;
        pic.cameraType = "android";
        pic.manufacturer = Build.MANUFACTURER;
        pic.macAddr = picture.macAddr;
        pic.typeName = this.name;
        pic.photoType = photoType;
        pic.taskId = getCaseRoot().getTaskId();
        pic.registno = getCaseRoot().getRegistno();
        pic.scheduleType = getCaseRoot().getScheduleType();
        // This runs after the base fields are set, so subclass values win. For example,
        // CarCaseType replaces typeName, set above to this.name, with its own typeName field.
        populatePicture(pic);
        ObjectBox.get().boxFor(Picture.class).put(pic);

        // Called only after the record is stored; the hook is empty in this class.
        afterPictureAdd();
    }

    private String getTaskId() {
        return getCaseRoot().getTaskId();
    }

    @Override
    protected void afterPictureAdd() {

    }
}
