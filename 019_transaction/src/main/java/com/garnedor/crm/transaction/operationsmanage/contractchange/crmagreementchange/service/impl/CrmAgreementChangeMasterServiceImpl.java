/*
 * Service for the agreement change master table: basic CRUD comes from HussarServiceImpl bound to
 * CrmAgreementChangeMasterMapper, and getByMap adds a lookup built from a map. Spring registers it
 * under the explicit dotted bean name, so a lookup by name must use that exact string.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao.CrmAgreementChangeMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChangeMaster;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementChangeMasterService;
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
 * 合同变更 主表 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.contractchange.crmagreementchange.CrmAgreementChangeMasterServiceImpl")
@HussarTokenDs
public class CrmAgreementChangeMasterServiceImpl extends HussarServiceImpl<CrmAgreementChangeMasterMapper, CrmAgreementChangeMaster> implements CrmAgreementChangeMasterService {
    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeMasterServiceImpl.class);
    /**
     * 函数外部返回成功时的统一返回值
     */
    private static final String RETURN_CODE = "0";
    /**
     * 表格排序入参名
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * 排序字段
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 排序方式升序
     */
    private static final String ASC = ",asc;";

    /**
     * 排序方式降序
     */
    private static final String DESC = ",desc;";

    /**
     * 查询表
     *
     * @param map   map集合
     * @return 查询结果列表
     */
    public List<CrmAgreementChangeMaster> getByMap(Map<String, Object> map) {
        // BeanUtil.copy turns the map into a new entity, and a MyBatis-Plus wrapper built from an
        // entity uses its non-null fields as equality conditions. If the copy leaves every field
        // null, the query has no condition and list returns all rows.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmAgreementChangeMaster.class)));
    }
}
