package com.garnedor.crm.core.associativeQuery.service;

import com.garnedor.crm.core.associativeQuery.dto.AssociativeLabelVo;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;

import java.util.List;

/**
 * Each method returns a list of strings built for one field's candidates.
 */
public interface AssociativeFiledQueryService {
    List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord,List<String> labelNameList,List<String> socRuleCodeList,String moduleId);
    List<String> getOwnDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> keywordList,List<String> deptIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getChargePersonAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> keywordList,List<String> deptIdList,AssociativeLabelVo  associativeLabelVo);
    List<String> getTeamMemberIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> keywordList,List<String> deptIdList);
    List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> keywordList, String timeTag, AssociativeLabelVo  associativeLabelVo);
    List<String> getStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictKeyList, OpportunityDto opportunityDto);
    List<String> getLeadsStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictKeyList, LeadsDto leadsDto);
    /**
     * This overload and the CustomerDto one both take four arguments, so a literal null last
     * argument is ambiguous at compile time and needs a cast.
     */
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictKeyList, OpportunityDto opportunityDto);
    List<String> getOpptyStageProcessAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictNameList, List<String> dictKeyList, AssociativeLabelVo  associativeLabelVo);
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictNameList, List<String> dictKeyList, List<String> keyList);
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictNameList, CustomerDto customerDto);
    List<String> getRelationProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> productNameList, CustomerDto customerDto, AssociativeLabelVo  associativeLabelVo);
    List<String> getCampaignIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> campaignNameList, List<Long> campaignIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> productNameList, List<String> productIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> provinceNameList, List<Long> provinceIdList);
    List<String> getCreateDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> departmentNameList, List<String> departmentIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getCreatePersonIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> createPersonNameList, List<String> createPersonIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getOverdueAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> overdueList, String moduleId);
    List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dictNameList, List<String> dictKeyList, AssociativeLabelVo  associativeLabelVo);
    List<String> getDealStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> dealStateNameList, List<String> dealStateKeyList);
    List<String> getOpportunityWinRatesAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> opportunityWinRatesNameList, List<String> opportunityWinRatesKeyList, AssociativeLabelVo  associativeLabelVo);
    List<String> getPersonByNameAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> personNameList, String moduleId, AssociativeLabelVo  associativeLabelVo);
    List<String> getWinPossibility(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> winPossibilityNameList, List<String> winPossibilityKeyList, AssociativeLabelVo  associativeLabelVo);
}
