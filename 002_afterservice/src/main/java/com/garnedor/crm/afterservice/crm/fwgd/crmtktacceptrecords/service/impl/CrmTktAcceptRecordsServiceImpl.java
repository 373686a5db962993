/*
 * Implements the acceptance-record service on HussarServiceImpl, which supplies the mapper-backed
 * getById and list used here. formQuery fetches one record by primary key and wraps it in a
 * success ApiResponse. getByMap turns a map of field values into an equality query.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.dao.CrmTktAcceptRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.CrmTktAcceptRecordsService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 记录 服务实现类 service impl
 * </p>
 *
 */
@Service("crm.fwgd.crmtktacceptrecords.CrmTktAcceptRecordsServiceImpl")
@HussarTokenDs
public class CrmTktAcceptRecordsServiceImpl extends HussarServiceImpl<CrmTktAcceptRecordsMapper, CrmTktAcceptRecords> implements CrmTktAcceptRecordsService {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktAcceptRecordsServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * BeanUtil.copy fills a new entity from the map, and LambdaQueryWrapper uses that entity's
     * non-null fields as equality conditions. For example, a map holding woId 42 gives WHERE WO_ID
     * = 42. Under MyBatis-Plus's default where strategy, an empty map leaves every field null,
     * adds no conditions, and so returns all rows.
     */
    public List<CrmTktAcceptRecords> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktAcceptRecords.class )));
    }

    @Override
    public ApiResponse<CrmTktAcceptRecords> formQuery(String id) {
        try{
            // getById returns null when no row matches, so an unknown id still gives a success
            // response with null data, not an error.
            return ApiResponse.success(this.getById(id));
        }catch (Exception e){
            // Any exception from the lookup is rethrown as a HussarException with this message and
            // the original cause attached; the controller does not catch it.
            throw new HussarException("表单查询失败",e);
        }
    }
}
