/*
 * Builds the type-ahead suggestions for the customer-pool search box from one keyword. It walks a
 * fixed sequence of filter categories, and each category appends its matching options to one
 * shared result list, so the output is grouped in that sequence. Most categories delegate to
 * IAssociativeFiledQueryAPIService with a label built from PoolCustomerAssociativeQueryEnum. Deal
 * state, related product and last-join person are handled by the public helpers below.
 * excludeInfoMap carries, under one key per category, the option values gathered so far: each step
 * reads its list, gets it back extended with the values it added, and stores it under the same
 * key.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerAssociativeQueryDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.queryEnum.PoolCustomerAssociativeQueryEnum;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerAssociativeQueryService;
import com.garnedor.crm.product.api.vo.AssociateProductVo;
import com.garnedor.crm.product.service.IAssociateProductService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * </p>
 *
 */
@Service
public class PoolCustomerAssociativeQueryServiceImpl implements IPoolCustomerAssociativeQueryService {
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;
    @Resource
    private IDictBoService dictBoService;
    @Resource
    private CommonService commonService;
    @Resource
    private IAssociateProductService associateProductService;

    /**
     * excludeInfoMap must be non-null and mutable, because every step calls get and put on it. The
     * keyword is forwarded unchanged to each category lookup.
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        PoolCustomerAssociativeQueryDto poolCustomerAssociativeQueryDto = null;
        // Any other DTO type leaves the variable null. With assertions disabled the assert does
        // not stop it, and the getDto call below then throws NullPointerException.
        if (associativeQueryDto instanceof PoolCustomerAssociativeQueryDto) {
            poolCustomerAssociativeQueryDto = (PoolCustomerAssociativeQueryDto) associativeQueryDto;
        }
        assert poolCustomerAssociativeQueryDto != null;
        PoolCustomerDto dto = poolCustomerAssociativeQueryDto.getDto();
        String lastJoinPerson = null;
        List<String> customerTypeList = null;
        List<String> dealStateList = null;
        List<String> customerOriginList = null;
        List<String> custLevelList = null;
        List<Long> provinceList = null;
        List<String> tradeList = null;
        List<String> parentTradeList = null;
        List<String> joinTypeList = null;
        List<String> customerAttributeList = null;
        String lastJoinTimeFlge = null;
        List<String> createDepartmentList = null;
        List<String> chargePersonIdList = null;
        List<String> createPersonIdList = null;
        List<String> labelList = null;
        List<String> oldOwnDepartments = null;
        // Without a PoolCustomerDto every current-filter variable stays null. Each category then
        // runs with no filter values of its own, and the related-product step adds nothing.
        if (dto!=null){
            lastJoinPerson = dto.getLastJoinUser();
            customerTypeList = dto.getCustomerTypes();
            dealStateList = dto.getDealStates();
            customerOriginList = dto.getCustomerOrigins();
            custLevelList = dto.getCustLevels();
            provinceList = dto.getProvinces();
            tradeList = dto.getTrades();
            parentTradeList = dto.getParentTrades();
            joinTypeList  = dto.getLastJoinTypes();
            customerAttributeList = dto.getCustomerAttributes();
            lastJoinTimeFlge = dto.getLastJoinTimeFlag();
            createDepartmentList = dto.getCreateDepartments();
            chargePersonIdList = dto.getChargePersonIds();
            createPersonIdList = dto.getCreators();
            // Label ids are converted to strings so they match the List<String> type the label
            // lookup takes. A null id list stays null instead of becoming an empty list.
            labelList = dto.getLabelIds() == null ? null : dto.getLabelIds().stream().map(String::valueOf).collect(Collectors.toList());
            oldOwnDepartments = dto.getOldOwnDepartments();

        }
        // The customer label module id scopes the label lookup to customer labels.
        String moduleId = LabelModuleEnum.CUSTOMER.getModuleId();
        // 处理公海的最近划入人
        List<String> selectJoinPerson = excludeInfoMap.get("selectJoinPerson");
        // Every block below follows this read, query and write-back pattern. The write-back
        // matters because a helper may return a different list instance than the one it was given,
        // for example when the stored value was null.
        selectJoinPerson = getPersonByNameAssociativeQuery(associativeQueryVoList, keyword, selectJoinPerson, lastJoinPerson,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_POOL_JOIN_PERSON));
        excludeInfoMap.put("selectJoinPerson", selectJoinPerson);

        //标签枚举
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelList,
                moduleId);
        excludeInfoMap.put("selectedLabels", selectedLabels);
        // 处理客户类型枚举
        List<String> selectedCustomerTypes = excludeInfoMap.get("selectedCustomerTypes");
        selectedCustomerTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerTypes, customerTypeList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_TYPE));
        excludeInfoMap.put("selectedCustomerTypes", selectedCustomerTypes);
        // 处理成交状态枚举
        List<String> selectDealStates = excludeInfoMap.get("selectDealStates");
        selectDealStates = getDealStateAssociativeQuery(associativeQueryVoList, keyword, selectDealStates, dealStateList);
        excludeInfoMap.put("selectDealStates", selectDealStates);
        // 处理客户来源枚举
        List<String> selectedCustomerOrigins = excludeInfoMap.get("selectedCustomerOrigins");
        selectedCustomerOrigins = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerOrigins, customerOriginList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_SOURCE));
        excludeInfoMap.put("selectedCustomerOrigins", selectedCustomerOrigins);
        // 处理客户级别枚举
        List<String> selectedCustLevel = excludeInfoMap.get("selectedCustLevel");
        selectedCustLevel = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustLevel, custLevelList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_LEVEL));
        excludeInfoMap.put("selectedCustLevel", selectedCustLevel);
        // 处理客户省份枚举
        List<String> selectedProvinces = excludeInfoMap.get("selectedProvinces");
        selectedProvinces = associativeFiledQueryAPIService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_PROVINCE));
        excludeInfoMap.put("selectedProvinces", selectedProvinces);
        // 处理客户父行业枚举
        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // Parent and child industry share one API method and are told apart only by the final
        // argument. They also use separate exclusion keys and separate current-filter lists.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradeList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);
        // 处理客户子行业枚举
        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);
        // 处理最近划入类型枚举
        List<String> selectedJoinTypes = excludeInfoMap.get("selectedJoinTypes");
        selectedJoinTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedJoinTypes, joinTypeList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_POOL_JOIN_TYPE));
        excludeInfoMap.put("selectedJoinTypes", selectedJoinTypes);

        // 处理客户性质枚举
        List<String> selectedCustomerAttributes = excludeInfoMap.get("selectedCustomerAttributes");
        selectedCustomerAttributes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedCustomerAttributes, customerAttributeList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_ATTRIBUTE));
        excludeInfoMap.put("selectedCustomerAttributes", selectedCustomerAttributes);

        //最近划入时间
        List<String> selectLastJoinTime = excludeInfoMap.get("selectLastJoinTime");
        // Unlike the other categories, last-join time passes a single flag string from the DTO
        // rather than a list.
        selectLastJoinTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectLastJoinTime,lastJoinTimeFlge,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_POOL_JOIN_TIME));
        excludeInfoMap.put("selectLastJoinTime", selectLastJoinTime);

        //创建部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, createDepartmentList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_CREATE_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);

        //处理客户前负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);

        //处理客户创建人
        List<String> selectedCreatePersonIds = excludeInfoMap.get("selectedCreatePersonIds");
        selectedCreatePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedCreatePersonIds, createPersonIdList,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_CREATE_PERSON));
        excludeInfoMap.put("selectedCreatePersonIds", selectedCreatePersonIds);

        //处理关联产品类型
        List<String> selectedRelationProduct = excludeInfoMap.get("selectedRelationProduct");
        // The whole DTO is passed because the helper checks the DTO's own related-product filter
        // before looking anything up.
        selectedRelationProduct = getRelationProductAssociativeQuery(associativeQueryVoList, keyword, selectedRelationProduct, dto,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_PRODUCT_TYPES));
        excludeInfoMap.put("selectedRelationProduct", selectedRelationProduct);

        // 处理前所属部门
        List<String> selectedOldDepartments = excludeInfoMap.get("selectedOldDepartments");
        selectedOldDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOldDepartments, oldOwnDepartments,
                getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum.CUSTOMER_OLD_OWN_DEPARTMENT));
        excludeInfoMap.put("selectedOldDepartments", selectedOldDepartments);
        // The list contains all categories' suggestions in the order the blocks above ran. It is
        // empty when nothing matched.
        return associativeQueryVoList;
    }

    /**
     * Suggests products only when a DTO is present and its related-product filter is still empty.
     * Each product returned adds one suggestion, with its name as the option and its id as the
     * value. For example, with selectedRelationProduct null and products with ids 5 and 7
     * returned, two suggestions are added and the method returns ["5", "7"].
     */
    public List<String> getRelationProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedRelationProduct,
                                                            PoolCustomerDto dto, AssociativeLabelVo associativeLabelVo) {
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isEmpty(dto.getRelationProduct())) {
            // Ids already in selectedRelationProduct are passed to the product lookup, so a product
            // picked earlier is not suggested again.
            List<AssociateProductVo> productList = associateProductService.getProductList(keyword,
                    selectedRelationProduct == null ? new ArrayList<>() : selectedRelationProduct);
            //是否存在关联产品
            if (ToolUtil.isNotEmpty(productList)) {
                AssociativeQueryVo productAssociative = null;
                for (AssociateProductVo product : productList) {
                    productAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo,  product.getProductName(), String.valueOf(product.getProductId()));
                    associativeQueryVoList.add(productAssociative);
                    // Only the first product can meet this condition, since after one add the list
                    // is no longer empty. A non-null empty input list is replaced rather than
                    // filled, so callers must use the returned list.
                    if(CollectionUtil.isEmpty(selectedRelationProduct)){
                        selectedRelationProduct = new ArrayList<>();
                    }
                    selectedRelationProduct.add(String.valueOf(product.getProductId()));
                }
            }
        }
        // The input list is returned unchanged when the DTO is null, a product filter is already
        // set, or no products match.
        return selectedRelationProduct;
    }

    /**
     * A new AssociativeLabelVo is built on every call, so suggestions for the same category do not
     * share a label object.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(PoolCustomerAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }

    /**
     * Deal state has no constant in PoolCustomerAssociativeQueryEnum, so its label, data key and
     * multi-option flag are set inline. The dictionary query covers the "deal_state" type and
     * receives both the DTO's current deal states and the values already selected.
     */
    public List<String> getDealStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectDealStates, List<String> dealStates) {
        // A fresh list is built so that the DTO's dealStates list is not modified by the merge.
        List<String> states = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(dealStates)) {
            states.addAll(dealStates);
        }
        // A null input is replaced by a new list, so the method never returns null.
        if (CollectionUtil.isEmpty(selectDealStates)) {
            selectDealStates = new ArrayList<>();
        }
        states.addAll(selectDealStates);
        List<DicVo> opportunityTypeDicVoList = dictBoService.getDicValue("deal_state", keyword, states);
        if (ToolUtil.isNotEmpty(opportunityTypeDicVoList)) {
            for (DicVo dicVo : opportunityTypeDicVoList) {
                AssociativeQueryVo customerTypeAssociative = new AssociativeQueryVo();
                customerTypeAssociative.setLabelName("成交状态：");
                customerTypeAssociative.setDataName("dealStateData");
                customerTypeAssociative.setMultiOption(true);
                customerTypeAssociative.setTips("成交状态： " + dicVo.getLabel());
                customerTypeAssociative.setOptionName(dicVo.getLabel());
                customerTypeAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(customerTypeAssociative);
                // Each matched dictionary value is appended to the exclusion list. For example, 1
                // current deal state plus 2 selected values sends 3 values to getDicValue; if 2
                // entries come back, 2 suggestions are added and the returned list holds 4 values.
                selectDealStates.add(dicVo.getValue());
            }
        }
        return selectDealStates;
    }

    /**
     * Runs only while the filter has no person name set; otherwise it just returns the (possibly
     * new) selected list. The keyword "系统" produces a single suggestion with a null value. Any
     * other keyword searches users by name, adding one suggestion per user with the user name as
     * the option and the user id as the value.
     */
    public List<String> getPersonByNameAssociativeQuery( List<AssociativeQueryVo> associativeQueryVoList, String keyword,
                                                          List<String> selectedCreatePersonIds, String personName, AssociativeLabelVo associativeLabelVo) {
        List<String> createPersonIds = new ArrayList<>();
        if (CollectionUtil.isEmpty(selectedCreatePersonIds)) {
            selectedCreatePersonIds = new ArrayList<>();
        }
        // The lookup gets a copy of the ids selected before this call. Ids appended in the loop
        // below therefore do not change the list already handed to getUserExcuteNameList.
        createPersonIds.addAll(selectedCreatePersonIds);
        if (ToolUtil.isEmpty(personName)){
            if ("系统".equals(keyword)){
                AssociativeQueryVo createPersonIdAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo,  keyword, null);
                associativeQueryVoList.add(createPersonIdAssociative);
                // On this branch personName is empty, so that empty value is what gets recorded as
                // selected.
                selectedCreatePersonIds.add(personName);
            }else {
                List<SysUsers> createPersonIdList = commonService.getUserExcuteNameList(keyword, createPersonIds);
                if (CollectionUtil.isNotEmpty(createPersonIdList)) {
                    AssociativeQueryVo createPersonIdAssociative = null;
                    for (SysUsers sysUsers : createPersonIdList) {
                        createPersonIdAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo,  sysUsers.getUserName(),  String.valueOf(sysUsers.getId()));
                        associativeQueryVoList.add(createPersonIdAssociative);
                        selectedCreatePersonIds.add(String.valueOf(sysUsers.getId()));
                    }
                }
            }
        }
        // The returned list is the input list extended in place, or a new list when the input was
        // null or empty.
        return selectedCreatePersonIds;
    }
}
