/*
 * Builds the associative-query suggestions for the lead list filter from a keyword, the lead
 * filter values held in the query dto, and the selections already made. One method walks a fixed
 * sequence of fields: label, owning department, charge person, create time, state, origin,
 * campaign, product, province, create department and overdue. Each field goes to a query method on
 * one of two injected services, together with one shared result list. The selection each call
 * returns is written back into excludeInfoMap under the same key, so the caller's map is updated
 * in place.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.leads.dto.LeadsAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.service.LeadsAssociativeQueryService;
import com.garnedor.crm.core.leads.vo.LeadsAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索-关联数据查询 实现类
 * </p>
 */
@Service
public class LeadsAssociativeQueryServiceImpl implements LeadsAssociativeQueryService {

    /**
     * <p>
     * 关联性字段查询API service
     * </p>
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * <p>
     * 通用关联查询service
     * </p>
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * <p>
     * 数据字典Bo service
     * </p>
     */
    @Resource
    private IDictBoService dictBoService;

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // This list is shared by every query call below. It starts empty and nothing in this
        // method adds to it directly, so its contents come only from those calls.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        LeadsAssociativeQueryDto leadsAssociativeQueryDto = null;
        if (associativeQueryDto instanceof LeadsAssociativeQueryDto){
            leadsAssociativeQueryDto = (LeadsAssociativeQueryDto) associativeQueryDto;
        }
        // The method requires a LeadsAssociativeQueryDto. For any other type, or for null, the
        // variable stays null. That fails this assert when assertions are enabled and otherwise
        // throws NullPointerException at getDto below.
        assert leadsAssociativeQueryDto != null;
        LeadsDto leadsDto = leadsAssociativeQueryDto.getDto();
        List<String> labelIdList = null;
        List<String> ownDepartmentList = null;
        List<String> chargePersonIdList = null;
        String createTimeTage = null;
        List<Long> provinceList = null;
        String overdueFollow = null;
        List<String> fromList = null;
        List<String> productIds = null;
        List<Long> campaignIds = null;
        List<String> createDepartments = null;
        List<String> states = null;
        // A null inner dto leaves every filter value null. The queries below still run, using only
        // the keyword and the prior selections.
        if (leadsDto != null){
            ownDepartmentList = leadsDto.getOwnDepartments();
            chargePersonIdList = leadsDto.getChargePersonIds();
            createTimeTage = leadsDto.getCreateTimeFlag();
            provinceList = leadsDto.getProvinces();
            overdueFollow = leadsDto.getOverdueFollow();
            fromList = leadsDto.getLeadsOrigins();
            productIds = leadsDto.getProductIds();
            campaignIds = leadsDto.getCampaignIds();
            createDepartments = leadsDto.getCreateDepartments();
            states = leadsDto.getStates();
        }
        // The lead entry of LabelModuleEnum is passed as the module for the label query.
        String moduleId = LabelModuleEnum.LEAD.getModuleId();
        // Every block follows one pattern. It reads the prior selection under a key, which is null
        // if the key is absent, and passes it to a query method with the keyword, the dto value
        // and a label vo. It then stores the returned selection back under the same key, so
        // excludeInfoMap must be non-null and mutable.
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelIdList, moduleId);
        excludeInfoMap.put("selectedLabels", selectedLabels);

        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        // The create-department block below reuses this department query. Only the dto value, the
        // label enum and the map key differ.
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        List<String> selectedCreateTimes = excludeInfoMap.get("selectedCreateTimes");
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedCreateTimes, createTimeTage, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedCreateTimes);

        List<String> selectedStates = excludeInfoMap.get("selectedStates");
        // State, campaign, product and overdue go through commonAssociateQueryService. The
        // remaining fields go through associativeFiledQueryAPIService.
        selectedStates = commonAssociateQueryService.getStateAssociativeQuery(associativeQueryVoList, keyword, selectedStates, states, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_STATE));
        excludeInfoMap.put("selectedStates", selectedStates);

        List<String> selectedFroms = excludeInfoMap.get("selectedFroms");
        selectedFroms = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFroms, fromList,  getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_FROM));
        excludeInfoMap.put("selectedFroms", selectedFroms);

        List<String> selectedCampaignIds = excludeInfoMap.get("selectedCampaignIds");
        selectedCampaignIds = commonAssociateQueryService.getCampaignIdAssociativeQuery(associativeQueryVoList, keyword, selectedCampaignIds, campaignIds, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_CAMPAIGN));
        excludeInfoMap.put("selectedCampaignIds", selectedCampaignIds);

        List<String> selectedProducts = excludeInfoMap.get("selectedProducts");
        selectedProducts = commonAssociateQueryService.getProductAssociativeQuery(associativeQueryVoList, keyword, selectedProducts, productIds, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_PRODUCT_TYPES));
        excludeInfoMap.put("selectedProducts", selectedProducts);

        List<String> selectedProvinces = excludeInfoMap.get("selectedProvinces");
        selectedProvinces = associativeFiledQueryAPIService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_PROVINCE));
        excludeInfoMap.put("selectedProvinces", selectedProvinces);

        List<String> selectedCreateDepartments = excludeInfoMap.get("selectedCreateDepartments");
        selectedCreateDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedCreateDepartments, createDepartments, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEADS_CREATE_DEPT));
        excludeInfoMap.put("selectedCreateDepartments", selectedCreateDepartments);

        List<String> selectedOverdues = excludeInfoMap.get("selectedOverdues");
        // Unlike the other calls, this one receives no label vo, only the overdue flag string from
        // the dto.
        selectedOverdues = commonAssociateQueryService.getOverdueAssociativeQuery(associativeQueryVoList, keyword, selectedOverdues, overdueFollow);
        excludeInfoMap.put("selectedOverdues", selectedOverdues);

        // This is the same list object that was handed to each call in turn.
        return associativeQueryVoList;
    }

    /**
     * 根据枚举构建标签Vo
     * @param queryEnum 枚举
     * @return 标签视图对象
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum queryEnum){
        // A new vo is built on every call from four enum getters: label name, data name, dict type
        // name and the multi-option flag.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(),queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
