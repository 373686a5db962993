/*
 * Reads plan task records whose fields match a parameter map. The map is copied into a
 * CrmImplementPlan1SysTask entity, and that entity's non-null fields become equality conditions in
 * a MyBatis-Plus query.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao.CrmImplementPlan1SysTaskMapper;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1SysTaskService;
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
 * 任务 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1SysTaskServiceImpl")
@HussarTokenDs
public class CrmImplementPlan1SysTaskServiceImpl extends HussarServiceImpl<CrmImplementPlan1SysTaskMapper, CrmImplementPlan1SysTask> implements CrmImplementPlan1SysTaskService {
    private static final Logger logger = LoggerFactory.getLogger(CrmImplementPlan1SysTaskServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Only map entries that land on a CrmImplementPlan1SysTask property narrow the result. If
     * nothing lands, the list is unfiltered.
     */
    public List<CrmImplementPlan1SysTask> getByMap(Map<String, Object> map)  {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmImplementPlan1SysTask.class)));
    }

}
