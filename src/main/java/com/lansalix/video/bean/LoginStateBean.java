/*
 * Holds the outcome of a login-related operation, made up of an operate string, a user id and a
 * status flag. It parcels the three fields in declaration order, with status encoded as one byte.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStateBean implements Parcelable {

    public String operate;
    public String userId;
    public boolean status;

    @Override
    public String toString() {
        return "LoginStateBean{" +
                "operate='" + operate + '\'' +
                ", userId='" + userId + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is operate, userId, status, and the Parcel constructor reads in the same order; a
     * new field must be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operate);
        dest.writeString(this.userId);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public LoginStateBean() {
    }

    protected LoginStateBean(Parcel in) {
        this.operate = in.readString();
        this.userId = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.status = in.readByte() != 0;
    }

    public static final Creator<LoginStateBean> CREATOR = new Creator<LoginStateBean>() {
        @Override
        public LoginStateBean createFromParcel(Parcel source) {
            return new LoginStateBean(source);
        }

        @Override
        public LoginStateBean[] newArray(int size) {
            return new LoginStateBean[size];
        }
    };
}
