/*
 * ObjectBox entity for one stored photo and its task metadata; all fields are public except
 * isSelected, which is reached through its accessors, including when PictureCursor writes it.
 */
package com.dorlarex.nydxp.camera2.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Picture {
    /**
     * PictureCursor.put writes the assigned value back here, so a value of 0 marks an object not
     * yet stored.
     */
    @Id
    public long id;

    public String taskId;

    public String registno;

    /**
     * 拍摄照片描述
     */
    public String checkPhotoDescription;

    public String licenseNo;
    /**
     * 文件类别
     */
    public String fileTypeCode;

    /**
     * WIFI名称
     */
    public String port;

    /**
     * 查勘任务Id
     */
    public String carId;

    public String comCode;

    public String macAddr;

    /**
     * 厂商
     */
    public String manufacturer;

    /**
     * 机型
     */
    public String cameraType;

    /**
     * 创建时间
     */
    public long photoTime;

    public long photoSize;

    /**
     * 图片类别 --拍摄照片类别
     */
    public String photoType;

    /**
     * 图片文件名称
     */
    public String typeName;

    /**
     * 图片保存路径
     */
    public String imageUri;

    /**
     * 图片缩略路径
     */
    public String thumbUri;

    /**
     * 日程编号 -- 过程点mainCode
     */
    public String scheduleType;

    /**
     * Stored as 1 or 0 by PictureCursor.put.
     */
    public boolean update;

    /**
     * Persisted like the other fields; PictureCursor reads it through isSelected() and stores it
     * as 1 or 0.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 险别树code
     */
    public String photoTreeId;

    /**
     * 协助查勘文件类别
     */
    public String collectFileType;

    /**
     * 目录层级
     */
    public String level;

    /**
     * 协助查勘文件类别名称
     */
    public String collectFileTypeName;

    /**
     * 父险别树code
     */
    public String parentPhotoTreeId;
}
