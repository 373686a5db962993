/*
 * Collects suggestion entries for the order list's filter fields by running one lookup per field
 * through the shared associative-query API, then returns the list that every lookup was given.
 * Filter values come from the request DTO's nested order dataset. Exclusions come from
 * excludeInfoMap: each field's entry is read before its lookup and replaced by the lookup's return
 * value afterwards, so the caller receives the updated exclusions through the same map. Each
 * field's label metadata comes from CrmOrderAssociativeQueryEnum through
 * getAssociateLabelVoByEnum. Five fields use the dictionary lookup, while department, charge
 * person and order date each use their own lookup.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.ICrmOrderAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实现类
 * </p>
 *
 */
@Service
public class CrmOrderAssociativeQueryServiceImpl implements ICrmOrderAssociativeQueryService {
    /**
     * Runs every per-field lookup; each call is handed the shared result list, the keyword, the
     * field's current exclusions, its filter values and its label metadata.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;
    /**
     * 获取各字段的关联查询结果
     * @param keyword 关联查询关键字
     * @param associativeQueryDto 搜索筛选字段信息
     * @param excludeInfoMap 查询排除信息
     * @return 关联查询结果
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // One list is passed to all eight lookups below and returned as is, so the call order
        // below is the order in which fields get to write into it.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        CrmOrderAssociativeQueryDto crmOrderAssociativeQueryDto = null;
        // Precondition: the DTO must be a CrmOrderAssociativeQueryDto. Otherwise the variable
        // stays null and getDto throws NullPointerException, or, when assertions are enabled, the
        // assert throws AssertionError first.
        if (associativeQueryDto instanceof CrmOrderAssociativeQueryDto){
            crmOrderAssociativeQueryDto = (CrmOrderAssociativeQueryDto) associativeQueryDto;
        }
        assert crmOrderAssociativeQueryDto != null;
        CrmOrderCrmorderdataset1 dto = crmOrderAssociativeQueryDto.getDto();
        List<String> transportTypeList = null;
        List<String> transportCostTypeList = null;
        List<String> packageCostTypeList = null;
        List<String> effectiveStateList = null;
        List<String> chargePersonIdList = null;
        List<String> ownDepartmentList = null;
        List<String> flowStatusList = null;
        String orderTimeTage = null;
        // A null dataset is allowed; every filter list and the time flag then stay null and are
        // passed on as null.
        if (dto != null) {
            transportTypeList = dto.getTransportType();
            transportCostTypeList = dto.getTransportCostType();
            packageCostTypeList = dto.getPackageCostType();
            effectiveStateList = dto.getEffectiveState();
            chargePersonIdList = dto.getChargePerson();
            ownDepartmentList = dto.getOwnDepartment();
            flowStatusList = dto.getFlowStatusList();
            // Order date is filtered by a single flag string rather than a list, which is why it
            // goes to the time-tag lookup.
            orderTimeTage = dto.getOrderTimeFlag();
        }

        // A missing key yields null, which is passed on as the existing exclusions. Whatever the
        // lookup returns, null included, is written back under the same key, so excludeInfoMap
        // must be non-null and mutable.
        List<String> selectedTransportType = excludeInfoMap.get("selectedTransportType");
        selectedTransportType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedTransportType, transportTypeList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_TRANSPORT_TYPE));
        excludeInfoMap.put("selectedTransportType", selectedTransportType);

        List<String> selectedFlowStatus = excludeInfoMap.get("selectedFlowStatus");
        selectedFlowStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFlowStatus, flowStatusList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedFlowStatus);

        List<String> selectedTransportCostType = excludeInfoMap.get("selectedTransportCostType");
        selectedTransportCostType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedTransportCostType, transportCostTypeList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_TRANSPORT_COST_TYPE));
        excludeInfoMap.put("selectedTransportCostType", selectedTransportCostType);

        List<String> selectedPackageCostType = excludeInfoMap.get("selectedPackageCostType");
        selectedPackageCostType = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedPackageCostType, packageCostTypeList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_PACKAGE_COST_TYPE));
        excludeInfoMap.put("selectedPackageCostType", selectedPackageCostType);

        List<String> selectedEffectiveState = excludeInfoMap.get("selectedEffectiveState");
        selectedEffectiveState = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedEffectiveState, effectiveStateList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_EFFECTIVE_STATUS));
        excludeInfoMap.put("selectedEffectiveState", selectedEffectiveState);

        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        // The map key is "selectedChargePersonIds", spelled differently from the variable; callers
        // must use this exact key.
        List<String> selectedchargePersonIdList = excludeInfoMap.get("selectedChargePersonIds");
        selectedchargePersonIdList = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedchargePersonIdList, chargePersonIdList, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedchargePersonIdList);

        List<String> selectedOrderTimes = excludeInfoMap.get("selectedOrderTimes");
        // The time lookup gets the one flag string; its enum entry is the only one marked
        // single-choice.
        selectedOrderTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedOrderTimes, orderTimeTage, getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum.ORDER_ORDER_TIME));
        excludeInfoMap.put("selectedOrderTimes", selectedOrderTimes);

        return associativeQueryVoList;
    }

    /**
     * 根据枚举获取关联查询
     * @param queryEnum 枚举 -- 关联查询字段信息
     * @return 关联查询Vo
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmOrderAssociativeQueryEnum queryEnum){
        // Builds a new label object on each call from the enum's four attributes, in the order
        // label, data name, dictionary type and multi-option flag.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
