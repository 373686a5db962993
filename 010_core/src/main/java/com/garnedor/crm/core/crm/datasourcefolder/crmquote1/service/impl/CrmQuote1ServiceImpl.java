/*
 * Implements the quote service against the "master" data source, using the MyBatis-Plus base
 * methods saveOrUpdate, getById and page, plus one custom mapper query. Each method wraps its work
 * in try/catch, logs the original exception with its stack trace, and rethrows a HussarException
 * with a fixed message, so callers never see the underlying exception type. The two paged queries
 * build a fresh Page from current and size, run the query, then copy the records, the total and
 * code "0" into a CrmQuote1PageVO.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmquote1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dao.CrmQuote1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dto.CrmQuote1Crmquote1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.model.CrmQuote1;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.service.CrmQuote1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.vo.CrmQuote1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
  * 服务实现类
 * </p>
 *
 */
@Service(value = "crm.datasourcefolder.crmquote1.CrmQuote1ServiceImpl")
@HussarDs("master")
public class CrmQuote1ServiceImpl extends HussarServiceImpl<CrmQuote1Mapper, CrmQuote1> implements CrmQuote1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmQuote1ServiceImpl.class);
    /**
     * Written as the code field of every page result that this class returns.
     */
    private static final String RETURN_CODE = "0";
    /**
     * 服务对象
     */
    @Autowired
    private CrmQuote1Mapper crmQuote1Mapper;

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmQuote1 crmQuote1) {
        try {
            // saveOrUpdate inserts when the entity has no id or no row with that id exists, and
            // otherwise updates; on insert MyBatis-Plus writes the generated key back into the
            // entity, so the next line can read it. A quote posted without an id comes back with
            // its new id as the response data.
            saveOrUpdate(crmQuote1);
            return ApiResponse.success(String.valueOf(crmQuote1.getQuoteId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmQuote1> formQuery(String id) {
        try {
            // getById returns null when no row matches, which is wrapped as a successful response
            // with empty data.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<CrmQuote1PageVO> hussarQueryPage(Page<CrmQuote1> page) {
        try {
            // Passing this pager to page() makes MyBatis-Plus limit the rows and store the total
            // count on the pager itself; for current 2 and size 10, rows 11 to 20 come back.
            Page<CrmQuote1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmQuote1PageVO crmQuote1PageVO = new CrmQuote1PageVO();
            List<CrmQuote1> list = page(pager).getRecords();
            crmQuote1PageVO.setData(list);
            // The total must be read after page() has run, since the query is what fills it in.
            crmQuote1PageVO.setCount(pager.getTotal());
            crmQuote1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuote1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate1(CrmQuote1 crmQuote1) {
        try {
            // Same steps as insertOrUpdate: save or update, then return the quote id as a string.
            saveOrUpdate(crmQuote1);
            return ApiResponse.success(String.valueOf(crmQuote1.getQuoteId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmQuote1PageVO> hussarQuerycrmQuote1Condition_2Page(CrmQuote1Crmquote1dataset2 crmquote1dataset2) {
        try {
            CrmQuote1PageVO crmQuote1PageVO = new CrmQuote1PageVO();
            // The DTO supplies current and size; a null DTO throws here and ends up as the
            // HussarException below.
            Page<CrmQuote1> pager = new Page<>(crmquote1dataset2.getCurrent(), crmquote1dataset2.getSize());
            // The pager must be the first argument so the pagination plugin applies to this custom
            // SQL and writes the total count into pager.
            List<CrmQuote1> list = crmQuote1Mapper.hussarQuerycrmQuote1Condition_2Page(pager, crmquote1dataset2);
            crmQuote1PageVO.setData(list);
            crmQuote1PageVO.setCount(pager.getTotal());
            crmQuote1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuote1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
}
