/*
 * Serves implementation plan rows, the sub-plans under a distribution plan, through the CRUD
 * methods inherited from HussarServiceImpl over CrmImplementPlanMapper. It adds a map-driven query
 * by example. The bean carries an explicit qualified name for injection by name.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmImplementPlanMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmImplementPlanService;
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
 * 执行方案 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.crmdistributionplan.CrmImplementPlanServiceImpl")
@HussarTokenDs
public class CrmImplementPlanServiceImpl extends HussarServiceImpl<CrmImplementPlanMapper, CrmImplementPlan> implements CrmImplementPlanService {

    private static final Logger logger = LoggerFactory.getLogger(CrmImplementPlanServiceImpl.class);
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

     public List<CrmImplementPlan> getByMap(Map<String,Object> map)
     {
         // BeanUtil.copy turns the map into a CrmImplementPlan, and the LambdaQueryWrapper built
         // on that entity makes each non-null field an AND-ed equality condition under
         // MyBatis-Plus's default strategy. A map with a single matching key filters on that
         // column only, and a copy with every field null returns all rows.
         return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmImplementPlan.class)));
     }
}
