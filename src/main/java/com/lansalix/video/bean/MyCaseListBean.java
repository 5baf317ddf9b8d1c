/*
 * Holds one page of case records (a page count, a sts string and a list of CaseListBean entries)
 * and makes both the page and each entry Parcelable. The outer writeToParcel writes the count and
 * the string, then hands the list to writeTypedList, which calls each entry's writeToParcel. The
 * Parcel constructor rebuilds the list through CaseListBean.CREATOR. Each entry writes its fields
 * in its own fixed order, unlike their declaration order, and ends with a typed list of
 * ImageFloder.ItemImage rebuilt through that class's CREATOR.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCaseListBean implements Parcelable {

    public int sumPage;
    public String sts;
    public List<CaseListBean> caseList;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sumPage);
        dest.writeString(this.sts);
        // writeTypedList writes an element count and then each element without a class name, so
        // the reader must name the element type's CREATOR, as the constructor does.
        dest.writeTypedList(this.caseList);
    }

    public MyCaseListBean() {
    }

    protected MyCaseListBean(Parcel in) {
        this.sumPage = in.readInt();
        this.sts = in.readString();
        // createTypedArrayList builds one CaseListBean per written entry through
        // CaseListBean.CREATOR; an empty written list gives an empty list.
        this.caseList = in.createTypedArrayList(CaseListBean.CREATOR);
    }

    public static final Parcelable.Creator<MyCaseListBean> CREATOR = new Parcelable.Creator<MyCaseListBean>() {
        @Override
        public MyCaseListBean createFromParcel(Parcel source) {
            return new MyCaseListBean(source);
        }

        @Override
        public MyCaseListBean[] newArray(int size) {
            return new MyCaseListBean[size];
        }
    };

    /**
     * Printing caseList calls each entry's toString, so the output grows with the number of
     * entries.
     */
    @Override
    public String toString() {
        return "MyCaseListBean{" +
                "sumPage=" + sumPage +
                ", sts='" + sts + '\'' +
                ", caseList=" + caseList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class CaseListBean implements Parcelable {

        public String carNumber;
        public String taskMoney;
        public String address;
        public String caseNum;
        public int saveType;
        public String urgentFlag;
        public String taskId;
        public String seatUserId;
        public String lastTimeAnswer;
        public String lastTimeAssessmentType;
        public String taskReturnStatus;
        public String dsType;
        public String seatUserName;
        public int dsNumber;
        public String lon;
        public String deliveryTime;
        public String deliverySurplusDay;
        public String taskDescribe;
        public String caseType;
        public int dealWithType;
        public String updateTime;
        public String lat;
        public String zbDesc;
        public String seatUserContact;
        public String seatPhone;
        public String createTime;
        public String leaveMessage;
        public List<ImageFloder.ItemImage> myImageList;

        /**
         * The write order (carNumber, taskMoney, caseNum, caseType and on) does not follow
         * declaration order. The Parcel constructor must read strings and ints in exactly this
         * sequence. A string read where an int was written, or the reverse, misaligns every later
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carNumber);
            dest.writeString(this.taskMoney);
            dest.writeString(this.caseNum);
            dest.writeString(this.caseType);
            dest.writeString(this.urgentFlag);
            dest.writeString(this.deliveryTime);
            dest.writeString(this.deliverySurplusDay);
            dest.writeString(this.seatUserName);
            dest.writeString(this.seatUserId);
            dest.writeString(this.lon);
            dest.writeString(this.lat);
            dest.writeString(this.address);
            // dealWithType, dsNumber and saveType are the only ints, and each sits at a fixed
            // point between strings.
            dest.writeInt(this.dealWithType);
            dest.writeString(this.lastTimeAnswer);
            dest.writeString(this.lastTimeAssessmentType);
            dest.writeString(this.taskId);
            dest.writeString(this.taskReturnStatus);
            dest.writeString(this.dsType);
            dest.writeInt(this.dsNumber);
            dest.writeString(this.zbDesc);
            dest.writeString(this.taskDescribe);
            dest.writeString(this.updateTime);
            dest.writeString(this.seatUserContact);
            dest.writeInt(this.saveType);
            dest.writeString(this.seatPhone);
            dest.writeString(this.createTime);
            dest.writeString(this.leaveMessage);
            // myImageList is written last. A null list is read back as null.
            dest.writeTypedList(this.myImageList);

        }

        public CaseListBean() {
        }

        /**
         * Mirrors writeToParcel one read per write; to add a field, put its write and its read at
         * the same position, for example just before myImageList.
         */
        protected CaseListBean(Parcel in) {
            this.carNumber = in.readString();
            this.taskMoney = in.readString();
            this.caseNum = in.readString();
            this.caseType = in.readString();
            this.urgentFlag = in.readString();
            this.deliveryTime = in.readString();
            this.deliverySurplusDay = in.readString();
            this.seatUserName = in.readString();
            this.seatUserId = in.readString();
            this.lon = in.readString();
            this.lat = in.readString();
            this.address = in.readString();
            this.dealWithType = in.readInt();
            this.lastTimeAnswer = in.readString();
            this.lastTimeAssessmentType = in.readString();
            this.taskId = in.readString();
            this.taskReturnStatus = in.readString();
            this.dsType = in.readString();
            this.dsNumber = in.readInt();
            this.zbDesc = in.readString();
            this.taskDescribe = in.readString();
            this.updateTime = in.readString();
            this.seatUserContact = in.readString();
            this.saveType = in.readInt();
            this.seatPhone = in.readString();
            this.createTime = in.readString();
            this.leaveMessage = in.readString();
            // Relies on ImageFloder.ItemImage exposing a CREATOR; the element count written by
            // writeTypedList decides how many ItemImage objects are created.
            this.myImageList = in.createTypedArrayList(ImageFloder.ItemImage.CREATOR);
        }

        /**
         * The outer class's createTypedArrayList uses this CREATOR to build each entry of
         * caseList.
         */
        public static final Parcelable.Creator<CaseListBean> CREATOR = new Parcelable.Creator<CaseListBean>() {
            @Override
            public CaseListBean createFromParcel(Parcel source) {
                return new CaseListBean(source);
            }

            @Override
            public CaseListBean[] newArray(int size) {
                return new CaseListBean[size];
            }
        };

        /**
         * Prints the parcelled fields except urgentFlag, deliveryTime, deliverySurplusDay,
         * seatUserContact, seatPhone, createTime and leaveMessage, so those values do not appear
         * in logs built from this string.
         */
        @Override
        public String toString() {
            return "CaseListBean{" +
                    "carNumber='" + carNumber + '\'' +
                    "taskMoney='" + taskMoney + '\'' +
                    ", caseNum='" + caseNum + '\'' +
                    ", caseType='" + caseType + '\'' +
                    ", seatUserName='" + seatUserName + '\'' +
                    ", seatUserId='" + seatUserId + '\'' +
                    ", lon='" + lon + '\'' +
                    ", lat='" + lat + '\'' +
                    ", address='" + address + '\'' +
                    ", dealWithType=" + dealWithType +
                    ", LastTimeAnswer='" + lastTimeAnswer + '\'' +
                    ", lastTimeAssessmentType='" + lastTimeAssessmentType + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", taskReturnStatus='" + taskReturnStatus + '\'' +
                    ", dsType='" + dsType + '\'' +
                    ", dsNumber=" + dsNumber +
                    ", zbDesc='" + zbDesc + '\'' +
                    ", taskDescribe='" + taskDescribe + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", saveType=" + saveType +
                    ", myImageList=" + myImageList +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }


    }
}
