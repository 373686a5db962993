/*
 * Builds the associative-search suggestions for the invoice list by running one lookup per filter
 * field through IAssociativeFiledQueryAPIService. It first reads the current filter values from
 * the invoice DTO. It then runs the dictionary, department, user and time-tag lookups in a fixed
 * order against a single result list. Each lookup's returned selection replaces its entry in the
 * caller's excludeInfoMap, and the field metadata for every lookup comes from
 * CrmInvoiceAssociativeQueryEnum through getAssociateLabelVoByEnum.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.ICrmInvoiceAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceAssociativeQueryEnum;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Description: 关联查询
 */
@Service
public class CrmInvoiceAssociativeQueryServiceImpl implements ICrmInvoiceAssociativeQueryService {

    /**
     * Performs all nine lookups in getAssociativeQueryVo: five dictionary, one department, one
     * user and two time-tag lookups.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * 重写关联搜索实现
     *
     * @param name           用户输入name 模糊搜索
     * @param queryDto       关联搜索字段
     * @param excludeInfoMap 排除信息Map
     * @return list
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String name, AssociativeQueryDto queryDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        // 根据name 进行过滤
        List<AssociativeQueryVo> result = new ArrayList<>();
        // queryDto arrives as the base type, and the invoice filters exist only on
        // CrmInvoiceAssociativeQueryDto. The cast is therefore taken only when the runtime type
        // matches; otherwise crmInvoiceDto stays null.
        CrmInvoiceAssociativeQueryDto crmInvoiceDto = null;
        if (queryDto instanceof CrmInvoiceAssociativeQueryDto) {
            crmInvoiceDto = (CrmInvoiceAssociativeQueryDto) queryDto;
        }
        // The assert states the precondition that callers pass the invoice DTO. Java evaluates it
        // only when the JVM runs with assertions enabled.
        assert crmInvoiceDto != null;
        CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1 = crmInvoiceDto.getDto();
        // 开票类型
        List<String> invoiceTypeList = null;
        // 收款类型
        List<String> claimTypeList = null;
        // 作废标记
        List<String> abandonStateList = null;
        // 开票状态
        List<String> invoiceStateList = null;
        // 申请人
        List<String> applyPersonList = null;
        // 所属部门
        List<String> ownDepartmentList = null;
        // 流程状态
        List<String> flowStatusList = null;
        //申请时间
        String applyTimeTage = null;
        //开票时间
        String invoiceTimeTage = null;
        // With no filter set, every list and time tag below stays null, and every lookup still
        // runs, receiving null as its current value.
        if (crmInvoiceCrminvoicedataset1 != null) {
            invoiceTypeList = crmInvoiceCrminvoicedataset1.getInvoiceType();
            claimTypeList = crmInvoiceCrminvoicedataset1.getClaimType();
            // Applicant ids are turned into strings with String.valueOf to match the string lists
            // the user lookup takes, so [101, 202] becomes ["101", "202"]. A null or empty list
            // maps to null, not to an empty list.
            applyPersonList = CollectionUtil.isEmpty(crmInvoiceCrminvoicedataset1.getApplyPersonList()) ? null :
                    crmInvoiceCrminvoicedataset1.getApplyPersonList().stream().map(String::valueOf).collect(Collectors.toList());
            ownDepartmentList = crmInvoiceCrminvoicedataset1.getOwnDepartment();
            abandonStateList = crmInvoiceCrminvoicedataset1.getAbandonStateList();
            applyTimeTage = crmInvoiceCrminvoicedataset1.getApplyTimeFlag();
            invoiceTimeTage = crmInvoiceCrminvoicedataset1.getInvoiceTimeFlag();
            flowStatusList = crmInvoiceCrminvoicedataset1.getFlowStatusList();
            //开票状态
            invoiceStateList = crmInvoiceCrminvoicedataset1.getInvoiceStateList();
        }

        // 开票类型
        List<String> selectedInvoiceType = excludeInfoMap.get("selectedInvoiceType");
        // excludeInfoMap.get yields null when a key is absent. Each lookup receives the shared
        // result list, the typed text, the previous selection for its key and the DTO's current
        // values. Its return value is then written back under the same key, so the map must be
        // mutable, and the caller reads the updated selections from it.
        selectedInvoiceType = associativeFiledQueryAPIService.getDictAssociativeQuery(result, name, selectedInvoiceType, invoiceTypeList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_TYPE));
        excludeInfoMap.put("selectedInvoiceType", selectedInvoiceType);
        // 收款类型
        List<String> selectedClaimType = excludeInfoMap.get("selectedClaimType");
        selectedClaimType = associativeFiledQueryAPIService.getDictAssociativeQuery(result, name, selectedClaimType, claimTypeList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_CLAIM_TYPE));
        excludeInfoMap.put("selectedClaimType", selectedClaimType);
        // 作废标记
        List<String> selectedAbandonState = excludeInfoMap.get("selectedAbandonState");
        selectedAbandonState = associativeFiledQueryAPIService.getDictAssociativeQuery(result, name, selectedAbandonState, abandonStateList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_ABANDON_STATE));
        excludeInfoMap.put("selectedAbandonState", selectedAbandonState);
        // 开票状态
        List<String> selectedInvoiceState = excludeInfoMap.get("selectedInvoiceState");
        selectedInvoiceState = associativeFiledQueryAPIService.getDictAssociativeQuery(result, name, selectedInvoiceState, invoiceStateList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_INVOICE_STATE));
        excludeInfoMap.put("selectedInvoiceState", selectedInvoiceState);
        // 流程状态
        List<String> selectedFlowStatus = excludeInfoMap.get("selectedFlowStatus");
        selectedFlowStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(result, name, selectedFlowStatus, flowStatusList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedFlowStatus);
        // 所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        // Departments and applicants go through dedicated department and user lookups instead of
        // the dictionary lookup used for the five fields above.
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(result, name, selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);
        // 申请人
        List<String> selectedApplyPersonIds = excludeInfoMap.get("selectedApplyPersonIds");
        selectedApplyPersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(result, name, selectedApplyPersonIds, applyPersonList, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_APPLY_PERSON));
        excludeInfoMap.put("selectedApplyPersonIds", selectedApplyPersonIds);
        // 申请时间
        List<String> selectedApplyTimes = excludeInfoMap.get("selectedApplyTimes");
        // Time fields pass a single tag string rather than a list, taken from getApplyTimeFlag
        // here and from getInvoiceTimeFlag for the invoice time below.
        selectedApplyTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(result, name, selectedApplyTimes, applyTimeTage, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_APPLY_TIME));
        excludeInfoMap.put("selectedApplyTimes", selectedApplyTimes);
        //开票时间
        List<String> selectedInvoiceTimes = excludeInfoMap.get("selectedInvoiceTimes");
        selectedInvoiceTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(result, name, selectedInvoiceTimes, invoiceTimeTage, getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum.INVOICE_INVOICE_TIME));
        excludeInfoMap.put("selectedInvoiceTimes", selectedInvoiceTimes);

        // The list holds whatever the nine lookups added to it, in the order of the calls above.
        return result;
    }

    /**
     * Creates a new AssociativeLabelVo on each call from the enum's label name, data name,
     * dictionary type name and multi-option flag, passed to the constructor in that order.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmInvoiceAssociativeQueryEnum crmInvoiceAssociativeQueryEnum) {

        return new AssociativeLabelVo(crmInvoiceAssociativeQueryEnum.getLabelName(),
                crmInvoiceAssociativeQueryEnum.getDataName(),
                crmInvoiceAssociativeQueryEnum.getDictTypeName(),
                crmInvoiceAssociativeQueryEnum.getMultiOption());
    }
}
