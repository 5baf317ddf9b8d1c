/*
 * Models a node in a tree of photo categories, each with a type key, a display name and a maximum
 * photo count, and stores captured photos in the ObjectBox Picture box under that key. The
 * addPicture overloads build a Picture from an image file and its thumbnail, let populatePicture
 * fill extra fields, put it in the box, then call afterPictureAdd. queryList reads this type's
 * pictures back through filter. Children live in a list created on first add, and each child keeps
 * a reference to its parent.
 */
package com.dorlarex.nydxp.camera2.data;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.dorlarex.common.utils.DeviceUtils;
import com.dorlarex.nydxp.camera2.data.objectbox.ObjectBox;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;
import com.dorlarex.nydxp.camera2.utils.FileUtils;

import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PictureType implements Serializable {
    /**
     * getRemainSpace returns this value unchanged instead of subtracting from it, so it means
     * unlimited.
     */
    public static final int NO_LIMIT = Integer.MAX_VALUE;

    private static final String TAG = PictureType.class.getSimpleName();

    /**
     * 父级
     */
    public PictureType parent;
    /**
     * 子集
     */
    public List<PictureType> children;
    public String photoType;

    /**
     * 名称
     */
    public String name;
    /**
     * 数量最大值
     */
    public final int limit;

    /**
     * The no-argument form leaves photoType and name null and sets limit to NO_LIMIT.
     */
    public PictureType() {
        this.limit = Integer.MAX_VALUE;
    }

    public PictureType(String photoType, String name, int limit) {
        this.photoType = photoType;
        this.name = name;
        this.limit = limit;
    }

    /**
     * Creates the list on first use and sets the child's parent to this node; the child is not
     * removed from any earlier parent's list.
     */
    public void addChild(PictureType model) {
        if (children == null)
            children = new ArrayList<>();
        model.parent = this;
        children.add(model);
    }


    /**
     * children is only created by addChild, so calling this before any add throws
     * NullPointerException; otherwise it returns false when o is not in the list.
     */
    public boolean removeChild(PictureType o) {
        return children.remove(o);
    }

    public int getChildrenSize() {
        return children == null ? 0 : children.size();
    }

    /**
     * Throws if no child was ever added, or if location is outside 0 to getChildrenSize() - 1.
     */
    public PictureType getChild(int location) {
        return children.get(location);
    }

    /**
     * The list object is kept, so isLeaf becomes true and later addChild calls reuse it.
     */
    public void clearChildren() {
        if (children != null)
            children.clear();
    }

    /**
     * photoTime comes from the image file name, passed through FileUtils.stripExtension and parsed
     * as a long. A name such as "12345.jpg" must reduce to digits only, or Long.parseLong throws
     * NumberFormatException before anything is stored.
     */
    public Picture addPicture(Context context, File image, File thumb) {
        Picture picture = new Picture();
        picture.imageUri = Uri.fromFile(image).toString();
        picture.thumbUri = Uri.fromFile(thumb).toString();
        picture.photoTime = Long.parseLong(FileUtils.stripExtension(image.getName()));
        picture.photoSize = image.length();
        picture.typeName = name;
        picture.photoType = photoType;
        picture.cameraType = "android";
        picture.manufacturer = Build.MANUFACTURER;
        picture.macAddr = DeviceUtils.getMacAddress(context);
        // populatePicture runs before the put, so any fields a subclass sets are stored with the
        // record.
        populatePicture(picture);
        // put returns the assigned id; a positive id is only logged, and the method continues the
        // same way either way.
        long id = ObjectBox.get().boxFor(Picture.class).put(picture);
        if (id > 0) {
            Timber.tag(TAG).e("照片入库" + picture.imageUri);
        }
        // Re-queries this type's non-update pictures only to log the total after the insert.
        int i1 = queryList().size();
        Timber.tag(TAG).e("插入成功" + i1 + "张");
        afterPictureAdd();
        return picture;
    }

    /**
     * Same as the three-argument form, except that typeName and photoType are set to empty
     * strings. The stored picture therefore matches filter only when this node's photoType is also
     * empty.
     */
    public Picture addPicture(Context context, File image, File thumb, int i) {
        Picture picture = new Picture();
        picture.imageUri = Uri.fromFile(image).toString();
        picture.thumbUri = Uri.fromFile(thumb).toString();
        picture.photoTime = Long.parseLong(FileUtils.stripExtension(image.getName()));
        picture.photoSize = image.length();
        picture.typeName = "";
        picture.photoType = "";
        picture.cameraType = "android";
        picture.manufacturer = Build.MANUFACTURER;
        picture.macAddr = DeviceUtils.getMacAddress(context);
        populatePicture(picture);
        long id = ObjectBox.get().boxFor(Picture.class).put(picture);
        if (id > 0) {
            Timber.tag(TAG).e("照片入库" + picture.imageUri, "");
        } else {
            Timber.tag(TAG).e("照片入库" + picture.imageUri, "");
        }
        afterPictureAdd();
        return picture;
    }

    /**
     * Builds and stores the picture exactly as the three-argument form does, taking name and
     * photoType from this node.
     */
    public Picture addPicture(Context context, File image, File thumb, String field1) {
        Picture picture = new Picture();
        picture.imageUri = Uri.fromFile(image).toString();
        picture.thumbUri = Uri.fromFile(thumb).toString();
        picture.photoTime = Long.parseLong(FileUtils.stripExtension(image.getName()));
        picture.photoSize = image.length();
        picture.typeName = name;
        picture.photoType = photoType;
        picture.cameraType = "android";
        picture.manufacturer = Build.MANUFACTURER;
        picture.macAddr = DeviceUtils.getMacAddress(context);
        populatePicture(picture);
        long id = ObjectBox.get().boxFor(Picture.class).put(picture);
        if (id > 0) {
            Timber.tag(TAG).e("照片入库" + picture.imageUri, "");
        } else {
            Timber.tag(TAG).e("照片入库" + picture.imageUri, "");
        }
        afterPictureAdd();
        return picture;
    }

    /**
     * Tags an existing Picture with this node's type and stores it. Here populatePicture runs
     * after the put, so the stored record holds the fields as they were before that hook.
     */
    protected void addPicture(Picture picture) {
        picture.typeName = name;
        picture.photoType = photoType;
        ObjectBox.get().boxFor(Picture.class).put(picture);
        populatePicture(picture);
        afterPictureAdd();
    }

    /**
     * Runs the filtered query with no count limit, giving this type's pictures ordered by
     * photoTime.
     */
    public List<Picture> queryList() {
        return filter(DBManager.getPictureQueryBuilder())
                .build().find();
    }

    /**
     * Builds the same filtered query as queryList.
     */
    public List<Picture> queryTrueList() {
        QueryBuilder<Picture> queryBuilder = filter(DBManager.getPictureQueryBuilder());
        return queryBuilder.build().find();
    }

    /**
     * Matches photoType equal to this node's key and update false, then sorts ascending by
     * photoTime. The method is protected, so a subclass can change what both query methods return.
     */
    protected QueryBuilder<Picture> filter(QueryBuilder<Picture> qb) {
        return qb.equal(Picture_.photoType, photoType)
                .equal(Picture_.update, false)
                .order(Picture_.photoTime);
    }


    /**
     * Hook with an empty body here; the addPicture overloads call it so a subclass can set extra
     * Picture fields.
     */
    protected void populatePicture(Picture picture) {
    }

    /**
     * Hook with an empty body here, called at the end of every addPicture overload.
     */
    protected void afterPictureAdd() {
    }

    /**
     * Returns limit minus count, or NO_LIMIT unchanged. With limit 10 and count 3 it returns 7;
     * with limit 5 and count 7 it returns -2, so callers must treat zero or less as full.
     */
    public int getRemainSpace(int count) {
        int num = limit == NO_LIMIT ? limit : limit - count;
        Log.d(TAG, "可拍照的总数" + limit + "   /   剩余拍照的数量: " + num);
        return num;
    }

    /**
     * Same test as getChildrenSize() == 0.
     */
    public boolean isLeaf() {
        return children == null || children.size() == 0;
    }

    /**
     * Does nothing in this class; stored pictures are left as they are.
     */
    public void deleteAll() {
    }

    /**
     * Returns 0 in this class, whatever is stored.
     */
    public int count() {
        return 0;
    }
}
