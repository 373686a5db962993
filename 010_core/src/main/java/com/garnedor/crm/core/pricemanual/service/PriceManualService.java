/*
 * Declares the price manual service contract on top of MyBatis-Plus IService, which supplies the
 * generic CRUD methods. It adds a paged list query driven by a dto and a batch delete by id that
 * returns the affected row count.
 */
package com.garnedor.crm.core.pricemanual.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.pricemanual.dto.PriceManualDto;
import com.garnedor.crm.core.pricemanual.model.PriceManualEntity;

import java.util.List;

/**
 * Callers get both the inherited single-table operations and the two custom queries declared
 * below.
 */
public interface PriceManualService extends IService<PriceManualEntity> {

    /**
     * 查询价格手册列表
     * 
     * @param priceManual 价格手册
     * @return 价格手册集合
     */
    public Page<PriceManualEntity> selectCrmPriceManualList(PriceManualDto priceManual);

    /**
     * 删除价格手册列表
     * @param priceManualIds 价格手册id集合
     * @return 删除条数
     */
    public Integer deleteCrmPriceManualByPriceManualIds(List<String> priceManualIds);
}
