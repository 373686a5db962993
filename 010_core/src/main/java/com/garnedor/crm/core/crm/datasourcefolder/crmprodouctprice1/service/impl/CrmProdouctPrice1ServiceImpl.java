/*
 * Serves the price-manual detail table on the master data source. It reads the whole table, one
 * page of it, or rows filtered by one of three condition objects through the mapper's custom
 * queries, and it writes through delete-by-id and a combined delete-then-upsert save. Each query
 * fills a page VO with the rows, a count and code "0", then wraps it in ApiResponse.success. Any
 * exception is logged with its stack trace and replaced by a HussarException with a fixed message,
 * so callers never see the original exception type.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dao.CrmProdouctPrice1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.model.CrmProdouctPrice1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.service.CrmProdouctPrice1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.vo.CrmProdouctPrice1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 价格手册详情表 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.crmprodouctprice1.CrmProdouctPrice1ServiceImpl")
@HussarDs("master")
public class CrmProdouctPrice1ServiceImpl extends HussarServiceImpl<CrmProdouctPrice1Mapper, CrmProdouctPrice1> implements CrmProdouctPrice1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice1ServiceImpl.class);
    /**
     * Set as the code on every page VO built here, in addition to the success wrapper around it.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Used only for the three custom condition queries. Listing, paging, deleting and upserting
     * use the methods inherited from HussarServiceImpl.
     */
    @Autowired
    private CrmProdouctPrice1Mapper crmProdouctPrice1Mapper;

    @Override
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuery() {
        try {
            CrmProdouctPrice1PageVO crmProdouctPrice1PageVO = new CrmProdouctPrice1PageVO();
            // Loads every row of the table with no filter and no limit.
            List<CrmProdouctPrice1> list = list();
            crmProdouctPrice1PageVO.setData(list);
            // The count is set only when rows came back, so an empty table leaves count at
            // whatever the VO starts with. Three rows give a size of 3, boxed and widened to 3L.
            if (HussarUtils.isNotEmpty(list)) {
                crmProdouctPrice1PageVO.setCount(((Integer) (list.size())).longValue());
            }
            crmProdouctPrice1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQueryPage(Page<CrmProdouctPrice1> page) {
        try {
            // Only current and size are copied from the caller's page, so any other settings on it
            // are dropped and the caller's object is never filled. For example, current 2 and size
            // 10 ask for rows 11 to 20.
            Page<CrmProdouctPrice1> pager = new Page(page.getCurrent(), page.getSize());
            CrmProdouctPrice1PageVO crmProdouctPrice1PageVO = new CrmProdouctPrice1PageVO();
            List<CrmProdouctPrice1> list = page(pager).getRecords();
            crmProdouctPrice1PageVO.setData(list);
            // The total is read from pager after page(pager) has run, because that call is what
            // fills it.
            crmProdouctPrice1PageVO.setCount(pager.getTotal());
            crmProdouctPrice1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_1Page(CrmProdouctPrice1Crmprodouctprice1dataset1 crmprodouctprice1dataset1) {
        try {
            CrmProdouctPrice1PageVO crmProdouctPrice1PageVO = new CrmProdouctPrice1PageVO();
            Page<CrmProdouctPrice1> pager = new Page(crmprodouctprice1dataset1.getCurrent(), crmprodouctprice1dataset1.getSize());
            // With the Page passed first, MyBatis-Plus pages the custom SQL and writes the total
            // back onto pager, which the next lines read.
            List<CrmProdouctPrice1> list = crmProdouctPrice1Mapper.hussarQuerycrmProdouctPrice1Condition_1Page(pager, crmprodouctprice1dataset1);
            crmProdouctPrice1PageVO.setData(list);
            crmProdouctPrice1PageVO.setCount(pager.getTotal());
            crmProdouctPrice1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // Runs inside DSTransactional and returns the boolean from removeByIds. The ids arrive
            // as strings.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_2(CrmProdouctPrice1Crmprodouctprice1dataset2 crmprodouctprice1dataset2) {
        try {
            CrmProdouctPrice1PageVO crmProdouctPrice1PageVO = new CrmProdouctPrice1PageVO();
            // Filtered but not paged, so the count is simply the number of rows returned, and it
            // is set only when at least one row came back.
            List<CrmProdouctPrice1> list = crmProdouctPrice1Mapper.hussarQuerycrmProdouctPrice1Condition_2(crmprodouctprice1dataset2);
            crmProdouctPrice1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmProdouctPrice1PageVO.setCount(((Integer) (list.size())).longValue());
            }
            crmProdouctPrice1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_3(CrmProdouctPrice1Crmprodouctprice1dataset3 crmprodouctprice1dataset3) {
        try {
            CrmProdouctPrice1PageVO crmProdouctPrice1PageVO = new CrmProdouctPrice1PageVO();
            // Same shape as the condition-2 query: the whole filtered result is returned, and
            // count equals its size when it is not empty.
            List<CrmProdouctPrice1> list = crmProdouctPrice1Mapper.hussarQuerycrmProdouctPrice1Condition_3(crmprodouctprice1dataset3);
            crmProdouctPrice1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmProdouctPrice1PageVO.setCount(((Integer) (list.size())).longValue());
            }
            crmProdouctPrice1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProdouctPrice1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
    /**
     * Expects JSON with a "del" array and an "insertAndUpdate" array of row objects. Both steps
     * run in one DSTransactional call, and the deletes are issued before the upserts.
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> editTableSave(JSONObject tableData) {
        try {
            // 已删除的数据
            List<CrmProdouctPrice1> itemList = JSONObject.parseArray(tableData.getString("del"),CrmProdouctPrice1.class);
            // Skips the delete step when the "del" array parses to nothing.
            if (HussarUtils.isNotEmpty(itemList)) {
                List<String> ids = new ArrayList<>();
                for (CrmProdouctPrice1 item : itemList) {
                    // Only the primary key is taken from each deleted row; the row's other fields
                    // are ignored.
                    ids.add(String.valueOf(item.getProdouctPriceId()));
                }
                removeByIds(ids);
            }
            // 新增或更新的数据
            List<CrmProdouctPrice1> insertAndUpdateList = JSONObject.parseArray(tableData.getString("insertAndUpdate"), CrmProdouctPrice1.class);
            // Each row goes to insert or update by its key. A row posted without prodouctPriceId
            // is inserted, and a row with an existing key overwrites that row.
            return ApiResponse.success(saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("可编辑表格保存失败");
        }
    }
}
