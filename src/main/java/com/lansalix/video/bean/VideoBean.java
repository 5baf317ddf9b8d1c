/*
 * Holds the parameters of a video session, such as dealer and insurer codes, server and video IPs,
 * report and plate numbers, VIN, location and an agent list. Access is through plain getters and
 * setters with no checks, so null and empty values pass through unchanged. The class is
 * Serializable and can ride in an Intent or Bundle. Serializing a non-empty agentList also
 * requires its AgentListEntity elements to be Serializable.
 */
package com.lansalix.video.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    /**
     * 经销商代码 dealerCode
     * 险企代码 insurerBranch
     * 服务器IP ip
     * 查勘单号 reportNo
     * 号牌号码 plateNo
     * vin码 vin
     */

    private String dealerCode;
    private String insurerBranch;
    private String ip;
    private String reportNo;
    private String plateNo;
    private String vin;
    private String account;
    private String publicKey;
    private String linktel;
    /**
     * Kept as a String, not a boolean; no code here restricts its values.
     */
    private String isEP;
    /**
     * Coordinates are stored as Strings, so numeric use needs parsing.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String videoIp;
    /**
     * licenseNo is separate from plateNo; each has its own accessors, and toString prints only
     * plateNo.
     */
    private String licenseNo;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show in this
     * bean.
     */
    public List<AgentListEntity> getAgentList() {
        return agentList;
    }

    /**
     * Stores the caller's list reference; later changes to that list are visible through
     * getAgentList.
     */
    public void setAgentList(List<AgentListEntity> agentList) {
        this.agentList = agentList;
    }

    private String carType;
    private String dispatchType;

    /**
     * May stay null; no accessor replaces null with an empty list.
     */
    private List<AgentListEntity> agentList;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getIsEP() {
        return isEP;
    }

    public void setIsEP(String isEP) {
        this.isEP = isEP;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVideoIp() {
        return videoIp;
    }

    public void setVideoIp(String videoIp) {
        this.videoIp = videoIp;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getInsurerBranch() {
        return insurerBranch;
    }

    public void setInsurerBranch(String insurerBranch) {
        this.insurerBranch = insurerBranch;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Prints only the first eight fields, dealerCode through publicKey. It leaves out linktel,
     * isEP, the location fields, videoIp, licenseNo, carType, dispatchType and agentList.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "dealerCode='" + dealerCode + '\'' +
                ", insurerBranch='" + insurerBranch + '\'' +
                ", ip='" + ip + '\'' +
                ", reportNo='" + reportNo + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", vin='" + vin + '\'' +
                ", account='" + account + '\'' +
                ", publicKey='" + publicKey + '\'' +
                '}';
    }
}
