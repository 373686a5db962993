/*
 * Loads order master rows that match property values given as a map, using the list query
 * inherited from the Hussar MyBatis-Plus base service.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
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
 * 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.order.crmorder.CrmOrderMasterServiceImpl")
@HussarTokenDs
public class CrmOrderMasterServiceImpl extends HussarServiceImpl <CrmOrderMasterMapper ,CrmOrderMaster > implements CrmOrderMasterService {

    /**
     * 定义日志输出对象
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOrderMasterServiceImpl.class);
    private static final String RETURN_CODE  = "0";
    private static final String ORDER_RULE  = "orderRule";
    private static final String DEFAULT_ORDER_RULE  = "defaultOrderRule";
    private static final String ASC  = ",asc;";
    private static final String DESC  = ",desc;";

    @Override
    public List<CrmOrderMaster> getByMap(Map<String, Object> map) {
        // The map is copied onto a new CrmOrderMaster, which becomes the wrapper's entity. Under
        // MyBatis-Plus's default field strategy, each non-null property becomes an equality
        // condition, so an empty map gives no conditions and lists every row.
        return this.list(new LambdaQueryWrapper<CrmOrderMaster>(BeanUtil.copy(map, CrmOrderMaster.class)));
    }
}
