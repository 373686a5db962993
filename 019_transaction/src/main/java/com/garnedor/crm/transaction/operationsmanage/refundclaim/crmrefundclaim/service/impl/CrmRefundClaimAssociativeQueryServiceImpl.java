/*
 * Builds the associative filter suggestions for the refund claim list. It reads the user's current
 * filters from the wrapped dataset DTO, then makes five calls to the shared associative query API
 * in this order: refund type, approval status, department, person and time. Each call gets the
 * same result list, the keyword, the values already picked, the current filter values and a label
 * built from an enum constant. The list starts empty and is filled only by these calls. Each
 * call's returned selection is written back into the caller's excludeInfoMap, so that map carries
 * state from one request to the next.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.ICrmRefundClaimAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 退款申请单
 * </p>
 */
@Service
public class CrmRefundClaimAssociativeQueryServiceImpl implements ICrmRefundClaimAssociativeQueryService {

    /**
     * Shared API that looks up dictionary, department, user and time-tag suggestions and adds them
     * to the list passed in.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * Injected but not referenced by the code in this class.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /*
     * 获取关联查询vo列表
     * */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto dto, Map<String, List<String>> excludeInfoMap) {
        // A new list is made on every call, so suggestions never carry over between requests; only
        // excludeInfoMap does.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        // 类型装化
        CrmRefundClaimAssociativeQueryDto crmRefundClaimAssociativeQueryDto = null;
        // Callers must pass a CrmRefundClaimAssociativeQueryDto. If dto is null or of another
        // type, the variable stays null. Assertions are off by default in the JVM, so the getDto
        // call below then throws NullPointerException.
        if (dto instanceof CrmRefundClaimAssociativeQueryDto) {
            crmRefundClaimAssociativeQueryDto = (CrmRefundClaimAssociativeQueryDto) dto;
        }
        assert crmRefundClaimAssociativeQueryDto != null;
        // The inner dataset DTO may be null. In that case all five filter values below stay null
        // and are passed on as null.
        CrmRefundClaimCrmrefundclaimdataset1 crmRefundClaimDto = crmRefundClaimAssociativeQueryDto.getDto();
        List<String> refundTypeList = null;
        List<String> claimPersonList = null;
        List<String> claimDepartmentList = null;
        String refundTimeTage = null;
        List<String> flowStatus = null;

        // Copies the active filters out so that each lookup below can take the matching field's
        // current values into account.
        if (crmRefundClaimDto != null) {
            // 退款状态
            refundTypeList = crmRefundClaimDto.getRefundType();
            // 认领人
            claimPersonList = crmRefundClaimDto.getClaimPerson();
            // 认领部门
            claimDepartmentList = crmRefundClaimDto.getClaimDepartment();
            // 认领时间
            refundTimeTage = crmRefundClaimDto.getRefundTimeFlag();
            // 审批状态
            flowStatus = crmRefundClaimDto.getFlowStatusList();
        }

        // 退款状态
        List<String> selectedRefundType = excludeInfoMap.get("selectedRefundType");
        // excludeInfoMap.get returns null if the key has never been stored. The value returned by
        // the API replaces the earlier selection.
        selectedRefundType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedRefundType,
                refundTypeList, getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum.REFUND_CLAIM_REFUND_TYPE));
        // Writes into the caller's map, so excludeInfoMap must be non-null and mutable, and the
        // next request sees the updated selection.
        excludeInfoMap.put("selectedRefundType", selectedRefundType);

        // 审批状态
        List<String> selectedFlowStatus = excludeInfoMap.get("selectedFlowStatus");
        // Approval status also goes through the dictionary lookup, like refund type, with its own
        // enum label.
        selectedFlowStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFlowStatus,
                flowStatus, getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum.REFUND_CLAIM_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedFlowStatus);

        // 申请部门
        List<String> selectedClaimDepartment = excludeInfoMap.get("selectedClaimDepartment");
        // Department suggestions use the department lookup, not the dictionary one.
        selectedClaimDepartment = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword,
                selectedClaimDepartment, claimDepartmentList, getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum.REFUND_CLAIM_DEPARTMENT));
        excludeInfoMap.put("selectedClaimDepartment", selectedClaimDepartment);

        // 申请人
        List<String> selectedClaimPerson = excludeInfoMap.get("selectedClaimPerson");
        // Person suggestions use the user lookup.
        selectedClaimPerson = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,
                selectedClaimPerson, claimPersonList, getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum.REFUND_CLAIM_PERSON));
        excludeInfoMap.put("selectedClaimPerson", selectedClaimPerson);

        // 申请时间
        List<String> selectedRefundTimes = excludeInfoMap.get("selectedRefundTimes");
        // The time filter is one tag string, not a list, so this lookup takes refundTimeTage
        // directly.
        selectedRefundTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedRefundTimes,
                refundTimeTage, getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum.CLAIM_REFUND_TIME));
        excludeInfoMap.put("selectedRefundTimes", selectedRefundTimes);

        // Holds the entries added by the five lookups, in the order they were called.
        return associativeQueryVoList;
    }

    /**
     * <p>
     * 退款申请单根据枚举设置标签名称
     * </p>
     *
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmRefundClaimAssociativeQueryEnum queryEnum) {
        // Copies the enum constant's label name, data name, dictionary type name and multi-select
        // option into a new label object for each lookup.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
