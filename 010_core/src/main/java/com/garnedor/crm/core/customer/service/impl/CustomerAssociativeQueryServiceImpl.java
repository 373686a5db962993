/*
 * Builds the customer module's keyword suggestion list for its filter panel. getAssociativeQueryVo
 * unpacks the customer filter conditions and then handles each filter field in a fixed order. For
 * each field it reads a value list from excludeInfoMap under a fixed key and hands that list, the
 * keyword, the current filter value and a label object to a query service, together with the
 * shared result list. It then writes the returned list back under the same key. The map is changed
 * in place, so the caller sees every field's updated list after the call. Deal state and related
 * products are handled by the two public helpers at the end, which append entries to the result
 * list and add the ids they suggest to the returned list.
 */
package com.garnedor.crm.core.customer.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.customer.dto.CustomerAssociativeQueryDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.service.ICustomerAssociativeQueryService;
import com.garnedor.crm.core.customer.vo.CustomerAssociativeQueryEnum;
import com.garnedor.crm.core.opportunity.service.IOpportunityAssociativeQueryService;
import com.garnedor.crm.product.api.vo.AssociateProductVo;
import com.garnedor.crm.product.service.IAssociateProductService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 联想筛选字段查询接口服务实现类
 * </p>
 */
@Service
public class CustomerAssociativeQueryServiceImpl implements ICustomerAssociativeQueryService {
    /**
     * Shared field service used for labels, dictionaries, industries, provinces, time tags,
     * departments and users, and for building single product entries.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * Supplies the candidate products for the related-product suggestions.
     */
    @Resource
    private IAssociateProductService associateProductService;

    /**
     * Handles the overdue-follow, opportunity stage process and customer stage id fields.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * Dictionary lookup used only by getDealStateAssociativeQuery, for the "deal_state" type.
     */
    @Resource
    private IDictBoService dictBoService;

    @Resource
    private CommonService commonService;


    /**
     * Used only for the recycle-time field.
     */
    @Resource
    private IOpportunityAssociativeQueryService opportunityAssociativeQueryService;

