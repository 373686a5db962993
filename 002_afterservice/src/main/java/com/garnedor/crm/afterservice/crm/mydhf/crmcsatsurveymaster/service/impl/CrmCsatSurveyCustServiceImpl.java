/*
 * Serves the CRM_CSAT_SURVEY_CUST table as a Spring bean, taking the generic CRUD operations of
 * HussarServiceImpl over CrmCsatSurveyCustMapper. Its one added query, getByMap, turns a loose
 * key-value map into an entity and lets MyBatis-Plus build the WHERE clause from it, so callers
 * can filter without building a wrapper themselves.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao.CrmCsatSurveyCustMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyCustService;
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
 * CSAT问卷调查客户信息CRM_CSAT_SURVEY_CUST服务实现类
 *
 */
@Service("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyCustServiceImpl")
@HussarTokenDs
public class CrmCsatSurveyCustServiceImpl extends HussarServiceImpl<CrmCsatSurveyCustMapper, CrmCsatSurveyCust> implements CrmCsatSurveyCustService {

    /**
     * 日志输出
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyCustServiceImpl.class);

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
     * @return {@link List}<{@link CrmCsatSurveyCust}>
     */
    @Override
    public List<CrmCsatSurveyCust> getByMap(Map<String, Object> map) {
        // BeanUtil.copy fills a CrmCsatSurveyCust from the map, and a LambdaQueryWrapper built on
        // an entity turns that entity's fields into equality conditions. Under the default
        // MyBatis-Plus not-null strategy, null fields are skipped. An empty map therefore gives no
        // conditions and list returns every row, while a map with one matching property gives a
        // single equals condition.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatSurveyCust.class)));
    }
}
