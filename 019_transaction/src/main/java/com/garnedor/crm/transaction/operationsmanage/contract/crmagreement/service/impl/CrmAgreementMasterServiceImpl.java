/*
 * Concrete service for agreement header rows built on HussarServiceImpl over
 * CrmAgreementMasterMapper, so getById, list and the other CRUD calls used elsewhere come from
 * that base class. The only addition is a query driven by a parameter map, and the bean is
 * registered under an explicit qualified name.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao.CrmAgreementMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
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
@Service("operationsmanage.contract.crmagreement.CrmAgreementMasterServiceImpl")
@HussarTokenDs
public class CrmAgreementMasterServiceImpl extends HussarServiceImpl<CrmAgreementMasterMapper, CrmAgreementMaster>
        implements CrmAgreementMasterService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementMasterServiceImpl.class);

    // 查询成功返回码
    private static final String RETURN_CODE = "0";
    // 排序规则
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * The map is copied onto a CrmAgreementMaster that seeds the wrapper, so under MyBatis-Plus's
     * default field strategy each non-null field becomes an equality condition; for example, an
     * agreementId of 5 copied from the map lists rows whose agreementId is 5.
     */
    public List<CrmAgreementMaster> getByMap(Map<String, Object> params) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(params, CrmAgreementMaster.class)));
    }
}
