package com.garnedor.crm.core.productprice.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.productprice.dto.ProductPriceDto;
import com.garnedor.crm.core.productprice.model.ProductPriceEntity;

import java.util.List;

public interface ProductPriceService extends IService<ProductPriceEntity> {


    /**
   * 产品价格单-分页列表
   *
   * @param productPriceDto--dto对象
   * @return Page<ProductPriceEntity>
   */
    Page<ProductPriceEntity> selectCrmProductPriceList(ProductPriceDto productPriceDto);


    /**
     * 产品价格单-新增产品价格单
     * @param productPriceEntity 对象
     * @return boolean
     */
    boolean addProductPrice(ProductPriceEntity productPriceEntity);



    /**
     * 删除产品价格单
     * @param productPricelIds
     * @return Integer
     */
    Integer deleteCrmProductPriceByProductPriceIds(List<String> productPricelIds);


     /**
     *
     * 价格单选择对象页
      * @param productPriceDto
     * @return Page<ProductPriceEntity>
     */
    Page<ProductPriceEntity> selectProductPrice(ProductPriceDto productPriceDto);



}
