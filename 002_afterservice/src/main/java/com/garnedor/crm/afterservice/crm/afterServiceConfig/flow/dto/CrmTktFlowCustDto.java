/*
 * Carries one customer entry attached to a flow: the link's own ID, the customer's ID, name, type
 * and level, and the ID of the flow it belongs to. Objects of this type sit in the customer list
 * of CrmTktFlowDto, and each one also repeats that flow's ID.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 流程对象关联dto
 */
public class CrmTktFlowCustDto {
    @ApiModelProperty(value = "流程关联客户ID")
    private Long flowCustId;

    @ApiModelProperty(value = "客户ID")
    private String custId;

    @ApiModelProperty(value = "客户名称")
    private String custName;

    @ApiModelProperty(value = "客户类型")
    private String custType;

    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    @ApiModelProperty(value = "流程ID")
    private Long flowId;

    public Long getFlowCustId() {
        return flowCustId;
    }

    public void setFlowCustId(Long flowCustId) {
        this.flowCustId = flowCustId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }
}
