/*
 * Pairs two permission objects in one value: one for opportunity data and one for campaign data,
 * so both can be passed or returned together.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

/**
 * @description 从权限模块查询到的两个权限dto
 */
public class OpportunitySelectPermissionDto {
    /**
     * Both fields start as null, and nothing here fills one from the other or checks that either
     * is set.
     */
    private PermissionDto opportunityPermissionDto;

    private PermissionDto campaignPermissionDto;

    public PermissionDto getOpportunityPermissionDto() {
        return opportunityPermissionDto;
    }

    public void setOpportunityPermissionDto(PermissionDto opportunityPermissionDto) {
        this.opportunityPermissionDto = opportunityPermissionDto;
    }

    public PermissionDto getCampaignPermissionDto() {
        return campaignPermissionDto;
    }

    public void setCampaignPermissionDto(PermissionDto campaignPermissionDto) {
        this.campaignPermissionDto = campaignPermissionDto;
    }
}
