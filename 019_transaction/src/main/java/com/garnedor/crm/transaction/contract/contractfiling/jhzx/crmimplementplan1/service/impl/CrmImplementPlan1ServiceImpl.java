/*
 * Reads implementation-plan records whose fields match a parameter map. The map is copied into a
 * CrmImplementPlan1 entity, and that entity becomes the query's condition set. In MyBatis-Plus, an
 * entity placed in a wrapper contributes an equality condition for each of its non-null fields.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao.CrmImplementPlan1Mapper;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1Service;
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
 * 实施计划 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1ServiceImpl")
@HussarTokenDs
public class CrmImplementPlan1ServiceImpl extends HussarServiceImpl<CrmImplementPlan1Mapper, CrmImplementPlan1> implements CrmImplementPlan1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmImplementPlan1ServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Keys in the map that name no CrmImplementPlan1 property add no condition. An empty map
     * should therefore yield a condition-free entity, and the call lists every row.
     */
    public List<CrmImplementPlan1> getByMap(Map<String, Object> map)  {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmImplementPlan1.class)));
    }
}
