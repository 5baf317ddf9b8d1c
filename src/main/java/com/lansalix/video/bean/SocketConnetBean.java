/*
 * Carries a video connection message as an operate string plus a nested InfoBean of five strings,
 * and lets both cross Android component boundaries as Parcelables. The outer writeToParcel nests
 * InfoBean through writeParcelable. The Parcel constructor then reads it back with InfoBean's
 * class loader in the same order: info first, operate second. InfoBean in turn writes and reads
 * its five strings in one fixed order.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description:视频连接的关键要素
 */
public class SocketConnetBean implements Parcelable {

    /**
     * May be null: writeParcelable records a null marker for it, and readParcelable returns null
     * on the way back.
     */
    public InfoBean info;
    public String operate;

    @Override
    public String toString() {
        return "SocketConnetBean{" +
                "info=" + info +
                ", operate='" + operate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
        dest.writeString(this.operate);
    }

    public SocketConnetBean() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; swapping the two reads would make
     * readString consume the bytes of the nested InfoBean.
     */
    protected SocketConnetBean(Parcel in) {
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.operate = in.readString();
    }

    public static final Parcelable.Creator<SocketConnetBean> CREATOR = new Parcelable.Creator<SocketConnetBean>() {
        @Override
        public SocketConnetBean createFromParcel(Parcel source) {
            return new SocketConnetBean(source);
        }

        @Override
        public SocketConnetBean[] newArray(int size) {
            return new SocketConnetBean[size];
        }
    };

    public static class InfoBean implements Parcelable {

        public String Name;
        public String roomcode;
        public String mode;
        public String seatId;
        public String taskId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Name);
            dest.writeString(this.roomcode);
            dest.writeString(this.mode);
            dest.writeString(this.seatId);
            dest.writeString(this.taskId);
        }

        public InfoBean() {
        }

        /**
         * Must mirror writeToParcel above: Name, roomcode, mode, seatId, taskId. If the two sides
         * are reordered, values swap silently, e.g. roomcode would come back holding the Name
         * string.
         */
        protected InfoBean(Parcel in) {
            this.Name = in.readString();
            this.roomcode = in.readString();
            this.mode = in.readString();
            this.seatId = in.readString();
            this.taskId = in.readString();
        }

        @Override
        public String toString() {
            return "InfoBean{" +
                    "Name='" + Name + '\'' +
                    ", roomcode='" + roomcode + '\'' +
                    ", mode='" + mode + '\'' +
                    ", seatId='" + seatId + '\'' +
                    ", taskId='" + taskId + '\'' +
                    '}';
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
