package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.vo.CrmTktEvaluateRecordsPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 业务层
 * </p>
 *
 */
public interface CrmTktEvaluateRecordsService extends HussarService<CrmTktEvaluateRecords> {

    /**
     * @description: 展示配置
     */
    ApiResponse<CrmTktEvaluateRecordsPageVO> ShowConfig(List<String> INValues);

    /**
     * @description: 表单查询
     * @param problemId
     */
    ApiResponse<CrmTktEvaluateRecords> formQuery(String problemId);


}
