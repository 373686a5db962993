/*
 * Gathers associative query results for a keyword across seven quotation filter fields: owning
 * department, principal, team member, creator, quote date, create time and approval status. Each
 * field gets one call to IAssociativeFiledQueryAPIService with the keyword, the ids already
 * selected for that field, the current filter value from the high search dto, and a label built
 * from QuotationAssociativeQueryEnum. All seven calls share one result list, so its entries follow
 * that fixed order. excludeInfoMap carries the selected ids in and out, with one key per field.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationHighSearchDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationAssociativeQueryService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QuotationAssociativeQueryServiceImpl implements QuotationAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * Precondition: associativeQueryDto must be a QuotationAssociativeQueryDto, and excludeInfoMap
     * must be non-null and writable, because each field's returned ids are put back into it for
     * the caller to read.
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {

        // 初始化返回值及非必输项
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        QuotationAssociativeQueryDto quotationAssociativeQueryDto = null;
        if(associativeQueryDto instanceof QuotationAssociativeQueryDto){
            quotationAssociativeQueryDto = (QuotationAssociativeQueryDto) associativeQueryDto;
        }
        // Assertions are off by default in the JVM. Then a dto of another type leaves this
        // variable null, and the next line throws NullPointerException rather than AssertionError.
        assert quotationAssociativeQueryDto != null;
        QuotationHighSearchDto searchDto = quotationAssociativeQueryDto.getDto();

        List<String> ownDepartmentList = null;
        List<String> principalIds = null;
        List<String> teamMemberIds = null;
        List<String> creator = null;
        String quoteDateRangeData = null;
        String createTimeRangeData = null;
        List<String> flowStatusData = null;
        // Without a high search dto every filter value stays null, and each lookup below receives
        // null for it.
        if (searchDto != null) {
            ownDepartmentList = searchDto.getOwnDepartment();
            principalIds = searchDto.getPrincipal();
            teamMemberIds = searchDto.getTeamMember();
            creator = searchDto.getCreator();
            quoteDateRangeData = searchDto.getQuoteDateRangeData();
            createTimeRangeData = searchDto.getCreateTimeRangeData();
            flowStatusData = searchDto.getFlowStatusData();
        }
        // 拥有部门
        List<String> selectedIds = excludeInfoMap.get("selectedOwnDepartments");
        // Every field takes the same three steps: read its selected ids, pass them with the shared
        // result list to the matching lookup, then store the returned ids under the same key.
        // Departments use the department lookup, and the next three fields use the user lookup.
        selectedIds = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedIds, ownDepartmentList,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOwnDepartments", selectedIds);
        // 负责人
        selectedIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedIds, principalIds,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_PRINCIPAL));
        excludeInfoMap.put("selectedChargePersonIds", selectedIds);
        // 团队成员
        selectedIds = excludeInfoMap.get("selectedTeamMemberIds");
        selectedIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedIds, teamMemberIds,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_TEAM_MEMBER));
        excludeInfoMap.put("selectedTeamMemberIds", selectedIds);
        //创建人
        selectedIds = excludeInfoMap.get("selectedCreator");
        selectedIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedIds, creator,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_CREATOR));
        excludeInfoMap.put("selectedCreator", selectedIds);
        // 报价日期
        selectedIds = excludeInfoMap.get("selectedQuoteDate");
        // The two date fields pass a single range string instead of a list and go through the
        // time-tag lookup.
        selectedIds = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedIds,quoteDateRangeData,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_DATE));
        excludeInfoMap.put("selectedQuoteDate", selectedIds);
        //创建时间
        selectedIds = excludeInfoMap.get("selectedCreateTimes");
        selectedIds = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedIds, createTimeRangeData,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTE_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedIds);
        //审批状态
        selectedIds = excludeInfoMap.get("selectedFlowStatus");
        // Approval status is the only field that uses the dictionary lookup; its label carries the
        // enum's dict type name.
        selectedIds = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedIds, flowStatusData,this.getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum.QUOTATION_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedIds);

        // Holds whatever the seven lookups added, in the order the fields were handled; the list
        // starts empty.
        return associativeQueryVoList;
    }

    /**
     * Copies the constant's label name, data name, dict type name and multi-option flag into a
     * fresh AssociativeLabelVo, one for each lookup call.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(QuotationAssociativeQueryEnum queryEnum){
        return new AssociativeLabelVo(queryEnum.getLabelName(),queryEnum.getDataName(),queryEnum.getDictTypeName(),queryEnum.getMultiOption());
    }
}
