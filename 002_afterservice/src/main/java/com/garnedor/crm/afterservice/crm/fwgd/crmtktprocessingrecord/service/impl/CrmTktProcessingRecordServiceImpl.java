/*
 * Service for processing records that inherits generic CRUD from HussarServiceImpl over
 * CrmTktProcessingRecordMapper and adds only query-by-example through getByMap.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.dao.CrmTktProcessingRecordMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.service.CrmTktProcessingRecordService;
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
 * 业务实现层
 * </p>
 *
 */
@Service("crm.fwgd.crmtktprocessingrecord.CrmTktProcessingRecordServiceImpl")
@HussarTokenDs
public class CrmTktProcessingRecordServiceImpl extends HussarServiceImpl<CrmTktProcessingRecordMapper, CrmTktProcessingRecord> implements CrmTktProcessingRecordService {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktProcessingRecordServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * BeanUtil.copy builds an entity from the map, and the wrapper turns each non-null field into
     * an equality condition. For example, {woId: 5} selects rows whose WO_ID is 5, two keys are
     * combined with AND, and an empty map leaves no condition and returns every row.
     */
    public List<CrmTktProcessingRecord> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktProcessingRecord.class)));
    }

}
