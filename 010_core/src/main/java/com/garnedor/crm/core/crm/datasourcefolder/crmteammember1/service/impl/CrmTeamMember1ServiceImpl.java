/*
 * Stores and reads team-member rows on the "master" data source by handing each call to the
 * MyBatis-Plus methods inherited from HussarServiceImpl. Each method wraps its call in try/catch,
 * logs the exception with its stack trace, and throws a HussarException with a fixed message, so
 * callers see one kind of failure per operation. Paging builds a new Page from the request's
 * current and size, runs the query, and returns the records, the total and code "0" in a page VO.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.dao.CrmTeamMember1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model.CrmTeamMember1;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.service.CrmTeamMember1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.vo.CrmTeamMember1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * crm_team_member1(客户团队成员1) 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.crmteammember1.CrmTeamMember1ServiceImpl")
@HussarDs("master")
public class CrmTeamMember1ServiceImpl extends HussarServiceImpl<CrmTeamMember1Mapper, CrmTeamMember1> implements CrmTeamMember1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmTeamMember1ServiceImpl.class);
    /**
     * Set on every page VO that is returned; failures are thrown before a VO is returned, so they
     * never carry this code.
     */
    private static final String RETURN_CODE = "0";

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmTeamMember1 crmTeamMember1){
        try{
            // saveOrUpdate inserts when the entity has no id or no matching row and updates
            // otherwise, and the id is read afterwards so that a key generated on insert is the
            // one returned.
            this.saveOrUpdate(crmTeamMember1);
            return ApiResponse.success(String.valueOf(crmTeamMember1.getTeamMemberId()),"");
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            // Rethrowing instead of returning lets the failure leave the @DSTransactional method;
            // catching without a throw would let the transaction end normally.
            throw new HussarException("新增或修改失败");
        }

    }

    @Override
    public ApiResponse<CrmTeamMember1> formQuery(String teamMemberId){
        try {
            // getById gives null for an unknown id, and that null is still wrapped as a success.
            return ApiResponse.success(this.getById(teamMemberId));
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<CrmTeamMember1PageVO> hussarQueryPage(Page<CrmTeamMember1> page){
        try {
            // Only current and size are copied, so other settings on the incoming page are
            // ignored; for example, current 2 and size 10 asks for rows 11 to 20.
            Page<CrmTeamMember1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmTeamMember1PageVO crmTeamMember1PageVO = new CrmTeamMember1PageVO();
            List<CrmTeamMember1> list = this.page(pager).getRecords();
            crmTeamMember1PageVO.setData(list);
            // The total is read from pager after page() has run, because the query fills it in on
            // that same object.
            crmTeamMember1PageVO.setCount(pager.getTotal());
            crmTeamMember1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTeamMember1PageVO);
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

}
