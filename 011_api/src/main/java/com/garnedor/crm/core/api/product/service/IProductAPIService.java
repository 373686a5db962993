package com.garnedor.crm.core.api.product.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.product.dto.ProductAPIDto;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;

import java.util.List;

/**
 * <p>
 * 产品表对外提供服务类
 * </p>
 *
 */
public interface IProductAPIService {

    /**
     * 查询产品列表
     *
     * @param productDto
     * @return
     */
    Page<ProductAPIVo> getProductPageList(ProductAPIDto productDto);

    /**
     * 通过id查询产品列表
     *
     * @param productIds
     * @return
     */
    List<ProductAPIVo> getProductListByIds(List<Long> productIds);

    /**
     * 根据产品分类id查询出所有的产品id
     * @param categoryIds
     * @return
     */
    List<Long> selectAllProductIdByCategory(List<Long> categoryIds);

    /**
     * 根据产品分类id查询出所有的产品
     * @param categoryIds
     * @return
     */
    List<ProductAPIVo> selectAllProductByCategory(List<Long> categoryIds);

    /**
     * 产品详情显示
     *
     * @return
     */
    ProductAPIVo getProductById(Long productId);

    /**
     * 查询有目录的产品详情
     * @return
     */
    List<ProductAPIVo> getProductListHasFolderId();
}
