/*
 * Provides the generic HussarService persistence for CrmRefundClaimMaster rows through
 * CrmRefundClaimMasterMapper. The only added method, getByMap, copies a property map into an
 * entity and lists the rows whose non-null properties match by equality.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao.CrmRefundClaimMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimMasterService;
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
 * 退款认领微信主任务 服务实现类
 *
 */
@Service("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimMasterServiceImpl")
@HussarTokenDs
public class CrmRefundClaimMasterServiceImpl extends HussarServiceImpl<CrmRefundClaimMasterMapper, CrmRefundClaimMaster> implements CrmRefundClaimMasterService {
    /**
     * These constants are not referenced in the code shown for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmRefundClaimMasterServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * The map keys must match CrmRefundClaimMaster property names. An empty map yields an entity
     * with no conditions, so every row is listed.
     */
    public List<CrmRefundClaimMaster> getByMap(Map<String, Object> map) {
        CrmRefundClaimMaster model = BeanUtil.copy(map, CrmRefundClaimMaster.class);
        return this.list(new LambdaQueryWrapper<>(model));
    }
}
