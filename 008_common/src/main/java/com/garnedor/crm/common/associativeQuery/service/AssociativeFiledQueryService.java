/*
 * Declares lookups that turn search matches for one kind of field into dropdown options. Each list
 * method takes the shared option list to append to, a keyword and the already-selected values. It
 * returns the selection extended with the new option values. getAssociativeQueryVo builds one
 * option from a field descriptor.
 */
package com.garnedor.crm.common.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

public interface AssociativeFiledQueryService {

    /**
     * Unlike the other list methods, this one is keyed by module id instead of a field descriptor.
     */
    List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedLabels, List<String> labelList, String moduleId);


    List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedDepartments, List<String> departmentList, AssociativeLabelVo associativeLabelVo);

    List<String> getUsersAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedUserIds, List<String> userIdList, AssociativeLabelVo associativeLabelVo);

    /**
     * timeTage takes the place of the pending-value list here; in the implementation shown, a
     * non-empty tag means no options are added.
     */
    List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes, String timeTage, AssociativeLabelVo associativeLabelVo);

    List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo);

    /**
     * Province ids come in two types: selected values are strings, while pending ones are Long.
     */
    List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProvinces, List<Long> provinceIdList, AssociativeLabelVo associativeLabelVo);

    AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo associativeLabelVo, String name, String value);

    /**
     * 获取行业信息
     * @param tradeType 用于区分行业信息查询类型
     */
    List<String> getTradeAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo,String tradeType);

}
