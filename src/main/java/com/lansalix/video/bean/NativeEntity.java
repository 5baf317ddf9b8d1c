/*
 * Plain data holder with sixteen public String fields and one list of AgentListEntity entries; it
 * has no methods or checks, so any field stays null until something assigns it.
 */
package com.lansalix.video.bean;

import java.util.List;

public class NativeEntity {
    public String userName;
    public String carType;
    public String RN;
    public String videoTaskId;
    public String brandName;
    public String factoryCode;
    public String reportorName;
    public String key;
    public String licenseNo;
    public String factoryName;
    public String value;
    public String registNo;
    public String linktel;
    public String name;
    public String telePhone;
    public String dispatchType;
    public List<AgentListEntity> agentList;
}
