/*
 * Exposes the generic HussarService CRUD for contract change task rows, CrmAgreementChangeSysTask,
 * through its mapper. It adds getByMap, a lookup that filters by properties given as a map. The
 * class holds no state of its own beyond its logger and constants.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.crmagreementchange.dao.CrmAgreementChangeSysTaskMapper;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeSysTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeSysTaskService;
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
 * 合同变更任务表接口类
 * </p>
 *
 */
@Service("contract.crmagreementchange.CrmAgreementChangeSysTaskServiceImpl")
@HussarTokenDs
public class CrmAgreementChangeSysTaskServiceImpl extends HussarServiceImpl<CrmAgreementChangeSysTaskMapper, CrmAgreementChangeSysTask> implements CrmAgreementChangeSysTaskService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeSysTaskServiceImpl.class);

    /**
     * 成功
     */
    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * 通过条件获取
     *
     * @param map
     * @return
     */
    public List<CrmAgreementChangeSysTask> getByMap(Map<String, Object> map) {
        // BeanUtil.copy converts the map into a CrmAgreementChangeSysTask, which becomes the
        // wrapper's condition entity. For example, a map with businessId and taskState "0" lists
        // the pending tasks of that business record.
        LambdaQueryWrapper<CrmAgreementChangeSysTask> queryWrapper = new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmAgreementChangeSysTask.class));
        return list(queryWrapper);
    }

}
