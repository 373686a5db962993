/*
 * Declares opportunity statistics queries; four take an OpportunityDto filter and return a count
 * or String-keyed maps, while getOpportunity takes a SalesStatisticsDto instead.
 */
package com.garnedor.crm.analysis.unify.service;

import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import java.util.List;
import java.util.Map;

/**
 * 商机统计分析服务
 */
public interface OpportunityAndAnalysisService {

    int selectCrmOpportunityListCount(OpportunityDto dto);

    /**
     * Has the same signature as selectCrmOpportunityFunnelCount, so callers pick the variant by
     * method, not by arguments.
     */
    List<Map<String, Object>> selectCrmOpportunityFunnelCountNoPermission(OpportunityDto dto);

    List<Map<String, Object>> selectCrmOpportunityFunnelCount(OpportunityDto dto);

    List<Map<String, Object>> selectCrmOpportunityFunnelProductCount(OpportunityDto dto);

    OpportunityIncreaseVo getOpportunity(SalesStatisticsDto salesStatisticsDto);
}
