/*
 * Models a response with a message, a numeric code, a nested user record and a list of integers,
 * and makes the whole tree Parcelable. MeBean writes its four fields in order, handing data to
 * DataBean's own writeToParcel through writeParcelable, and its Parcel constructor reads them back
 * in the same order. DataBean flattens sixteen user fields and encodes its Date as a long, with -1
 * standing for null.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeBean implements Parcelable {

    public String msg;
    public Integer code;
    public DataBean data;
    public List<Integer> follow;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        // writeValue writes a type tag before the value, so a null code survives and reads back as
        // null rather than 0.
        dest.writeValue(this.code);
        // writeParcelable records the class name, so readParcelable needs a class loader that can
        // see DataBean; a null data reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeList(this.follow);
    }

    public MeBean() {
    }

    protected MeBean(Parcel in) {
        this.msg = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        // The list is created here before readList fills it, so follow is never null after
        // unparceling, whatever was written.
        this.follow = new ArrayList<Integer>();
        in.readList(this.follow, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MeBean> CREATOR = new Parcelable.Creator<MeBean>() {
        @Override
        public MeBean createFromParcel(Parcel source) {
            return new MeBean(source);
        }

        @Override
        public MeBean[] newArray(int size) {
            return new MeBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        public String address;
        public Boolean admin;
        public String avatar;
        public String bio;
        public String createBy;
        public String createTime;
        public String delFlag;
        public String email;
        public String loginIp;
        public String nickName;
        public Date birthday;
        public String phonenumber;
        public String sex;
        public Boolean status;
        public String userId;
        public String userName;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeValue(this.admin);
            dest.writeString(this.avatar);
            dest.writeString(this.bio);
            dest.writeString(this.createBy);
            dest.writeString(this.createTime);
            dest.writeString(this.delFlag);
            dest.writeString(this.email);
            dest.writeString(this.loginIp);
            dest.writeString(this.nickName);
            // The Date is stored as epoch milliseconds; a null birthday is written as -1 and the
            // reader maps -1 back to null.
            dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
            dest.writeString(this.phonenumber);
            dest.writeString(this.sex);
            dest.writeValue(this.status);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.address = in.readString();
            // admin and status are Boolean objects read through readValue, so null, true and false
            // each keep their value.
            this.admin = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.avatar = in.readString();
            this.bio = in.readString();
            this.createBy = in.readString();
            this.createTime = in.readString();
            this.delFlag = in.readString();
            this.email = in.readString();
            this.loginIp = in.readString();
            this.nickName = in.readString();
            long tmpBirthday = in.readLong();
            this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
            this.phonenumber = in.readString();
            this.sex = in.readString();
            this.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.userId = in.readString();
            this.userName = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
