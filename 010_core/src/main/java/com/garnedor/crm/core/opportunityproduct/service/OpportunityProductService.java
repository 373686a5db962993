package com.garnedor.crm.core.opportunityproduct.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 商机产品关联表 服务类
 * </p>
 *
 */
public interface OpportunityProductService extends IService<OpportunityProduct> {

    /**
     * 查询列表分页
     *
     * @param dto 商机产品dto
     * @return {@link Page}<{@link OpportunityProduct}>
     */
    Page<OpportunityProduct> selectCrmOpportunityProductList(OpportunityProductDto dto);

    /**
     * 保存
     *
     * @param opportunityProductList 商机产品集合
     * @return {@link Boolean}
     */
    Boolean saveOpportunityProduct(List<OpportunityProduct> opportunityProductList, Boolean isPush, boolean delOriginalProduct);

    /**
     * 批量保存
     *
     * @param opportunityProductList 商机产品集合
     * @return {@link Boolean}
     */
    Boolean saveOpportunityProductBatch(List<OpportunityProduct> opportunityProductList, Boolean isPush);

    /**
     * 删除
     *
     * @param dto 删除dto
     * @return boolean
     */
    boolean deleteOpportunityProduct(OpportunityProductDto dto);

    /**
     * 通过商机id查询商机产品列表
     *
     * @param opportunityId 商机id
     * @return 商机产品列表
     */
    List<Map<String,Object>> getOpportunityProductList(Long opportunityId);

    /**
     * Parameters match the mapper's selectDuplicateId. totalOpportunityIdList holds all
     * opportunity ids before a merge, and mergeOpportunityIdList holds the ids after it. Unlike
     * the other methods here, this one carries no doc comment, and the interface does not say
     * which ids count as duplicates.
     */
    List<Long> selectDuplicateId(List<Long> totalOpportunityIdList, List<Long> mergeOpportunityIdList);
}
