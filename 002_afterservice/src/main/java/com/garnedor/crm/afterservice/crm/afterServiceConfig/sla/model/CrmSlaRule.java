/*
 * Maps one row of CRM_TKT_SLA_RULE: a named rule with a description, a fixed-node code and a
 * standard dwell time. It has no field for its flows. Those are separate CrmSlaFlow rows carrying
 * this rule's slaId, so reading a rule with its flows takes a second query such as
 * getCrmSlaFlowListBySlaIdList.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("SLA配置")
@TableName("CRM_TKT_SLA_RULE")
public class CrmSlaRule extends HussarBaseEntity {
    /**
     * With ASSIGN_ID, MyBatis-Plus fills a generated Long key on insert when this field is null.
     * That value is what CrmSlaFlow.slaId stores to link flows to this rule.
     */
    @ApiModelProperty("SLA规则ID")
    @TableId(value = "SLA_ID", type = IdType.ASSIGN_ID)
    private Long slaId;

    @ApiModelProperty("规则名称")
    @TableField("SLA_NAME")
    private String slaName;

    @ApiModelProperty("流程描述")
    @TableField("SLA_DESCRIPTION")
    private String slaDescription;

    /**
     * Stored as a plain String code, not as a reference to another entity. CrmSlaRuleParamDto
     * filters on a field of the same name.
     */
    @ApiModelProperty("固定节点编码")
    @TableField("FIXED_NODE")
    private String fixedNode;

    /**
     * This is a boxed Integer mapped to DWELL_TIME, so an unset value stays null rather than
     * becoming 0. This class does not fix the unit.
     */
    @ApiModelProperty("标准停留时长")
    @TableField("DWELL_TIME")
    private Integer dwellTime;


    public Long getSlaId() {
        return slaId;
    }

    public void setSlaId(Long slaId) {
        this.slaId = slaId;
    }

    public String getSlaName() {
        return slaName;
    }

    public void setSlaName(String slaName) {
        this.slaName = slaName;
    }

    public String getSlaDescription() {
        return slaDescription;
    }

    public void setSlaDescription(String slaDescription) {
        this.slaDescription = slaDescription;
    }

    public String getFixedNode() {
        return fixedNode;
    }

    public void setFixedNode(String fixedNode) {
        this.fixedNode = fixedNode;
    }

    public Integer getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(Integer dwellTime) {
        this.dwellTime = dwellTime;
    }
}
