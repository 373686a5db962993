/*
 * Mapper for three aggregate opportunity statistics, each returning a single StatisticsVo row.
 * Every query takes the same query dto and a PermissionDto that scopes which data counts.
 * OpportunityStatisticsServiceImpl.statisticsByProduct runs the three in turn and bundles the
 * results.
 */
package com.garnedor.crm.core.opportunity.external.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.vo.StatisticsVo;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机(对外开放) Mapper 接口
 * </p>
 *
 */
public interface OpportunityStatisticsMapper {
    /**
     * Current-year totals, scoped by the permission dto.
     */
    StatisticsVo getThisYear(@Param("dto") OpportunityStatisticsDto dto, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * Totals across previous years, using the same dto and permission arguments as getThisYear.
     */
    StatisticsVo getLastYears(@Param("dto") OpportunityStatisticsDto dto, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * Count of won opportunities under the same filters.
     */
    StatisticsVo getWiningOpportunity(@Param("dto") OpportunityStatisticsDto dto, @Param("permissionDto") PermissionDto permissionDto);
}
