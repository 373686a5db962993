/*
 * Exposes the field-level associative query operations through the API interface by forwarding
 * every call, with the same arguments, to the injected AssociativeFiledQueryService. It adds no
 * logic of its own, so results and side effects are those of the delegate. In the implementation
 * shown, options are appended to the passed associativeQueryVoList and the selected-value list
 * comes back extended with the new option values. Callers should keep the returned list, because
 * the delegate may replace a null or empty selection with a new one.
 */
package com.garnedor.crm.common.associativeQuery.extend.service.impl;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.associativeQuery.service.AssociativeFiledQueryService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AssociativeFiledQueryAPIServiceImpl implements IAssociativeFiledQueryAPIService{

    @Resource
    private AssociativeFiledQueryService associativeFiledQueryService;


    /**
     * Label lookup is scoped by moduleId rather than by a field descriptor, so unlike the other
     * list methods it takes no AssociativeLabelVo.
     */
    @Override
    public List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedLabels, List<String> labelList, String moduleId) {
        return associativeFiledQueryService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelList, moduleId);
    }

    @Override
    public List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedDepartments, List<String> departmentList, AssociativeLabelVo associativeLabelVo) {
        return associativeFiledQueryService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedDepartments, departmentList, associativeLabelVo);
    }

    @Override
    public List<String> getUsersAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedUserIds, List<String> userIdList, AssociativeLabelVo associativeLabelVo) {
        return associativeFiledQueryService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedUserIds, userIdList, associativeLabelVo);
    }

    /**
     * timeTage is passed through untouched; the delegate builds time options only when it is
     * empty.
     */
    @Override
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes, String timeTage, AssociativeLabelVo associativeLabelVo) {
        return associativeFiledQueryService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedCreateTimes, timeTage, associativeLabelVo);
    }

    @Override
    public List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo) {
        return associativeFiledQueryService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedValueList, dtoValueList, associativeLabelVo);
    }

    @Override
    public List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProvinces, List<Long> provinceIdList, AssociativeLabelVo associativeLabelVo) {
        return associativeFiledQueryService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceIdList, associativeLabelVo);
    }

    /**
     * Builds a single option without any lookup and without changing any shared list.
     */
    @Override
    public AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo associativeLabelVo, String name, String value) {
        return associativeFiledQueryService.getAssociativeQueryVo(associativeLabelVo, name, value);
    }

    /**
     * tradeType picks the source: "1" gives top-level trades, and any other value gives
     * parent/child entries.
     */
    @Override
    public List<String> getTradeAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList, List<String> dtoValueList, AssociativeLabelVo associativeLabelVo, String tradeType) {
        return associativeFiledQueryService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedValueList, dtoValueList, associativeLabelVo, tradeType);
    }
}
