/*
 * Carries one message made of an operate string and a nested InfoBean holding roomcode, mode, user
 * and to, and lets it pass between Android components as a Parcelable. The outer class writes
 * operate and then info; InfoBean writes its four strings in a fixed order that its Parcel
 * constructor reads back. Each write and read pair must therefore change together. The outer
 * toString embeds InfoBean's own text.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatXinLingBean implements Parcelable {
    public String operate;
    public InfoBean info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ChatXinLingBean{" +
                "operate='" + operate + '\'' +
                ", info=" + info +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operate);
        // writeParcelable stores InfoBean's class name before its fields, and writes a null marker
        // if info is null.
        dest.writeParcelable(this.info, flags);
    }

    public ChatXinLingBean() {
    }

    protected ChatXinLingBean(Parcel in) {
        this.operate = in.readString();
        // The class loader lets the stored class name be resolved; a null info is read back as
        // null.
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatXinLingBean> CREATOR = new Parcelable.Creator<ChatXinLingBean>() {
        @Override
        public ChatXinLingBean createFromParcel(Parcel source) {
            return new ChatXinLingBean(source);
        }

        @Override
        public ChatXinLingBean[] newArray(int size) {
            return new ChatXinLingBean[size];
        }
    };

    public static class InfoBean implements Parcelable {
        public String roomcode;
        public String mode;
        public String user;
        public String to;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order roomcode, mode, user, to must match the InfoBean Parcel constructor.
            dest.writeString(this.roomcode);
            dest.writeString(this.mode);
            dest.writeString(this.user);
            dest.writeString(this.to);
        }

        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            this.roomcode = in.readString();
            this.mode = in.readString();
            this.user = in.readString();
            this.to = in.readString();
        }

        @Override
        public String toString() {
            return "InfoBean{" +
                    "roomcode='" + roomcode + '\'' +
                    ", mode='" + mode + '\'' +
                    ", user='" + user + '\'' +
                    ", to='" + to + '\'' +
                    '}';
        }

        /**
         * Used when the outer readParcelable rebuilds the nested info object.
         */
        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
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
