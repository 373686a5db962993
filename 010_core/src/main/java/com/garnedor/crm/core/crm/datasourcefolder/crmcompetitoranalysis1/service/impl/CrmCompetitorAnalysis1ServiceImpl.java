/*
 * Wraps MyBatis-Plus reads and writes of the competitor analysis entity, on the "master" data
 * source, into ApiResponse results. A save stamps change fields on records that already have an
 * id, then updates the linked opportunity's change time inside the same @DSTransactional
 * transaction. The page queries build a fresh Page from the requested current page and size. Each
 * one then runs either the inherited page() or a mapper method and copies the records, the total
 * and the code "0" into a page VO. Every method logs any exception and rethrows a HussarException
 * with a fixed message, so the original cause shows up only in the log.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dao.CrmCompetitorAnalysis1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dto.CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.model.CrmCompetitorAnalysis1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.service.CrmCompetitorAnalysis1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.vo.CrmCompetitorAnalysis1PageVO;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * crm_competitor_analysis1服务实现类
 *
 */
@Service("crm.datasourcefolder.crmcompetitoranalysis1.CrmCompetitorAnalysis1ServiceImpl")
@HussarDs("master")
public class CrmCompetitorAnalysis1ServiceImpl extends HussarServiceImpl<CrmCompetitorAnalysis1Mapper, CrmCompetitorAnalysis1> implements CrmCompetitorAnalysis1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmCompetitorAnalysis1ServiceImpl.class);

    /**
     * code为0返回成功
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used for the two conditional page queries; plain reads and deletes go through the inherited
     * helpers page, list, getById and removeByIds.
     */
    @Autowired
    private CrmCompetitorAnalysis1Mapper crmCompetitorAnalysis1Mapper;

    @Autowired
    private OpportunityService opportunityService;

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmCompetitorAnalysis1 crmCompetitorAnalysis1) {
        try {
            // Only records that already carry an id get change stamps; new records are saved
            // without them. If no user is bound, the resulting exception ends in the generic
            // failure below.
            if (crmCompetitorAnalysis1.getId() != null) {
                SecurityUser user = BaseSecurityUtil.getUser();
                crmCompetitorAnalysis1.setChangePerson(user.getUserId());
                crmCompetitorAnalysis1.setChangePersonName(user.getUserName());
                crmCompetitorAnalysis1.setChangeTime(LocalDateTime.now());
            }
            // A null id inserts; a non-null id updates the row or inserts when none exists. After
            // an insert MyBatis-Plus writes the new key back into the entity, which the return
            // line reads.
            this.saveOrUpdate(crmCompetitorAnalysis1);
            // Runs after the save so that both writes share one transaction; an exception here
            // propagates and rolls back the save as well.
            opportunityService.updateChangeTime(HussarUtils.toStr(crmCompetitorAnalysis1.getOpportunityId()));
            return ApiResponse.success(String.valueOf(crmCompetitorAnalysis1.getId()),"");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQueryPage(Page<CrmCompetitorAnalysis1> page) {
        try {
            // Copies only the current page and the page size, so any ordering on the caller's page
            // is dropped. For example, current 2 and size 10 select rows 11 to 20.
            Page<CrmCompetitorAnalysis1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmCompetitorAnalysis1PageVO crmCompetitorAnalysis1PageVO = new CrmCompetitorAnalysis1PageVO();
            // page() fills pager's total, which the next lines read; the caller's page object is
            // left untouched.
            List<CrmCompetitorAnalysis1> crmCompetitorAnalysis1s = page(pager).getRecords();
            crmCompetitorAnalysis1PageVO.setData(crmCompetitorAnalysis1s);
            crmCompetitorAnalysis1PageVO.setCount(pager.getTotal());
            crmCompetitorAnalysis1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorAnalysis1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitorAnalysis1> formQuery(String id) {
        try {
            // getById returns null when no row matches, so a missing id still yields a success
            // response with empty data.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }


    @Override
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1Page(CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 crmcompetitoranalysis1dataset1) {
        try {
            CrmCompetitorAnalysis1PageVO crmCompetitorAnalysis1PageVO = new CrmCompetitorAnalysis1PageVO();
            Page<CrmCompetitorAnalysis1> pager = new Page<>(crmcompetitoranalysis1dataset1.getCurrent(), crmcompetitoranalysis1dataset1.getSize());
            // Pager is passed to the mapper as its first argument; the total that is read back
            // comes from that same object after the call.
            List<CrmCompetitorAnalysis1> records = crmCompetitorAnalysis1Mapper.hussarQuerycrmCompetitorAnalysis1Condition_1Page(pager,crmcompetitoranalysis1dataset1);
            crmCompetitorAnalysis1PageVO.setData(records);
            crmCompetitorAnalysis1PageVO.setCount(pager.getTotal());
            crmCompetitorAnalysis1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorAnalysis1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // The boolean is true when the delete removed at least one row.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 crmcompetitoranalysis1dataset1) {
        try {
            CrmCompetitorAnalysis1PageVO crmCompetitorAnalysis1PageVO = new CrmCompetitorAnalysis1PageVO();
            Page<CrmCompetitorAnalysis1> pager = new Page<>(crmcompetitoranalysis1dataset1.getCurrent(), crmcompetitoranalysis1dataset1.getSize());
            // Newest changes come first; rows with a null CHANGE_TIME fall wherever the database
            // places nulls in a descending sort.
            pager.addOrder(OrderItem.desc("CHANGE_TIME"));
            List<CrmCompetitorAnalysis1> records = crmCompetitorAnalysis1Mapper.hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(pager,crmcompetitoranalysis1dataset1);
            crmCompetitorAnalysis1PageVO.setData(records);
            crmCompetitorAnalysis1PageVO.setCount(pager.getTotal());
            crmCompetitorAnalysis1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorAnalysis1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Sort_1Page(Page<CrmCompetitorAnalysis1> page) {
        try {
            Page<CrmCompetitorAnalysis1> pager = new Page<>(page.getCurrent(), page.getSize());
            // Orders the same way as the conditional sorted query, but over all rows without
            // filter conditions.
            pager.addOrder(OrderItem.desc("CHANGE_TIME"));
            CrmCompetitorAnalysis1PageVO crmCompetitorAnalysis1PageVO = new CrmCompetitorAnalysis1PageVO();
            List<CrmCompetitorAnalysis1> crmCompetitorAnalysis1s = page(pager).getRecords();
            crmCompetitorAnalysis1PageVO.setData(crmCompetitorAnalysis1s);
            crmCompetitorAnalysis1PageVO.setCount(pager.getTotal());
            crmCompetitorAnalysis1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorAnalysis1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuery() {
        try {
            CrmCompetitorAnalysis1PageVO crmCompetitorAnalysis1PageVO = new CrmCompetitorAnalysis1PageVO();
            // Loads the whole table without paging, so the response grows with the number of rows.
            List<CrmCompetitorAnalysis1> crmCompetitorAnalysis1s = this.list();
            crmCompetitorAnalysis1PageVO.setData(crmCompetitorAnalysis1s);
            // The count is set only when rows exist; for an empty table it stays unset rather than
            // zero.
            if (HussarUtils.isNotEmpty(crmCompetitorAnalysis1s)) {
                crmCompetitorAnalysis1PageVO.setCount(Long.valueOf(crmCompetitorAnalysis1s.size()));
            }
            crmCompetitorAnalysis1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorAnalysis1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
}
