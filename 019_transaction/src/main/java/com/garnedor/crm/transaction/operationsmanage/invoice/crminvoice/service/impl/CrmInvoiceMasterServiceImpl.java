/*
 * Gives CrmInvoiceMaster records the generic HussarServiceImpl operations, plus getByMap, which
 * lists the records that match a map of field values.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *  开票信息管理 服务实现类
 *
 */
@Service(value = "operationsmanage.invoice.crminvoice.CrmInvoiceMasterServiceImpl")
@HussarTokenDs
public class CrmInvoiceMasterServiceImpl extends HussarServiceImpl<CrmInvoiceMasterMapper, CrmInvoiceMaster> implements CrmInvoiceMasterService  {

    private static final Logger logger = LoggerFactory.getLogger(CrmInvoiceMasterServiceImpl.class);

    /**
     * 成功返回码
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * 默认排序
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * 半角逗号asc
     */
    private static final String ASC = ",asc;";
    /**
     * 半角逗号desc
     */
    private static final String DESC = ",desc;";


    /**
     * 根据条件得到查询数据
     *
     * @param params 查询条件对象
     * @return 查询条件对象
     */
    public List<CrmInvoiceMaster> getByMap(Map<String, Object> params) {
        // The params are copied onto a CrmInvoiceMaster, and MyBatis-Plus uses that entity's
        // non-null fields as equality conditions. An empty map sets no field, adds no condition
        // and lists every record.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(params, CrmInvoiceMaster.class)));
    }

}
