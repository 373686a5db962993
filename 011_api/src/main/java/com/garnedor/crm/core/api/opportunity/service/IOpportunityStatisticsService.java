/*
 * Declares one query that turns an opportunity statistics dto into per-product statistics.
 */
package com.garnedor.crm.core.api.opportunity.service;

import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStatisticsVo;

public interface IOpportunityStatisticsService {

    OpportunityStatisticsVo statisticsByProduct(OpportunityStatisticsDto dto);

}
