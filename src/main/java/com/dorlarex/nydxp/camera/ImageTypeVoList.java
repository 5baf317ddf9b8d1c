/*
 * Models one node of a photo tree: an ID, a file type with its display name, a level, a parent ID,
 * and a list of child nodes of the same type. Nodes nest through that child list, so a tree can be
 * built either by assigning whole child lists or by appending children one at a time with
 * addChild.
 */
package com.dorlarex.nydxp.camera;

import java.util.ArrayList;
import java.util.List;

public class ImageTypeVoList {
    //照片树ID
    private String photoTreeId;
    //文件类型
    private String collectFileType;
    //文件类型名称
    private String collectFileTypeName;
    //层级
    private String level;
    //父ID
    private String parentPhotoTreeId;
    //子节点列表
    private List<ImageTypeVoList> ImageTypeVoList;

    public void setPhotoTreeId(String photoTreeId) {
        this.photoTreeId = photoTreeId;
    }

    public String getPhotoTreeId() {
        return photoTreeId;
    }

    public void setCollectFileType(String collectFileType) {
        this.collectFileType = collectFileType;
    }

    public String getCollectFileType() {
        return collectFileType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setCollectFileTypeName(String collectFileTypeName) {
        this.collectFileTypeName = collectFileTypeName;
    }

    public String getCollectFileTypeName() {
        return collectFileTypeName;
    }

    public void setParentPhotoTreeId(String parentPhotoTreeId) {
        this.parentPhotoTreeId = parentPhotoTreeId;
    }

    public String getParentPhotoTreeId() {
        return parentPhotoTreeId;
    }

    /**
     * Stores the given list reference as is, so later addChild calls append to the caller's own
     * list.
     */
    public void setImageTypeVoList(List<ImageTypeVoList> imageTypeVoList) {
        this.ImageTypeVoList = imageTypeVoList;
    }

    /**
     * Returns null until a list is set or a first child is added.
     */
    public List<ImageTypeVoList> getImageTypeVoList() {
        return ImageTypeVoList;
    }

    /**
     * Appends one child node, creating the list on first use so callers need not set it
     * beforehand.
     */
    public void addChild(ImageTypeVoList root) {
        if (ImageTypeVoList == null) {
            ImageTypeVoList = new ArrayList<>();
        }
        ImageTypeVoList.add(root);
    }
}
