/*
 * Implements the price-manual service on top of CrmPriceManual1Mapper, with the class-level
 * annotation naming the "master" data source. The three paged queries share one flow: build a
 * fresh Page from the request's current and size, run the query, copy the rows into a
 * CrmPriceManual1PageVO, read the total back from that same Page, and set the code to RETURN_CODE.
 * Every method logs any exception with its stack trace and rethrows a HussarException with a fixed
 * message, so callers see only that message and not the cause.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dao.CrmPriceManual1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.model.CrmPriceManual1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.service.CrmPriceManual1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.vo.CrmPriceManual1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("crm.datasourcefolder.crmpricemanual1.CrmPriceManual1ServiceImpl")
@HussarDs("master")
public class CrmPriceManual1ServiceImpl
        extends HussarServiceImpl<CrmPriceManual1Mapper, CrmPriceManual1>
        implements CrmPriceManual1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmPriceManual1ServiceImpl.class);
    /**
     * Code stamped on every page result this class returns.
     */
    private static final String RETURN_CODE = "0";
    @Autowired
    private CrmPriceManual1Mapper crmPriceManual1Mapper;

    @Override
    public ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_1Page(
            CrmPriceManual1Crmpricemanual1dataset1 crmpricemanual1dataset1) {
        try {
            CrmPriceManual1PageVO crmPriceManual1PageVO = new CrmPriceManual1PageVO();
            // The same pager must be passed to the mapper and only read for its total afterwards;
            // reading getTotal() before the query would not reflect the query at all.
            Page<CrmPriceManual1> pager = new Page<>(crmpricemanual1dataset1.getCurrent(),
                    crmpricemanual1dataset1.getSize());
            List<CrmPriceManual1> list = crmPriceManual1Mapper.hussarQuerycrmPriceManual1Condition_1Page(pager,crmpricemanual1dataset1);
            crmPriceManual1PageVO.setData(list);
            // Count comes from pager, not list.size(): with size 10 and 23 matching rows, page 3
            // carries 3 rows and a count of 23, as long as the query records the total on pager.
            crmPriceManual1PageVO.setCount(pager.getTotal());
            crmPriceManual1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmPriceManual1PageVO> hussarQueryPage(
            Page<CrmPriceManual1> page) {
        try {
            // Only current and size are copied from the request page, so any other settings it
            // carried are dropped.
            Page<CrmPriceManual1> pager = new Page<>(page.getCurrent(),
                    page.getSize());
            CrmPriceManual1PageVO crmPriceManual1PageVO = new CrmPriceManual1PageVO();
            // page(pager) fills and returns the same pager object, which is why the total can be
            // read from pager two lines below.
            List<CrmPriceManual1> list = page(pager).getRecords();
            crmPriceManual1PageVO.setData(list);
            crmPriceManual1PageVO.setCount(pager.getTotal());
            crmPriceManual1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(
            CrmPriceManual1 crmPriceManual1) {
        try {
            // saveOrUpdate inserts when the entity has no id or no row matches it, and updates
            // otherwise; any id set during an insert stays on the entity and is what the response
            // returns.
            saveOrUpdate(crmPriceManual1);
            return ApiResponse.success(String.valueOf(crmPriceManual1.getPriceManualId()),"");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmPriceManual1> formQuery(String id) {
        try {
            // getById gives null when no row has this id, and that null is handed to
            // ApiResponse.success unchanged.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_2Page(
            CrmPriceManual1Crmpricemanual1dataset2 crmpricemanual1dataset2) {
        try {
            CrmPriceManual1PageVO crmPriceManual1PageVO = new CrmPriceManual1PageVO();
            Page<CrmPriceManual1> pager = new Page<>(crmpricemanual1dataset2.getCurrent(),
                    crmpricemanual1dataset2.getSize());
            // Same flow as the condition-1 query, but the dataset2 object drives the mapper's
            // condition-2 query.
            List<CrmPriceManual1> list = crmPriceManual1Mapper.hussarQuerycrmPriceManual1Condition_2Page(pager,crmpricemanual1dataset2);
            crmPriceManual1PageVO.setData(list);
            crmPriceManual1PageVO.setCount(pager.getTotal());
            crmPriceManual1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmPriceManual1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

}
