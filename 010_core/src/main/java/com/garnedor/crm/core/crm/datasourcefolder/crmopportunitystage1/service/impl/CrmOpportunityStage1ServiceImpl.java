/*
 * Answers each query by loading CrmOpportunityStage1 rows, either through the inherited list
 * methods with a MyBatis-Plus lambda IN filter or through custom mapper queries. The rows are
 * wrapped in a fresh CrmOpportunityStage1PageVO with data, a row count and code "0", and returned
 * via ApiResponse.success. Methods share no mutable state, and each call builds its own VO. Every
 * method catches any exception, logs it with its stack trace and rethrows a HussarException
 * carrying only a fixed message, so callers never see the original exception type.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dao.CrmOpportunityStage1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.vo.CrmOpportunityStage1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("crm.datasourcefolder.crmopportunitystage1.CrmOpportunityStage1ServiceImpl")
@HussarDs("master")
public class CrmOpportunityStage1ServiceImpl extends HussarServiceImpl<CrmOpportunityStage1Mapper, CrmOpportunityStage1> implements CrmOpportunityStage1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStage1ServiceImpl.class);

    /**
     * Set on every successful response; failures throw instead of returning a different code.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used only for the custom Condition queries; the plain list calls go through the inherited
     * base service methods.
     */
    @Autowired
    private CrmOpportunityStage1Mapper crmOpportunityStage1Mapper;

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageId(List<String> inValues) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            List<CrmOpportunityStage1> list;
            // Null and empty both mean no filter, so list() with no wrapper returns the whole
            // table. Given ["S1","S2"], the wrapper restricts rows to those whose customer stage
            // id is S1 or S2.
            if (inValues != null && !inValues.isEmpty()) {
                list = list(new QueryWrapper<CrmOpportunityStage1>().lambda()
                        .in(CrmOpportunityStage1::getCustomerStageId, inValues));
            } else {
                list = list();
            }
            // The count is set only when rows came back. For an empty result it keeps the VO's
            // default, while data is still set to the empty list.
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setData(list);
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            // Logging here keeps the stack trace, because the HussarException built below takes
            // only a message and does not carry the cause.
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageName(List<String> inValues) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            List<CrmOpportunityStage1> list;
            // Same flow as customerStageIdcustomerStageId, but the IN filter targets the customer
            // stage name column.
            if (inValues != null && !inValues.isEmpty()) {
                list = list(new QueryWrapper<CrmOpportunityStage1>().lambda()
                        .in(CrmOpportunityStage1::getCustomerStageName, inValues));
            } else {
                list = list();
            }
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setData(list);
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            // A comma-separated string such as "a,b" becomes ["a","b"]. Pieces are not trimmed, so
            // "a, b" yields " b". A null or empty string sends null to the mapper, whose query
            // decides how a missing list is handled. Arrays.asList returns a fixed-size list.
            List<String> inValues = (crmopportunitystage1dataset1.getInValues() != null && !crmopportunitystage1dataset1.getInValues().isEmpty()) ? Arrays.asList(crmopportunitystage1dataset1.getInValues().split(",")) : null;
            // The mapper receives the whole DTO alongside the split list, not just the values.
            List<CrmOpportunityStage1> list = crmOpportunityStage1Mapper.customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(crmopportunitystage1dataset1, inValues);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setData(list);
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(CrmOpportunityStage1Crmopportunitystage1dataset3 crmopportunitystage1dataset3) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            // Same splitting as Condition_1, applied to the dataset3 DTO and passed to its own
            // mapper query.
            List<String> inValues = (crmopportunitystage1dataset3.getInValues() != null && !crmopportunitystage1dataset3.getInValues().isEmpty()) ? Arrays.asList(crmopportunitystage1dataset3.getInValues().split(",")) : null;
            List<CrmOpportunityStage1> list = crmOpportunityStage1Mapper.customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(crmopportunitystage1dataset3, inValues);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setData(list);
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> hussarQuery() {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            // Loads every row unfiltered. Setting data before the count check here gives the same
            // result as the other methods' order.
            List<CrmOpportunityStage1> list = this.list();
            crmOpportunityStage1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The table-query methods use a different fixed message from the data-display methods
            // above.
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> hussarQuerycrmOpportunityStage1Condition_1(CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            // No inValues splitting here; the DTO goes to the mapper unchanged.
            List<CrmOpportunityStage1> list = crmOpportunityStage1Mapper.hussarQuerycrmOpportunityStage1Condition_1(crmopportunitystage1dataset1);
            crmOpportunityStage1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityStage1PageVO> opportunityIdcustomerStageName(List<String> inValues) {
        try {
            CrmOpportunityStage1PageVO crmOpportunityStage1PageVO = new CrmOpportunityStage1PageVO();
            List<CrmOpportunityStage1> list;
            if (inValues != null && !inValues.isEmpty()) {
                // Filters on customer stage name, running the same query as
                // customerStageIdcustomerStageName.
                list = list(new QueryWrapper<CrmOpportunityStage1>().lambda()
                        .in(CrmOpportunityStage1::getCustomerStageName, inValues));
            } else {
                list = list();
            }
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStage1PageVO.setCount((long) list.size());
            }
            crmOpportunityStage1PageVO.setData(list);
            crmOpportunityStage1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStage1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }
}
