package com.garnedor.crm.core.productprice.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.productprice.dto.ProductPriceDto;
import com.garnedor.crm.core.productprice.model.ProductPriceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 价格表Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ProductPriceMapper extends BaseMapper<ProductPriceEntity> {

    /**
     * 条件查询无核对单价
     *
     * @param productPriceDto     接收dto
     * @param page     page
     * @return 返回列表
     */
    List<ProductPriceEntity> selectCrmProductPriceList(@Param("dto") ProductPriceDto productPriceDto, @Param("page") Page page);

    /**
     * 根据无核对单价ids删除
     *
     * @param productPricelIds ids
     * @param delFlag 删除标识
     * @return 返回结果
     */
    Integer deleteCrmProductPriceByProductPriceIds(@Param("productPricelIds") List<String> productPricelIds,
                                                   @Param("delFlag") String delFlag);

    /**
     * 根据产品ids产品删除无核对单价
     *
     * @param productIds ids
     * @param delFlag 删除标识
     * @return 返回结果
     */
    Integer deleteProductPriceByProductIds(@Param("productIds") List<String> productIds, @Param("delFlag") String delFlag);

    /**
     * 查询产品无核对单价
     *
     * @param productPriceDto 接收dto
     * @param userIds 直属部门人员ids
     * @param productTypes 字典无核对单价
     * @param odpIds 五个公司为筛选项
     * @param page page
     * @return 返回列表
     */
    List<ProductPriceEntity> selectProductPrice(@Param("dto") ProductPriceDto productPriceDto,
                                                @Param("userIds") List<String> userIds,
                                                @Param("productTypes") List<String> productTypes,
                                                @Param("odpIds") List<String> odpIds, @Param("page") Page page);
}
