/*
 * Serves distribution-plan system task rows through the CRUD methods inherited from
 * HussarServiceImpl over CrmDistributionPlanSysTaskMapper. Its one added lookup matches rows
 * against whichever fields a map fills in. The explicit qualified bean name must be used for
 * injection by name.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmDistributionPlanSysTaskMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanSysTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanSysTaskService;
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
 *  分销方案系统任务 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.crmdistributionplan.CrmDistributionPlanSysTaskServiceImpl")
@HussarTokenDs
public class CrmDistributionPlanSysTaskServiceImpl extends HussarServiceImpl<CrmDistributionPlanSysTaskMapper, CrmDistributionPlanSysTask> implements CrmDistributionPlanSysTaskService {

    private static final Logger logger = LoggerFactory.getLogger(CrmDistributionPlanSysTaskServiceImpl.class);
    /**
     * 返回结果
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Concatenating a column name with DESC, for example createTime, would give
     * "createTime,desc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

     public List<CrmDistributionPlanSysTask> getByMap(Map<String,Object> map)
     {
         // The map is first copied into a CrmDistributionPlanSysTask, and the entity-based
         // LambdaQueryWrapper adds one equality condition per non-null field under MyBatis-Plus's
         // default strategy, joined with AND. For example, two matching keys give two conditions
         // that both must hold, while a copy with every field null adds no condition and lists the
         // whole table.
         return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmDistributionPlanSysTask.class)));
     }
}
