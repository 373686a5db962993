/*
 * Implements an interface that declares no methods and adds a map-based lookup. Unlike the other
 * implementations in this package, it does not extend the generic service base; it calls its own
 * injected mapper directly.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service.impl;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.dao.CrmOpportunityTaskMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTask;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskService;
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
 * 商机所有者变更表 服务实现类
 * </p>
 *
 */
@Service("crm.sj.crmopportunitytask.CrmOpportunityTaskServiceImpl")
@HussarTokenDs
public class CrmOpportunityTaskServiceImpl implements CrmOpportunityTaskService {
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityTaskServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * getByMap dereferences this field-injected mapper, so the class works only as a
     * Spring-managed bean.
     */
    @Autowired
    private CrmOpportunityTaskMapper crmOpportunityTaskMapper;

    /**
     * Converts the map into an entity and passes it to the mapper's own getByMap statement. Which
     * fields become conditions is decided by that statement, not by a wrapper built here.
     */
    public List<CrmOpportunityTask> getByMap(Map<String, Object> map) {
        return crmOpportunityTaskMapper.getByMap(BeanUtil.copy(map,CrmOpportunityTask.class));
    }
}
