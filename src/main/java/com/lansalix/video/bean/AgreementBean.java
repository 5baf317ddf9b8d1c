/*
 * Carries the agreement data for one case as twenty-two public string fields and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every field in declaration order,
 * and the Parcel constructor reads them back in that same order. The two lists form the whole wire
 * format, so they must change together: adding, dropping or moving a field on one side only shifts
 * every later value into the wrong field. CREATOR is what the platform calls to rebuild instances,
 * and toString gives a readable text form.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协议类
 *
 */
public class AgreementBean implements Parcelable {
    public String insuredName;
    public String city;
    public String carCode;
    public String caseType;
    public String accidentTime;
    public String reportNo;
    public String repairSite;
    public String TPOS_carCode;
    public String TPOS_insuredName;
    public String token;
    public String userId;
    public String userName;
    public String disposeSertId;
    public String licensePersonPhone;
    public String accident;
    public String bdCarNumber;
    public String carNUmber;
    public String caseNumber;
    public String company;
    public String crime;
    public String licenseNo;
    public String repairFactoryName;

    @Override
    public String toString() {
        // Builds its text from the fields insuredName through accident in declaration order;
        // bdCarNumber and the fields after it do not appear in the output.
        return "AgreementBean{" +
                "insuredName='" + insuredName + '\'' +
                ", city='" + city + '\'' +
                ", carCode='" + carCode + '\'' +
                ", caseType='" + caseType + '\'' +
                ", accidentTime='" + accidentTime + '\'' +
                ", reportNo='" + reportNo + '\'' +
                ", repairSite='" + repairSite + '\'' +
                ", TPOS_carCode='" + TPOS_carCode + '\'' +
                ", TPOS_insuredName='" + TPOS_insuredName + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", disposeSertId='" + disposeSertId + '\'' +
                ", licensePersonPhone='" + licensePersonPhone + '\'' +
                ", accident='" + accident + '\'' +
                '}';
    }

    /**
     * Lets code create an empty instance and fill the public fields directly, as an alternative to
     * the Parcel constructor.
     */
    public AgreementBean() {
    }

    /**
     * Rebuilds an instance by reading twenty-two strings in exactly the order writeToParcel wrote
     * them. readString returns null where null was written, so null fields come back as null.
     */
    protected AgreementBean(Parcel in) {
        insuredName = in.readString();
        city = in.readString();
        carCode = in.readString();
        caseType = in.readString();
        accidentTime = in.readString();
        reportNo = in.readString();
        repairSite = in.readString();
        TPOS_carCode = in.readString();
        TPOS_insuredName = in.readString();
        token = in.readString();
        userId = in.readString();
        userName = in.readString();
        disposeSertId = in.readString();
        licensePersonPhone = in.readString();
        accident = in.readString();
        bdCarNumber = in.readString();
        carNUmber = in.readString();
        caseNumber = in.readString();
        company = in.readString();
        crime = in.readString();
        licenseNo = in.readString();
        repairFactoryName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the nth value written must be the nth value read in
        // the constructor. For example, token is the tenth string on both sides.
        dest.writeString(insuredName);
        dest.writeString(city);
        dest.writeString(carCode);
        dest.writeString(caseType);
        dest.writeString(accidentTime);
        dest.writeString(reportNo);
        dest.writeString(repairSite);
        dest.writeString(TPOS_carCode);
        dest.writeString(TPOS_insuredName);
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(disposeSertId);
        dest.writeString(licensePersonPhone);
        dest.writeString(accident);
        dest.writeString(bdCarNumber);
        dest.writeString(carNUmber);
        dest.writeString(caseNumber);
        dest.writeString(company);
        dest.writeString(crime);
        dest.writeString(licenseNo);
        dest.writeString(repairFactoryName);
    }

    /**
     * Public static field that the platform looks up to rebuild AgreementBean objects, and arrays
     * of them, from a Parcel.
     */
    public static final Parcelable.Creator<AgreementBean> CREATOR = new Parcelable.Creator<AgreementBean>() {
        @Override
        public AgreementBean createFromParcel(Parcel source) {
            return new AgreementBean(source);
        }

        @Override
        public AgreementBean[] newArray(int size) {
            return new AgreementBean[size];
        }
    };
}
