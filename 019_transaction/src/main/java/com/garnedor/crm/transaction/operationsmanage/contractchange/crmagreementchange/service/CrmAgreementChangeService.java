/*
 * Declares the operations behind agreement change requests: listing them a page at a time or by
 * filter, loading and saving one request, submitting it and rejecting it at the initial node,
 * reading old data and changed content for an id, and helpers for lookups, serial codes, export
 * and an OperateVo per id. Most results come wrapped in ApiResponse, while associativeQuery,
 * getSerialCode, export and operate return bare values and formsubmit returns nothing. Unlike the
 * master and product-change services it extends no HussarService, so it exposes no inherited CRUD.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeAssociateQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeCrmagreementchangedataset1;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementProductChangeIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangeSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementProductChangeVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 合同变更申请 服务类
 * </p>
 */
public interface CrmAgreementChangeService {

    ApiResponse<CrmAgreementChangePageVO> hussarQueryPage(Page<CrmAgreementChange> page);

    /**
     * Returns the same CrmAgreementChangePageVO as hussarQueryPage, but takes a filter dataset in
     * place of a raw MyBatis-Plus Page.
     */
    ApiResponse<CrmAgreementChangePageVO> hussarQuerycrmAgreementChangeCondition_1Page(CrmAgreementChangeCrmagreementchangedataset1 crmAgreementChangeCondition_1);

    ApiResponse<CrmAgreementChange> formQuery(String businessKey);

    ApiResponse<CrmAgreementChangeSlavePageVO<CrmAgreementProductChangeVO>> crmAgreementProductChangeSlaveQuery(CrmAgreementProductChangeIncrementDTO crmAgreementProductChangeIncrementDTO);

    /**
     * Returns nothing, so unlike flowFormSubmit it can report a failure to the caller only as an
     * exception; the businessKey is passed apart from the DTO.
     */
    void formsubmit(CrmAgreementChangeDto crmAgreementChangeDto, String businessKey);

    ApiResponse<String> flowFormSubmit(CrmAgreementChangeDto crmAgreementChangeDto);

    ApiResponse<String> insertOrUpdate(CrmAgreementChange crmAgreementChange);

    ApiResponse<String> initialNodeReject(CrmAgreementChangeDto crmAgreementChangeDto);

    /**
     * Differs from initialNodeReject by taking the task id and comment as plain strings
     * instead of the whole DTO, so overload lookup cannot mix the two up.
     */
    ApiResponse<String> initialnodereject(String taskId,String comment);

    ApiResponse<CrmAgreementChange> projectInfoOld(Long id);

    /**
     * Both content lists return ApiResponse<?>, so callers get no compile-time element type and
     * must cast the data.
     */
    ApiResponse<?> basicChangeContentList(Long id);

    ApiResponse<?> productChangeContentList(Long id);

    List<AssociativeQueryVo> associativeQuery(CrmAgreementChangeAssociateQueryDto changeAssociateQueryDto);

    String getSerialCode(Map<String, String> map);

    /**
     * Takes the servlet response as well as the filter dataset and still returns a String.
     */
    String export(HttpServletResponse httpServletResponse, CrmAgreementChangeCrmagreementchangedataset1 crmAgreementChangeCrmagreementchangedataset1);

    OperateVo operate(Long id);
}
