/*
 * Maps one row of CRM_TKT_FLOW_CUST, which links one customer to one flow. flowId holds a
 * CrmTktFlow key, and several rows with the same flowId give a flow several customers. Customer
 * name, type and level are stored on the row as plain text next to custId, so these copies are
 * kept on this row.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * CRM_TKT_FLOW_CUST:流程关联客户Entity
 * </p>
 */
@ApiModel(value = "流程关联客户表")
@TableName("CRM_TKT_FLOW_CUST")
public class CrmTktFlowCust extends HussarBaseEntity {

    /**
     * MyBatis-Plus generates this key on insert when it is left null (ASSIGN_ID).
     */
    @ApiModelProperty(value = "流程关联客户ID")
    @TableId(value = "FLOW_CUST_ID" , type = IdType.ASSIGN_ID)
    private Long flowCustId;

    /**
     * Unlike the Long flowId beside it, this is a String, so customer keys are matched as text.
     */
    @ApiModelProperty(value = "客户ID")
    @TableField("CUST_ID")
    private String custId;

    @ApiModelProperty(value = "客户名称")
    @TableField("CUST_NAME")
    private String custName;

    @ApiModelProperty(value = "客户类型")
    @TableField("CUST_TYPE")
    private String custType;

    @ApiModelProperty(value = "客户级别")
    @TableField("CUST_LEVEL")
    private String custLevel;

    /**
     * Carries the same column name as CrmTktFlow's key. This class does not check that the value
     * matches an existing flow.
     */
    @ApiModelProperty(value = "流程ID")
    @TableField("FLOW_ID")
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
