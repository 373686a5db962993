/*
 * Implements the price manual service by delegating both custom operations to PriceManualMapper.
 * Listing always restricts to records whose delete flag is "0". Deleting passes "1" as the flag
 * value to the mapper.
 */
package com.garnedor.crm.core.pricemanual.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.pricemanual.dao.PriceManualMapper;
import com.garnedor.crm.core.pricemanual.dto.PriceManualDto;
import com.garnedor.crm.core.pricemanual.model.PriceManualEntity;
import com.garnedor.crm.core.pricemanual.service.PriceManualService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PriceManualServiceImpl extends ServiceImpl<PriceManualMapper, PriceManualEntity> implements PriceManualService {

    /**
     * This mapper runs the custom SQL for both methods below, next to the mapper that ServiceImpl
     * manages itself.
     */
    @Resource
    private PriceManualMapper priceManualMapper;

    @Override
    public Page<PriceManualEntity> selectCrmPriceManualList(PriceManualDto dto) {
        // The dto must carry a page; a null page fails at setRecords below.
        Page<PriceManualEntity> page = dto.getPage();
        // This sets the flag on the caller's own dto object, so the caller sees delFlag changed to
        // "0" after the call.
        dto.setDelFlag("0");
        // The mapper receives the page along with the filters so the query can apply its offset
        // and size.
        List<PriceManualEntity> list = priceManualMapper.selectCrmPriceManualList(dto, page);
        // The same page object passed in is filled with the rows and returned, not a new one.
        page.setRecords(list);
        return page;
    }

    /**
     * 删除价格手册管理列表（逻辑删除，删除标记置为"1"）
     *
     * @param priceManualIds 价格手册id集合
     * @return 删除条数
     */
    @Override
    public Integer deleteCrmPriceManualByPriceManualIds(List<String> priceManualIds) {
        // The count comes straight from the mapper, so an empty id list or ids that match nothing
        // give 0.
        int i = priceManualMapper.deleteCrmPriceManualByPriceManualIds(priceManualIds, "1");
        return i;
    }
}
