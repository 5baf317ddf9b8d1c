/*
 * Holds one video case result: report, plate and VIN numbers, case type, staff and acceptor
 * identities, timing and accident details, plus dealerCode. These sit in private fields behind
 * getters and setters that store and return values unchanged. The class implements Serializable,
 * and every field is a String or int, so a whole instance can be written with standard Java
 * serialization. toString prints all sixteen fields in declaration order.
 */
package com.lansalix.video.bean;

import java.io.Serializable;

public class VideoResultBean implements Serializable {
    /**
     * reportNo	String	Y	D	查勘号
     * plateNo 牌照号
     * vin	String	Y	D	VIN码
     * accidentType	String	Y	D	案件类型 无保单查勘传BD，有保单查勘传BB
     * supportStaffWorkNo	String	N	D	责任人工号
     * supportStaffName	String	N	D	责任人姓名
     * acWorkNo	String	Y	D	受理人（保险公司）工号
     * acWorkName	String	Y	D	受理人（保险公司）姓名
     * assessmentTime	String	Y	D	预计查勘时长(分钟)
     * incomingCallTime	String	Y	D	来电时间
     * answerTime	String	Y	D	接听时间
     * waitSeconds	Integer	Y	D	等待时长(秒)
     * oncallSeconds	Integer	Y	D	通话时长(秒)
     * accidentLocation	String	N	D	出险地点  经纬度
     * accidentReason	String	N	D	出险原因
     */
    private String reportNo;
    private String plateNo;
    private String vin;
    /**
     * The Javadoc gives BD for a case without a policy and BB for one with; the setter accepts any
     * String.
     */
    private String accidentType;
    private String supportStaffWorkNo;
    private String supportStaffName;
    private String acWorkNo;
    private String acWorkName;
    /**
     * Held as a String even though the Javadoc describes it in minutes, so using it as a number
     * needs parsing.
     */
    private String assessmentTime;
    /**
     * incomingCallTime and answerTime are Strings with no format enforced here, so comparing them
     * as times requires parsing.
     */
    private String incomingCallTime;
    private String answerTime;
    /**
     * Primitive int, so an unset wait reads as 0 and cannot be told apart from a real zero-second
     * wait; the Javadoc gives it in seconds.
     */
    private int waitSeconds;
    /**
     * Same int rule as waitSeconds: default 0, in seconds per the Javadoc.
     */
    private int oncallSeconds;
    /**
     * A single String for the location; the Javadoc says it holds longitude and latitude, and no
     * code here splits or checks it.
     */
    private String accidentLocation;
    private String accidentReason;
    private String dealerCode;//经销商代码

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getSupportStaffWorkNo() {
        return supportStaffWorkNo;
    }

    public void setSupportStaffWorkNo(String supportStaffWorkNo) {
        this.supportStaffWorkNo = supportStaffWorkNo;
    }

    public String getSupportStaffName() {
        return supportStaffName;
    }

    public void setSupportStaffName(String supportStaffName) {
        this.supportStaffName = supportStaffName;
    }

    public String getAcWorkNo() {
        return acWorkNo;
    }

    public void setAcWorkNo(String acWorkNo) {
        this.acWorkNo = acWorkNo;
    }

    public String getAcWorkName() {
        return acWorkName;
    }

    public void setAcWorkName(String acWorkName) {
        this.acWorkName = acWorkName;
    }

    public String getAssessmentTime() {
        return assessmentTime;
    }

    public void setAssessmentTime(String assessmentTime) {
        this.assessmentTime = assessmentTime;
    }

    public String getIncomingCallTime() {
        return incomingCallTime;
    }

    public void setIncomingCallTime(String incomingCallTime) {
        this.incomingCallTime = incomingCallTime;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Returns 0 when no wait was ever set.
     */
    public int getWaitSeconds() {
        return waitSeconds;
    }

    /**
     * Accepts any int, negatives included; there is no range check.
     */
    public void setWaitSeconds(int waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    public int getOncallSeconds() {
        return oncallSeconds;
    }

    /**
     * No range check either, so negative durations are stored as given.
     */
    public void setOncallSeconds(int oncallSeconds) {
        this.oncallSeconds = oncallSeconds;
    }

    public String getAccidentLocation() {
        return accidentLocation;
    }

    public void setAccidentLocation(String accidentLocation) {
        this.accidentLocation = accidentLocation;
    }

    public String getAccidentReason() {
        return accidentReason;
    }

    public void setAccidentReason(String accidentReason) {
        this.accidentReason = accidentReason;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * Concatenates all sixteen fields; null Strings print as null and the two ints print as
     * numbers.
     */
    @Override
    public String toString() {
        return "VideoResultBean{" +
                "reportNo='" + reportNo + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", vin='" + vin + '\'' +
                ", accidentType='" + accidentType + '\'' +
                ", supportStaffWorkNo='" + supportStaffWorkNo + '\'' +
                ", supportStaffName='" + supportStaffName + '\'' +
                ", acWorkNo='" + acWorkNo + '\'' +
                ", acWorkName='" + acWorkName + '\'' +
                ", assessmentTime='" + assessmentTime + '\'' +
                ", incomingCallTime='" + incomingCallTime + '\'' +
                ", answerTime='" + answerTime + '\'' +
                ", waitSeconds=" + waitSeconds +
                ", oncallSeconds=" + oncallSeconds +
                ", accidentLocation='" + accidentLocation + '\'' +
                ", accidentReason='" + accidentReason + '\'' +
                ", dealerCode='" + dealerCode + '\'' +
                '}';
    }
}
