/*
 * Carries a lead merge request: primaryLeads names the chosen primary lead and its checked
 * property entries, while leadsList holds the LeadsMergeVo merge details. Both fields are plain
 * get/set pairs without validation, so either may be null.
 */
package com.garnedor.crm.core.leads.dto;

import com.garnedor.crm.core.leads.vo.LeadsMergeVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("线索合并dto")
public class LeadsMergeDto {
    @ApiModelProperty("被选中线索dto")
    private PrimaryLeadsDto primaryLeads;
    @ApiModelProperty("线索合并详情vo集合")
    private List<LeadsMergeVo> leadsList;

    public PrimaryLeadsDto getPrimaryLeads() {
        return primaryLeads;
    }

    public void setPrimaryLeads(PrimaryLeadsDto primaryLeads) {
        this.primaryLeads = primaryLeads;
    }

    public List<LeadsMergeVo> getLeadsList() {
        return leadsList;
    }

    public void setLeadsList(List<LeadsMergeVo> leadsList) {
        this.leadsList = leadsList;
    }
}
