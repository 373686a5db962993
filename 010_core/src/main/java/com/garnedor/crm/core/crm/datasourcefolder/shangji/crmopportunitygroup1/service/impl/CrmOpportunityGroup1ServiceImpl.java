/*
 * Serves read-only queries over the opportunity group table (商机组表) and wraps the resulting rows in
 * a page VO inside an ApiResponse. Two methods fetch either every row or only rows whose group
 * name or group id is in a given list. One method returns the whole table, and one hands a DTO to
 * a custom mapper query. Every method follows the same steps: build the VO, set the row list, set
 * a count only when rows exist, set code "0", and convert any exception into a HussarException
 * after logging it.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dao.CrmOpportunityGroup1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dto.CrmOpportunityGroup1Crmopportunitygroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.model.CrmOpportunityGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.service.CrmOpportunityGroup1Service;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.vo.CrmOpportunityGroup1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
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
 * 业务实现类
 * 商机组表
 * </p>
 *
 */
@Service("crm.datasourcefolder.shangji.crmopportunitygroup1.CrmOpportunityGroup1ServiceImpl")
@HussarDs("master")
public class CrmOpportunityGroup1ServiceImpl extends HussarServiceImpl<CrmOpportunityGroup1Mapper, CrmOpportunityGroup1> implements CrmOpportunityGroup1Service {

    /**
     * Failures are logged here with their stack trace, because the HussarException thrown
     * afterwards carries only a fixed message and not the cause.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityGroup1ServiceImpl.class);
    /**
     * Success code written into every VO these methods return.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used only by the DTO-based query; the other queries go through the inherited list() methods
     * of the base service.
     */
    @Autowired
    private CrmOpportunityGroup1Mapper crmOpportunityGroup1Mapper;

    /**
     * Empty or null inValues means no filter, so every row is returned; for example ["A","B"]
     * returns only groups named A or B.
     */
    @Override
    public ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupName(List<String> inValues) {
        try
        {
            CrmOpportunityGroup1PageVO crmOpportunityGroup1PageVO = new CrmOpportunityGroup1PageVO();



            List<CrmOpportunityGroup1> list;
            // The null check must come before isEmpty(), because the && short-circuits and so null
            // never reaches isEmpty().
            list = inValues != null && !inValues.isEmpty() ? list(new QueryWrapper<CrmOpportunityGroup1>().lambda().in(CrmOpportunityGroup1 :: getOpportunityGroupName, inValues)) : list();

            // With an empty result the count is never set and keeps whatever default the VO has,
            // while data is still set to the empty list.
            if(HussarUtils.isNotEmpty(list)){
                crmOpportunityGroup1PageVO.setCount((long) list.size());
            }
            // Data is set even when the list is empty, so callers get an empty list rather than
            // missing data.
            crmOpportunityGroup1PageVO.setData(list);
            crmOpportunityGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityGroup1PageVO);
        }
        catch (Exception e) {
            logger.error(e.getMessage(),e);
            // Any failure inside the try, including a database error, reaches the caller as this
            // fixed-message exception.
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Works the same way as the name filter, but matches the group id column against the given
     * strings; null or empty inValues again returns all rows.
     */
    @Override
    public ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupId(List<String> inValues) {
        try
        {
            CrmOpportunityGroup1PageVO crmOpportunityGroup1PageVO = new CrmOpportunityGroup1PageVO();



            List<CrmOpportunityGroup1> list;
            list = inValues != null && !inValues.isEmpty() ? list(new QueryWrapper<CrmOpportunityGroup1>().lambda().in(CrmOpportunityGroup1 :: getOpportunityGroupId, inValues)) : list();

            if(HussarUtils.isNotEmpty(list)){
                crmOpportunityGroup1PageVO.setCount((long) list.size());
            }
            crmOpportunityGroup1PageVO.setData(list);
            crmOpportunityGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityGroup1PageVO);
        }
        catch (Exception e) {
            logger.error(e.getMessage(),e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Returns the whole table without paging, and uses the same VO fields and code as the filtered
     * queries.
     */
    @Override
    public ApiResponse<CrmOpportunityGroup1PageVO> hussarQuery() {
        try {
            CrmOpportunityGroup1PageVO crmOpportunityGroup1PageVO = new CrmOpportunityGroup1PageVO();
            List<CrmOpportunityGroup1> list = this.list();
            crmOpportunityGroup1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                crmOpportunityGroup1PageVO.setCount((long) list.size());
            }
            crmOpportunityGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityGroup1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * The filtering rules live in the mapper's query for this DTO; this method only packages
     * whatever list that query returns.
     */
    @Override
    public ApiResponse<CrmOpportunityGroup1PageVO> hussarQuerycrmOpportunityGroup1Condition_1(CrmOpportunityGroup1Crmopportunitygroup1dataset1 crmopportunitygroup1dataset1){
        try {
            CrmOpportunityGroup1PageVO crmOpportunityGroup1PageVO = new CrmOpportunityGroup1PageVO();
            // The mapper's list is taken as-is, so its ordering and any row limits come entirely
            // from that query.
            List<CrmOpportunityGroup1> list = crmOpportunityGroup1Mapper.hussarQuerycrmOpportunityGroup1Condition_1(crmopportunitygroup1dataset1);
            crmOpportunityGroup1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                crmOpportunityGroup1PageVO.setCount((long) list.size());
            }
            crmOpportunityGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityGroup1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
            throw new HussarException("表格查询失败");
        }
    }



}
