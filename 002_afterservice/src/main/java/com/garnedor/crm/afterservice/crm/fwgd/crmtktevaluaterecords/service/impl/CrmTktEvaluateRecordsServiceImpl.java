/*
 * Service for evaluation records that inherits generic CRUD from HussarServiceImpl over its mapper
 * and entity. ShowConfig loads every row into a page VO with a success code, formQuery fetches one
 * row by primary key, and getByMap filters by example. Both interface methods turn any exception
 * into a HussarException with a fixed message, so callers see one exception type.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.dao.CrmTktEvaluateRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service.CrmTktEvaluateRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.vo.CrmTktEvaluateRecordsPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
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
 * 业务实现层
 * </p>
 *
 */
@Service("crm.fwgd.crmtktevaluaterecords.CrmTktEvaluateRecordsServiceImpl")
@HussarTokenDs
public class CrmTktEvaluateRecordsServiceImpl extends HussarServiceImpl<CrmTktEvaluateRecordsMapper, CrmTktEvaluateRecords> implements CrmTktEvaluateRecordsService {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktEvaluateRecordsServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * The map is copied into a new entity, and the wrapper turns each non-null field into an
     * equality condition joined with AND, so an empty map adds no condition and returns every row.
     */
    public List<CrmTktEvaluateRecords> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktEvaluateRecords.class)));
    }

    @Override
    public ApiResponse<CrmTktEvaluateRecordsPageVO> ShowConfig(List<String> INValues) {
        try {
            CrmTktEvaluateRecordsPageVO crmTktEvaluateRecordsPageVO = new CrmTktEvaluateRecordsPageVO();
            // Reads the whole table, with no filter and no paging.
            List<CrmTktEvaluateRecords> list = this.list();
            // Count is set only when rows exist, so 3 rows give a count of 3L; an empty result
            // leaves count at the VO's default, while data still receives the empty list.
            if (HussarUtils.isNotEmpty(list)){
                crmTktEvaluateRecordsPageVO.setCount(Long.valueOf(list.size()));
            }
            crmTktEvaluateRecordsPageVO.setData(list);
            crmTktEvaluateRecordsPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktEvaluateRecordsPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktEvaluateRecords> formQuery(String problemId) {
        try {
            // Whatever getById returns for the key, including its result when no row matches, is
            // sent back as a success.
            return ApiResponse.success(this.getById(problemId));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

}
