package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderAssociativeQueryEnum;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;

import java.util.List;

/**
 * Each method appends one AssociativeQueryVo per match to associativeQueryVoList, so that list
 * must be non-null and must accept add. The returned list holds the values that were already
 * selected plus the value of every new match. A null or empty selected list is replaced by a new
 * one, so callers must keep the return value rather than expect their own argument to be filled.
 */
public interface WorkOrderAssociativeFiledQueryService {

    /**
     * 字典表数据联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedValueList 查询结果被选中值集合
     * @param dtoValueList  dto查询结果被选中值集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    List<String> getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedValueList,
                                                List<String> dtoValueList, WorkOrderAssociativeQueryEnum associativeQueryEnum);

    /**
     * 部门表数据联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreateDepartments 查询结果被选中值集合
     * @param depIds    部门id集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    List<String> getDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateDepartments,
                                                      List<String> depIds, WorkOrderAssociativeQueryEnum associativeQueryEnum);

    /**
     * 创建人联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreatePersonIds 查询结果被选中值集合
     * @param personList    人员id集合
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    List<String> getPersonIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreatePersonIds,
                                                    List<String> personList, WorkOrderAssociativeQueryEnum associativeQueryEnum);

    /**
     * 创建时间联想查询赋值
     * @param associativeQueryVoList  联想查询结果值集合
     * @param keyword   关键字
     * @param selectedCreateTimes 查询结果被选中值集合
     * @param timeTage    时间标签
     * @param associativeQueryEnum 查询类型枚举
     * @return 查询结果被选中值集合
     */
    List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreateTimes,
                                                    String timeTage, WorkOrderAssociativeQueryEnum associativeQueryEnum);
}
