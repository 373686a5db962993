/*
 * Produces associative-query suggestions for the lead-origin list filter. It follows the same
 * read, query and write-back pattern as the lead query service, but over origin fields: product,
 * origin, campaign, parent and child trade, creator, create department and create time. The
 * keyword, the origin dto's filter values and the prior selections in excludeInfoMap feed each
 * call, and all calls share one result list. Every returned selection replaces its map entry, so
 * the caller sees the updated map.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.leads.dto.LeadsOriginAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.service.LeadsOriginAssociativeQueryService;
import com.garnedor.crm.core.leads.vo.LeadsAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索-线索来源关联数据查询 实现类
 * </p>
 */
@Service
public class LeadsOriginAssociativeQueryServiceImpl implements LeadsOriginAssociativeQueryService {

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

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // The list starts empty and is passed to every query call, so it holds only what those
        // calls add, in the order the blocks run.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        LeadsOriginAssociativeQueryDto leadsAssociativeQueryDto = null;
        if (associativeQueryDto instanceof LeadsOriginAssociativeQueryDto){
            leadsAssociativeQueryDto = (LeadsOriginAssociativeQueryDto) associativeQueryDto;
        }
        // Only a LeadsOriginAssociativeQueryDto is accepted. Any other type, or null, leaves the
        // variable null. That fails the assert when assertions are on and otherwise throws
        // NullPointerException at getDto.
        assert leadsAssociativeQueryDto != null;
        LeadsOriginDto leadsDto = leadsAssociativeQueryDto.getDto();
        List<String> fromList = null;
        List<String> productIds = null;
        List<Long> campaignIds = null;
        List<String> tradeList = null;
        List<String> parentTradeList = null;
        String createTimeTage = null;
        List<String> createDepIds = null;
        List<String> createPersonList = null;
        // With no inner dto, every filter value stays null and each query still runs on the
        // keyword and prior selections alone.
        if (leadsDto != null){
            fromList = leadsDto.getLeadsOrigins();
            productIds = leadsDto.getProductIds();
            campaignIds = leadsDto.getCampaignIds();
            tradeList = leadsDto.getTrades();
            parentTradeList = leadsDto.getParentTrades();
            createTimeTage = leadsDto.getCreateTimeFlag();
            createDepIds = leadsDto.getCreateDepartmentIds();
            createPersonList = leadsDto.getCreatePersonIds();
        }

        // An absent key reads as null and is passed through as the prior selection. The returned
        // list is written back under the same key, overwriting what was read.
        List<String> selectedProducts = excludeInfoMap.get("selectedProducts");
        // This service uses the LEAD_ORIGIN_* label enums rather than the LEADS_* ones of the lead
        // service. The same product and campaign query methods therefore receive origin label
        // metadata.
        selectedProducts = commonAssociateQueryService.getProductAssociativeQuery(associativeQueryVoList, keyword, selectedProducts, productIds, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_PRODUCT_TYPES));
        excludeInfoMap.put("selectedProducts", selectedProducts);

        List<String> selectedFroms = excludeInfoMap.get("selectedFroms");
        selectedFroms = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFroms, fromList,getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_FROM));
        excludeInfoMap.put("selectedFroms", selectedFroms);

        List<String> selectedCampaignIds = excludeInfoMap.get("selectedCampaignIds");
        selectedCampaignIds = commonAssociateQueryService.getCampaignIdAssociativeQuery(associativeQueryVoList, keyword, selectedCampaignIds, campaignIds, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_CAMPAIGN));
        excludeInfoMap.put("selectedCampaignIds", selectedCampaignIds);

        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // The trade query is called twice, with separate keys and lists. "1" goes with the
        // LEAD_INDUSTRY_PARENT label and parentTrades; "2" goes with the LEAD_INDUSTRY_CHILDREN
        // label and trades.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradeList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);

        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);

        List<String> selectedCreatePersonIds = excludeInfoMap.get("selectedCreatePersonIds");
        // The creator ids and create department ids come from getCreatePersonIds and
        // getCreateDepartmentIds of the origin dto.
        selectedCreatePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedCreatePersonIds, createPersonList, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_CREATE_USER));
        excludeInfoMap.put("selectedCreatePersonIds", selectedCreatePersonIds);

        List<String> selectedCreateDepartments = excludeInfoMap.get("selectedCreateDepartments");
        selectedCreateDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedCreateDepartments, createDepIds, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_CREATE_DEPT));
        excludeInfoMap.put("selectedCreateDepartments", selectedCreateDepartments);

        List<String> selectedCreateTimes = excludeInfoMap.get("selectedCreateTimes");
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedCreateTimes, createTimeTage, getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum.LEAD_ORIGIN_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedCreateTimes);
        // Only the shared list is returned. The updated selections reach the caller solely through
        // excludeInfoMap.
        return associativeQueryVoList;
    }

    /**
     * 根据枚举构建标签Vo
     * @param queryEnum 枚举
     * @return 标签视图对象
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(LeadsAssociativeQueryEnum queryEnum){
        // Same mapping as in the lead service: a fresh vo is built on each call from the enum's
        // label name, data name, dict type name and multi-option value.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(),queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
