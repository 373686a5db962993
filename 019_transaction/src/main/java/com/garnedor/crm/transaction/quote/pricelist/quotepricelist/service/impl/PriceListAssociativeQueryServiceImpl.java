/*
 * Builds the suggestion entries for the price list advanced search from a keyword. Ten fields are
 * queried through the shared field-query API: department, principal, team member, creator, three
 * date ranges and three flags. All ten calls receive the same associativeQueryVoList, which is
 * returned at the end. excludeInfo serves as in/out state: each field's current selection is read
 * from it by key, passed to the API, and the returned selection is written back under the same
 * key.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListHighSearchDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.PriceListAssociativeQueryService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.vo.PriceAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 价格清单服务接口层实现类
 * </p>
 *
 */
@Service
public class PriceListAssociativeQueryServiceImpl implements PriceListAssociativeQueryService {
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * excludeInfo must be non-null and mutable, because every field both reads from it and puts
     * into it.
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeDto, Map<String, List<String>> excludeInfo) {
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        PriceListAssociativeQueryDto priceListAssociativeQueryDto = null;
        if (associativeDto instanceof PriceListAssociativeQueryDto) {
            priceListAssociativeQueryDto = (PriceListAssociativeQueryDto) associativeDto;
        }

        // If associativeDto is not a PriceListAssociativeQueryDto, the variable stays null. The
        // assert stops this only when assertions are enabled; otherwise the next line throws
        // NullPointerException.
        assert priceListAssociativeQueryDto != null;
        PriceListHighSearchDto searchDto = priceListAssociativeQueryDto.getDto();

        List<String> ownDepartmentList = null;
        List<String> principalIds = null;
        List<String> teamMemberIds = null;
        List<String> creator = null;

        String validStartDateRangeData = null;
        String validEndDateRangeData = null;
        String createTimeRangeData = null;

        List<String> enableStateData = null;
        List<String> isLockData = null;
        List<String> isStandardData = null;

        // Without a search dto, every filter value stays null. With one, the three flags are
        // wrapped in single-element lists, so a missing flag becomes a list holding one null
        // rather than a null list.
        if (searchDto != null) {
            // 所属部门
            ownDepartmentList = searchDto.getOwnDepartment();
            // 负责人id集合
            principalIds = searchDto.getPrincipal();
            // 团队成员id集合
            teamMemberIds = searchDto.getTeamMember();
            // 创建人id集合
            creator = searchDto.getCreator();

            // 有效开始日期
            validStartDateRangeData = searchDto.getValidStartDateRangeData();
            // 有效结束日期
            validEndDateRangeData = searchDto.getValidEndDateRangeData();
            // 创建时间
            createTimeRangeData = searchDto.getCreateTimeRangeData();

            // 是否启用
            enableStateData = Collections.singletonList(searchDto.getEnableState());
            // 是否锁定
            isLockData = Collections.singletonList(searchDto.getIsLock());
            // 是否标准价格清单
            isStandardData = Collections.singletonList(searchDto.getIsStandard());
        }

        // 所属部门
        List<String> selectedOwnDepartments = excludeInfo.get("selectedOwnDepartments");
        // The department, user, date and dictionary fields each go through their own API method,
        // but all take the same argument order: the shared list, the keyword, the current
        // selection, the filter value, and the field's label vo.
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments,
                ownDepartmentList, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.QUOTE_OWN_DEPARTMENT));
        // The write-back replaces whatever was stored, including an absent entry, so later readers
        // of excludeInfo see the selection the API returned.
        excludeInfo.put("selectedOwnDepartments", selectedOwnDepartments);

        // 负责人
        List<String> selectedChargePersonIds = excludeInfo.get("selectedChargePersonIds");
        // The same users call serves principal, team member and creator. Only the label enum tells
        // those three apart.
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds,
                principalIds, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.QUOTE_PRINCIPAL));
        excludeInfo.put("selectedChargePersonIds", selectedChargePersonIds);

        // 团队成员
        List<String> selectedTeamMemberIds = excludeInfo.get("selectedTeamMemberIds");
        selectedTeamMemberIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedTeamMemberIds,
                teamMemberIds, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_TEAM_MEMBER));
        excludeInfo.put("selectedTeamMemberIds", selectedTeamMemberIds);

        // 创建人
        List<String> selectedCreator = excludeInfo.get("selectedCreator");
        selectedCreator = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedCreator,
                creator, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.QUOTE_CREATOR));
        excludeInfo.put("selectedCreator", selectedCreator);

        // 有效开始日期
        List<String> selectedValidStartDate = excludeInfo.get("selectedValidStartDate");
        // Date fields pass a single range string rather than a list of ids.
        selectedValidStartDate = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedValidStartDate,
                validStartDateRangeData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_VALID_STATE_DATE));
        excludeInfo.put("selectedValidStartDate", selectedValidStartDate);

        // 有效结束日期
        List<String> selectedValidEndDate = excludeInfo.get("selectedValidEndDate");
        selectedValidEndDate = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedValidEndDate,
                validEndDateRangeData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_VALID_END_DATE));
        excludeInfo.put("selectedValidEndDate", selectedValidEndDate);

        // 创建时间
        List<String> selectedCreateTimes = excludeInfo.get("selectedCreateTimes");
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedCreateTimes,
                createTimeRangeData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.QUOTE_CREATE_TIME));
        excludeInfo.put("selectedCreateTimes", selectedCreateTimes);

        // 是否启用
        List<String> selectedEnableState = excludeInfo.get("selectedEnableState");
        // Dictionary fields pass the one-element flag lists built above.
        selectedEnableState = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedEnableState,
                enableStateData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_IS_ENABLE));
        excludeInfo.put("selectedEnableState", selectedEnableState);

        // 是否锁定
        List<String> selectedIsLock = excludeInfo.get("selectedIsLock");
        selectedIsLock = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedIsLock,
                isLockData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_IS_LOCK));
        excludeInfo.put("selectedIsLock", selectedIsLock);

        // 是否标准价格清单
        List<String> selectedIsStandard = excludeInfo.get("selectedIsStandard");
        selectedIsStandard = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedIsStandard,
                isStandardData, getAssociateLabelVoByEnum(PriceAssociativeQueryEnum.PRICE_LIST_IS_STANDARD));
        excludeInfo.put("selectedIsStandard", selectedIsStandard);

        return associativeQueryVoList;
    }

    /**
     * 根据传入的枚举生成对应查询下拉框回显label的vo
     *
     * @param queryEnum 系统枚举
     * @return AssociateLabelVo
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(PriceAssociativeQueryEnum queryEnum) {
        // The label vo takes the enum's label name, data name, dictionary type name and
        // multi-option setting in that constructor order.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
