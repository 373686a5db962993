/*
 * Builds the filter suggestions for the refund list's associative search from five fields, in a
 * fixed order: refund type, owning department, charge person, refund date range and claim state.
 * Each lookup goes to IAssociativeFiledQueryAPIService with the shared result list, the keyword,
 * the entries already chosen for that field, the active filter values and a label built from one
 * CrmRefundAssociativeQueryEnum constant. Each lookup returns a selection list, which is written
 * back into excludeInfoMap, so the caller's map holds the updated choices afterwards.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundCrmrefunddataset1;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.ICrmRefundAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo.CrmRefundAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmRefundAssociativeQueryServiceImpl implements ICrmRefundAssociativeQueryService {

    /**
     * All five lookups go through this one injected bean.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;


    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto pageInfoDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        // Only the five API calls it is passed to fill this list, so its entries follow the order
        // of those calls.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        CrmRefundAssociativeQueryDto crmRefundAssociativeQueryDto = null;
        // pageInfoDto must be a CrmRefundAssociativeQueryDto. For any other type, or for null, the
        // local stays null. With assertions disabled, the getDto call below then throws
        // NullPointerException.
        if (pageInfoDto instanceof CrmRefundAssociativeQueryDto) {
            crmRefundAssociativeQueryDto = (CrmRefundAssociativeQueryDto) pageInfoDto;
        }
        assert crmRefundAssociativeQueryDto != null;

        CrmRefundCrmrefunddataset1 crmRefundCrmrefunddataset1 = crmRefundAssociativeQueryDto.getDto();

        // These stay null when the DTO carries no dataset, and each lookup then receives null as
        // its active filter values.
        List<String> refundTypeList = null;
        List<String> chargePersonIdList = null;
        List<String> ownDepartmentList = null;
        // The refund date filter is one time-tag string rather than a list, as
        // getTimeTageAssociativeQuery expects.
        String refundTimeTage =null;
        List<String> claimStateList = null;


        if (crmRefundCrmrefunddataset1 != null) {

            refundTypeList = crmRefundCrmrefunddataset1.getRefundType();
            chargePersonIdList = crmRefundCrmrefunddataset1.getChargePerson();
            ownDepartmentList = crmRefundCrmrefunddataset1.getOwnDepartment();
            refundTimeTage = crmRefundCrmrefunddataset1.getRefundTimeFlag();
            claimStateList = crmRefundCrmrefunddataset1.getClaimStates();

        }


        // 1.查询并封装所有的关联查询结果

        // 回款方式
        List<String> selectedRefundType = excludeInfoMap.get("selectedRefundType");
        // Each step reads a key and then writes the same key back, so excludeInfoMap must be
        // non-null and mutable. An absent key passes null as the prior selection.
        selectedRefundType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectedRefundType, refundTypeList,
                getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum.REFUND_REFUND_TYPE));
        excludeInfoMap.put("selectedRefundType", selectedRefundType);

        // 所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList,
                keyword, selectedOwnDepartments, ownDepartmentList,
                getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum.REFUND_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        // 负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList,
                keyword, selectedChargePersonIds, chargePersonIdList,
                getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum.REFUND_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        // 回款日期
        List<String> selectedRefundTimes = excludeInfoMap.get("selectedRefundTimes");
        selectedRefundTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword, selectedRefundTimes, refundTimeTage,
                getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum.REFUND_REFUND_TIME));
        excludeInfoMap.put("selectedRefundTimes", selectedRefundTimes);


        // 认领状态

        List<String> selectedClaimState = excludeInfoMap.get("selectedClaimState");
        // Claim state reuses the dictionary lookup, this time with REFUND_CLAIM_STATE and its
        // claim_state dictionary type, just as refund type uses refund_type.
        selectedClaimState = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectedClaimState, claimStateList,
                getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum.REFUND_CLAIM_STATE));
        excludeInfoMap.put("selectedClaimState", selectedClaimState);



        return associativeQueryVoList;
    }


    /**
     * Creates a new AssociativeLabelVo on each call, passing label, data name, dictionary type and
     * multi-select flag in that order. For example, REFUND_REFUND_TIME gives (回款日期,
     * refundDateRangeData, timeRange, false).
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmRefundAssociativeQueryEnum crmRefundAssociativeQuery) {

        return new AssociativeLabelVo(crmRefundAssociativeQuery.getLabelName(),
                crmRefundAssociativeQuery.getDataName(), crmRefundAssociativeQuery.getDictTypeName()
                , crmRefundAssociativeQuery.getMultiOption());
    }

}
