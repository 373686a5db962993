/*
 * Declares the published-scope operations: paged scope lists, rule lists filtered by name, type,
 * object and year (one of them with completion rates), current and previous cycle sort lookups,
 * and finish-value lists. It also fetches reference data, such as opportunity stages, products,
 * customers and agents, for selection lists. Batch save and update complete the contract on top of
 * HussarService.
 */
package com.garnedor.crm.salesKPI.scope.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.product.dto.ProductAPIDto;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.salesKPI.scope.model.Scope;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeRateVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 * KPI考核范围表 服务类
 * </p>
 *
 */
public interface IScopeService extends HussarService<Scope> {

    Page<ScopeVo> getSalesKPIScopeList(PageInfo pageInfo, Long ruleId);

    List<ScopeRateVo> getSalesKPIRuleListWithRate(String ruleName, String ruleType, String checkObject, PageInfo pageInfo, Integer yearNum);

    /**
     * The boolean nowCycle, the page type and the user ID add filters beyond those in the rate
     * variant, and paging is not part of this signature.
     */
    List<ScopeRateVo> getSalesKPIRuleList(String ruleName, String ruleType, String checkObject, boolean nowCycle, String pageType, Long userId, Integer yearNum);

    int getNowScopeSort(Long ruleId);

    int getLastScopeSort(Long ruleId);

    /**
     * valueSorts is passed as one string, not a list, so the implementation decides how it is
     * split.
     */
    List<ScopeFinishValueVo> getSalesKPIScopeValueList(Long ruleId, String valueSorts, boolean admin, String pageType, Long userId);

    ApiResponse<List<OpportunityStageVo>> getOpportunityStageData();

    Page<ProductAPIVo> getProductData(ProductAPIDto dto);

    Page<CustomerAPIVo> getCustomerData(CustomerAPIDto dto);

    /**
     * Agent paging takes the raw size and current values instead of a PageInfo.
     */
    Page<AgentApiVo> getAgentData(String agentScreening, Integer size, Integer current);

    BigDecimal getPublishedKPIValueById(Long valueId);

    ScopeVo getSalesKPIByScopeId(Long scopeId);

    boolean batchSave(List<Scope> scopeList);

    boolean batchUpdateById(List<Scope> scopeList);
}
