/*
 * Turns one search keyword into suggested filter conditions for the agent list.
 * getAssociativeQueryVo reads the filters already set in the agent query. It then asks the
 * associative-field service for label, team member, department, charge person, create time, parent
 * trade and child trade suggestions, uses dictQuery for six dictionary fields, and asks the common
 * associate-query service for campaigns. All these calls fill one result list in that order. After
 * each call, the returned selections are written back into excludeInfoMap under that dimension's
 * key, so the caller's map is changed in place.
 */
package com.garnedor.crm.agent.service.impl;

import com.garnedor.crm.agent.dto.AgentAssociativeQueryDto;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.service.IAgentAssociativeQueryService;
import com.garnedor.crm.agent.vo.AgentAssociativeQueryEnum;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理商智能检索：按关键字匹配可选的筛选条件
 * </p>
 */
@Service
public class AgentAssociativeQueryServiceImpl implements IAgentAssociativeQueryService {

    /**
     * Serves every dimension except campaigns. For each dimension it receives the keyword, the
     * current exclusions, the selected values and a label descriptor, and the values it returns
     * become the new exclusions.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * Used only for the campaign dimension, which is the last call in getAssociativeQueryVo.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * 获取可关联查询的对象
     *
     * @param keyword             关键词
     * @param associativeQueryDto AgentAssociativeQueryDto
     * @param excludeInfoMap      当前已在前端选中的数据
     * @return AssociativeQueryVo 列表
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // Starts empty and receives entries only through the helper calls below, so suggestions
        // come back grouped in call order.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        AgentDto dto = null;
        // Only an AgentAssociativeQueryDto carries agent filters. Any other subtype, or a null
        // argument, fails instanceof and leaves dto null.
        if (associativeQueryDto instanceof AgentAssociativeQueryDto) {
            dto = ((AgentAssociativeQueryDto) associativeQueryDto).getDto();
        }
        // Falls back to an empty AgentDto so that each getter below runs on an object rather than
        // on null.
        if (dto == null) {
            dto = new AgentDto();
        }

        // excludeInfoMap must be non-null and mutable. A get on a missing key passes null to the
        // helper, and put replaces the key with the helper's result. Labels are the one dimension
        // identified by module id rather than by an AssociativeLabelVo.
        List<String> selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedLabels"), dto.getLabelIds(), LabelModuleEnum.AGENT.getModuleId());
        excludeInfoMap.put("selectedLabels", selectedLabels);

        List<String> selectedTeamMemberIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedTeamMemberIds"), dto.getTeamMemberIds(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.AGENT_TEAM_MEMBER));
        excludeInfoMap.put("selectedTeamMemberIds", selectedTeamMemberIds);

        List<String> selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedOwnDepartments"), dto.getOwnDepartments(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.AGENT_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        List<String> selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedChargePersonIds"), dto.getChargePersonIds(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.AGENT_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        List<String> selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedCreateTimes"), dto.getCreateTimeFlag(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.AGENT_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedCreateTimes);

        // The parent trade and child trade calls share one helper. They differ in the enum, the
        // dto list and the trailing argument: "1" is passed with parentTrades and "2" with trades.
        List<String> selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedParentTrades"), dto.getParentTrades(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.CUSTOMER_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);

        List<String> selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedTrades"), dto.getTrades(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.CUSTOMER_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);

        // Each key must match the one the caller used in excludeInfoMap; otherwise the earlier
        // selections are read as null and the result is stored under a new key.
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedAgentNatures", dto.getAgentNatures(), AgentAssociativeQueryEnum.AGENT_NATURES);
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedAgentTypes", dto.getAgentTypes(), AgentAssociativeQueryEnum.AGENT_TYPES);
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedAgentLevels", dto.getAgentLevels(), AgentAssociativeQueryEnum.AGENT_LEVELS);
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedCooperativeNatures", dto.getCooperativeNatures(), AgentAssociativeQueryEnum.AGENT_COOPERATIVE_NATURES);
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedSigningStatuses", dto.getSigningStatuses(), AgentAssociativeQueryEnum.AGENT_SIGN_STATUS);
        dictQuery(associativeQueryVoList, keyword, excludeInfoMap, "selectedAgentOrigins", dto.getAgentOrigins(), AgentAssociativeQueryEnum.AGENT_SOURCE);

        List<String> selectedCampaignIds = commonAssociateQueryService.getCampaignIdAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get("selectedCampaignIds"), dto.getCampaignIds(), getAssociateLabelVoByEnum(AgentAssociativeQueryEnum.AGENT_CAMPAIGN));
        excludeInfoMap.put("selectedCampaignIds", selectedCampaignIds);

        return associativeQueryVoList;
    }

    /**
     * Follows the same read, query and write pattern as the inline calls. It reads the exclusions
     * under key, fetches the matching dictionary options, then overwrites key with the result.
     */
    private void dictQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, Map<String, List<String>> excludeInfoMap,
                           String key, List<String> selected, AgentAssociativeQueryEnum queryEnum) {
        List<String> result = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                excludeInfoMap.get(key), selected, getAssociateLabelVoByEnum(queryEnum));
        excludeInfoMap.put(key, result);
    }

    /**
     * Builds a new AssociativeLabelVo on every call from the enum's label name, data name,
     * dictionary type name and multi-option flag; nothing is cached.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(AgentAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
