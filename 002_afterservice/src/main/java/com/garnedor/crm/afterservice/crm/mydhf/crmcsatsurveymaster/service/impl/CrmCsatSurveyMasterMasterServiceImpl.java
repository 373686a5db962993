/*
 * Serves the CRM_CSAT_SURVEY_MASTER table as a named Spring bean, reusing the generic CRUD methods
 * HussarServiceImpl supplies for CrmCsatSurveyMasterMasterMapper and the CrmCsatSurveyMasterMaster
 * entity. getByMap is the only method it adds: it converts a map of property values into an entity
 * and hands that entity to MyBatis-Plus as a query-by-example filter.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao.CrmCsatSurveyMasterMasterMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyMasterMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * CSAT问卷调查主表CRM_CSAT_SURVEY_MASTER服务实现类
 *
 */
@Service("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterMasterServiceImpl")
@HussarTokenDs
public class CrmCsatSurveyMasterMasterServiceImpl extends HussarServiceImpl<CrmCsatSurveyMasterMasterMapper, CrmCsatSurveyMasterMaster> implements CrmCsatSurveyMasterMasterService {

    /**
     * 日志输出
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyMasterMasterServiceImpl.class);

    /**
     * 响应代码
     */
    private static final String RETURN_CODE = "0";

    /**
     * 前台排序参数
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * 默认排序
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * 升序
     */
    private static final String ASC = ",asc;";
    /**
     * 降序
     */
    private static final String DESC = ",desc;";

    /**
     * 自定义方法
     *
     * @param map 映射
     * @return List<CrmCsatSurveyMasterMaster>
     */
    @Override
    public List<CrmCsatSurveyMasterMaster> getByMap(Map<String, Object> map) {
        // The copied entity acts as the query template. MyBatis-Plus emits an equality test for
        // each entity field that holds a value and joins these tests with AND, and its default
        // not-null strategy ignores null fields. Two filled properties thus give two AND-ed
        // conditions. An empty map leaves the query unfiltered, so every row comes back.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatSurveyMasterMaster.class)));
    }
}
