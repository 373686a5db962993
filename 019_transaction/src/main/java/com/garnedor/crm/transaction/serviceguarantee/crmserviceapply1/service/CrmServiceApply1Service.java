/*
 * Declares the service operations for the service-request entity on top of
 * HussarService<CrmServiceApply1>, which supplies the generic persistence methods. Every method
 * but one wraps its outcome in ApiResponse; formsubmit returns void and so hands back no result
 * value.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApply1Dto;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.vo.CrmServiceApplyPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  接口
 * </p>
 *
 */
public interface CrmServiceApply1Service extends HussarService<CrmServiceApply1> {

    ApiResponse<CrmServiceApply1> formQuery(String applyId);

    void formsubmit(CrmServiceApply1Dto applyDto, String applyId);

    ApiResponse<String> flowFormSubmit(CrmServiceApply1Dto applyDto);

    ApiResponse<String> prevNodeReject(CrmServiceApply1Dto applyDto);

    /**
     * Takes the task id as a String, matching the String TASK_ID column of the entity, not the
     * Long process instance id.
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

    ApiResponse<String> insertOrUpdate(CrmServiceApply1 serviceapply);

    ApiResponse<CrmServiceApplyPageVO> totalCalculate(CrmServiceApplyTotalQuery para);

    /**
     * The raw Map type means callers must cast whatever values they read from the response.
     */
    ApiResponse<Map> queryCounts(String serviceId);

    ApiResponse<Boolean> deleteCascade(List<String> ids);

    ApiResponse<Boolean> tableSave(JSONObject jsonObject);

    ApiResponse<Boolean> editTableSave(Increment<CrmServiceApply1> increment);

    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * ConditionFilterPage begins with a capital letter, unlike the other methods, so
     * implementations and callers must use that exact name.
     */
    ApiResponse<CrmServiceApplyPageVO> ConditionFilterPage(CrmServiceApplySelectCondition conditionDto);

    ApiResponse<CrmServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(CrmServiceApplyServiceapplydataset1 conditionDto);
}
