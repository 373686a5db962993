/*
 * Carries one SLA rule to the front end for the detail view through plain getters and setters over
 * six fields. There is no logic or checking, so each field holds whatever the caller set,
 * including null. Unlike the list-page view object, it keeps the applicable flows as a list of
 * CrmSlaFlowDto rather than as a single string.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * SLA规则明细视图对象
 * 前端界面展示SLA规则明细时使用,包含流程列表
 * </p>
 */
public class CrmSlaRuleDetailVO {

    @ApiModelProperty(value = "SLA规则ID")
    private Long slaId;

    @ApiModelProperty(value = "规则名称")
    private String slaName;

    @ApiModelProperty(value = "流程描述")
    private String slaDescription;

    @ApiModelProperty(value = "固定节点编码")
    private String fixedNode;

    /**
     * An Integer wrapper, so an unset duration stays null instead of defaulting to 0.
     */
    @ApiModelProperty(value = "标准停留时长")
    private Integer dwellTime;

    @ApiModelProperty(value = "适用流程列表")
    private List<CrmSlaFlowDto> flowList;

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

    public List<CrmSlaFlowDto> getFlowList() {
        return flowList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object; null means no flows were set.
     */
    public void setFlowList(List<CrmSlaFlowDto> flowList) {
        this.flowList = flowList;
    }
}
