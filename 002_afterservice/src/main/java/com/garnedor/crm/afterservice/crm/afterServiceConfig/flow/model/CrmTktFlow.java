/*
 * Maps one row of CRM_TKT_FLOW, the top record of the work-order flow configuration. CrmTktNode
 * and CrmTktFlowCust rows refer back to it through a FLOW_ID column that holds this flowId. Each
 * flag is a "0"/"1" String rather than a Boolean, so callers compare text. The class only carries
 * data: nothing here enforces ordering, a single default, or customer scoping.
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
 * CRM_TKT_FLOW:工单流程Entity
 * </p>
 */
@ApiModel(value = "工单流程表")
@TableName("CRM_TKT_FLOW")
public class CrmTktFlow extends HussarBaseEntity {

    /**
     * MyBatis-Plus generates this key on insert when it is null (ASSIGN_ID). Child node and
     * customer rows store the value in their own FLOW_ID, so the flow needs its key before those
     * rows can be linked.
     */
    @ApiModelProperty(value = "流程ID")
    @TableId(value = "FLOW_ID" , type = IdType.ASSIGN_ID)
    private Long flowId;

    @ApiModelProperty(value = "流程名称")
    @TableField("FLOW_NAME")
    private String flowName;

    @ApiModelProperty(value = "流程描述")
    @TableField("FLOW_DESCRIPTION")
    private String flowDescription;

    /**
     * Free-form String with no allowed values checked here.
     */
    @ApiModelProperty(value = "服务类型")
    @TableField("SERVICE_TYPE")
    private String serviceType;

    /**
     * An Integer, so it may be null. Sorting flows by it needs a rule for null rows, and equal
     * values are not told apart here.
     */
    @ApiModelProperty(value = "排序")
    @TableField("FLOW_ORDER")
    private Integer flowOrder;

    @ApiModelProperty(value = "是否启用(0未启用 1启用)")
    @TableField("IS_ENABLED")
    private String isEnabled;

    /**
     * Text flag. This class does not stop two flows from both being marked "1", so whoever writes
     * the flag must keep the default unique.
     */
    @ApiModelProperty(value = "是否默认流程(0否 1是)")
    @TableField("IS_DEF_FLOW")
    private String isDefFlow;

    /**
     * Text flag whose "0"/"1" meanings are in the annotation. The per-customer list lives
     * separately, as CrmTktFlowCust rows carrying this flow's ID.
     */
    @ApiModelProperty(value = "是否全部客户(0否 1是)")
    @TableField("IS_ALL_CUST")
    private String isAllCust;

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
}
