/*
 * Saves and queries product price quotes through the inherited MyBatis-Plus service methods, and
 * keeps the product table's price in step with the standard price manual. insertOrUpdate saves a
 * quote, then reads the single price manual flagged as standard and enabled. If the quote belongs
 * to that manual, the quote's price is written to the matching product row inside the same
 * @DSTransactional transaction. Each method logs any exception and rethrows an unchecked
 * HussarException with a fixed message.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dao.CrmPriceManual2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model.CrmPriceManual2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.dao.CrmProdouctPrice2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.service.CrmProdouctPrice2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.vo.CrmProdouctPrice2PageVO;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dao.CrmProduct1Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * crmProdouctPrice2 服务实现类/产品报价
 */
@Service("chanpinguanli.datasourcefolder.crmprodouctprice2.CrmProdouctPrice2ServiceImpl")
@HussarDs("master")
public class CrmProdouctPrice2ServiceImpl extends HussarServiceImpl<CrmProdouctPrice2Mapper, CrmProdouctPrice2> implements CrmProdouctPrice2Service {

    @Resource
    private CrmPriceManual2Mapper manual2Mapper;

    @Resource
    private CrmProduct1Mapper crmProduct1Mapper;

    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice2ServiceImpl.class);

    /**
     * Status code placed in the page VO itself, separate from the ApiResponse wrapper.
     */
    private static final String RETURN_CODE = "0";

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmProdouctPrice2 crmProdouctPrice2) {
        try {
            // Runs first so that an insert has assigned the key returned below; it inserts when
            // the id is null or no row has that id, and updates otherwise.
            saveOrUpdate(crmProdouctPrice2);
            // 标准且启用的价格手册中的报价同步到产品价格
            CrmPriceManual2 crmPriceManual2 = manual2Mapper.selectOne(new LambdaQueryWrapper<CrmPriceManual2>().eq(CrmPriceManual2::getIsStand, "1").eq(CrmPriceManual2::getState, "1"));
            // If selectOne matches more than one manual it throws, which fails the whole save; if
            // no manual matches, the product table is left alone.
            if (crmPriceManual2 != null && crmProdouctPrice2.getPriceManualId().equals(crmPriceManual2.getPriceManualId())) {
                // Passing null as the entity makes the wrapper's set clause the only change, and
                // it applies to every product row with this product id.
                crmProduct1Mapper.update(null, new LambdaUpdateWrapper<CrmProduct1>().eq(CrmProduct1::getProductId, crmProdouctPrice2.getProductId()).set(CrmProduct1::getProductPrice,crmProdouctPrice2.getPrice()));
            }
            return ApiResponse.success(String.valueOf(crmProdouctPrice2.getProdouctPriceId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Throwing instead of returning an error response lets @DSTransactional roll back the
            // saved quote together with the product price update.
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice2> formQuery(String id) {
        try {
            // Returns success with null data when no row has this id.
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice2PageVO> hussarQueryPage(Page<CrmProdouctPrice2> page) {
        try {
            // Copies only the current page number and size, so any ordering or other options on
            // the incoming page are ignored.
            Page<CrmProdouctPrice2> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmProdouctPrice2PageVO crmProdouctPrice2PageVO = new CrmProdouctPrice2PageVO();
            List<CrmProdouctPrice2> list = this.page(pager).getRecords();
            crmProdouctPrice2PageVO.setData(list);
            // Must be read after page() above, which fills pager's total in place; for example, 45
            // rows at size 10 give count 45 while data holds at most 10 rows.
            crmProdouctPrice2PageVO.setCount(pager.getTotal());
            crmProdouctPrice2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

}
