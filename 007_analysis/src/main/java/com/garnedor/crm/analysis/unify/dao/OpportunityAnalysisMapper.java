/*
 * Declares MyBatis query methods for opportunity product lines, opportunity amounts and
 * product/category tree rows, each driven by lists of opportunity, product or category ids. The
 * @Param names are the names under which the bound SQL sees each argument, so renaming one means
 * changing the statement too.
 */
package com.garnedor.crm.analysis.unify.dao;

import com.garnedor.crm.analysis.unify.vo.OpportunityProductAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OpportunityAnalysisMapper {
    /**
     * 根据商机id入参查询商机产品信息
     * @param dto
     * @return
     */
    List<OpportunityProductAmountVo> selectOpportunityProductAmount(@Param("dto") SalesStatisticsDto dto, @Param("opportunityIdList")List<Long> opportunityIdList);

    /**
     * 根据商机id入参查询金额信息
     * @param dto
     * @return
     */
    List<OpportunityProductAmountVo> selectOpportunityAmount(@Param("dto") SalesStatisticsDto dto, @Param("opportunityIdList")List<Long> opportunityIdList);

    /**
     * 根据产品id集合查询商机金额列表
     * @param productIds
     * @return
     */
    List<ProductAnalysisTreeVo> getProductTreeVoListByProductIds(@Param("productIds") List<Long> productIds,@Param("categoryIds") List<Long> categoryIds);

    /**
     * Takes product ids only, whereas getProductTreeVoListByProductIds also takes category ids.
     */
    List<ProductTreeVo> getProductAndCategoryListByIds(@Param("productIds")List<Long> productIds);
}
