/*
 * Declares the analytics operations for opportunity and customer sources, channel analysis, growth
 * trends, campaign analysis and opportunity trends. They take the analysis DTOs and return view
 * objects, MyBatis-Plus pages or ApiResponse wrappers. The export methods write through a supplied
 * HttpServletResponse rather than returning the exported data.
 */
package com.garnedor.crm.analysis.marketingactivity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.analysis.marketingactivity.dto.MarketingActivityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityTrendDto;
import com.garnedor.crm.analysis.marketingactivity.vo.CampaignAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityFromVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityGrowthTrendsVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunitySourcesAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface MarketingEvaluationService {



    /**
     * 商机来源分布
     */
    OpportunitySourcesAnalysisVo opportunitySourcesAnalysis(OpportunityAnalysisDto dto);


    /**
     * 客户来源分布
     */
    OpportunitySourcesAnalysisVo customerSourcesAnalysis(OpportunityAnalysisDto dto);


    /**
     * 商机来源渠道
     */
    List<OpportunityFromVo> onlineChannelsAnalysis(OpportunityAnalysisDto dto);

    /**
     * 商机增长趋势
     */
    List<OpportunityGrowthTrendsVo> opportunityGrowthTrends(OpportunityAnalysisDto dto);

    /**
     * 市场活动分析
     */
    List<CampaignAnalysisVo> getCampaignAnalysis(MarketingActivityAnalysisDto dto);


    /**
     * Takes the same MarketingActivityAnalysisDto as getCampaignAnalysis, so one filter object can
     * drive both the on-screen analysis and the export.
     */
    void campaignAnalysisExport(HttpServletResponse response, MarketingActivityAnalysisDto dto);

    /**
     * Unlike the mapper's selectCrmOpportunityList, no Page argument is taken, so the page
     * returned is decided from the dto alone.
     */
    Page<OpportunityEntity> selectCrmOpportunityList(MarketingActivityAnalysisDto dto);

    /**
     * This has the same signature as the methods on either side; only the implementation
     * distinguishes the three lists.
     */
    Page<OpportunityEntity> selectCampaignAnalysisList(MarketingActivityAnalysisDto dto);

    Page<OpportunityEntity> getOpportunityList(MarketingActivityAnalysisDto dto);

    /**
     * 商机趋势
     */
    ApiResponse<OpportunityTrendVo> selectOpportunityTrend(OpportunityTrendDto dto);

    /**
     * Unlike campaignAnalysisExport, this also returns a String as well as writing through the
     * response.
     */
    String selectOpportunityTrendExport(HttpServletResponse response, OpportunityTrendDto dto);

    /**
     * Wraps its page in ApiResponse, as selectOpportunityTrend does. The marketing-activity list
     * methods, by contrast, return bare Page objects.
     */
    ApiResponse<Page<OpportunityVo>> selectOpportunityTrendList(OpportunityTrendDto dto);

}
