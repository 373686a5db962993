package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOppoQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOpportunitypooldataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolPageVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机公海池 Service
 * </p>
 */
public interface OpportunityPoolService extends HussarService<OpportunityPool> {

    /**
     * 分页查询
     *
     * @return vo
     */
    ApiResponse<OpportunityPoolPageVO> hussarQueryPage(Page<OpportunityPool> page);

    /**
     * 组合表单查询
     *
     * @return {@link ApiResponse}<{@link OpportunityPool}>
     */
    @SuppressWarnings("unused")
    ApiResponse<OpportunityPool> formQuery(String formId);

    /**
     * 分页查询
     *
     * @param opportunityPoolOpportunitypooldataset1 商机公海池 组合查询条件
     * @return {@link ApiResponse }<{@link OpportunityPoolPageVO }>
     */
    ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1Page(OpportunityPoolOpportunitypooldataset1 opportunityPoolOpportunitypooldataset1);

    /**
     * 商机公海池 组合查询分页
     *
     * @param opportunityPoolOpportunitypooldataset1 商机公海池 分页查询条件
     * @return {@link ApiResponse }<{@link OpportunityPoolPageVO }>
     */
    ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(OpportunityPoolOpportunitypooldataset1 opportunityPoolOpportunitypooldataset1);

    /**
     * 获取昨天认领的所有商机
     *
     * @param queryDto
     * @return
     */
    ApiResponse<Page<OpportunityEntity>> getYesterdayClaimOpportunities(OpportunityPoolOppoQueryDto queryDto);

    /**
     * 获取昨天分配自己的商机
     *
     * @param queryDto
     * @return
     */
    public ApiResponse<Page<OpportunityEntity>> getYesterdayAllocateOpportunities(OpportunityPoolOppoQueryDto queryDto);

    /**
     * 获取昨天加入商机
     *
     * @param queryDto
     * @return
     */
    ApiResponse<Page<OpportunityPoolOppo>> getYesterdayJoinOpportunities(OpportunityPoolOppoQueryDto queryDto);
}
