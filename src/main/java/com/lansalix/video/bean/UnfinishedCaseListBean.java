/*
 * Holds the result of a case query: status, message, paging counts and a list of CaseListBean
 * records. Each record may nest a DescribeBean with a list of CdrlBean entries, plus a list of
 * ImageFloder.ItemImage. The whole tree is Parcelable and can travel inside a Bundle or Intent.
 * Each writeToParcel hands its children to writeTypedList or writeParcelable, and the matching
 * Parcel constructor rebuilds them through the child CREATOR or class loader. Every level relies
 * on the reader consuming values in exactly the writer's sequence.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description:查询案件信息返回结果
 */
public class UnfinishedCaseListBean implements Parcelable {

    /**
     * sts and msg are plain Strings; nothing in this bean interprets or checks them.
     */
    public String sts;
    /**
     * Primitive int: a missing value stays 0, and it crosses the Parcel as a plain
     * writeInt/readInt with no null marker.
     */
    public int sumPage;
    public int totalCount;
    public String msg;
    /**
     * A null list survives the round trip as null, because writeTypedList writes a -1 length and
     * createTypedArrayList returns null for it. An empty list comes back as an empty ArrayList.
     */
    public List<CaseListBean> caseList;

    /**
     * Prints caseList through each CaseListBean's own toString, which covers only part of that
     * record's fields.
     */
    @Override
    public String toString() {
        return "UnfinishedCaseListBean{" +
                "sts='" + sts + '\'' +
                ", sumPage=" + sumPage +
                ", totalCount=" + totalCount +
                ", msg='" + msg + '\'' +
                ", caseList=" + caseList +
                '}';
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings before the two ints, which differs from declaration order. The Parcel
     * constructor follows this write order, not the field list, so any new field must be added to
     * both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sts);
        dest.writeString(this.msg);
        dest.writeInt(this.sumPage);
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.caseList);
    }

    /**
     * The no-argument constructor leaves every field null or 0, for code that assigns the public
     * fields directly.
     */
    public UnfinishedCaseListBean() {
    }

    protected UnfinishedCaseListBean(Parcel in) {
        this.sts = in.readString();
        this.msg = in.readString();
        this.sumPage = in.readInt();
        this.totalCount = in.readInt();
        // Each element is built by CaseListBean.CREATOR, so the element layout is the one
        // CaseListBean.writeToParcel produces.
        this.caseList = in.createTypedArrayList(CaseListBean.CREATOR);

    }

    /**
     * Lets the Parcel machinery rebuild this bean through the protected constructor; newArray only
     * sizes an empty array and fills nothing.
     */
    public static final Creator<UnfinishedCaseListBean> CREATOR = new Creator<UnfinishedCaseListBean>() {
        @Override
        public UnfinishedCaseListBean createFromParcel(Parcel source) {
            return new UnfinishedCaseListBean(source);
        }

        @Override
        public UnfinishedCaseListBean[] newArray(int size) {
            return new UnfinishedCaseListBean[size];
        }
    };

    /**
     * One case record in which nearly every value is kept as a String, including numeric-looking
     * ones such as waitSeconds, taskMoney and userDistances, so any arithmetic on them needs
     * parsing first.
     */
    public static class CaseListBean implements Parcelable {

        public String incomingCallTime;
        public String answerTime;
        /**
         * waitSeconds is a String here, while VideoResultBean in this package keeps waitSeconds as
         * an int, so moving a value between the two needs a parse.
         */
        public String waitSeconds;
        public String accident;
        public String accidentTime;
        public String address;
        public String carNumber;
        public String caseNumber;
        public String caseType;
        public String licensePersonName;
        public String licensePersonPhone;
        public String urgentFlag;//是否是加急单
        public String deliveryTime;
        public String deliverySurplusDay;//预计到现场时间
        /**
         * Nested Parcelable written between deliverySurplusDay and dsType; a null value is carried
         * as a null marker and read back as null.
         */
        public DescribeBean describe;
        public String dsType;
        public String feeCarNumber;
        public String feePhone;
        public String currWorkNode;
        public String seatUserId;
        public String seatUserName;
        public String seatPhone;
        public String seatUserContact;
        public String taskId;
        public String taskMoney;
        public String updateTime;
        public String taskStatus;
        public String taskReturnStatus;
        public String userDistances;
        public String zbInfo;
        public String caseDesc;
        public String sceneType;
        public String estimateMoney;
        public String brandName;
        public String rangeId;
        public String brandId;
        public String caseMoneyStatus;
        public String accidentName;
        public String compensationName;
        public String accidentType;
        public String compensationType;

        public String distributeType;
        public String carType;
        public String modelOfCar;
        public String createTime;
        public String leaveMessage;
        /**
         * The element type comes from ImageFloder, whose ItemImage.CREATOR the Parcel constructor
         * uses to rebuild this list.
         */
        public List<ImageFloder.ItemImage> myImageList;

        /**
         * Shows only a subset of the fields. Left out are incomingCallTime, answerTime,
         * waitSeconds, urgentFlag, deliveryTime, deliverySurplusDay, seatPhone, seatUserContact,
         * caseMoneyStatus, the accident and compensation name and type fields, carType,
         * modelOfCar, createTime and leaveMessage, so these never appear in its output.
         */
        @Override
        public String toString() {
            return "CaseListBean{" +
                    "accident='" + accident + '\'' +
                    ", accidentTime='" + accidentTime + '\'' +
                    ", address='" + address + '\'' +
                    ", carNumber='" + carNumber + '\'' +
                    ", caseNumber='" + caseNumber + '\'' +
                    ", caseType='" + caseType + '\'' +
                    ", licensePersonName='" + licensePersonName + '\'' +
                    ", licensePersonPhone='" + licensePersonPhone + '\'' +
                    ", describe=" + describe +
                    ", dsType='" + dsType + '\'' +
                    ", feeCarNumber='" + feeCarNumber + '\'' +
                    ", feePhone='" + feePhone + '\'' +
                    ", currWorkNode='" + currWorkNode + '\'' +
                    ", seatUserId='" + seatUserId + '\'' +
                    ", seatUserName='" + seatUserName + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", taskMoney='" + taskMoney + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", taskStatus='" + taskStatus + '\'' +
                    ", taskReturnStatus='" + taskReturnStatus + '\'' +
                    ", userDistances='" + userDistances + '\'' +
                    ", zbInfo='" + zbInfo + '\'' +
                    ", caseDesc='" + caseDesc + '\'' +
                    ", sceneType='" + sceneType + '\'' +
                    ", estimateMoney='" + estimateMoney + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", rangeId='" + rangeId + '\'' +
                    ", brandId='" + brandId + '\'' +
                    ", distributeType='" + distributeType + '\'' +
                    ", myImageList=" + myImageList +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The 45 strings, describe and myImageList are positional. The CaseListBean(Parcel)
            // constructor reads them back in exactly this sequence, so a new field must go at the
            // same spot in both methods.
            dest.writeString(this.incomingCallTime);
            dest.writeString(this.answerTime);
            dest.writeString(this.waitSeconds);
            dest.writeString(this.accident);
            dest.writeString(this.accidentTime);
            dest.writeString(this.address);
            dest.writeString(this.carNumber);
            dest.writeString(this.caseNumber);
            dest.writeString(this.caseType);
            dest.writeString(this.licensePersonName);
            dest.writeString(this.licensePersonPhone);
            dest.writeString(this.urgentFlag);
            dest.writeString(this.deliveryTime);
            dest.writeString(this.deliverySurplusDay);
            // The only non-string slot among the scalar fields. The matching readParcelable needs
            // DescribeBean's class loader to resolve the class name stored here.
            dest.writeParcelable(this.describe, flags);
            dest.writeString(this.dsType);
            dest.writeString(this.feeCarNumber);
            dest.writeString(this.feePhone);
            dest.writeString(this.currWorkNode);
            dest.writeString(this.seatUserId);
            dest.writeString(this.seatUserName);
            dest.writeString(this.seatPhone);
            dest.writeString(this.seatUserContact);
            dest.writeString(this.taskId);
            dest.writeString(this.taskMoney);
            dest.writeString(this.updateTime);
            dest.writeString(this.taskStatus);
            dest.writeString(this.taskReturnStatus);
            dest.writeString(this.userDistances);
            dest.writeString(this.zbInfo);
            dest.writeString(this.caseDesc);
            dest.writeString(this.sceneType);
            dest.writeString(this.estimateMoney);
            dest.writeString(this.brandName);
            dest.writeString(this.rangeId);
            dest.writeString(this.brandId);
            dest.writeString(this.caseMoneyStatus);
            dest.writeString(this.accidentName);
            dest.writeString(this.compensationName);
            dest.writeString(this.accidentType);
            dest.writeString(this.compensationType);
            dest.writeString(this.distributeType);
            dest.writeString(this.carType);
            dest.writeString(this.modelOfCar);
            dest.writeString(this.createTime);
            dest.writeString(this.leaveMessage);
            // Written last, so the reader consumes it after leaveMessage; a null list is encoded
            // as length -1.
            dest.writeTypedList(this.myImageList);
        }

        /**
         * Leaves every field null; values are assigned directly through the public fields.
         */
        public CaseListBean() {
        }

        /**
         * Dropping a single read here shifts every later field by one slot. For example, without
         * the waitSeconds read, waitSeconds would get the accident string and accident the
         * accidentTime string. The describe read would then land on a plain string.
         */
        protected CaseListBean(Parcel in) {
            this.incomingCallTime = in.readString();
            this.answerTime = in.readString();
            this.waitSeconds = in.readString();
            this.accident = in.readString();
            this.accidentTime = in.readString();
            this.address = in.readString();
            this.carNumber = in.readString();
            this.caseNumber = in.readString();
            this.caseType = in.readString();
            this.licensePersonName = in.readString();
            this.licensePersonPhone = in.readString();
            this.urgentFlag = in.readString();
            this.deliveryTime = in.readString();
            this.deliverySurplusDay = in.readString();
            // Passes DescribeBean's class loader, which readParcelable uses to load the class
            // whose name writeParcelable stored.
            this.describe = in.readParcelable(DescribeBean.class.getClassLoader());
            this.dsType = in.readString();
            this.feeCarNumber = in.readString();
            this.feePhone = in.readString();
            this.currWorkNode = in.readString();
            this.seatUserId = in.readString();
            this.seatUserName = in.readString();
            this.seatPhone = in.readString();
            this.seatUserContact = in.readString();
            this.taskId = in.readString();
            this.taskMoney = in.readString();
            this.updateTime = in.readString();
            this.taskStatus = in.readString();
            this.taskReturnStatus = in.readString();
            this.userDistances = in.readString();
            this.zbInfo = in.readString();
            this.caseDesc = in.readString();
            this.sceneType = in.readString();
            this.estimateMoney = in.readString();
            this.brandName = in.readString();
            this.rangeId = in.readString();
            this.brandId = in.readString();
            this.caseMoneyStatus = in.readString();
            this.accidentName = in.readString();
            this.compensationName = in.readString();
            this.accidentType = in.readString();
            this.compensationType = in.readString();
            this.distributeType = in.readString();
            this.carType = in.readString();
            this.modelOfCar = in.readString();
            this.createTime = in.readString();
            this.leaveMessage = in.readString();
            this.myImageList = in.createTypedArrayList(ImageFloder.ItemImage.CREATOR);
        }

        /**
         * Needed by createTypedArrayList in the outer bean to rebuild each list element.
         */
        public static final Creator<CaseListBean> CREATOR = new Creator<CaseListBean>() {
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
         * Wraps the cdrl list of CdrlBean entries; its whole parcel form is that one typed list.
         */
        public static class DescribeBean implements Parcelable {
            public List<CdrlBean> cdrl;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(this.cdrl);
            }

            public DescribeBean() {
            }

            protected DescribeBean(Parcel in) {
                // A null cdrl round-trips as null, and an empty one as an empty list.
                this.cdrl = in.createTypedArrayList(CdrlBean.CREATOR);
            }

            public static final Parcelable.Creator<DescribeBean> CREATOR = new Parcelable.Creator<DescribeBean>() {
                @Override
                public DescribeBean createFromParcel(Parcel source) {
                    return new DescribeBean(source);
                }

                @Override
                public DescribeBean[] newArray(int size) {
                    return new DescribeBean[size];
                }
            };

            /**
             * One entry of three strings, uId, uMsg and uName, parcelled in that order by both
             * writeToParcel and the Parcel constructor.
             */
            public static class CdrlBean implements Parcelable {

                public String uId;
                public String uMsg;
                public String uName;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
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

                public static final Parcelable.Creator<CdrlBean> CREATOR = new Parcelable.Creator<CdrlBean>() {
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
        }
    }
}
