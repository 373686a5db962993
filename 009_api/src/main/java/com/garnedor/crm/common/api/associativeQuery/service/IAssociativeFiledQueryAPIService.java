/*
 * Per-field matchers for keyword search, one for each kind of value: labels, departments, users, a
 * creation-time tag, dictionary entries, provinces and trades. Each receives the shared List of
 * AssociativeQueryVo, the keyword, the values already selected and the field's candidate values,
 * and answers with a list of strings; getAssociativeQueryVo pairs a field description with one
 * option name and value to give a single result entry.
 */
package com.garnedor.crm.common.api.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * @description: 共用智能检索业务层
 */
public interface IAssociativeFiledQueryAPIService {
    /**
     * Takes a module id and label ids but no AssociativeLabelVo, unlike most other
     * lookups here.
     */
    public List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedLabels, List<String> labelList, String moduleId);

    /**
     * Department and user lookups share one shape: selected values and candidates are both string
     * lists.
     */
    public List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedDepartments, List<String> departmentList, AssociativeLabelVo associativeLabelVo);

    public List<String> getUsersAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedUserIds, List<String> userIdList, AssociativeLabelVo associativeLabelVo);

    /**
     * Takes no second list, only the time tag and label attributes.
     */
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes, String timeTage, AssociativeLabelVo associativeLabelVo);

    public List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo);

    /**
     * Candidate province ids come as Long while selections are strings, so matching them needs a
     * conversion.
     */
    public List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProvinces, List<Long> provinceIdList, AssociativeLabelVo associativeLabelVo);

    /**
     * Unlike the others, it takes an extra trade type string.
     */
    public List<String> getTradeAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo, String tradeType);

    /**
     * Its parameters line up with AssociativeQueryVo's label, optionName and optionValue fields.
     */
    public AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo label, String optionName, String optionValue);


}
