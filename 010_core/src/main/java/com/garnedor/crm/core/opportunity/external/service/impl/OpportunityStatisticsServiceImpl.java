/*
 * Builds the product-level opportunity statistics shown to outside callers. It resolves data
 * permissions for the user id in the request, then runs three aggregate queries with the same dto
 * and permissions. The three results are current-year totals, previous-year totals and
 * won-opportunity counts, placed side by side in one OpportunityStatisticsVo.
 */
package com.garnedor.crm.core.opportunity.external.service.impl;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityStatisticsService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStatisticsVo;
import com.garnedor.crm.core.api.opportunity.vo.StatisticsVo;
import com.garnedor.crm.core.opportunity.external.dao.OpportunityStatisticsMapper;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机(对外开放) 服务实现类
 * </p>
 *
 */
@Service
public class OpportunityStatisticsServiceImpl implements IOpportunityStatisticsService {

    @Resource
    private OpportunityStatisticsMapper opportunityStatisticsMapper;

    /**
     * Supplies the PermissionDto that limits which opportunities each statistics query counts.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * Permissions come from dto.getUserId(), not from the current session user, so the figures
     * reflect whichever user id the caller puts in the dto.
     */
    @Override
    public OpportunityStatisticsVo statisticsByProduct(OpportunityStatisticsDto dto) {
        //获取权限
        PermissionDto permissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(dto.getUserId());
        // 当年度销售额总计/新增商机数量总计
        StatisticsVo thisYearStatistics = opportunityStatisticsMapper.getThisYear(dto, permissionDto);
        // 历年度销售额总计/新增商机数量总计
        StatisticsVo lastYearsStatistics = opportunityStatisticsMapper.getLastYears(dto, permissionDto);
        // 赢单商机数量总计
        StatisticsVo winingOpportunity = opportunityStatisticsMapper.getWiningOpportunity(dto, permissionDto);

        // No result is null-checked: a query returning null is placed in the response as null.
        OpportunityStatisticsVo opportunityStatisticsVo = new OpportunityStatisticsVo();
        opportunityStatisticsVo.setThisYear(thisYearStatistics);
        opportunityStatisticsVo.setLastYears(lastYearsStatistics);
        opportunityStatisticsVo.setWiningOpportunity(winingOpportunity);
        return opportunityStatisticsVo;
    }
}
