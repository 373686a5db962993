package com.garnedor.crm.core.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.product.dto.ProductManagerDto;
import com.garnedor.crm.core.product.model.ProductManager;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商品经理信息 Mapper 接口
 * </p>
 */
@Mapper
public interface ProductManagerMapper extends BaseMapper<ProductManager> {

    /**
     * 查询商品经理集合
     * @param dto
     * @param page
     * @return
     */
    List<ProductManager> queryProduceManagerList(@Param("dto") ProductManagerDto dto, @Param("page") Page page);

    /**
     * 查询商品Id对应的商品经理id
     * @param delFlag
     * @param productIds
     * @return
     */
    List<Map<String, String>> selectProductManagerIds(@Param("delFlag") String delFlag, @Param("productIds") List<String> productIds);
}
