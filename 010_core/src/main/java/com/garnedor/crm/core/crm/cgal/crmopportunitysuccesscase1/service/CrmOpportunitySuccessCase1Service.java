package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.service;

import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dto.CrmOpportunitySuccessCase1Dto;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model.CrmOpportunitySuccessCase1;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 机会成功案例主表1 服务类
 * </p>
 */
public interface CrmOpportunitySuccessCase1Service extends HussarService<CrmOpportunitySuccessCase1> {
    /**
     * 表单查询
     *
     * @param id
     * @return ApiResponse<CrmOpportunitySuccessCase1>
     */
    ApiResponse<CrmOpportunitySuccessCase1> formQuery(String id);

    /**
     * 表单新增或修改
     *
     * @param crmOpportunitySuccessCase1
     * @return ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate(CrmOpportunitySuccessCase1 crmOpportunitySuccessCase1);

    /**
     * 该表单对应的流程提交时调用的回调事件
     *
     * @param crmOpportunitySuccessCase1Dto
     * @param businessKey
     */
    void formsubmit(CrmOpportunitySuccessCase1Dto crmOpportunitySuccessCase1Dto, String businessKey);


    /**
     * 统一流程提交代码
     *
     * @param crmOpportunitySuccessCase1Dto
     * @return ApiResponse<String>
     */
    ApiResponse<String> flowFormSubmit(CrmOpportunitySuccessCase1Dto crmOpportunitySuccessCase1Dto);
}
