/*
 * Product data access that inherits single-table CRUD for Product from MyBatis-Plus BaseMapper and
 * declares custom queries for listing, details, export, deletion, sales statistics, category
 * lookups and quote people. Every custom parameter is named with @Param, so the bound SQL must
 * refer to it by that name, such as dto or ids. Methods that take a Page are paged by the
 * MyBatis-Plus pagination interceptor, which adds the row limit and fills the page's total.
 */
package com.garnedor.crm.core.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.vo.ProductCategoryTreeVo;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 产品管理 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ProductMapper extends BaseMapper<Product> {
    /**
     * The Page argument is what makes this list paged. The four lists are passed alongside the dto
     * as extra criteria for the bound query.
     */
    List<Product> queryProductList(@Param("dto") PruductDto dto,
                                   @Param("page") Page page,
                                   @Param("productTypes") List<String> productTypes,
                                   @Param("userIds") List<String> userIds,
                                   @Param("odpIds") List<String> odpIds,
                                   @Param("productCategoryIds") List<Long> productCategoryIds,
                                   @Param("categoryOrderList") List<Long> categoryOrderList);

    /**
     * Returns one Product. MyBatis throws if the query yields more than one row and returns null
     * if it yields none.
     */
    Product queryProductDetails(@Param("dto") PruductDto dto);

    List<Product> queryProductListExport(@Param("dto") PruductDto dto,
                                         @Param("page") Page page);

    /**
     * Returns the number of affected rows. The delFlag value is supplied by the caller rather than
     * fixed here.
     */
    int deleteProduct(@Param("ids") List<String> ids,
                       @Param("delFlag") String delFlag);

    List<Product> selectProductByPriceManual(@Param("dto") PruductDto pruductDto,
                                             @Param("page") Page page);

    /**
     * The typed Page receives the total count from the interceptor, so callers can read the page
     * size and total after the call.
     */
    List<OpportunityEntityVo> productAnalysisList(@Param("dto") SalesStatisticsDto dto,
                                                  @Param("page") Page<OpportunityEntityVo> page);

    /**
     * 获取所有的url路径
     *
     * @return 产品集合
     */
    List<ProductVo> getAllProductUrl();
    /**
     * 获取产品清单
     */
    List<YyzcProductVo>  selectProductListYyzc(@Param("dto") YyzcProductDto dto, @Param("page") Page<YyzcProductVo> page);

    /**
     * 查询下级产品分类
     * @param productCategoryIds 产品分类id集合
     * @return 产品分类ID集合
     */
    List<Long> getAllCategoryChildren(@Param("productCategoryIds") List<Long> productCategoryIds);

    /**
     * 通过用户id关联负责清单获取产品id
     * @param userId 用户ID
     * @return 产品ID集合
     */
    List<Long> getProductByUserIdOrder(@Param("userId") Long userId);

    /**
     * Paged variant that takes the Page before the dto.
     */
    List<ProductVo> selectProductListWithSpec(@Param("page") Page<Product> page,
                                              @Param("dto") PruductDto dto);
    /**
     * Unpaged counterpart of the method above, so it returns every matching row.
     */
    List<ProductVo> selectProductListWithoutSpec(@Param("dto")PruductDto dto);

    /**
     * 查询门户产品列表
     */
    List<Product> selectProductForPortal();

    /**
     * 获取产品分类树
     */
    List<ProductCategoryTreeVo> getCategoryTreeList();

    /**
     * Takes a Set, so the product ids arrive without duplicates.
     */
    List<UserVo> selectProductQuotePerson(@Param("productIds") Set<Long> productIds);
}
