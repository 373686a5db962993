/*
 * Builds suggestion entries for a work-order search box from four sources: dictionary values,
 * departments, users and a time dictionary. Each public method merges the caller's
 * already-selected values with extra ids into one list and passes it with the keyword to
 * CommonService. Every returned record becomes an AssociativeQueryVo through
 * getAssociativeQueryVo, is appended to the caller's result list, and has its value recorded as
 * selected. Callers should keep the returned list, since a null or empty selection is replaced by
 * a fresh list rather than filled in place. Label, data name and multi-option flag come from the
 * passed enum.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderAssociativeQueryEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.WorkOrderAssociativeFiledQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 服务工单联想查询字段实现类
 */
@Service
public class WorkOrderAssociativeFiledQueryServiceImpl implements WorkOrderAssociativeFiledQueryService {

    /**
     * Source of the dictionary, department and user lookups that feed every public method.
     */
    @Resource
    private CommonService commonService;

    /**
     * Used only by the department lookup, to find the structure id of the resigned-staff node.
     */
    @Resource
    private ISysStruService struService;


    /**
     * 字典表数据联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedValueList 查询结果被选中值集合
     * @param dtoValueList  dto查询结果被选中值集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    @Override
    public List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, WorkOrderAssociativeQueryEnum associativeQueryEnum) {
        //如果查询结果被选中值集合为空，生成一个字符集合
        if (CollectionUtil.isEmpty(selectedValueList)) {
            // A new list is created when the argument is null or empty, so a caller holding an
            // empty list sees no change and must use the returned list.
            selectedValueList = new ArrayList<>();
        }
        // Copied so that the dto values added next go only into the lookup argument and never into
        // the returned selection list.
        List<String> excludeValueList = new ArrayList<>(selectedValueList);

        //如果dto查询结果被选中值集合不为空，添加到排除结果集合中,避免dto查询结果和联想查询结果重复
        if (CollectionUtil.isNotEmpty(dtoValueList)) {
            // Example: selection ["A"] and dto values ["B"] give ["A","B"] for the lookup, while
            // the selection stays ["A"] until matches are appended.
            excludeValueList.addAll(dtoValueList);
        }

        // The dictionary type name comes from the enum, so one method serves every
        // dictionary-backed field.
        List<DicVo> dicVoList = commonService.getDicValue(associativeQueryEnum.getDictTypeName(), keyword, excludeValueList);
        if (ToolUtil.isNotEmpty(dicVoList)) {
            // Each match becomes one suggestion, with the dictionary label as the option name and
            // the dictionary value as the option value.
            for (DicVo dicVo : dicVoList) {
                AssociativeQueryVo opportunityTypeAssociative = getAssociativeQueryVo(associativeQueryEnum, dicVo.getLabel(),dicVo.getValue());
                // The caller's result list is changed in place, so it must not be null.
                associativeQueryVoList.add(opportunityTypeAssociative);
                //将查询结果的value放入查询结果被选中值集合中
                selectedValueList.add(dicVo.getValue());
            }
        }
        // Holds the earlier selection followed by each matched dictionary value, in lookup order.
        return selectedValueList;
    }

    /**
     * 部门表数据联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreateDepartments 查询结果被选中值集合
     * @param depIds    部门id集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    @Override
    public List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateDepartments, List<String> depIds, WorkOrderAssociativeQueryEnum associativeQueryEnum) {
        //获取离职人员的结构id
        List<Long> detpId = struService.listObjs((Wrapper<SysStru>) new LambdaQueryWrapper<SysStru>()
                .select(new SFunction[]{(SFunction<SysStru, ?> & Serializable) SysStru::getId})
                .eq((SFunction<SysStru, ?> & Serializable) SysStru::getOrganAlias, "离职人员"),
                s -> Long.parseLong(s.toString()));
        // Filled with the resigned-staff id, then the dto department ids, then the current
        // selection, and passed with the keyword to getDeptList.
        List<String> createDepartments = new ArrayList<>();
        //将离职人员的结构id放入部门id集合中
        if (ToolUtil.isNotEmpty(detpId)) {
            // Only the first matching structure id is used when several share the alias, and none
            // is added when no structure matches.
            createDepartments.add(String.valueOf(detpId.get(0)));
        }
        //将查询dto部门id集合放入部门id集合中
        if (ToolUtil.isNotEmpty(depIds)) {
            createDepartments.addAll(depIds);
        }

        if (CollectionUtil.isEmpty(selectedCreateDepartments)) {
            selectedCreateDepartments = new ArrayList<>();
        }
        // Example: resigned id 7, depIds ["12"] and selection ["30"] give ["7","12","30"].
        createDepartments.addAll(selectedCreateDepartments);
        List<SysStru> createDepartmentList = commonService.getDeptList(keyword, createDepartments);
        // An empty or null department result adds no suggestions and leaves the selection as it
        // was.
        if (ToolUtil.isNotEmpty(createDepartmentList)) {
            for (SysStru sysStru : createDepartmentList) {
                // The department's organ alias is shown as the option name, and its numeric id,
                // turned into text, becomes the option value.
                AssociativeQueryVo createDepartmentAssociative = getAssociativeQueryVo(associativeQueryEnum, sysStru.getOrganAlias(),String.valueOf(sysStru.getId()));
                associativeQueryVoList.add(createDepartmentAssociative);
                //将查询结果的value放入查询结果被选中值集合中
                selectedCreateDepartments.add( String.valueOf(sysStru.getId()));
            }
        }
        return selectedCreateDepartments;
    }

    /**
     * 创建人联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreatePersonIds 查询结果被选中值集合
     * @param personList    人员id集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    @Override
    public List<String> getPersonIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreatePersonIds, List<String> personList, WorkOrderAssociativeQueryEnum associativeQueryEnum) {
        // Unlike the dictionary method, this list starts empty and receives personList first, then
        // the selection.
        List<String> createPersonIds = new ArrayList<>();

        //将人员id集合放入集合中
        if (ToolUtil.isNotEmpty(personList)) {
            createPersonIds.addAll(personList);
        }
        if (CollectionUtil.isEmpty(selectedCreatePersonIds)) {
            selectedCreatePersonIds = new ArrayList<>();
        }
        // Example: personList ["5"] with a null selection gives ["5"] for the lookup, and a fresh
        // selection list that collects each returned user id.
        createPersonIds.addAll(selectedCreatePersonIds);
        List<SysUsers> createPersonIdList = commonService.getUserList(keyword, createPersonIds);
        if (ToolUtil.isNotEmpty(createPersonIdList)) {
            for (SysUsers sysUsers : createPersonIdList) {
                // Users appear by user name, with their id as text for the option value.
                AssociativeQueryVo createPersonIdAssociative = getAssociativeQueryVo(associativeQueryEnum,sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                associativeQueryVoList.add(createPersonIdAssociative);
                //将查询结果的value放入查询结果被选中值集合中
                selectedCreatePersonIds.add(String.valueOf(sysUsers.getId()));
            }
        }
        // Contains the incoming selection plus every returned user id.
        return selectedCreatePersonIds;
    }

    /**
     * 创建时间联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreateTimes 查询结果被选中值集合
     * @param timeTage    时间标签
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    @Override
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes, String timeTage, WorkOrderAssociativeQueryEnum associativeQueryEnum) {
        // The literal "6" is always placed first, so it reaches every lookup for this field
        // whatever the selection holds.
        List<String> createTimes = new ArrayList<>();
        //字典值为6的选项始终排除
        createTimes.add("6");
        if (CollectionUtil.isEmpty(selectedCreateTimes)) {
            selectedCreateTimes = new ArrayList<>();
        }

        createTimes.addAll(selectedCreateTimes);
        //如果前端页面时间标签为空，进行联想查询
        if (StringUtil.isEmpty(timeTage)) {
            // The lookup runs only when timeTage is null or empty; otherwise no suggestions are
            // added, and the selection comes back as given or as a fresh empty list.
            List<DicVo> dicVoList = commonService.getDicValue(associativeQueryEnum.getDictTypeName(), keyword, createTimes);
            if (ToolUtil.isNotEmpty(dicVoList)) {
                for (DicVo dicVo : dicVoList) {
                    AssociativeQueryVo createTimeAssociative = getAssociativeQueryVo(associativeQueryEnum,dicVo.getLabel(),dicVo.getValue());
                    String labelName = associativeQueryEnum.getLabelName() + "：";
                    createTimeAssociative.setLabelName(labelName);
                    createTimeAssociative.setDataName(associativeQueryEnum.getDataName());
                    createTimeAssociative.setMultiOption(associativeQueryEnum.getMultiOption());
                    createTimeAssociative.setTips(labelName+dicVo.getLabel());
                    createTimeAssociative.setOptionName(dicVo.getLabel());
                    createTimeAssociative.setOptionValue(dicVo.getValue());
                    // Appended only after the enum-derived fields and the dictionary label and
                    // value have been set on the entry.
                    associativeQueryVoList.add(createTimeAssociative);
                    //将查询结果的value放入查询结果被选中值集合中
                    selectedCreateTimes.add(dicVo.getValue());
                }
            }
        }
        // Holds the earlier selection plus each matched time value, or just the earlier selection
        // when timeTage was set.
        return selectedCreateTimes;
    }


    /**
     * 设置分类联想查询返回值
     * @param associativeQueryEnum 查询类型枚举
     * @param name  查询数据名称
     * @param value 查询数据值
     * @return 联想查询结果
     */
    private AssociativeQueryVo getAssociativeQueryVo(WorkOrderAssociativeQueryEnum associativeQueryEnum, String name, String value) {
        // Shared by all four public methods, so every suggestion carries the same fields in the
        // same form.
        AssociativeQueryVo associativeQueryVo = new AssociativeQueryVo();
        // A full-width colon follows the enum's label; with label "Source" and name "Phone",
        // labelName is "Source：" and tips is "Source：Phone".
        String labelName = associativeQueryEnum.getLabelName() + "：";
        associativeQueryVo.setLabelName(labelName);
        associativeQueryVo.setDataName(associativeQueryEnum.getDataName());
        associativeQueryVo.setMultiOption(associativeQueryEnum.getMultiOption());
        associativeQueryVo.setTips(labelName+name);
        associativeQueryVo.setOptionName(name);
        // This is the same value each public method appends to its selection list for the record.
        associativeQueryVo.setOptionValue(value);
        return associativeQueryVo;
    }
}
