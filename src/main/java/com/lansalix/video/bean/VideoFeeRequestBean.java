/*
 * Holds a fee reply's task, case, car, distance and distribution fields plus sts and msg. It is a
 * Parcelable whose writeToParcel and Parcel constructor both handle the seven strings in
 * declaration order.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 请求查勘费信息返回结果
 */
public class VideoFeeRequestBean implements Parcelable {

    public String taskId;
    public String caseNumber;
    public String carNumber;
    /**
     * userDistances is a String; any distance arithmetic needs parsing first.
     */
    public String userDistances;
    public String distributeType;
    public String sts;
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.caseNumber);
        dest.writeString(this.carNumber);
        dest.writeString(this.userDistances);
        dest.writeString(this.distributeType);
        dest.writeString(this.sts);
        dest.writeString(this.msg);
    }

    public VideoFeeRequestBean() {
    }

    /**
     * Reads the seven strings in the write order. Swapping two reads would swap those fields
     * silently, e.g. caseNumber and carNumber.
     */
    protected VideoFeeRequestBean(Parcel in) {
        this.taskId = in.readString();
        this.caseNumber = in.readString();
        this.carNumber = in.readString();
        this.userDistances = in.readString();
        this.distributeType = in.readString();
        this.sts = in.readString();
        this.msg = in.readString();
    }

    public static final Creator<VideoFeeRequestBean> CREATOR = new Creator<VideoFeeRequestBean>() {
        @Override
        public VideoFeeRequestBean createFromParcel(Parcel source) {
            return new VideoFeeRequestBean(source);
        }

        @Override
        public VideoFeeRequestBean[] newArray(int size) {
            return new VideoFeeRequestBean[size];
        }
    };
}
