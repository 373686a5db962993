/*
 * Service contract for the paged opportunity list and opportunity-product list behind the sales
 * KPI figures. Both methods take the same SalesKPIDto and return a page whose records hold the
 * query result.
 */
package com.garnedor.crm.core.opportunity.external.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;

/**
 * <p>
 * 首页销售KPI数据统计(对外提供) 服务类
 * </p>
 *
 */
public interface IOpportunitySalesKPIService {
    /**
     * <p>
     * 查询商机列表
     * </p>
     *
     * @param dto 查询条件dto
     * @return 商机列表分页
     */
    Page<OpportunityEntity> selectOpportunityList(SalesKPIDto dto);

    /**
     * Unlike selectOpportunityList, it passes the mapper a char flag for whether any requested
     * stage is a win stage, rather than the list of win stage ids.
     */
    Page<OpportunityEntityVo> selectOpportunityProductList(SalesKPIDto dto);

}
