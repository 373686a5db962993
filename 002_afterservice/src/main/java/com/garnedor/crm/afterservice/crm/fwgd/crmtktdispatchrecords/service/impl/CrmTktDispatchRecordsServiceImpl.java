/*
 * Loads dispatch records through the inherited MyBatis-Plus service base. getByMap builds a query
 * from a map by copying it into an entity first. formQuery wraps a lookup by id in an ApiResponse
 * and rethrows any failure during the lookup as a HussarException.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.dao.CrmTktDispatchRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.service.CrmTktDispatchRecordsService;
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
 * crmTktDispatchRecords
 *
 */
@Service("crm.fwgd.crmtktdispatchrecords.CrmTktDispatchRecordsServiceImpl")
@HussarTokenDs
public class CrmTktDispatchRecordsServiceImpl extends HussarServiceImpl<CrmTktDispatchRecordsMapper, CrmTktDispatchRecords>
        implements CrmTktDispatchRecordsService {
    private static final Logger logger = LoggerFactory.getLogger(CrmTktDispatchRecordsServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    public List<CrmTktDispatchRecords> getByMap(Map<String,Object> map){
        // The map is copied into a new entity, and that entity becomes the wrapper's entity.
        // MyBatis-Plus then derives the WHERE conditions from the entity's fields according to
        // their field strategies.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktDispatchRecords.class)));
    }

    @Override
    public ApiResponse<CrmTktDispatchRecords> formQuery(String id) {
        CrmTktDispatchRecords crmTktDispatchRecords;
        try {
            // getById gives null when no row has this id, so a missing record still returns a
            // success response whose data is null.
            crmTktDispatchRecords = this.getById(id);
        } catch (Exception e) {
            // Every exception from the lookup, checked or runtime, is wrapped here, so callers see
            // only HussarException with the original as its cause.
            throw new HussarException("表单查询失败",e);
        }
        return ApiResponse.success(crmTktDispatchRecords);
    }
}
