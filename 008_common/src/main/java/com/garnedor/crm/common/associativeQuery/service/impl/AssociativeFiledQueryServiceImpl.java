/*
 * Builds dropdown options for search fields (labels, departments, users, dictionary values, time
 * tags, provinces and trades) and appends them to the caller's associativeQueryVoList. Each method
 * merges pending values and already-selected values into a lookup list. It then gets entries
 * matching the keyword from a backing service, turns each entry into an AssociativeQueryVo (mostly
 * through getAssociativeQueryVo) and records its value in the selected list. That list is
 * returned, so callers must use the return value: a null or empty input is replaced by a new list,
 * while a non-empty one is changed in place.
 */
package com.garnedor.crm.common.associativeQuery.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.associativeQuery.service.AssociativeFiledQueryService;
import com.garnedor.crm.common.dict.IDictService;
import com.garnedor.crm.common.organUser.service.IStruUserService;
import com.garnedor.crm.common.trade.model.Trade;
import com.garnedor.crm.common.trade.service.ITradeService;
import com.garnedor.crm.common.trade.vo.TradeVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AssociativeFiledQueryServiceImpl implements AssociativeFiledQueryService {

    /**
     * Provides the department, user and province lookups; the other injected services back the
     * dictionary, organization-unit, label and trade queries.
     */
    @Resource
    private IStruUserService struUserService;
    @Resource
    private IDictService dictService;
    @Resource
    private ISysStruService struService;
    @Resource
    private ILabelService labelService;
    @Resource
    private ITradeService tradeService;

    /**
     * 获取标签的关联搜索信息
     * @param associativeQueryVoList 关联下拉数据项
     * @param keyword                模糊搜索关键字
     * @param selectedLabels         已回显的标签Id
     * @param labelList              待回显的标签Id
     * @param moduleId               模块Id
     */
    @Override
    public List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedLabels, List<String> labelList, String moduleId) {
        // 模糊搜索的回显
        if (CollectionUtil.isEmpty(selectedLabels)) {
            // Replacing a null or empty list with a fresh one means an empty list from the caller
            // is never filled; the caller sees new ids only through the return value.
            selectedLabels = new ArrayList<>();
        }
        // 待回显的包含模糊搜索的回显
        List<String> labelIds = new ArrayList<>(selectedLabels);
        // Pending ids from labelList go into the lookup list only, never into the returned list.
        // For example, selected ["3"], pending ["5"] and matches 7 and 9 give the lookup list
        // ["3","5"] and the return value ["3","7","9"].
        if(CollectionUtil.isNotEmpty(labelList)) {
            labelIds.addAll(labelList);
        }

        // The module id and keyword scope the label lookup, and labelIds carries both the selected
        // and the pending ids.
        List<LabelVo> labelVoList = labelService.listByModuleIdForSelect(moduleId, keyword, labelIds);

        if (ToolUtil.isNotEmpty(labelVoList)) {
            for (LabelVo labelVo : labelVoList) {
                // Label options are built by hand rather than through getAssociativeQueryVo: the
                // prefix, the data name labelSelect and the multi-select flag are fixed, and the
                // tips put a space after the colon.
                AssociativeQueryVo LabelAssociative = new AssociativeQueryVo();
                LabelAssociative.setLabelName("标签：");
                LabelAssociative.setDataName("labelSelect");
                LabelAssociative.setMultiOption(true);
                LabelAssociative.setTips("标签： " + labelVo.getLabelName());
                LabelAssociative.setOptionName(labelVo.getLabelName());
                LabelAssociative.setOptionValue(String.valueOf(labelVo.getLabelId()));
                associativeQueryVoList.add(LabelAssociative);
                /** 回显 */
                selectedLabels.add(String.valueOf(labelVo.getLabelId()));
            }
        }

        return selectedLabels;
    }

    /**
     * 获取部门的关联搜索信息
     * @param associativeQueryVoList 关联下拉数据项
     * @param keyword                模糊搜索关键字
     * @param selectedDepartments    已回显的部门Id
     * @param departmentList         待回显的部门Id
     * @param associativeLabelVo     页面关联下拉项
     */
    @Override
    public List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedDepartments, List<String> departmentList, AssociativeLabelVo associativeLabelVo) {
        // Looks up the ids of organization units whose alias is 离职人员. listObjs returns the
        // selected id column, and each value is parsed to Long through its string form, so a
        // non-numeric id would throw NumberFormatException.
        List<Long> detpId = struService.listObjs(new LambdaQueryWrapper<SysStru>()
                .select(SysStru::getId)
                .eq(SysStru::getOrganAlias, "离职人员"), each -> Long.parseLong(each.toString()));
        List<String> ownDepartments = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(detpId)) {
            // Only the first matching unit id is added, and only to the lookup list; it never
            // becomes part of the returned selection.
            ownDepartments.add(detpId.get(0).toString());
        }
        if (CollectionUtil.isNotEmpty(departmentList)) {
            ownDepartments.addAll(departmentList);
        }
        if (CollectionUtil.isEmpty(selectedDepartments)) {
            selectedDepartments = new ArrayList<>();
        }
        // The lookup list holds that unit id, then the pending departmentList, then the
        // already-selected ids; the returned list gains only the ids of departments that
        // getDeptList returns.
        ownDepartments.addAll(selectedDepartments);

        List<SysStru> ownDepartmentsList = struUserService.getDeptList(keyword, ownDepartments);
        if (ToolUtil.isNotEmpty(ownDepartmentsList)) {
            for (SysStru sysStru : ownDepartmentsList) {
                AssociativeQueryVo ownDepartmentsAssociative = getAssociativeQueryVo(associativeLabelVo, sysStru.getOrganAlias(), String.valueOf(sysStru.getId()));
                associativeQueryVoList.add(ownDepartmentsAssociative);
                selectedDepartments.add(String.valueOf(sysStru.getId()));
            }
        }

        return selectedDepartments;
    }

    @Override
    public List<String>  getUsersAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedUserIds, List<String> userIdList, AssociativeLabelVo associativeLabelVo) {
        // Uses the same merge as departments, without the extra unit: pending userIdList plus the
        // selected ids go to getUserList, and each returned user's id is appended to the
        // selection.
        List<String> chargePersonIds = new ArrayList<>();

        if(CollectionUtil.isNotEmpty(userIdList)){
            chargePersonIds.addAll(userIdList);
        }

        if (CollectionUtil.isEmpty(selectedUserIds)) {
            selectedUserIds = new ArrayList<>();
        }
        chargePersonIds.addAll(selectedUserIds);

        List<SysUsers> chargePersonList = struUserService.getUserList(keyword, chargePersonIds);

        if (ToolUtil.isNotEmpty(chargePersonList)) {
            for (SysUsers sysUsers : chargePersonList) {
                // The user name becomes the option text, and the id, as a string, becomes the
                // option value.
                AssociativeQueryVo chargePersonIdAssociative = getAssociativeQueryVo(associativeLabelVo, sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                associativeQueryVoList.add(chargePersonIdAssociative);
                selectedUserIds.add(String.valueOf(sysUsers.getId()));
            }
        }

        return selectedUserIds;
    }

    /**
     * 获取创建时间的switch
     * @param associativeQueryVoList 关联下拉数据项
     * @param keyword                模糊搜索关键字
     * @param selectedCreateTimes    已回显的时间
     * @param timeTage               时间标签
     * @param associativeLabelVo     页面关联下拉项
     */
    @Override
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes, String timeTage, AssociativeLabelVo associativeLabelVo) {
        List<String> createTimes = new ArrayList<>();
        // The fixed value "6" is always placed in the lookup list ahead of the selected times, so
        // it reaches every dictionary call.
        createTimes.add("6");
        if (CollectionUtil.isEmpty(selectedCreateTimes)) {
            selectedCreateTimes = new ArrayList<>();
        }
        createTimes.addAll(selectedCreateTimes);

        // Options are built only when timeTage is empty. When a tag is present, the method adds
        // nothing and returns the selection, which is a new empty list if none was given.
        if (StringUtil.isEmpty(timeTage)) {
            // The dictionary type comes from associativeLabelVo, so the descriptor must be
            // non-null and must name the dictionary to search.
            List<DicVo> dicVoList = dictService.getDicValue(associativeLabelVo.getDictTypeName(), keyword, createTimes);
            if (ToolUtil.isNotEmpty(dicVoList)) {
                for (DicVo dicVo : dicVoList) {
                    AssociativeQueryVo createTimeAssociative = getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(), dicVo.getValue());

                    String labelName = associativeLabelVo.getLabelName() + "：";
                    createTimeAssociative.setLabelName(labelName);
                    createTimeAssociative.setDataName(associativeLabelVo.getDataName());
                    createTimeAssociative.setMultiOption(associativeLabelVo.getMultiOption());
                    createTimeAssociative.setTips(labelName + dicVo.getLabel());
                    createTimeAssociative.setOptionName(dicVo.getLabel());
                    createTimeAssociative.setOptionValue(dicVo.getValue());
                    associativeQueryVoList.add(createTimeAssociative);
                    selectedCreateTimes.add(dicVo.getValue());
                }
            }
        }

        return selectedCreateTimes;
    }

    @Override
    public List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo) {
        if (CollectionUtil.isEmpty(selectedValueList)) {
            selectedValueList = new ArrayList<>();
        }

        // Copying the selection before adding dtoValueList keeps pending values out of the
        // returned list; both sets go to getDicValue together with the keyword.
        List<String> excludeValueList = new ArrayList<>(selectedValueList);
        if(CollectionUtil.isNotEmpty(dtoValueList)){
            excludeValueList.addAll(dtoValueList);
        }

        List<DicVo> dicVoList = dictService.getDicValue(associativeLabelVo.getDictTypeName(), keyword, excludeValueList);
        if (ToolUtil.isNotEmpty(dicVoList)) {
            for (DicVo dicVo : dicVoList) {
                AssociativeQueryVo opportunityTypeAssociative = getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(), dicVo.getValue());
                associativeQueryVoList.add(opportunityTypeAssociative);
                selectedValueList.add(dicVo.getValue());
            }
        }

        return selectedValueList;
    }

    /**
     * 获取省份的数据搜索
     * @param associativeQueryVoList 关联下拉数据项
     * @param keyword                模糊搜索关键字
     * @param selectedProvinces      已回显的省份
     * @param provinceIdList         待回显省份
     * @param associativeLabelVo     页面关联下拉项
     */
    @Override
    public List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProvinces, List<Long> provinceIdList, AssociativeLabelVo associativeLabelVo) {
        List<Long> provinces = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(provinceIdList)) {
            provinces.addAll(provinceIdList);
        }
        // Selected provinces arrive as strings and are parsed to Long for the lookup, after the
        // pending provinceIdList entries; a non-numeric entry throws NumberFormatException. Each
        // matched province id is turned back into a string in the returned list.
        if (CollectionUtil.isNotEmpty(selectedProvinces)) {
            List<Long> selectedProvinceList = selectedProvinces.stream().map(Long::parseLong).collect(Collectors.toList());
            provinces.addAll(selectedProvinceList);
        } else {
            selectedProvinces = new ArrayList<>();
        }
        List<ProvinceVo> provinceList = struUserService.getProvinceList(keyword, provinces);

        if (ToolUtil.isNotEmpty(provinceList)) {
            for (ProvinceVo provinceVo : provinceList) {
                AssociativeQueryVo provinceAssociative = getAssociativeQueryVo(associativeLabelVo, provinceVo.getProvinceName(), String.valueOf(provinceVo.getProvinceId()));
                associativeQueryVoList.add(provinceAssociative);
                selectedProvinces.add(String.valueOf(provinceVo.getProvinceId()));
            }
        }

        return selectedProvinces;
    }

    /**
     * Builds one option from a field descriptor: the label gets a full-width colon appended, tips
     * is that label plus the option text, and dataName and multiOption are copied. For example,
     * label Owner and name Sales give labelName "Owner：" and tips "Owner：Sales". A null labelName
     * yields "null：" through string concatenation.
     */
    @Override
    public AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo associativeLabelVo, String name, String value) {
        AssociativeQueryVo associativeQueryVo = new AssociativeQueryVo();
        String labelName = associativeLabelVo.getLabelName() + "：";
        associativeQueryVo.setLabelName(labelName);
        associativeQueryVo.setDataName(associativeLabelVo.getDataName());
        associativeQueryVo.setMultiOption(associativeLabelVo.getMultiOption());
        associativeQueryVo.setTips(labelName + name);
        associativeQueryVo.setOptionName(name);
        associativeQueryVo.setOptionValue(value);

        return associativeQueryVo;
    }

    @Override
    public List<String> getTradeAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo, String tradeType) {
        // Pending dtoValueList values and selected values are gathered only for the filter below,
        // which drops any trade whose id is in this list.
        List<String> trades = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(dtoValueList)){
            trades.addAll(dtoValueList);
        }
        if(CollectionUtil.isNotEmpty(selectedValueList)){
            trades.addAll(selectedValueList);
        }else{
            selectedValueList = new ArrayList<>();
        }
        List<Trade>  tradeList = new ArrayList<>();
        // tradeType "1" lists the top-level trades as they are; any other value, including null,
        // flattens the tree into second-level entries.
        if ("1".equals(tradeType)){
            tradeList = tradeService.parentList();
        }else{
            List<TradeVo> list = tradeService.treeList(null);
            for (TradeVo tradeVo : list) {
                for (Trade trade : tradeVo.getChildren()) {
                    // Each child's name is rewritten as parent/child, so Manufacturing and Auto
                    // give "Manufacturing/Auto", and keyword matching and option text both use the
                    // full path. Only the direct children of each top-level entry are included.
                    trade.setName(tradeVo.getName() + "/" + trade.getName());
                    tradeList.add(trade);
                }
            }
        }
        // 检索过滤
        tradeList.removeIf(trade -> !trade.getName().contains(keyword)||trades.contains(trade.getId()));

        // The in-memory filter just above keeps a trade only if its name contains the keyword and
        // its id is not already in trades. An empty keyword matches every name, and a null keyword
        // makes contains throw NullPointerException.
        if (ToolUtil.isNotEmpty(tradeList)) {
            for (Trade trade : tradeList) {
                AssociativeQueryVo tradeAssociative = getAssociativeQueryVo(associativeLabelVo, trade.getName(), trade.getId());
                associativeQueryVoList.add(tradeAssociative);
                selectedValueList.add(trade.getId());
            }
        }

        return selectedValueList;
    }

}
