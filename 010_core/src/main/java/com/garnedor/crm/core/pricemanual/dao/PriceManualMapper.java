package com.garnedor.crm.core.pricemanual.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.pricemanual.dto.PriceManualDto;
import com.garnedor.crm.core.pricemanual.model.PriceManualEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 价格手册Mapper
 *
 */
@Mapper
public interface PriceManualMapper extends BaseMapper<PriceManualEntity> {
    /**
     * 获取价格手册列表
     */
    List<PriceManualEntity> selectCrmPriceManualList(@Param("dto") PriceManualDto dto, @Param("page") Page page);

    /**
     * 删除价格手册
     */
    Integer deleteCrmPriceManualByPriceManualIds(@Param("priceManualIds") List<String> priceManualIds, @Param("delFlag") String delFlag);
}
