/*
 * Builds the associative-query entries for agreements by running one lookup per filter field
 * through the shared field-query API service. Every lookup is handed the same result list, the
 * keyword, the values already picked for that field and the field's current filter values from the
 * agreement DTO. Each lookup's return value is written back into excludeInfoMap, which therefore
 * acts as both input and output for the caller. The fields run in a fixed order: category, type,
 * forecast state, own department, charge person, flow status.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.ICrmAgreementAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.CrmAgreementAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同表 关联查询服务实现
 * </p>
 *
 */
@Service
public class CrmAgreementAssociativeQueryServiceImpl implements ICrmAgreementAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        CrmAgreementAssociativeQueryDto crmAgreementAssociativeQueryDto = null;
        // Callers must pass a CrmAgreementAssociativeQueryDto: for any other type the variable
        // stays null, which the assert rejects only when assertions are enabled, and getDto below
        // would then be called on null.
        if (associativeQueryDto instanceof CrmAgreementAssociativeQueryDto) {
            crmAgreementAssociativeQueryDto = (CrmAgreementAssociativeQueryDto) associativeQueryDto;
        }
        assert crmAgreementAssociativeQueryDto != null;
        CrmAgreementCrmagreementdataset1 dto = crmAgreementAssociativeQueryDto.getDto();
        List<String> agreementTypeList =null, agreementCategoryList=null, forecastStateList =null,
                chargePersonIdList =null, ownDepartmentList =null, flowStatusList =null;
        // With no filter DTO, all six filter lists stay null and are passed to the lookups as
        // null.
        if (dto != null){
            agreementTypeList = dto.getAgreementType();
            agreementCategoryList = dto.getAgreementCategory();
            forecastStateList = dto.getForecastState();
            chargePersonIdList = dto.getChargePersonId();
            ownDepartmentList = dto.getOwnDepartmentId();
            flowStatusList = dto.getFlowStatusList();
        }


        // excludeInfoMap must be non-null and writable; each field's previous selection is read
        // under its own key and the lookup's result is put back under that same key, so a later
        // call sees the updated list.
        List<String> selectedCategory = excludeInfoMap.get("selectedCategory");
        //合同类别
        selectedCategory = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCategory,
                agreementCategoryList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_CATEGORY));
        excludeInfoMap.put("selectedCategory", selectedCategory);
        List<String> selectedType = excludeInfoMap.get("selectedType");
        //合同类型
        selectedType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedType,
                agreementTypeList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_TYPE));
        excludeInfoMap.put("selectedType", selectedType);
        List<String> selectedForecastState = excludeInfoMap.get("selectedForecastState");
        //合同预测状态
        selectedForecastState = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedForecastState,
                forecastStateList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_FORECAST_STATE));
        excludeInfoMap.put("selectedForecastState", selectedForecastState);
        // Department and charge person go through dedicated department and user lookups, while the
        // four other fields use the dictionary lookup.
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
            //所属部门
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword,
                selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
            //负责人
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,
                selectedChargePersonIds, chargePersonIdList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);
        List<String> selectedFlowStatus = excludeInfoMap.get("selectedFlowStatus");
        //审核状态
        selectedFlowStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFlowStatus,
                flowStatusList, getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum.AGREEMENT_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedFlowStatus);

        // The method adds nothing to this list itself; whatever it holds was put there by the six
        // lookup calls, in the order they ran.
        return associativeQueryVoList;
    }


    /**
     * enum对象转成AssociativeLabelVo对象
     *
     * @param queryEnum
     * @return AssociativeLabelVo
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmAgreementAssociativeQueryEnum queryEnum) {
        // Arguments follow the AssociativeLabelVo constructor order: label name, data name,
        // dictionary type name and multi-option flag, all read from the enum constant.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
