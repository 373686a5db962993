/*
 * Builds the associative-query suggestion list for marketing activities by running seven field
 * lookups through the injected associative field query service: state, type, begin date, finish
 * date, owning department, charge person and create date. Each lookup gets the user's keyword, the
 * values already selected for that field (read from excludeInfoMap), the current filter values
 * from the request's MarketingActivityDto, and a label object built from the matching enum
 * constant. All lookups share one result list, which is then returned. Each lookup's returned
 * selection is written back into excludeInfoMap under the same key, so the caller's map is changed
 * in place.
 */
package com.garnedor.crm.core.marketingactivity.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityAssociativeQueryDto;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityDto;
import com.garnedor.crm.core.marketingactivity.service.IMarketingActivityAssociativeQueryService;
import com.garnedor.crm.core.marketingactivity.vo.MarketingActivityAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MarketingActivityAssociativeQueryServiceImpl implements IMarketingActivityAssociativeQueryService {

    /**
     * Every lookup in getAssociativeQueryVo is delegated to this service. Dictionary, time-tag,
     * department and user fields each use a different method of it.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryService;
    @Resource
    private CommonService commonService;


    /**
     * 获取关联查询列表
     *
     * @param keyword 用户输入信息
     * @param associativeQueryDto 过滤信息
     * @param excludeInfoMap 移除已选信息
     * @return java.util.List
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        // 初始化需要返回的结果集
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        //获取并初始化过滤条件实体类信息
        MarketingActivityAssociativeQueryDto marketingActivityAssociativeQueryDto = null;
        // Only a MarketingActivityAssociativeQueryDto carries the activity filter. Any other
        // subtype, or a null argument, fails the instanceof test and leaves the local null.
        if(associativeQueryDto instanceof MarketingActivityAssociativeQueryDto){
            marketingActivityAssociativeQueryDto = (MarketingActivityAssociativeQueryDto) associativeQueryDto;
        }
        // The assert runs only when the JVM has assertions enabled. Otherwise a null here makes
        // the next line throw NullPointerException, so callers must pass the marketing-activity
        // subtype.
        assert marketingActivityAssociativeQueryDto != null;
        MarketingActivityDto marketingActivityDto = marketingActivityAssociativeQueryDto.getDto();
        //初始化变量
        List<String> statesList = null;
        // These stay null when the request carries no MarketingActivityDto, so each lookup below
        // then receives null as its current filter value.
        List<String> campaignTypeList = null;
        String beginActivityFlag = null;
        String finishActivityFlag = null;
        List<String> chargePersonIdList = null;
        List<String> ownDepartmentList = null;
        String createTimeFlag = null;
        //赋予默认值
        if(marketingActivityDto != null) {
            // The date fields are single flag strings, while states, types, charge persons and
            // departments are lists. This matches the lookup method each one is passed to below.
            statesList = marketingActivityDto.getStates();
            campaignTypeList = marketingActivityDto.getCampaignTypes();
            beginActivityFlag = marketingActivityDto.getBeginActivityFlag();
            finishActivityFlag = marketingActivityDto.getFinishActivityFlag();
            chargePersonIdList = marketingActivityDto.getChargePersonIds();
            ownDepartmentList = marketingActivityDto.getOwnDepartments();
            createTimeFlag = marketingActivityDto.getCreateTimeFlag();
        }
        //活动状态
        List<String> selectedStates = excludeInfoMap.get("selectedStates");
        // States use the dictionary lookup; the enum constant supplies dictionary type
        // active_state and multi-select true. Whatever this call returns replaces the previous
        // selection, even if it is null.
        selectedStates = associativeFiledQueryService.getDictAssociativeQuery(associativeQueryVoList,
                keyword, selectedStates, statesList,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_STATES));
        // Writing back under the same key lets the next call with this map treat these values as
        // the already-selected states. The map must therefore accept put.
        excludeInfoMap.put("selectedStates",selectedStates);
        //活动类型
        List<String> selectedCampaignTypeS = excludeInfoMap.get("selectedCampaignTypeS");
        // The key keeps its capital S, so the caller must use exactly selectedCampaignTypeS for
        // the selection to round-trip.
        selectedCampaignTypeS = associativeFiledQueryService.getDictAssociativeQuery(associativeQueryVoList,
                keyword, selectedCampaignTypeS, campaignTypeList,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_TYPES));
        excludeInfoMap.put("selectedCampaignTypeS",selectedCampaignTypeS);
        //开始日期
        List<String> selectedBeginFlags = excludeInfoMap.get("selectedBeginFlags");
        // Begin, finish and create dates all go through the time-tag lookup. Each has its own key
        // and a non-multi-select label of type timeRange, so each date field keeps its own
        // selection.
        selectedBeginFlags = associativeFiledQueryService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword, selectedBeginFlags, beginActivityFlag,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_START_TIME));
        excludeInfoMap.put("selectedBeginFlags",selectedBeginFlags);
        //结束日期
        List<String> selectedFinishFlags = excludeInfoMap.get("selectedFinishFlags");
        selectedFinishFlags = associativeFiledQueryService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword, selectedFinishFlags, finishActivityFlag,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_FINISH_TIME));
        excludeInfoMap.put("selectedFinishFlags",selectedFinishFlags);
        //所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        // Departments use a label with an empty dictionary type and multi-select true, with
        // ownDepartmentList as the current filter.
        selectedOwnDepartments = associativeFiledQueryService.getDepartmentAssociativeQuery(associativeQueryVoList,
                keyword, selectedOwnDepartments, ownDepartmentList,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments",selectedOwnDepartments);
        //负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        // Charge persons are matched through the user lookup, using the charge person IDs from the
        // DTO as the current filter.
        selectedChargePersonIds = associativeFiledQueryService.getUsersAssociativeQuery(associativeQueryVoList,
                keyword, selectedChargePersonIds, chargePersonIdList,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds",selectedChargePersonIds);
        //创建日期
        List<String> selectedCreateFlags = excludeInfoMap.get("selectedCreateFlags");
        selectedCreateFlags = associativeFiledQueryService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword, selectedCreateFlags, createTimeFlag,
                getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum.MARKETING_ACTIVITY_CREATE_TIME));
        excludeInfoMap.put("selectedCreateFlags",selectedCreateFlags);

        // The list is returned as the seven calls left it; nothing here sorts, trims or
        // deduplicates it.
        return associativeQueryVoList;
    }

    /**
     * 通过枚举值获取标签值封装对象
     *
     * @param queryEnum 枚举
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(MarketingActivityAssociativeQueryEnum queryEnum) {
        // A new label object is built on each call. The arguments go in the order label name, data
        // name, dictionary type, multi-select, which must match the parameter order of the
        // AssociativeLabelVo constructor.
        return new AssociativeLabelVo(
                queryEnum.getLabelName(),
                queryEnum.getDataName(),
                queryEnum.getDictTypeName(),
                queryEnum.getMultiOption()
        );
    }
}
