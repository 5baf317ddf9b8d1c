/*
 * Narrows a CaseType to one node of a photo tree. set stores the node's photoTreeId,
 * collectFileType, level, typeName and parent id. populatePicture stamps those values onto each
 * new Picture before the base fields are added. filter matches stored pictures on all of them plus
 * the current case's scheduleType, registno and taskId, which come from the case root held by
 * PictureAppManager.
 */
package com.dorlarex.nydxp.camera;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.Picture_;

import io.objectbox.query.QueryBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public class CarCaseType extends CaseType {
    /**
     * getMap hands out this map itself, so changes a caller makes to it show up here.
     */
    LinkedHashMap<String,String> map = new LinkedHashMap<>();
    String collectFileType, typeName,level,parentPhotoTreeId;
    String photoTreeId,collectFileTypeName;
    SubNodeInfo subNodeInfo;

    public Map<String, String> getMap() {
        return map;
    }

    public CarCaseType(String name, String photoType) {
        // Passes Integer.MAX_VALUE as maxCount to the base type.
        this(name, photoType, Integer.MAX_VALUE);
    }

    public CarCaseType(String name, String photoType, int maxCount) {
        super(name, photoType, maxCount);
    }

    public void setSubNodeInfo(SubNodeInfo subNodeInfo) {
        this.subNodeInfo = subNodeInfo;
    }

    public SubNodeInfo getSubNodeInfo() {
        return subNodeInfo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    protected void populatePicture(Picture picture) {
        // super.populatePicture sets taskId, registno, scheduleType and checkPhotoDescription but
        // not typeName. The typeName stored here is therefore what the picture keeps, even though
        // CaseType.addPicture first set it to the node name.
        picture.photoTreeId =photoTreeId;
        picture.collectFileType = collectFileType;
        picture.level = level;
        picture.typeName = typeName;
        picture.parentPhotoTreeId = parentPhotoTreeId;
        super.populatePicture(picture);
    }

    /**
     * Call this before adding or querying, since filter and populatePicture read these fields. The
     * typeName stored here goes onto pictures, and filter compares against it.
     */
    public void set(String photoTreeId,String collectFileType,String level,String typeName,String parentPhotoTreeId){
        this.level = level;
        this.collectFileType=collectFileType;
        this.photoTreeId=photoTreeId;
        this.typeName=typeName;
        this.parentPhotoTreeId=parentPhotoTreeId;
    }

    @Override
    protected QueryBuilder<Picture> filter(QueryBuilder<Picture> builder) {
        // Unlike CaseType.filter, this also matches registno and the node fields and has no update
        // condition, so both updated and pending pictures match. Results are ordered by photoTime.
        return builder.equal(Picture_.photoType, photoType)
                .equal(Picture_.scheduleType, getCaseRoot().getScheduleType())
                .equal(Picture_.registno, getCaseRoot().getRegistno())
                .equal(Picture_.taskId, getCaseRoot().getTaskId())
                .equal(Picture_.typeName, typeName)
                .equal(Picture_.photoTreeId,photoTreeId)
                .equal(Picture_.collectFileType,collectFileType)
                .equal(Picture_.level,level)
                .equal(Picture_.parentPhotoTreeId,parentPhotoTreeId)
                .order(Picture_.photoTime);
    }
}
