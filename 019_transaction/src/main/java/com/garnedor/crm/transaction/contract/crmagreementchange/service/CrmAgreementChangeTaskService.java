/*
 * Declares the contract-change task operations that sit on top of the generic HussarService CRUD
 * for CrmAgreementChangeTask. These cover loading and submitting the change form, moving a flow
 * instance forward, rejecting it back, or restarting it from a node, and applying a change record
 * onto a CrmAgreement. Most operations report through ApiResponse wrappers. The exceptions return
 * a plain value or nothing.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.service;

import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangeTaskDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.Map;

/**
 * <p>
 * 合同变更任务表接口类
 * </p>
 *
 */
public interface CrmAgreementChangeTaskService extends HussarService<CrmAgreementChangeTask> {
    /**
     * 变更表单字段查询
     *
     * @param businessId
     * @return
     */
    ApiResponse<CrmAgreementChangeTask> formQuery(String businessId);


    /**
     * Unlike flowFormSubmit, this takes the business key as its own argument and returns nothing,
     * so callers receive no ApiResponse to inspect.
     */
    void formsubmit(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto, String businessKey);

    /**
     * 流程表单提交

     * @param crmAgreementChangeTaskDto
     * @return
     */
    ApiResponse<String> flowFormSubmit(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto);

    /**
     * 流程任意打回节点

     * @param crmAgreementChangeTaskDto
     * @return
     */
    ApiResponse<String> prevNodeReject(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto);

    /**
     * 再次发起流程实例(从指定节点)
     * @return
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId,String comment);

    /**
     * @描述:  调用编码规则获取编号
     */
    String getSerialCode(Map<String, String> reqMap);


    /**
     * Takes the change task together with an existing agreement and yields a CrmAgreement
     * directly, not inside an ApiResponse.
     */
    CrmAgreement copyBean(CrmAgreementChangeTask crmAgreementChangeTask, CrmAgreement crmAgreement);

    /**
     * Keyed by the same string business id that formQuery takes, and reports its outcome as a
     * boxed Boolean.
     */
    Boolean deleteData(String businessId);

    /**
     * 合同变更插入修改方法
     * @param crmAgreementChangeTask
     * @return
     */
    ApiResponse<String> insertOrUpdate(CrmAgreementChangeTask crmAgreementChangeTask);

    /**
     * 查询其他相关合同
     * @param id
     * @return
     */
    ApiResponse<?> basicChangeContentList(Long id);
}
