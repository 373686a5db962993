/*
 * Serves CrmDistributionPlanMaster rows through the CRUD methods inherited from HussarServiceImpl,
 * backed by CrmDistributionPlanMasterMapper, and adds one lookup that turns a map of field values
 * into a query by example. The bean is registered under an explicit qualified name, so injection
 * by name must use that exact string.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmDistributionPlanMasterMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanMasterService;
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
 *  分销方案 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.crmdistributionplan.CrmDistributionPlanMasterServiceImpl")
@HussarTokenDs
public class CrmDistributionPlanMasterServiceImpl extends HussarServiceImpl<CrmDistributionPlanMasterMapper, CrmDistributionPlanMaster> implements CrmDistributionPlanMasterService {

    private static final Logger logger = LoggerFactory.getLogger(CrmDistributionPlanMasterServiceImpl.class);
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
     * ASC and DESC are comma-led, semicolon-ended fragments; appending ASC to a column name such
     * as name would give "name,asc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

     public List<CrmDistributionPlanMaster> getByMap(Map<String,Object> map)
     {
         // BeanUtil.copy builds a CrmDistributionPlanMaster from the map, and the entity-based
         // LambdaQueryWrapper turns its set fields into equality conditions under MyBatis-Plus's
         // default non-null strategy. For example, a map holding one matching key filters on that
         // column alone, and if the copy leaves every field null, list returns every row of the
         // table.
         return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmDistributionPlanMaster.class)));
     }
}
