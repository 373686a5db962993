/*
 * Holds one after-service flow as a whole: its ID, name, description, service type, sort order and
 * three 0/1 flags, plus the customers it applies to and its configured nodes. The data nests in
 * two levels, with each node in turn holding its members and functions, so one object of this type
 * carries a full flow tree. Every field starts as null and changes only through its setter.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CrmTktFlowDto {
    @ApiModelProperty(value = "流程ID")
    private Long flowId;

    @ApiModelProperty(value = "流程名称")
    private String flowName;

    @ApiModelProperty(value = "流程描述")
    private String flowDescription;

    @ApiModelProperty(value = "服务类型")
    private String serviceType;

    @ApiModelProperty(value = "排序")
    private Integer flowOrder;

    @ApiModelProperty(value = "是否启用(0未启用 1启用)")
    private String isEnabled;

    @ApiModelProperty(value = "是否默认流程(0否 1是)")
    private String isDefFlow;

    @ApiModelProperty(value = "是否全部客户(0否 1是)")
    private String isAllCust;

    @ApiModelProperty(value = "适用对象列表")
    private List<CrmTktFlowCustDto> custList;

    @ApiModelProperty(value = "流程配置节点列表")
    private List<CrmTktNodeDto> nodeList;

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

    public Integer getFlowOrder() {
        return flowOrder;
    }

    public void setFlowOrder(Integer flowOrder) {
        this.flowOrder = flowOrder;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsDefFlow() {
        return isDefFlow;
    }

    public void setIsDefFlow(String isDefFlow) {
        this.isDefFlow = isDefFlow;
    }

    public String getIsAllCust() {
        return isAllCust;
    }

    public void setIsAllCust(String isAllCust) {
        this.isAllCust = isAllCust;
    }

    public List<CrmTktFlowCustDto> getCustList() {
        return custList;
    }

    /**
     * The list reference is stored as passed and handed back by the getter, so later changes the
     * caller makes to that list show up in this object too.
     */
    public void setCustList(List<CrmTktFlowCustDto> custList) {
        this.custList = custList;
    }

    public List<CrmTktNodeDto> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<CrmTktNodeDto> nodeList) {
        this.nodeList = nodeList;
    }
}
