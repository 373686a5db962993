/*
 * Builds the suggestion list for the bid associative query from a search keyword. It reads the
 * current filter values from the bid DTO inside the request. It then asks the shared query
 * services for suggestions one field at a time: charge person, five date ranges and bid stage.
 * Each field is labelled from BidAssociativeQueryEnum. The exclude map is read and rewritten for
 * each field, so the values chosen so far travel between calls through the caller's map.
 */
package com.garnedor.crm.core.bid.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.bid.dto.BidAssociativeQueryDto;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.service.IBidAssociativeQueryService;
import com.garnedor.crm.core.bid.vo.BidAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 对接关联查询服务
 */
@Service
public class BidAssociativeQueryServiceImpl implements IBidAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * The caller's excludeInfoMap is changed in place, so it must be mutable. Each field key is
     * overwritten with the list the delegate returns, and a key with no entry passes null as the
     * prior selection.
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {

        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        BidAssociativeQueryDto bidAssociativeQueryDto = null;
        // Only a BidAssociativeQueryDto carries the bid filter DTO; any other request type leaves
        // this variable null.
        if (associativeQueryDto instanceof BidAssociativeQueryDto) {
            bidAssociativeQueryDto = (BidAssociativeQueryDto) associativeQueryDto;
        }
        assert bidAssociativeQueryDto != null;
        BidDto bidDto = bidAssociativeQueryDto.getDto();

        String createTimeRangeData = null;
        String bidStartTime = null;
        String bidPurchaseEndTime = null;
        String bidSubmitEndTime = null;
        String bidOpenDate = null;
        String createUser = null;
        String bidName = null;
        String customerName = null;
        String chargePersonName = null;
        List<String> chargePersonList = null;
        List<String> bidStageList = null;
        // With no bid DTO, every filter value stays null, so each field is queried without a
        // current selection.
        if (bidDto != null) {
            createTimeRangeData = bidDto.getCreateTimeFlag();
            bidStartTime = bidDto.getBidStartTimeFlag();
            bidPurchaseEndTime = bidDto.getBidPurchaseEndTimeFlag();
            bidSubmitEndTime = bidDto.getBidSubmitEndTimeFlag();
            bidOpenDate = bidDto.getBidOpenDateFlag();
            createUser = bidDto.getCreateUser();
            bidName = bidDto.getBidName();
            customerName = bidDto.getCustomerName();
            chargePersonList = bidDto.getChargePersonList();
            bidStageList = bidDto.getBidStageList();
        }

        // 负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonName");
        // Each delegate receives the shared result list, the keyword, the prior selection for this
        // field, the field's current filter value and its label. It returns the updated selection,
        // which is stored back under the same key.
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(
                associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonList, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonName", selectedChargePersonIds);
        // 发起日期
        List<String> selectedCreateTimeRangeData = excludeInfoMap.get("selectedCreateTimeRangeData");
        // Date fields go through the time-tag query with a single string flag from the DTO, unlike
        // the list-valued charge person and stage filters.
        selectedCreateTimeRangeData = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(
                associativeQueryVoList, keyword, selectedCreateTimeRangeData, createTimeRangeData, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimeRangeData", selectedCreateTimeRangeData);
        // 投标开始时间
        List<String> selectedBidStartTime = excludeInfoMap.get("selectedBidStartTime");
        selectedBidStartTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(
                associativeQueryVoList, keyword, selectedBidStartTime, bidStartTime, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_START_TIME));
        excludeInfoMap.put("selectedBidStartTime", selectedBidStartTime);
        // 标书购买截止时间
        List<String> selectedBidPurchaseEndTime = excludeInfoMap.get("selectedBidPurchaseEndTime");
        selectedBidPurchaseEndTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(
                associativeQueryVoList, keyword, selectedBidPurchaseEndTime, bidPurchaseEndTime, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_PURCHASE_END_TIME));
        excludeInfoMap.put("selectedBidPurchaseEndTime", selectedBidPurchaseEndTime);
        // 投标文件递交截止时间
        List<String> selectedBidSubmitEndTime = excludeInfoMap.get("selectedBidSubmitEndTime");
        selectedBidSubmitEndTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(
                associativeQueryVoList, keyword, selectedBidSubmitEndTime, bidSubmitEndTime, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_SUBMIT_END_TIME));
        excludeInfoMap.put("selectedBidSubmitEndTime", selectedBidSubmitEndTime);
        // 开标日期
        List<String> selectedBidOpenDate = excludeInfoMap.get("selectedBidOpenDate");
        selectedBidOpenDate = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(
                associativeQueryVoList, keyword, selectedBidOpenDate, bidOpenDate, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_OPEN_DATE));
        excludeInfoMap.put("selectedBidOpenDate", selectedBidOpenDate);
        // 阶段
        List<String> selectedBidStage = excludeInfoMap.get("selectedBidStage");
        // Stage suggestions come from the common service's stage-process query; their label
        // carries the bid_stage dictionary type and allows multiple choices.
        selectedBidStage = commonAssociateQueryService.getOpptyStageProcessAssociativeQuery(
                associativeQueryVoList, keyword, selectedBidStage, bidStageList, getAssociateLabelVoByEnum(BidAssociativeQueryEnum.BID_STAGE));
        excludeInfoMap.put("selectedBidStage", selectedBidStage);

        // Holds whatever the seven delegate calls added; nothing else in this method fills the
        // list.
        return associativeQueryVoList;
    }

    /**
     * 获取枚举类中的值
     *
     * @param queryEnum
     * @return
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(BidAssociativeQueryEnum queryEnum) {
        // Copies the four enum attributes in constructor order; for BID_CREATE_TIME this gives
        // data name createTimeFlag, dictionary type timeRange and multi-option false.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
