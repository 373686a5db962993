/*
 * Runs the stage queries behind the controller: hussarQuery lists every row through the inherited
 * list(), and the other three call custom statements on the injected mapper. Each query method
 * builds a fresh page VO, stores the result list as data, sets count to the list size only for a
 * non-empty list, sets code "0" and wraps the VO in ApiResponse.success. Any exception is rethrown
 * as a HussarException with a fixed message. The two stage lookups first turn the DTO's
 * comma-separated inValues string into a list.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitystage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dao.CrmOpportunityStageMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset1;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset2;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.model.CrmOpportunityStage;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.service.CrmOpportunityStageService;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.vo.CrmOpportunityStagePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机阶段（流程） 服务实现类
 * </p>
 *
 */
@Service("crm.sj.crmopportunitystage.CrmOpportunityStageServiceImpl")
@HussarTokenDs()
public class CrmOpportunityStageServiceImpl extends HussarServiceImpl<CrmOpportunityStageMapper, CrmOpportunityStage>
        implements CrmOpportunityStageService {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStageServiceImpl.class);

    /**
     * Status code placed in each VO built here; failures never set it, since they leave by
     * exception.
     */
    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Injected separately from the base class's mapper; the custom statements are reached only
     * through this field.
     */
    @Autowired
    private CrmOpportunityStageMapper crmOpportunityStageMapper;

    /**
     * BeanUtil.copy fills a new entity from the map's matching keys, and the wrapper built on that
     * entity makes MyBatis-Plus add an equality condition for each non-null field.
     */
    public List<CrmOpportunityStage> getByMap(Map<String, Object> map) {
        return list(new LambdaQueryWrapper<CrmOpportunityStage>(BeanUtil.copy(map, CrmOpportunityStage.class)));
    }


    /**
     * 表单数据加载
     *
     * @return
     */
    @Override
    public ApiResponse<CrmOpportunityStagePageVO> hussarQuery() {
        try {
            CrmOpportunityStagePageVO crmOpportunityStagePageVO = new CrmOpportunityStagePageVO();
            List<CrmOpportunityStage> list = this.list();
            crmOpportunityStagePageVO.setData(list);
            // For an empty result the count stays at the VO's default instead of 0, while data
            // still holds the empty list; for example, 3 rows give count 3 and no rows leave count
            // unset.
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStagePageVO.setCount((long) list.size());
            }
            crmOpportunityStagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStagePageVO);
        } catch (Exception e) {
            // Catches checked and runtime failures alike, so callers see only HussarException,
            // with the original exception as its cause.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表格查询
     *
     * @param crmOpportunityStageCrmopportunitystagedataset1 数据源信息
     * @return
     */
    @Override
    public ApiResponse<CrmOpportunityStagePageVO> hussarQuerycrmOpportunityStageCondition_1(CrmOpportunityStageCrmopportunitystagedataset1 crmOpportunityStageCrmopportunitystagedataset1) {
        try {
            CrmOpportunityStagePageVO crmOpportunityStagePageVO = new CrmOpportunityStagePageVO();
            List<CrmOpportunityStage> list = crmOpportunityStageMapper.hussarQuerycrmOpportunityStageCondition_1(crmOpportunityStageCrmopportunitystagedataset1);
            crmOpportunityStagePageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStagePageVO.setCount((long) list.size());
            }
            crmOpportunityStagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStagePageVO);
        } catch (Exception e) {
            // The message matches hussarQuery's, so the two failures are told apart only by the
            // cause and stack trace.
            throw new HussarException("表格查询失败", e);
        }
    }


    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2
     * @return
     */
    @Override
    public ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2) {
        try {
            CrmOpportunityStagePageVO crmOpportunityStagePageVO = new CrmOpportunityStagePageVO();
            List<String> inValues = null;
            // A null or "" value leaves inValues null. Otherwise the string is split on commas:
            // "a,b" gives ["a","b"], "a,,b" gives ["a","","b"], trailing commas are dropped so
            // "a,b," gives ["a","b"], and spaces are kept, so "a, b" gives ["a"," b"]. A null DTO
            // fails here with a NullPointerException, which the catch wraps.
            if (crmOpportunityStageCrmopportunitystagedataset2.getInValues() != null && !"".equals(crmOpportunityStageCrmopportunitystagedataset2.getInValues())) {
                // Arrays.asList returns a fixed-size list backed by the split array, so the mapper
                // can read it but not add or remove entries.
                inValues = Arrays.asList(crmOpportunityStageCrmopportunitystagedataset2.getInValues().split(","));
            }
            List<CrmOpportunityStage> list = crmOpportunityStageMapper.customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(crmOpportunityStageCrmopportunitystagedataset2, inValues);
            // Count is set before data here, unlike the first two methods, but the VO ends up the
            // same.
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStagePageVO.setCount(Long.valueOf(list.size()));
            }
            crmOpportunityStagePageVO.setData(list);
            crmOpportunityStagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStagePageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }

    }

    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2
     * @return
     */
    @Override
    public ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2) {
        try {
            CrmOpportunityStagePageVO crmOpportunityStagePageVO = new CrmOpportunityStagePageVO();
            List<String> inValues = null;
            // Same inValues parsing as the method above, and only the mapper statement differs, so
            // a change to one parse usually belongs in both.
            if (crmOpportunityStageCrmopportunitystagedataset2.getInValues() != null && !"".equals(crmOpportunityStageCrmopportunitystagedataset2.getInValues())) {
                inValues = Arrays.asList(crmOpportunityStageCrmopportunitystagedataset2.getInValues().split(","));
            }
            List<CrmOpportunityStage> list = crmOpportunityStageMapper.customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(crmOpportunityStageCrmopportunitystagedataset2, inValues);
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityStagePageVO.setCount(Long.valueOf(list.size()));
            }
            crmOpportunityStagePageVO.setData(list);
            crmOpportunityStagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityStagePageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }

    }


}
