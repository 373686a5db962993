/*
 * Implements the contact-role-11 service on the master data source. It uses inherited
 * HussarServiceImpl operations for plain paging, lookup, save and delete, and the mapper for the
 * two filtered listings. Each page method builds a fresh Page from current and size and runs its
 * query. It then packs the records, the total read back from that Page and code "0" into a
 * CrmContactCharacter11PageVO. Every method logs any exception and throws a HussarException with a
 * fixed message, and delete and save run under DSTransactional.
 */
package com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dao.CrmContactCharacter11Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dto.CrmContactCharacter11Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.model.CrmContactCharacter11;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.service.CrmContactCharacter11Service;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.vo.CrmContactCharacter11PageVO;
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
 * 联系人角色11 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.lianxiren.crmcontactcharacter11.CrmContactCharacter11ServiceImpl")
@HussarDs("master")
public class CrmContactCharacter11ServiceImpl extends HussarServiceImpl<CrmContactCharacter11Mapper, CrmContactCharacter11> implements CrmContactCharacter11Service {

    /**
     * This keeps the full stack trace, since the HussarException thrown afterwards carries only a
     * fixed message and not the cause.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmContactCharacter11ServiceImpl.class);
    /**
     * Only the two filtered listings use this mapper, while the other methods go through inherited
     * service calls.
     */
    @Autowired
    private CrmContactCharacter11Mapper crmContactCharacter11Mapper;
    private static final String RETURN_CODE ="0";

    @Override
    public ApiResponse<CrmContactCharacter11PageVO> hussarQueryPage(Page<CrmContactCharacter11> page) {
        try {
            // Only page number and size are copied, so current 2 with size 10 reads rows 11 to 20.
            Page<CrmContactCharacter11> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmContactCharacter11PageVO crmContactCharacter11PageVO = new CrmContactCharacter11PageVO();
            // The page call fills pager in place with this page's records and the total row count.
            List<CrmContactCharacter11> list = this.page(pager).getRecords();
            crmContactCharacter11PageVO.setData(list);
            // The count is the total across all pages, not the list size: with 25 rows and size
            // 10, page 3 returns 5 records and a count of 25.
            crmContactCharacter11PageVO.setCount(pager.getTotal());
            crmContactCharacter11PageVO.setCode(RETURN_CODE);

            return ApiResponse.success(crmContactCharacter11PageVO);
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            return ApiResponse.success(this.removeByIds(ids));
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmContactCharacter11 crmContactCharacter11) {
        try {
        // saveOrUpdate inserts when the id is null or matches no row, setting the new id on the
        // entity, and updates the row otherwise.
        this.saveOrUpdate(crmContactCharacter11);
            // The id is read after the save, so a new record's assigned id is returned.
            // String.valueOf gives the text "null" if no id was set.
            return ApiResponse.success(String.valueOf(crmContactCharacter11.getId()),"");
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmContactCharacter11> formQuery(String id) {
        try {
            // A missing row is not an error, because a null result is still wrapped as a success.
            return ApiResponse.success(this.getById(id));
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }@Override
    public ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1Page(CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        try {
            CrmContactCharacter11PageVO crmContactCharacter11PageVO = new CrmContactCharacter11PageVO();
            // Current and size come from the filter object itself, which also supplies the filter
            // values to the mapper.
            Page<CrmContactCharacter11> pager = new Page<>(crmcontactcharacter1dataset1.getCurrent(), crmcontactcharacter1dataset1.getSize());
            List<CrmContactCharacter11> list = crmContactCharacter11Mapper.hussarQuerycrmContactCharacter1Condition_1Page(pager,crmcontactcharacter1dataset1);
            crmContactCharacter11PageVO.setData(list);
            // The total is read from pager because the mapper returns only the records, and the
            // count is filled into the Page argument.
            crmContactCharacter11PageVO.setCount(pager.getTotal());
            crmContactCharacter11PageVO.setCode(RETURN_CODE);

            return ApiResponse.success(crmContactCharacter11PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
    @Override
    public ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        try {
            CrmContactCharacter11PageVO crmContactCharacter11PageVO = new CrmContactCharacter11PageVO();
            Page<CrmContactCharacter11> pager = new Page<>(crmcontactcharacter1dataset1.getCurrent(), crmcontactcharacter1dataset1.getSize());
            // The order of these two calls sets sort priority: newest CHANGE_TIME first, and among
            // rows with equal CHANGE_TIME, newest CREATE_TIME first.
            pager.addOrder(new OrderItem("CHANGE_TIME",false));
            pager.addOrder(new OrderItem("CREATE_TIME",false));
            List<CrmContactCharacter11> list = crmContactCharacter11Mapper.hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(pager,crmcontactcharacter1dataset1);
            crmContactCharacter11PageVO.setData(list);
            crmContactCharacter11PageVO.setCount(pager.getTotal());
            crmContactCharacter11PageVO.setCode(RETURN_CODE);

            return ApiResponse.success(crmContactCharacter11PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Any failure reaches the caller only as this fixed message, and the details stay in
            // the log.
            throw new HussarException("表格查询失败");
        }
    }}
