/*
 * Declares the MyBatis query methods behind the marketing-activity and opportunity-source
 * analytics. Each argument is exposed to its SQL statement under the name given in its @Param
 * annotation, so changing an annotation value changes what the statement can refer to. The
 * campaign-analysis and opportunity-list queries take a filter DTO plus separate PermissionDto
 * objects for opportunities, campaigns and customers. The trend queries take plain dates, a user
 * id and string lists instead. Paged queries take a MyBatis-Plus Page, the type that library's
 * pagination plugin recognises for paging.
 */
package com.garnedor.crm.analysis.marketingactivity.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.analysis.marketingactivity.dto.MarketingActivityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityTrendDto;
import com.garnedor.crm.analysis.marketingactivity.vo.CampaignAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityFromVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityGrowthDataVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendSearchVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mapstruct.Mapper;

/**
 * <p>
 * mapper
 * </p>
 *
 */
@Mapper
public interface MarketingEvaluationMapper{

    /**
     * Takes exactly the same five arguments under the same names as
     * getCampaignAnalysisByOpptyFrom. A caller can therefore build the DTO and the three
     * permission objects once and pick either query without rebuilding anything.
     */
    List<CampaignAnalysisVo> getCampaignAnalysisByCampaign(@Param("dto") MarketingActivityAnalysisDto dto,
                                                                  @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                                  @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                                  @Param("custDto") CustomerDto custDto,
                                                                  @Param("custPermissionDto") PermissionDto custPermissionDto);

    /**
     * Shares its parameter list and the CampaignAnalysisVo row type with
     * getCampaignAnalysisByCampaign. Callers can treat the two result lists alike, and a change to
     * one signature should be mirrored in the other to keep that true.
     */
    List<CampaignAnalysisVo> getCampaignAnalysisByOpptyFrom(@Param("dto") MarketingActivityAnalysisDto dto,
                                                                  @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                                  @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                                  @Param("custDto") CustomerDto custDto,
                                                                  @Param("custPermissionDto") PermissionDto custPermissionDto);

    /**
     * The three LocalDate cut-offs arrive already computed, so any comparison against them uses
     * the caller's notion of today rather than the database clock. currentUserId is passed as its
     * own argument even though the dto also has a currentUserId field, so the statement may read
     * either one, and callers should keep them consistent.
     */
    List<OpportunityEntity> selectCrmOpportunityList(@Param("page") Page page,
                                                     @Param("currentUserId") Long currentUserId,
                                                     @Param("dto") MarketingActivityAnalysisDto dto,
                                                     @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                     @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                     @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                     @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                     @Param("thirtyDaysLater") LocalDate thirtyDaysLater);

    /**
     * 商机增长趋势（根据市场活动分组）
     */
    List<OpportunityGrowthDataVo> opportunityGrowthTrendsByCampaign(@Param("startTime") LocalDate startTime,
                                                                             @Param("endTime") LocalDate endTime,
                                                                             @Param("userId") Long userId,
                                                                             @Param("products") List<String> products,
                                                                             @Param("opptyFroms") List<String> opptyFroms);


    /**
     * 商机增长趋势
     */
    List<OpportunityGrowthDataVo> opportunityGrowthTrendsOpptyTotal(@Param("startTime") LocalDate startTime,
                                                                             @Param("endTime") LocalDate endTime,
                                                                             @Param("userId") Long userId,
                                                                             @Param("products") List<String> products,
                                                                             @Param("opptyFroms") List<String> opptyFroms);

    /**
     * 其他渠道 分析
     */
    List<OpportunityFromVo> onlineChannelsAnalysis(@Param("dto") OpportunityAnalysisDto dto);

    /**
     * Binds its OpportunityAnalysisDto as "dto" and returns OpportunityFromVo rows, the same input
     * and row type as onlineChannelsAnalysis.
     */
    List<OpportunityFromVo> getCrmOpportunityList(@Param("dto") OpportunityAnalysisDto dto);

    /**
     * Uses the same binding name and row type as getCrmOpportunityList, so one piece of code can
     * consume customer and opportunity source rows.
     */
    List<OpportunityFromVo> getCustomerLists(@Param("dto") OpportunityAnalysisDto dto);

    /**
     * 查询商机趋势数据
     */
    List<OpportunityTrendSearchVo> selectOpportunityTrend(@Param("dto") OpportunityTrendDto dto);

    /**
     * 商机趋势详情
     */
    List<OpportunityVo> selectOpportunityTrendList(Page page,@Param("dto") OpportunityTrendDto dto);

}
