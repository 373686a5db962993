/*
 * Looks up distribution plan rows without the generic HussarServiceImpl base, so its only data
 * access is the injected CrmDistributionPlanMapper. getByMap copies a map into a
 * CrmDistributionPlan and passes that entity to the mapper's own getByMap, whose filter rules
 * belong to the mapper's query. The bean is registered under an explicit qualified name.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmDistributionPlanMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlan;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 分销方案 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.crmdistributionplan.CrmDistributionPlanServiceImpl")
@HussarTokenDs
public class CrmDistributionPlanServiceImpl implements CrmDistributionPlanService {

    private static final Logger logger = LoggerFactory.getLogger(CrmDistributionPlanServiceImpl.class);
    /**
     * 返回结果
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Spring injects this field after construction; getByMap dereferences it, so an instance made
     * with new instead of taken from the context throws NullPointerException there.
     */
    @Autowired
    private CrmDistributionPlanMapper crmDistributionPlanMapper;
    
    public List<CrmDistributionPlan> getByMap(Map<String,Object> map)
    {
        // The map becomes an entity before the mapper is called, so only keys that BeanUtil.copy
        // can place onto CrmDistributionPlan fields can affect the query, and the mapper decides
        // how each set field filters.
        return crmDistributionPlanMapper.getByMap(BeanUtil.copy(map,CrmDistributionPlan.class));
    }
}
