package com.garnedor.crm.core.api.opportunityproduct.service;

import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;

import java.util.List;

/**
 * <p>
 * 商机产品表 API 服务类
 * </p>
 *
 */
public interface IOpportunityProductApiService {

    /**
     * 查询商机下有多个产品，则不保存，不提交
     * @param specIdList
     * @return
     */
    long specCount(List<Long> specIdList);

    /**
     * 根据商机id获取商机主产品
     * @param opportunityVo
     * @return
     */
    ProductAPIVo getMainProduct(OpportunityAPIVo opportunityVo);

}
