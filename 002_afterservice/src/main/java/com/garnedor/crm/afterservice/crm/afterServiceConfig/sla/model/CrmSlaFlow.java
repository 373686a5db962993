/*
 * Maps one row of CRM_TKT_SLA_FLOW, which ties an SLA rule to a flow by storing both IDs. Each row
 * holds one flowId, so a rule that applies to several flows needs one row per flow.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("SLA配置适用流程")
@TableName("CRM_TKT_SLA_FLOW")
public class CrmSlaFlow extends HussarBaseEntity {
    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when this field is null, so callers
     * need not set it.
     */
    @ApiModelProperty("适用流程ID")
    @TableId(value = "SLA_FLOW_ID", type = IdType.ASSIGN_ID)
    private Long slaFlowId;

    @ApiModelProperty("流程ID")
    @TableField("FLOW_ID")
    private Long flowId;

    /**
     * Holds the value of CrmSlaRule's SLA_ID key, which is how flows are tied to their rule.
     */
    @ApiModelProperty("SLA规则ID")
    @TableField("SLA_ID")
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

    public Long getSlaId() {
        return slaId;
    }

    public void setSlaId(Long slaId) {
        this.slaId = slaId;
    }
}
