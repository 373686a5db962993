/*
 * Presents a rule as its own fields plus the list of flows it applies to, a shape that a single
 * CrmSlaRule row cannot hold. Unlike CrmSlaDto, it has no audit fields and no flowId of its own.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CrmSlaRuleDto {

    @ApiModelProperty("SLA规则ID")
    private Long slaId;
    @ApiModelProperty("规则名称")
    private String slaName;
    @ApiModelProperty("流程描述")
    private String slaDescription;
    @ApiModelProperty("固定节点编码")
    private String fixedNode;
    @ApiModelProperty("标准停留时长")
    private Integer dwellTime;
    /**
     * Starts as null, not as an empty list, until it is set. Elements can be matched to this rule
     * through their own slaId.
     */
    @ApiModelProperty("适用流程列表")
    private List<CrmSlaFlowDto>  flowList;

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

    public void setFlowList(List<CrmSlaFlowDto> flowList) {
        this.flowList = flowList;
    }
}
