/*
 * Holds a list of ItemImage entries and passes it between Android components as a Parcelable. Each
 * entry describes one picture by its path, name, selection and display flags, time, position,
 * address, case number and damage type. The outer class writes the list with writeList, so each
 * element is stored with its class name and later rebuilt through ItemImage's CREATOR when the
 * Parcel constructor calls readList. ItemImage's write and read methods share one fixed order that
 * differs from the field declaration order, so they must change together.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ImageFloder implements Parcelable {
    public List<ItemImage> list;

    public ImageFloder() {
    }

    @Override
    public String toString() {
        return "ImageFloder{" +
                "list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, which records the Parcelable class
        // name so readList can rebuild the element.
        dest.writeList(this.list);
    }

    protected ImageFloder(Parcel in) {
        // readList appends into the list it is given, so an empty ArrayList is created first. The
        // ItemImage class loader resolves the class names that writeList stored.
        this.list = new ArrayList<ItemImage>();
        in.readList(this.list, ItemImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageFloder> CREATOR = new Parcelable.Creator<ImageFloder>() {
        @Override
        public ImageFloder createFromParcel(Parcel source) {
            return new ImageFloder(source);
        }

        @Override
        public ImageFloder[] newArray(int size) {
            return new ImageFloder[size];
        }
    };


    public static class ItemImage implements Parcelable {
        public String firstImagePath;
        public String name;
        public boolean isSelect;
        public boolean isShow;
        public boolean flag;//添加照片的占位项
        public String time;
        public String longitude;
        public String address;
        public String latitude;
        public String caseNumber;
        public String damageType;

        @Override
        public String toString() {
            return "ItemImage{" +
                    "firstImagePath='" + firstImagePath + '\'' +
                    ", name='" + name + '\'' +
                    ", isSelect=" + isSelect +
                    ", isShow=" + isShow +
                    ", time='" + time + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", address='" + address + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", caseNumber='" + caseNumber + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is path, name, isSelect, isShow, time, longitude, latitude, address,
            // caseNumber, damageType, flag. Unlike the declaration order, latitude comes before
            // address and flag comes last, and the constructor reads the same sequence.
            dest.writeString(this.firstImagePath);
            dest.writeString(this.name);
            // Each boolean travels as one byte, 1 for true and 0 for false; the reader turns any
            // nonzero byte back into true.
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
            dest.writeString(this.time);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.address);
            dest.writeString(this.caseNumber);
            dest.writeString(this.damageType);
            dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        }

        public ItemImage() {
        }

        protected ItemImage(Parcel in) {
            this.firstImagePath = in.readString();
            this.name = in.readString();
            // For example, a written byte 1 gives 1 != 0, so isSelect is true again.
            this.isSelect = in.readByte() != 0;
            this.isShow = in.readByte() != 0;
            this.time = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.address = in.readString();
            this.caseNumber = in.readString();
            this.damageType = in.readString();
            this.flag = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ItemImage> CREATOR = new Parcelable.Creator<ItemImage>() {
            @Override
            public ItemImage createFromParcel(Parcel source) {
                return new ItemImage(source);
            }

            @Override
            public ItemImage[] newArray(int size) {
                return new ItemImage[size];
            }
        };

    }
}
