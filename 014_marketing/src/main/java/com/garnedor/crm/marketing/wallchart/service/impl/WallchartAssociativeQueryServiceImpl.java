/*
 * Builds the smart-search suggestions for wallcharts by running one lookup per filter field
 * through shared associative-query services. getAssociativeQueryVo reads the filters already
 * applied from a WallchartDto nested in the query DTO. For each field it passes the keyword, the
 * earlier selection from excludeInfoMap and the current filter values to a lookup that adds its
 * suggestions to one shared list. Each lookup returns a selection, which is stored back in
 * excludeInfoMap under the same key, so the map serves as both input and output.
 */
package com.garnedor.crm.marketing.wallchart.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.marketing.wallchart.dto.WallchartAssociativeQueryDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.service.IWallchartAssociativeQueryService;
import com.garnedor.crm.marketing.wallchart.vo.WallchartAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 挂图作战关联查询服务实现类
 * </p>
 */
@Service
public class WallchartAssociativeQueryServiceImpl implements IWallchartAssociativeQueryService {

    /**
     * Handles the label, department, user, trade, dictionary and province lookups.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * Used only for the product lookup.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * 获取关联查询列表
     *
     * @param keyword 关键字
     * @param associativeQueryDto 挂图作战筛选条件
     * @param excludeInfoMap 已选条件
     * @return 联想查询结果
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // A single list is passed to every lookup and returned unchanged by this method, so all
        // the suggestions come from the lookup calls.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        WallchartDto wallchartDto = null;
        // Only the wallchart subtype carries a WallchartDto; for any other DTO, or for null,
        // instanceof is false and all eight filter lists stay null.
        if (associativeQueryDto instanceof WallchartAssociativeQueryDto) {
            wallchartDto = ((WallchartAssociativeQueryDto) associativeQueryDto).getDto();
        }
        List<String> labelList = null;
        List<String> ownDepartmentList = null;
        List<String> chargePersonIdList = null;
        List<String> tradeList = null;
        List<String> parentTradeList = null;
        List<String> productIds = null;
        List<String> wallchartStatusList = null;
        List<Long> provinceList = null;
        if (wallchartDto != null) {
            labelList = wallchartDto.getLabelIds();
            ownDepartmentList = wallchartDto.getOwnDepartments();
            chargePersonIdList = wallchartDto.getChargePersonIds();
            tradeList = wallchartDto.getIndustryCodes();
            parentTradeList = wallchartDto.getParentIndustryCodes();
            productIds = wallchartDto.getProductIds();
            wallchartStatusList = wallchartDto.getWallchartStatus();
            // Province codes are Long ids, unlike the String lists above.
            provinceList = wallchartDto.getProvinceCodes();
        }

        //标签
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        // get and put run directly on excludeInfoMap, so the caller must pass a non-null map that
        // can be changed.
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelList, LabelModuleEnum.WALLCHART.getModuleId());
        // Writing the returned selection back under the same key lets the caller read what this
        // lookup ended with.
        excludeInfoMap.put("selectedLabels", selectedLabels);
        //所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.CUSTOMER_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);
        //负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.CUSTOMER_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);
        //父行业
        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // Parent and child trades use the same lookup and are told apart by the level argument,
        // "1" here and "2" below, each with its own current list and map key.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradeList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.CUSTOMER_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);
        //子行业
        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.CUSTOMER_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);
        //关联产品
        List<String> selectedProducts = excludeInfoMap.get("selectedProducts");
        // Products go through commonAssociateQueryService instead of the field query API that the
        // other fields use.
        selectedProducts = commonAssociateQueryService.getProductAssociativeQuery(associativeQueryVoList, keyword, selectedProducts, productIds, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.CUSTOMER_PRODUCT_TYPES));
        excludeInfoMap.put("selectedProducts", selectedProducts);
        //挂图状态
        List<String> selectedWallchartStatus = excludeInfoMap.get("selectedWallchartStatus");
        selectedWallchartStatus = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedWallchartStatus, wallchartStatusList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.WALLCHART_STATUS));
        excludeInfoMap.put("selectedWallchartStatus", selectedWallchartStatus);
        //所在省份
        List<String> selectedProvinces = excludeInfoMap.get("selectedProvinces");
        selectedProvinces = associativeFiledQueryAPIService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceList, getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum.WALLCHART_PROVICE));
        excludeInfoMap.put("selectedProvinces", selectedProvinces);
        return associativeQueryVoList;
    }

    /**
     * 根据枚举获取关联查询标签
     *
     * @param queryEnum 关联查询枚举
     * @return 关联查询标签
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(WallchartAssociativeQueryEnum queryEnum) {
        // Builds a fresh descriptor on each call from the constant's label name, data name,
        // dictionary type name and multi-option flag.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
