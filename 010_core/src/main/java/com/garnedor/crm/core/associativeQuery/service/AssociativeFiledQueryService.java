/*
 * Declares the per-field lookups behind keyword suggestions: twenty-three methods, each taking a
 * List of AssociativeQueryVo and a keyword String first and returning a List of String. In all but
 * getOverdueAssociativeQuery, the third argument holds the values already selected for that field.
 * Most then take the candidate ids or keys to search. Thirteen also take a final
 * AssociativeLabelVo that describes the field's label, data name, dictionary and multi-match flag.
 */
package com.garnedor.crm.core.associativeQuery.service;

import com.garnedor.crm.core.associativeQuery.dto.AssociativeLabelVo;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;

import java.util.List;

public interface AssociativeFiledQueryService {
    /**
     * This is the only lookup that takes a moduleId String, given after the selected labels and
     * the candidate label list.
     */
    List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord,List<String> selectedLabels,List<String> labelList,String moduleId);
    List<String> getOwnDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> selectedOwnDepartments,List<String> deptIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getChargePersonAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> selectedChargePersonIds,List<String> chargePersonIdList,AssociativeLabelVo  associativeLabelVo);
    /**
     * Unlike the owner department, charge person and creator lookups, this one takes no
     * AssociativeLabelVo.
     */
    List<String> getTeamMemberIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,String keyWord,List<String> selectedTeamMemberIds,List<String> teamMemberIdList);
    /**
     * Takes one timeTag String instead of a list of candidates.
     */
    List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedTimeTags, String timeTag, AssociativeLabelVo  associativeLabelVo);
    /**
     * Takes a whole OpportunityDto rather than a candidate list, and the leads variant below takes
     * a LeadsDto the same way.
     */
    List<String> getStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedStates, OpportunityDto opportunityDto);
    List<String> getLeadsStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedStates, LeadsDto leadsDto);
    /**
     * This is the first of three overloads of getCustomerStageIdAssociativeQuery. The compiler
     * picks one by the static types of the arguments after the selection: an OpportunityDto, two
     * Lists of String (customer stage ids, then stage process ids), or a CustomerDto.
     */
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedStageId, OpportunityDto opportunityDto);
    List<String> getOpptyStageProcessAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedOpptyStageProcesses, List<String> stageProcessIds, AssociativeLabelVo  associativeLabelVo);
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedStageId, List<String> customerStageIds, List<String> stageProcessIds);
    List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedStageId, CustomerDto customerDto);
    List<String> getRelationProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedRelationProduct, CustomerDto customerDto, AssociativeLabelVo  associativeLabelVo);
    /**
     * Campaign ids come as a List of Long, as do province ids in getProvinceAssociativeQuery,
     * while the other candidate lists are Lists of String.
     */
    List<String> getCampaignIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedCampaignIds, List<Long> campaignIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedProducts, List<String> productIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedProvinces, List<Long> provinceIdList);
    List<String> getCreateDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedCreateDepartments, List<String> departmentIdList, AssociativeLabelVo  associativeLabelVo);
    List<String> getCreatePersonIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedCreatePersonIds, List<String> createPersonIdList, AssociativeLabelVo  associativeLabelVo);
    /**
     * The third argument is named overdueList rather than a selection, and overdueFollow is a
     * single String.
     */
    List<String> getOverdueAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> overdueList, String overdueFollow);
    List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedValueList, List<String> dictKeyList, AssociativeLabelVo  associativeLabelVo);
    List<String> getDealStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectDealStates, List<String> dealStateKeyList);
    List<String> getOpportunityWinRatesAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedOpportunityWinRates, List<String> opportunityWinRatesKeyList, AssociativeLabelVo  associativeLabelVo);
    /**
     * Takes a single personName String rather than a list of candidate ids.
     */
    List<String> getPersonByNameAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedPersonIds, String personName, AssociativeLabelVo  associativeLabelVo);
    /**
     * Has the same parameter shape as getOpportunityWinRatesAssociativeQuery, though its name
     * lacks the AssociativeQuery suffix.
     */
    List<String> getWinPossibility(List<AssociativeQueryVo> associativeQueryVoList, String keyWord, List<String> selectedWinPossibility, List<String> winPossibilityKeyList, AssociativeLabelVo  associativeLabelVo);
}
