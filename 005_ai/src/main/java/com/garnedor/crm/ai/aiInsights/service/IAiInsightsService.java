/*
 * Declares the AI insight operations: reading and dismissing pop-up reminder flags, finding
 * featured won cases for an opportunity, and looking up customer intelligence by opportunity or
 * customer with a refresh type.
 */
package com.garnedor.crm.ai.aiInsights.service;

import com.garnedor.crm.ai.aiInsights.vo.CustomerIntellVo;
import com.garnedor.crm.ai.wincase.vo.FeaturedWinCase;

import java.util.Map;

public interface IAiInsightsService {

    Map<String, String> warnInfo();

    boolean noWarn();

    FeaturedWinCase getFeaturedWinCase(Long opportunityId);

    CustomerIntellVo aiGetCustomerInfo(Long opportunityId, Long customerId, String refreshType);

    boolean updatePopUpTerm();
}
