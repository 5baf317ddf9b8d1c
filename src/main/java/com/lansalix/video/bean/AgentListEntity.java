/*
 * Plain public-field holder that pairs an agentCode with an agentFullName.
 */
package com.lansalix.video.bean;

public class AgentListEntity {
    public String agentCode;
    public String agentFullName;
}
