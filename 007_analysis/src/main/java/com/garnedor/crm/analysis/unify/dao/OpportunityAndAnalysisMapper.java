/*
 * Declares MyBatis queries for opportunity counts, lists, per-person lists, funnel figures and an
 * increase summary, each receiving an OpportunityDto plus opportunity and campaign PermissionDto
 * objects. Five methods share the same four arguments, so a caller can build them once and reuse
 * them across the count, list and funnel calls.
 */
package com.garnedor.crm.analysis.unify.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.intelligentanalysis.vo.FollowUpAnalysisDeptVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公司统一门户系统
 * </p>
 */
@Mapper
public interface OpportunityAndAnalysisMapper {
    /**
     * Returns a primitive int, so the statement must yield one row; MyBatis rejects a null result
     * for a primitive return type.
     */
    int selectCrmOpportunityListCount(@Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    List<FollowUpAnalysisDeptVo> selectCrmOpportunityLists(@Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                           @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * Each row maps to one String, so the statement must select a single column.
     */
    List<String> selectCrmOpportunityListsByPerson(@Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                   @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * Rows come back as maps keyed by column label, so callers read values by the aliases the SQL
     * uses; changing an alias changes the keys.
     */
    List<Map<String, Object>> selectCrmOpportunityFunnelCount(@Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                              @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    List<Map<String, Object>> selectCrmOpportunityFunnelProductCount(@Param("dto") OpportunityDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                                     @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("stageSelectDto") StageSelectDto stageSelectDto);

    /**
     * Differs from the others: the second argument is a SalesStatisticsDto bound as permissionDto,
     * no StageSelectDto is passed, and the single-object return means MyBatis throws if the
     * statement yields more than one row and returns null if it yields none.
     */
    OpportunityIncreaseVo selectOpportunity(@Param("dto") OpportunityDto dto, @Param("permissionDto") SalesStatisticsDto permissionDto,
                                            @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
