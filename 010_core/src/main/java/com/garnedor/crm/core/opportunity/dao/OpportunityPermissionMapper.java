/*
 * Declares queries that turn two permission filters, one for opportunities and one for campaigns,
 * into a list of permitted opportunity IDs.
 */
package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OpportunityPermissionMapper {

    /**
     * 商机权限
     * @param opportunityPermissionDto
     * @param campaignPermissionDto
     * @return
     */
    List<Long> getOpportunityIdList(@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 商机权限
     * @param opportunityPermissionDto
     * @param campaignPermissionDto
     * @return
     */
    List<Long> getOpportunityIdListByProductAndStage(@Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("productIds") List<Long> productIds, @Param("stageIds") List<Long> stageIds);
}
