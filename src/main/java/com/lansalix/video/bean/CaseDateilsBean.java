/*
 * Holds the details of one case, from people and vehicle data to status codes, money fields and a
 * list of images, and passes them between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor walk the same fixed sequence: forty-four strings plus the nested describe
 * object and the imageList. That sequence is the only format, so both methods must change
 * together. DescribeBean wraps a typed list of CdrlBean entries, and ImageListBean describes one
 * image. Each nested class has its own CREATOR, which the outer reader relies on.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CaseDateilsBean  implements Parcelable {
    public String accident;
    public String address;
    public String bdCarNumber;
    public String caseAudio;
    /**
     * Nested object written with writeParcelable, so it may be null; its class name is stored in
     * the Parcel along with it.
     */
    public DescribeBean describe;
    public String caseNumber;
    public String caseStatus;
    public String caseTime;
    public String caseType;
    public String sceneType;
    public String seatUserId;
    public String seatUserName;
    public String sts;
    public String taskId;
    public String taskReturnStatus;
    public String taskMoney;
    public String uploadTime;
    public String licensePersonPhone;
    public String licensePersonName;
    public String xpUserId;
    public String xpUserName;
    public String taskType;
    public String xpUserTel;
    public String brandName;
    public String estimateMoney;
    public String brandId;
    public String rangeId;
    public String currWorkNode;

    public String accidentType;//（1-水毁 2-失窃 3-八大灾害）
    public String compensationType;//（1-全损 2-局损 3 整车失窃）
    public String accidentName;
    public String  compensationName;
    public String  urgentFlag;//（1.是  2.否）
    public String  caseMoneyStatus;//（1为未打款，2为司机已打款，3为未申请，4为爱车打款完成，5为司机信心收款）
    public String  seatUserContact;
    public String  deliverySurplusDay;
    public String  deliveryTime;
    public String  infoVideoSwitch;
    public String carType;
    public String company;
    public String insuredName;
    public String leaveMessage;
    public String licenseNo;
    public String modelOfCar;
    public String seatPhone;


    /**
     * Written last with writeTypedList. A null list reads back as null, and an empty list reads
     * back as an empty ArrayList.
     */
    public List<ImageListBean> imageList;

    @Override
    public String toString() {
        // Covers the fields declared from accident through currWorkNode, plus imageList; the
        // fields declared from accidentType onward are left out of the text. describe and
        // imageList print through their own toString methods.
        return "CaseDateilsBean{" +
                "accident='" + accident + '\'' +
                ", address='" + address + '\'' +
                ", bdCarNumber='" + bdCarNumber + '\'' +
                ", caseAudio='" + caseAudio + '\'' +
                ", describe=" + describe +
                ", caseNumber='" + caseNumber + '\'' +
                ", caseStatus='" + caseStatus + '\'' +
                ", caseTime='" + caseTime + '\'' +
                ", caseType='" + caseType + '\'' +
                ", sceneType='" + sceneType + '\'' +
                ", seatUserId='" + seatUserId + '\'' +
                ", seatUserName='" + seatUserName + '\'' +
                ", sts='" + sts + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskReturnStatus='" + taskReturnStatus + '\'' +
                ", taskMoney='" + taskMoney + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
                ", licensePersonPhone='" + licensePersonPhone + '\'' +
                ", licensePersonName='" + licensePersonName + '\'' +
                ", xpUserId='" + xpUserId + '\'' +
                ", xpUserName='" + xpUserName + '\'' +
                ", taskType='" + taskType + '\'' +
                ", xpUserTel='" + xpUserTel + '\'' +
                ", brandName='" + brandName + '\'' +
                ", estimateMoney='" + estimateMoney + '\'' +
                ", brandId='" + brandId + '\'' +
                ", rangeId='" + rangeId + '\'' +
                ", currWorkNode='" + currWorkNode + '\'' +
                ", imageList=" + imageList +
                '}';
    }

    /**
     * Empty instance for code that fills the public fields itself; the Parcel constructor is the
     * other way to build one.
     */
    public CaseDateilsBean() {
    }

    /**
     * Reads values in the order writeToParcel writes them, which is not declaration order.
     * caseMoneyStatus and seatUserContact are read right after caseType, so they are the tenth and
     * eleventh values even though they are declared much later.
     */
    protected CaseDateilsBean(Parcel in) {
        this.accident = in.readString();
        this.address = in.readString();
        this.bdCarNumber = in.readString();
        this.caseAudio = in.readString();
        // Uses DescribeBean's class loader so the class name stored by writeParcelable can be
        // resolved; a null describe is read back as null.
        this.describe = in.readParcelable(DescribeBean.class.getClassLoader());
        this.caseNumber = in.readString();
        this.caseStatus = in.readString();
        this.caseTime = in.readString();
        this.caseType = in.readString();
        this.caseMoneyStatus = in.readString();
        this.seatUserContact = in.readString();
        this.sceneType = in.readString();
        this.seatUserId = in.readString();
        this.seatUserName = in.readString();
        this.sts = in.readString();
        this.taskId = in.readString();
        this.taskReturnStatus = in.readString();
        this.taskMoney = in.readString();
        this.uploadTime = in.readString();
        this.licensePersonPhone = in.readString();
        this.licensePersonName = in.readString();
        this.xpUserId = in.readString();
        this.xpUserName = in.readString();
        this.taskType = in.readString();
        this.xpUserTel = in.readString();
        this.brandName = in.readString();
        this.estimateMoney = in.readString();
        this.brandId = in.readString();
        this.rangeId = in.readString();
        this.currWorkNode = in.readString();
        this.accidentType = in.readString();
        this.compensationType = in.readString();
        this.accidentName = in.readString();
        this.compensationName = in.readString();
        this.urgentFlag = in.readString();
        this.deliverySurplusDay = in.readString();
        this.deliveryTime = in.readString();
        this.infoVideoSwitch = in.readString();
        this.carType = in.readString();
        this.company = in.readString();
        this.insuredName = in.readString();
        this.leaveMessage = in.readString();
        this.licenseNo = in.readString();
        this.modelOfCar = in.readString();
        this.seatPhone = in.readString();
        // ImageListBean.CREATOR rebuilds each element. The element type has to be named here
        // because writeTypedList stores a count and the elements but no class names.
        this.imageList = in.createTypedArrayList(ImageListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this object holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor step for step. To add a field, append one write here and one
        // read at the same position there; otherwise every later value lands in the wrong field.
        dest.writeString(this.accident);
        dest.writeString(this.address);
        dest.writeString(this.bdCarNumber);
        dest.writeString(this.caseAudio);
        // Passes the flags on so the nested DescribeBean is written with the same flags as its
        // parent.
        dest.writeParcelable(this.describe, flags);
        dest.writeString(this.caseNumber);
        dest.writeString(this.caseStatus);
        dest.writeString(this.caseTime);
        dest.writeString(this.caseType);
        dest.writeString(this.caseMoneyStatus);
        dest.writeString(this.seatUserContact);
        dest.writeString(this.sceneType);
        dest.writeString(this.seatUserId);
        dest.writeString(this.seatUserName);
        dest.writeString(this.sts);
        dest.writeString(this.taskId);
        dest.writeString(this.taskReturnStatus);
        dest.writeString(this.taskMoney);
        dest.writeString(this.uploadTime);
        dest.writeString(this.licensePersonPhone);
        dest.writeString(this.licensePersonName);
        dest.writeString(this.xpUserId);
        dest.writeString(this.xpUserName);
        dest.writeString(this.taskType);
        dest.writeString(this.xpUserTel);
        dest.writeString(this.brandName);
        dest.writeString(this.estimateMoney);
        dest.writeString(this.brandId);
        dest.writeString(this.rangeId);
        dest.writeString(this.currWorkNode);
        dest.writeString(this.accidentType);
        dest.writeString(this.compensationType);
        dest.writeString(this.accidentName);
        dest.writeString(this.compensationName);
        dest.writeString(this.urgentFlag);
        dest.writeString(this.deliverySurplusDay);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.infoVideoSwitch);
        dest.writeString(this.carType);
        dest.writeString(this.company);
        dest.writeString(this.insuredName);
        dest.writeString(this.leaveMessage);
        dest.writeString(this.licenseNo);
        dest.writeString(this.modelOfCar);
        dest.writeString(this.seatPhone);
        // Last item in the sequence, matching the final createTypedArrayList read in the
        // constructor.
        dest.writeTypedList(this.imageList);
    }

    /**
     * The platform looks up this static field to rebuild CaseDateilsBean objects and arrays of
     * them.
     */
    public static final Parcelable.Creator<CaseDateilsBean> CREATOR = new Parcelable.Creator<CaseDateilsBean>() {
        @Override
        public CaseDateilsBean createFromParcel(Parcel source) {
            return new CaseDateilsBean(source);
        }

        @Override
        public CaseDateilsBean[] newArray(int size) {
            return new CaseDateilsBean[size];
        }
    };

    /**
     * Wraps the cdrl list so it can travel as one nested Parcelable. Its whole wire form is the
     * typed list written by writeToParcel and read back by its Parcel constructor.
     */
    public static class DescribeBean implements Parcelable {
        @Override
        public String toString() {
            return "DescribeBean{" +
                    "cdrl=" + cdrl +
                    '}';
        }

        /**
         * List of CdrlBean entries; each entry is written and read through CdrlBean's own methods.
         */
        public List<CdrlBean> cdrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes a count and then each CdrlBean; a null list is recorded as a
            // count of -1.
            dest.writeTypedList(this.cdrl);
        }

        /**
         * One entry of three strings, uId, uMsg and uName, kept in that order on both the write
         * side and the read side.
         */
        public static class CdrlBean implements Parcelable {
            public String uId;
            public String uMsg;
            public String uName;

            @Override
            public String toString() {
                return "CdrlBean{" +
                        "uId='" + uId + '\'' +
                        ", uMsg='" + uMsg + '\'' +
                        ", uName='" + uName + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order uId, uMsg, uName must match the reads in the CdrlBean Parcel
                // constructor below.
                dest.writeString(this.uId);
                dest.writeString(this.uMsg);
                dest.writeString(this.uName);
            }

            public CdrlBean() {
            }

            protected CdrlBean(Parcel in) {
                this.uId = in.readString();
                this.uMsg = in.readString();
                this.uName = in.readString();
            }

            public static final Creator<CdrlBean> CREATOR = new Creator<CdrlBean>() {
                @Override
                public CdrlBean createFromParcel(Parcel source) {
                    return new CdrlBean(source);
                }

                @Override
                public CdrlBean[] newArray(int size) {
                    return new CdrlBean[size];
                }
            };
        }

        public DescribeBean() {
        }

        /**
         * Rebuilds the list through CdrlBean.CREATOR, which must be named here because
         * writeTypedList stores no class names.
         */
        protected DescribeBean(Parcel in) {
            this.cdrl = in.createTypedArrayList(CdrlBean.CREATOR);
        }

        public static final Creator<DescribeBean> CREATOR = new Creator<DescribeBean>() {
            @Override
            public DescribeBean createFromParcel(Parcel source) {
                return new DescribeBean(source);
            }

            @Override
            public DescribeBean[] newArray(int size) {
                return new DescribeBean[size];
            }
        };
    }

    /**
     * Describes one image of the case by fileId, fileUrl, status and thumbUrl, all parcelled as
     * strings in that order.
     */
    public static class ImageListBean implements Parcelable {
        public String fileId;
        public String fileUrl;
        public String status;
        public String thumbUrl;

        @Override
        public String toString() {
            return "ImageListBean{" +
                    "fileId='" + fileId + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", status='" + status + '\'' +
                    ", thumbUrl='" + thumbUrl + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the ImageListBean Parcel constructor, because the outer class reads each
            // list element through ImageListBean.CREATOR.
            dest.writeString(this.fileId);
            dest.writeString(this.fileUrl);
            dest.writeString(this.status);
            dest.writeString(this.thumbUrl);
        }

        public ImageListBean() {
        }

        protected ImageListBean(Parcel in) {
            this.fileId = in.readString();
            this.fileUrl = in.readString();
            this.status = in.readString();
            this.thumbUrl = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer constructor to rebuild each image entry.
         */
        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel source) {
                return new ImageListBean(source);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };
    }
}
