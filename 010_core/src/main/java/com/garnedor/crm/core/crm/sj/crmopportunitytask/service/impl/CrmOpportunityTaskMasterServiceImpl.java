/*
 * Owner-change master service bean that inherits generic CRUD from the platform service base, is
 * registered under an explicit name and carries @HussarTokenDs. It adds only a map-driven lookup
 * that lists rows matching the supplied field values.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dao.CrmOpportunityTaskMasterMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskMaster;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机所有者变更表 服务实现类
 * </p>
 *
 */
@Service("crm.sj.crmopportunitytask.CrmOpportunityTaskMasterServiceImpl")
@HussarTokenDs
public class CrmOpportunityTaskMasterServiceImpl extends HussarServiceImpl<CrmOpportunityTaskMasterMapper, CrmOpportunityTaskMaster> implements CrmOpportunityTaskMasterService {
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityTaskMasterServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * The lookup runs in two steps: the map is copied onto a fresh entity, then each non-null
     * field of that entity becomes an equality condition in the MyBatis-Plus wrapper that list
     * executes.
     */
    public List<CrmOpportunityTaskMaster> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmOpportunityTaskMaster.class)));
    }
}
