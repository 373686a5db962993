/*
 * Concrete service for agreement product lines built on HussarServiceImpl over
 * CrmAgreementProductMapper; inherited methods such as list serve the product lookups made through
 * CrmAgreementProductService. The only addition is a query driven by a parameter map, and the bean
 * is registered under an explicit qualified name.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao.CrmAgreementProductMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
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
@Service("operationsmanage.contract.crmagreement.CrmAgreementProductServiceImpl")
@HussarTokenDs
public class CrmAgreementProductServiceImpl extends HussarServiceImpl<CrmAgreementProductMapper, CrmAgreementProduct>
        implements CrmAgreementProductService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementProductServiceImpl.class);

    // 查询成功返回码
    private static final String RETURN_CODE = "0";
    // 排序规则
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Params are copied onto a CrmAgreementProduct that seeds the wrapper, so with MyBatis-Plus's
     * default field strategy its non-null fields are matched by equality; for example agreementId
     * 7 with delFlag "0" returns the lines carrying both values.
     */
    public List<CrmAgreementProduct> getByMap(Map<String, Object> params) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(params,CrmAgreementProduct.class)));
    }
}
