/*
 * A data holder for one task: public fields for the task, vehicle and owner, a jsbridge
 * CallBackFunction, and a private agent list that getAgentStringList turns into display names.
 */
package com.lansalix.video.config;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lansalix.video.bean.AgentListEntity;

import java.util.ArrayList;
import java.util.List;

public class EzsEntity {

  public String taskId;         //任务ID
  public String factoryCode;    //车厂代码
  public String factoryName;    //车厂中文名
  public String licensePersonName;//车主姓名
  public String licensePersonPhone;//车主电话
  public String time;
  public String caseAddress;
  public String carNumber;

  public String telePhone;
  public String caseType;
  public String dispatchType;
  public String caseNumber;
  public String userName;
  public String userId;
  public String userCode;
  public boolean reconnectCase;
  public CallBackFunction function;//回调（通知下发接口结果返回h5）
  private List<AgentListEntity> agentList;//关联坐席列表

  public List<AgentListEntity> getAgentList() {
    return agentList;
  }

  /**
   * 获取关联坐席列表（字符串形式）
   * @return 关联坐席列表（字符串形式）
   */
  public List<CharSequence> getAgentStringList(){
    List<CharSequence> asList = new ArrayList<>();
    if (agentList!=null && agentList.size()>0){
      for (AgentListEntity e : agentList) {
        asList.add(e.agentFullName);
      }
    }
    return asList;
  }

  /**
   * Keeps the caller's list itself, so later changes to it show up here.
   */
  public void setAgentList(List<AgentListEntity> agentList) {
    this.agentList = agentList;
  }
}
