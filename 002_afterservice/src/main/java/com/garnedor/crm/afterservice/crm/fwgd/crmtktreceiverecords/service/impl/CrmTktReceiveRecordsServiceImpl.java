/*
 * Gives access to receive-processing records through the generic HussarServiceImpl over
 * CrmTktReceiveRecordsMapper, and adds a lookup that filters by whatever fields a map supplies.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.dao.CrmTktReceiveRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model.CrmTktReceiveRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.service.CrmTktReceiveRecordsService;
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
 * 接单处理记录表 Service Impl
 * </p>
 */
@Service(value = "crm.fwgd.crmtktreceiverecords.CrmTktReceiveRecordsServiceImpl")
@HussarTokenDs
public class CrmTktReceiveRecordsServiceImpl extends HussarServiceImpl<CrmTktReceiveRecordsMapper, CrmTktReceiveRecords> implements CrmTktReceiveRecordsService {
    private static final Logger logger = LoggerFactory.getLogger(CrmTktReceiveRecordsServiceImpl.class);

    /**
     * 返回码正常
     */
    private static final String RETURN_CODE = "0";

    /**
     * 排序字段
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * 默认排序字段
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 后缀
     */
    private static final String ASC = ",asc;";

    /**
     * 后缀
     */
    private static final String DESC = ",desc;";

    /**
     * BeanUtil.copy turns the map into a CrmTktReceiveRecords, and a LambdaQueryWrapper built on
     * that entity makes MyBatis-Plus add an AND-joined equality condition for each non-null field.
     * list then returns every match. For example, values that set only woId = 5 and
     * correctionCount = 1 list work order 5's records at correction 1. If no field ends up set,
     * all rows come back.
     */
    @Override
    public List<CrmTktReceiveRecords> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktReceiveRecords.class)));
    }
}
