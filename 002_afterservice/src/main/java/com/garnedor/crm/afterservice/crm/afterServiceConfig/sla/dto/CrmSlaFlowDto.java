/*
 * Describes one flow that a rule applies to. It holds the link row's own ID, the flow's ID, name,
 * description and service type, and the owning rule's slaId. Both CrmSlaFlowMapper queries return
 * this bean, and CrmSlaRuleDto nests a list of it.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto;

import io.swagger.annotations.ApiModelProperty;

public class CrmSlaFlowDto {
    /**
     * Key of the CRM_TKT_SLA_FLOW link row (see CrmSlaFlow). It is distinct from flowId, which
     * identifies the flow itself.
     */
    @ApiModelProperty("适用流程ID")
    private Long slaFlowId;

    @ApiModelProperty("流程ID")
    private Long flowId;

    @ApiModelProperty("流程名称")
    private String flowName;

    @ApiModelProperty("流程描述")
    private String flowDescription;

    @ApiModelProperty("服务类型")
    private String serviceType;

    /**
     * Kept on each element so that a flat result for several rules can be split by rule. For
     * example, a query for slaIdList [1, 2] yields rows that can be grouped into two flow lists by
     * this value.
     */
    @ApiModelProperty("SLA规则ID")
    private Long slaId;

    public Long getSlaFlowId() {
        return slaFlowId;
    }

    public void setSlaFlowId(Long slaFlowId) {
        this.slaFlowId = slaFlowId;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getFlowDescription() {
        return flowDescription;
    }

    public void setFlowDescription(String flowDescription) {
        this.flowDescription = flowDescription;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getSlaId() {
        return slaId;
    }

    public void setSlaId(Long slaId) {
        this.slaId = slaId;
    }
}
