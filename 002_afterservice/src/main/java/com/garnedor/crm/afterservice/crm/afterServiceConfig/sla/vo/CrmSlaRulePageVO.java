/*
 * Carries one row of the SLA rule list to the front end through plain getters and setters with no
 * checks. It has the same fields as the detail view object except one: the applicable flows are
 * held in a single String, applicableFlow, instead of a list of flow objects. A list row therefore
 * needs no nested data.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * SLA规则分页视图对象
 * 前端界面展示SLA规则列表时使用
 * </p>
 *
 */
public class CrmSlaRulePageVO {

    @ApiModelProperty(value = "SLA规则ID")
    private Long slaId;

    @ApiModelProperty(value = "规则名称")
    private String slaName;

    @ApiModelProperty(value = "规则描述")
    private String slaDescription;

    @ApiModelProperty(value = "固定节点编码")
    private String fixedNode;

    @ApiModelProperty(value = "适用范围")
    private String applicableFlow;

    /**
     * An Integer wrapper, so a row without a duration carries null rather than 0.
     */
    @ApiModelProperty(value = "标准停留时长")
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

    public String getApplicableFlow() {
        return applicableFlow;
    }

    public void setApplicableFlow(String applicableFlow) {
        this.applicableFlow = applicableFlow;
    }

    public Integer getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(Integer dwellTime) {
        this.dwellTime = dwellTime;
    }
}
