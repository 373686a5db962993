/*
 * Builds the associative-query suggestions for contract number lists by running one lookup per
 * filter field through the shared field query API service. Each step reads that field's earlier
 * selections from excludeInfoMap under its own key. It passes them to a lookup together with the
 * keyword, the current filter values from the request dto, and a label built from the matching
 * enum constant. The lookup's return value is then written back under the same key. The caller's
 * map is therefore updated in place, and every lookup receives the one result list that the method
 * returns.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmNumberAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.ICrmNumberAssociativeQueryService;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmNumberAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 合同要号-相关查询服务实现
 *
 */
@Service
public class CrmNumberAssociativeQueryServiceImpl  implements ICrmNumberAssociativeQueryService {
    /**
     * Supplies the per-field lookup calls; each call is handed the shared result list along with
     * the field's current and earlier values.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;


    /**
     * Precondition: associativeQueryDto must be a CrmNumberAssociativeQueryDto, and excludeInfoMap
     * must be non-null and writable, because every step below both reads from it and puts into it.
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        // Only the lookup calls below are handed this list, so what the method returns is whatever
        // those calls add; if they add nothing, it comes back empty.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        CrmNumberAssociativeQueryDto crmNumberAssociativeQueryDto = null;
        // Any other type leaves the variable null, and the line after the assert calls getDto() on
        // it, so callers must pass this type.
        if (associativeQueryDto instanceof  CrmNumberAssociativeQueryDto) {
            crmNumberAssociativeQueryDto = (CrmNumberAssociativeQueryDto) associativeQueryDto;
        }
        assert crmNumberAssociativeQueryDto != null;
        CrmContractNumberPageDto dto = crmNumberAssociativeQueryDto.getDto();
        List<String> bidProductFlagList = null;
        List<String> addContactFlagList = null;
        List<String> secrectLevel = null;
        List<String> statusList = null;
        List<String> chargePersonIdList = null;
        List<String> CreateDepartmentList = null;
        String createTimeTage = null;


        // The inner page dto is optional; when it is null, every filter variable stays null and
        // each lookup is called with null current values.
        if (dto != null) {
            bidProductFlagList = dto.getBidProductFlagList();
            addContactFlagList = dto.getAddContactFlagList();
            secrectLevel = dto.getSecrectLevel();
            chargePersonIdList = dto.getChargePersonIdList();
            statusList = dto.getStatusList();
            CreateDepartmentList = dto.getDeptIdList();
            createTimeTage = dto.getCreateTimeFlag();
        }
        /**
         * 是否非标产品
         */
        List<String> selectedBidProductFlag = excludeInfoMap.get("selectedBidProductFlag");
        // The returned list replaces the earlier map entry, so the next request sees the
        // selections this call produced; the same read, call, put order repeats for each field
        // below.
        selectedBidProductFlag = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectedBidProductFlag, bidProductFlagList,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.BID_PRODUCT_FLAG));
        excludeInfoMap.put("selectedBidProductFlag", selectedBidProductFlag);

        /**
         * 是否增补合同
         */
        List<String> selectesAddContactFlag = excludeInfoMap.get("selectesAddContactFlag");
        // The key is spelled "selectesAddContactFlag" in both the get and the put; changing only
        // one side would break that round trip.
        selectesAddContactFlag = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectesAddContactFlag, addContactFlagList,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.ADD_CONTACT_FLAG));
        excludeInfoMap.put("selectesAddContactFlag", selectesAddContactFlag);


        /**
         * 状态
         */
        List<String> selectedStatus = excludeInfoMap.get("selectedStatus");
        selectedStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectedStatus, statusList,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.NUMBER_STATUS));
        excludeInfoMap.put("selectedStatus", selectedStatus);

        /**
         * 创建部门
         */
        List<String> selectedCreateDepartments = excludeInfoMap.get("selectedCreateDepartments");
        // Creation department goes through the department lookup rather than the dictionary one,
        // and its enum constant carries an empty dictionary type.
        selectedCreateDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword,
                selectedCreateDepartments, CreateDepartmentList,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.NUMBER_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedCreateDepartments", selectedCreateDepartments);

        /**
         * 负责人
         */
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        // Charge person goes through the user lookup, with chargePersonIdList from the dto as the
        // current values.
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,
                selectedChargePersonIds, chargePersonIdList,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.NUMBER_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        /**
         * 创建时间
         */
        List<String> selectedCreateTimes = excludeInfoMap.get("selectedCreateTimes");
        // Unlike the list filters, creation time passes a single String tag, which matches its
        // enum constant being the only one with multiOption set to false.
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword,
                selectedCreateTimes, createTimeTage,
                getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum.NUMBER_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedCreateTimes);

        return associativeQueryVoList;
    }

    /**
     * Copies the constant's label, data name, dictionary type and multi-select flag, in that
     * constructor order, into a new label object; a fresh instance is built on every call.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmNumberAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(),
                queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }


}