    /**
     * 联想查询接口
     * @param keyword 联想关键字
     * @param excludeInfoMap 已存数据
     * @param associativeQueryDto 联想查询Dto
     * @return 联想查询结果
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // Every field's query receives this one list, and it is the return value, so suggestions
        // come out in the order of the calls below.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        // Stays null unless the incoming DTO is a CustomerAssociativeQueryDto.
        CustomerAssociativeQueryDto customerAssociativeQueryDto = null;
        if(associativeQueryDto instanceof CustomerAssociativeQueryDto) {
            customerAssociativeQueryDto =  (CustomerAssociativeQueryDto) associativeQueryDto;
        }
        // Java checks assertions only when they are enabled on the JVM; either way, the getDto
        // call below needs a non-null customer DTO.
        assert customerAssociativeQueryDto != null;
        // The result may be null. In that case every filter variable below keeps its null value,
        // and each field is queried with no current condition.
        CustomerDto customerDto = customerAssociativeQueryDto.getDto();
        // 标签Ids
        List<String> labelList = null;
        // 超期未跟进
        String overdue = null;
        // 客户类型
        List<String> customerTypeList = null;
        // 客户级别
        List<String> custLevelList = null;
        // 客户来源
        List<String> customerOriginList = null;
        // 客户属性
        List<String> customerAttributeList = null;
        // 所属行业
        List<String> tradeList = null;
        // 所属上级行业
        List<String> parentTradeList = null;
        // 所在区域省级编码
        List<Long> provinceList = null;
        // 成交状态
        List<String> dealStates = null;
        // 创建时间标志
        String createTimeTage = null;
        // 最近跟进时间标志
        String trackTimeFlag = null;
        // 所属部门
        List<String> ownDepartmentList = null;
        // 负责人标识
        List<String> chargePersonIdList = null;
        // 团队成员
        List<String> teamMemberIdList = null;
        // 客户阶段
        List<String> customerStageList = null;
        // 企业规模
        List<String> corporateScaleList = null;
        // 企业影响力
        List<String> corporateImpactList = null;
        // 上市状态
        List<String> listingStatusList = null;
        // 客户关系
        List<String> customerRelationList = null;
        // 客户风险
        List<String> customerRiskList = null;
        // 风险点
        List<String> customerRiskPointList = null;
        // 商机阶段流程id
        List<String> stageProcessIds = null;
        // 客户阶段标识
        List<String> customerStageIds = null;
        // 回收时间
        String recycleTimeFlag = null;
        // 认领时间
        String claimTimeFlag = null;
        // 分配时间
        String allocateTimeFlag = null;
        // Copies each condition out of the DTO so the field calls below never dereference a null
        // DTO.
        if (customerDto != null) {
            // 标签Ids
            labelList = customerDto.getLabelIds();
            // 超期未跟进
            overdue = customerDto.getOverdueFollow();
            // 客户类型
            customerTypeList = customerDto.getCustomerTypes();
            // 客户级别
            custLevelList = customerDto.getCustLevels();
            // 客户来源
            customerOriginList = customerDto.getCustomerOrigins();
            // 客户属性
            customerAttributeList = customerDto.getCustomerAttributes();
            // 所属行业
            tradeList = customerDto.getTrades();
            // 所属上级行业
            parentTradeList = customerDto.getParentTrades();
            // 所在区域省级编码
            provinceList = customerDto.getProvinces();
            // 成交状态
            dealStates = customerDto.getDealStates();
            // 创建时间标志
            createTimeTage = customerDto.getCreateTimeFlag();
            // 最近跟进时间标志
            trackTimeFlag = customerDto.getTrackTimeFlag();
            // 所属部门
            ownDepartmentList = customerDto.getOwnDepartments();
            // 负责人标识
            chargePersonIdList = customerDto.getChargePersonIds();
            // 团队成员
            teamMemberIdList = customerDto.getTeamMemberIds();
            // 客户阶段
            customerStageList = customerDto.getCustStageList();
            // 企业规模
            corporateScaleList = customerDto.getCorpScaleList();
            // 企业影响力
            corporateImpactList = customerDto.getCorpImpactList();
            // 上市状态
            listingStatusList = customerDto.getListingStatusList();
            // 客户关系
            customerRelationList = customerDto.getCustRelationList();
            // 客户风险
            customerRiskList = customerDto.getCustRiskList();
            // 风险点
            customerRiskPointList = customerDto.getRiskPointList();
            // 商机阶段流程id
            stageProcessIds = customerDto.getStageProcessIds();
            // 客户阶段标识
            customerStageIds = customerDto.getCustomerStageIds();
            // 回收时间
            recycleTimeFlag = customerDto.getRecycleTimeFlag();
            // 认领时间
            claimTimeFlag = customerDto.getClaimTimeFlag();
            // 分配时间
            allocateTimeFlag = customerDto.getAllocateTimeFlag();
        }

        // 标签
        String moduleId = LabelModuleEnum.CUSTOMER.getModuleId();
        // The key string ties this method to the caller, and the same key must be used for get and
        // put. A missing key yields null, which is passed on as is. The map itself must be
        // non-null and must accept put.
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        // moduleId limits the label query to the customer module's labels.
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelList, moduleId);
        excludeInfoMap.put("selectedLabels", selectedLabels);

        // 超期未跟进
        List<String> selectedOverdues = excludeInfoMap.get("selectedOverdues");
        // Overdue-follow is a single string flag rather than a list, and this call takes no label
        // object.
        selectedOverdues = commonAssociateQueryService.getOverdueAssociativeQuery(associativeQueryVoList, keyword, selectedOverdues, overdue);
        excludeInfoMap.put("selectedOverdues", selectedOverdues);

        // 客户类型
        List<String> selectedCustomerTypes = excludeInfoMap.get("selectedCustomerTypes");
        // Each dictionary-backed field builds its label object from an enum constant, which also
        // carries the dictionary type name passed to the shared service.
        selectedCustomerTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerTypes, customerTypeList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_TYPE));
        excludeInfoMap.put("selectedCustomerTypes", selectedCustomerTypes);

        // 客户级别
        List<String>  selectedCustLevel = excludeInfoMap.get("selectedCustLevel");
        selectedCustLevel = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustLevel, custLevelList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_LEVEL));
        excludeInfoMap.put("selectedCustLevel", selectedCustLevel);

        // 客户来源
        List<String> selectedCustomerOrigins = excludeInfoMap.get("selectedCustomerOrigins");
        selectedCustomerOrigins = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerOrigins, customerOriginList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_SOURCE));
        excludeInfoMap.put("selectedCustomerOrigins", selectedCustomerOrigins);

        // 客户属性
        List<String> selectedCustomerAttributes = excludeInfoMap.get("selectedCustomerAttributes");
        selectedCustomerAttributes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerAttributes, customerAttributeList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_ATTRIBUTE));
        excludeInfoMap.put("selectedCustomerAttributes", selectedCustomerAttributes);



        // 所属上级行业
        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // Apart from the enum constant, the two industry calls differ only in the last argument.
        // "1" goes with the parent-industry list and "2" with the child-industry list.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradeList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);

        // 所属行业
        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);

        // 所在区域
        List<String> selectedProvinces = excludeInfoMap.get("selectedProvinces");
        // Provinces are the only condition held as List<Long>, while the stored value list stays
        // List<String>.
        selectedProvinces = associativeFiledQueryAPIService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_PROVINCE));
        excludeInfoMap.put("selectedProvinces", selectedProvinces);



        // 成交状态
        List<String> selectDealStates = excludeInfoMap.get("selectDealStates");
        // Handled by the local helper below rather than the shared dictionary query.
        selectDealStates = getDealStateAssociativeQuery(associativeQueryVoList, keyword, selectDealStates, dealStates);
        excludeInfoMap.put("selectDealStates", selectDealStates);

        // 创建时间
        List<String> selectedCreateTimes = excludeInfoMap.get("selectedCreateTimes");
        // Each time-tag field passes a single flag string as its current condition.
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,keyword, selectedCreateTimes, createTimeTage, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes",selectedCreateTimes);

        // 最近跟进时间
        List<String>  selectedTrackTimes = excludeInfoMap.get("selectedTrackTimes");
        selectedTrackTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,keyword, selectedTrackTimes, trackTimeFlag, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_TRACK_TIME));
        excludeInfoMap.put("selectedTrackTimes",selectedTrackTimes);

        // 所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        // 负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        // Charge person and team member use the same user query and differ only in their lists and
        // enum constants.
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        // 团队成员
        List<String> selectedTeamMemberIds = excludeInfoMap.get("selectedTeamMemberIds");
        selectedTeamMemberIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedTeamMemberIds, teamMemberIdList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_TEAM_MEMBER));
        excludeInfoMap.put("selectedTeamMemberIds", selectedTeamMemberIds);

        // 商机阶段流程
        List<String> selectedOpptyStageProcesses = excludeInfoMap.get("selectedOpptyStageProcesses");
        // stageProcessIds is the current opportunity stage process condition, and it is passed
        // again to the next call.
        selectedOpptyStageProcesses = commonAssociateQueryService.getOpptyStageProcessAssociativeQuery(associativeQueryVoList, keyword, selectedOpptyStageProcesses, stageProcessIds, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_OPPORTUNITY_STAGE_PROCESS));
        excludeInfoMap.put("selectedOpptyStageProcesses", selectedOpptyStageProcesses);

        // 商机阶段
        List<String> selectedStageId = excludeInfoMap.get("selectedStageId");
        // The stage id query receives both the selected customer stage ids and the stage process
        // ids.
        selectedStageId = commonAssociateQueryService.getCustomerStageIdAssociativeQuery(associativeQueryVoList, keyword, selectedStageId, customerStageIds, stageProcessIds, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_OPPORTUNITY_STAGE));
        excludeInfoMap.put("selectedStageId", selectedStageId);

        // 关联产品类型
        List<String> selectedRelationProduct = excludeInfoMap.get("selectedRelationProduct");
        // Passes the whole DTO because the helper checks the DTO's related-product condition
        // itself, and that condition is not among the values extracted above.
        selectedRelationProduct = getRelationProductAssociativeQuery(associativeQueryVoList, keyword, selectedRelationProduct, customerDto, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_PRODUCT_TYPES));
        excludeInfoMap.put("selectedRelationProduct", selectedRelationProduct);

        // 客户阶段
        List<String> selectedCustomerStages = excludeInfoMap.get("selectedCustomerStages");
        selectedCustomerStages = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerStages, customerStageList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_STAGE));
        excludeInfoMap.put("selectedCustomerStages", selectedCustomerStages);

        // 企业规模
        List<String>  selectedCorporateScales = excludeInfoMap.get("selectedCorporateScales");
        selectedCorporateScales = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCorporateScales, corporateScaleList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CORPORATE_SCALE));
        excludeInfoMap.put("selectedCorporateScales", selectedCorporateScales);

        // 企业影响力
        List<String> selectedCorporateImpacts = excludeInfoMap.get("selectedCorporateImpacts");
        selectedCorporateImpacts = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCorporateImpacts, corporateImpactList,  getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CORPORATE_IMPACT));
        excludeInfoMap.put("selectedCorporateImpacts", selectedCorporateImpacts);

        // 上市状态
        List<String>  selectedListingStatusList = excludeInfoMap.get("selectedListingStatusList");
        selectedListingStatusList = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedListingStatusList, listingStatusList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_LISTING_STATUS));
        excludeInfoMap.put("selectedListingStatusList", selectedListingStatusList);

        // 客户关系
        List<String>  selectedCustomerRelations = excludeInfoMap.get("selectedCustomerRelations");
        selectedCustomerRelations = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerRelations, customerRelationList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_RELATION));
        excludeInfoMap.put("selectedCustomerRelations", selectedCustomerRelations);

        // 客户风险
        List<String>  selectedCustomerRiskLisk = excludeInfoMap.get("selectedCustomerRiskLisk");
        // The key is used exactly as written. Changing it would split the stored list from what
        // the caller reads.
        selectedCustomerRiskLisk = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerRiskLisk, customerRiskList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_RISK));
        excludeInfoMap.put("selectedCustomerRiskLisk", selectedCustomerRiskLisk);

        // 风险点
        List<String>  selectedCustomerRiskPointLisk = excludeInfoMap.get("selectedCustomerRiskPointLisk");
        // Risk points follow the same dictionary pattern as the other dictionary fields, using
        // their own enum constant.
        selectedCustomerRiskPointLisk = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerRiskPointLisk, customerRiskPointList, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_RISK_POINT));
        excludeInfoMap.put("selectedCustomerRiskPointLisk", selectedCustomerRiskPointLisk);

        // 回收时间
        List<String> recycleTimes = excludeInfoMap.get("recycleTimes");
        // Recycle time goes through the opportunity service, while claim and allocate time below
        // use the shared time-tag query.
        recycleTimes = opportunityAssociativeQueryService.getRecycleTimeTageAssociativeQuery(associativeQueryVoList,keyword, recycleTimes, recycleTimeFlag, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_RECYCLE_TIME));
        excludeInfoMap.put("recycleTimes",recycleTimes);

        // 认领时间
        List<String> claimTimes = excludeInfoMap.get("claimTimes");
        claimTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,keyword, claimTimes, claimTimeFlag, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_CLAIM_TIME));
        excludeInfoMap.put("claimTimes",claimTimes);

        // 分配时间
        List<String> allocateTimes = excludeInfoMap.get("allocateTimes");
        allocateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,keyword, allocateTimes, allocateTimeFlag, getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum.CUSTOMER_ALLOCATE_TIME));
        excludeInfoMap.put("allocateTimes",allocateTimes);
        // Only the suggestion list is returned. The per-field lists reach the caller through the
        // puts into excludeInfoMap.
        return associativeQueryVoList;
    }

    /**
     * 根据枚举值生成联想字段
     * @param queryEnum 枚举值
     * @return 联想字段
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CustomerAssociativeQueryEnum queryEnum) {
        // Copies the enum's label name, data name, dictionary type name and multi-option flag into
        // a new label object, in the constructor's argument order.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(),
                queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }

    /**
     * 关联产品类型联想查询
     *
     * @param associativeQueryVoList    联想查询结果
     * @param keyword                   关键字
     * @param selectedRelationProduct   已有的查询结果
     * @param dto                       客户查询条件
     * @param associativeLabelVo        通过联想字段获得联想vo
     * @return 联想字段id
     */
    public List<String> getRelationProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList,
                                                           String keyword, List<String> selectedRelationProduct, CustomerDto dto, AssociativeLabelVo associativeLabelVo) {

        // Suggests products only when a DTO exists and its related-product condition is empty.
        // Otherwise the incoming list is returned untouched, which may be null.
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isEmpty(dto.getRelationProduct())){
            // 获取产品列表
            if (selectedRelationProduct == null) {
                // Ensures the product service receives a list rather than null.
                selectedRelationProduct = new ArrayList<>();
            }
            // The lookup receives the keyword and the ids already held in the list.
            List<AssociateProductVo> productList = associateProductService.getProductList(keyword, selectedRelationProduct);
            if (ToolUtil.isNotEmpty(productList)) {
                for (AssociateProductVo product : productList) {
                    // Each product becomes one entry. Its name is the option text and its id, as a
                    // string, is the option value.
                    AssociativeQueryVo productAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(
                            associativeLabelVo,product.getProductName(),String.valueOf(product.getProductId()));
                    associativeQueryVoList.add(productAssociative);
                    // The list is non-null here, so this runs when it is empty. The first product
                    // then goes into a fresh list, and the caller's original empty list object is
                    // left unchanged. Later products find a non-empty list and append to it.
                    if(CollectionUtil.isEmpty(selectedRelationProduct)){
                        selectedRelationProduct = new ArrayList<>();
                    }
                    // The id is stored in the same string form used for the option value, so a
                    // numeric id 42 becomes "42" in both places.
                    selectedRelationProduct.add(String.valueOf(product.getProductId()));
                }
            }
        }
        // Returns the list that may have been replaced above, so callers must use the return value
        // rather than their own reference.
        return selectedRelationProduct;
    }

    /**
     * 成交状态联想查询
     *
     * @param associativeQueryVoList  联想查询结果
     * @param keyword                 关键字
     * @param selectDealStates        已有的查询结果
     * @param dealStates              联想字段列表
     * @return 联想字段id
     */
    public List<String> getDealStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectDealStates, List<String> dealStates) {
        // states joins the current deal-state condition with the stored values into one list for
        // the dictionary lookup. For example, a condition of ["a"] and stored values of ["b"] give
        // ["a", "b"].
        List<String> states = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(dealStates)) {
            states.addAll(dealStates);
        }
        // Null or empty becomes a fresh list, so the add calls below have a list to write to.
        if(CollectionUtil.isEmpty(selectDealStates)){
            selectDealStates = new ArrayList<>();
        }
        // states is a separate list, so values appended to selectDealStates later in the loop do
        // not change what was sent to the lookup.
        states.addAll(selectDealStates);
        // Asks the dictionary service for "deal_state" entries using the keyword and the combined
        // values.
        List<DicVo> opportunityTypeDicVoList = dictBoService.getDicValue("deal_state", keyword, states);
        if (ToolUtil.isNotEmpty(opportunityTypeDicVoList)) {
            for (DicVo dicVo : opportunityTypeDicVoList) {
                // Unlike the other fields, this entry's label text and data name are written
                // directly here instead of coming from an enum constant.
                AssociativeQueryVo customerTypeAssociative = new AssociativeQueryVo();
                customerTypeAssociative.setLabelName("成交状态：");
                customerTypeAssociative.setDataName("dealStates");
                // Marks the field as multi-select, matching the list-valued dealStates condition.
                customerTypeAssociative.setMultiOption(true);
                // The tip prefixes the label text, so a dictionary label L shows as "成交状态： L".
                customerTypeAssociative.setTips("成交状态： " + dicVo.getLabel());
                customerTypeAssociative.setOptionName(dicVo.getLabel());
                customerTypeAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(customerTypeAssociative);
                // Only the values returned by the lookup are appended. The returned list therefore
                // holds the earlier stored values plus the new suggestions, but not the current
                // dealStates condition.
                selectDealStates.add(dicVo.getValue());
            }
        }
        // Always non-null, because an empty or null input was replaced above.
        return selectDealStates;
    }


}
