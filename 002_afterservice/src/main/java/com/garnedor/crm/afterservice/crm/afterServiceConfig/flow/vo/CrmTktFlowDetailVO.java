/*
 * Carries one flow's full detail to the client. This covers its id, name, description and service
 * type, three flag fields held as strings, the customers it applies to, and its configured nodes.
 * Every field is a plain property with a direct getter and setter. There is no validation or
 * defaulting, so a null in any field reaches the reader unchanged. Nothing in the class ties the
 * flags to the lists, so keeping them consistent is up to the code that fills the object.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowCustDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 流程详细信息
 *
 */
public class CrmTktFlowDetailVO {

    @ApiModelProperty(value = "流程ID")
    private Long flowId;

    @ApiModelProperty(value = "流程名称")
    private String flowName;

    @ApiModelProperty(value = "流程描述")
    private String flowDescription;

    @ApiModelProperty(value = "服务类型")
    private String serviceType;

    /**
     * The flag is a String, so it must be compared with "0" or "1" as text, not as a boolean or
     * number.
     */
    @ApiModelProperty(value = "是否启用(0未启用 1启用)")
    private String isEnabled;

    /**
     * Uses the same "0"/"1" string convention to mark a default flow.
     */
    @ApiModelProperty(value = "是否默认流程(0否 1是)")
    private String isDefFlow;

    /**
     * Also a "0"/"1" string. This class does not check it against custList, so a "1" here can
     * coexist with a non-empty custList.
     */
    @ApiModelProperty(value = "是否全部客户(0否 1是)")
    private String isAllCust;

    /**
     * Each entry is a CrmTktFlowCustDto. The list may be null if the filler never sets it.
     */
    @ApiModelProperty(value = "适用对象列表")
    private List<CrmTktFlowCustDto> custList;

    /**
     * Node DTOs for this flow, each of which can hold its own function list.
     */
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
