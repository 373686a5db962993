package com.garnedor.crm.common.api.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * @description: 共用智能检索业务层
 */
public interface IAssociativeFiledQueryAPIService {
    /**
     * Takes a date mode and identifying columns but no AssociativeLabelVo, unlike most other
     * lookups here.
     */
    public List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, List<String> identifyColumn, String dateMode);

    public List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, List<String> identifyColumn, AssociativeLabelVo colAttribute);

    public List<String> getUsersAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, List<String> identifyColumn, AssociativeLabelVo colAttribute);

    /**
     * Takes no identifyColumn list, only the date mode and label attributes.
     */
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, String dateMode, AssociativeLabelVo colAttribute);

    public List<String> getDictAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, List<String> identifyColumn, AssociativeLabelVo colAttribute);

    /**
     * Province ids are List<Long>, while every other id list in this interface is List<String>.
     */
    public List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> sublist, String value, List<String> dataIdList, List<Long> provinceIdList, AssociativeLabelVo colAttribute);

    /**
     * Unlike the others, its first list is named regionList, its search text keyword, and it takes
     * an extra province string.
     */
    public List<String> getTradeAssociativeQuery(List<AssociativeQueryVo> regionList, String keyword, List<String> dataIdList, List<String> identifyColumn, AssociativeLabelVo colAttribute, String province);

    /**
     * AssociativeLabelVo and AssociativeQueryVo share labelName, dataName and multiOption; the two
     * strings match the option fields.
     */
    public AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo label, String optionValue, String optionName);


}
