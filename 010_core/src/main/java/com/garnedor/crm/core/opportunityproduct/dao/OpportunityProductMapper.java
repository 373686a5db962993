package com.garnedor.crm.core.opportunityproduct.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机产品关联表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunityProductMapper extends BaseMapper<OpportunityProduct> {

    /**
     * 查询列表分页
     *
     * @param dto 商机产品dto
     * @return {@link List}<{@link OpportunityProduct}>
     */
    List<OpportunityProduct> selectCrmOpportunityProductList(@Param("page") Page page, @Param("dto") OpportunityProductDto dto);

    /**
     * 批量删除
     * @param ids id列表
     * @param delFlag 是否已删除
     * @return {@link Integer}
     */
    Integer deleteOpportunityProduct(@Param("ids") List<String> ids,@Param("delFlag") String delFlag);

    /**
     * 通过商机id查询产品id列表
     * @param opportunityId
     * @param delFlag
     * @return
     */
    List<Long> selectPorductIdByOpportunityId(@Param("opportunityId") Long opportunityId,@Param("delFlag") String delFlag);

    /**
     * 根据商机ID和产品列表计算商机金额
     *
     * @param opportunityId 商机id
     * @param produceIds    商品id列表
     * @return 商机金额
     */
    String getOpportunityAmount(@Param("opportunityId")Long opportunityId, @Param("produceIds")List<String>  produceIds);

    /**
     * 查询商机产品名称
     *
     * @param id 商机id
     * @return {@link List}<{@link String}>
     */
    List<String> selectOpportunityProductNameByOpportunityId(@Param("opportunityId")Long id);

    /**
     * 通过商机id产品名称和价格
     *
     * @param opportunityId
     * @return {@link List}<{@link Map}<{@link String}, {@link Object}>>
     */
    List<Map<String,Object>> selectOpportunityProductNamePriceByOpportunityId(@Param("opportunityId")Long opportunityId);

    /**
     * 查询重复id
     * @param totalOpportunityIdList 合并前所有商机id列表
     * @param mergeOpportunityIdList 合并后商机id列表
     * @return
     */
    List<Long> selectDuplicateId(@Param("totalOpportunityIdList") List<Long> totalOpportunityIdList,
                                 @Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);
}
