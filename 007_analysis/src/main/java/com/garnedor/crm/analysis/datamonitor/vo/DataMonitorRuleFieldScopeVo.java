/*
 * Carries the two field ranges a monitoring rule can draw on, each as a list of
 * DataMonitorFieldVo, so that one response can return both. ApiModel names the class for Swagger,
 * and both lists stay null until they are set.
 */
package com.garnedor.crm.analysis.datamonitor.vo;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("数据监控规则相关字段范围vo")
public class DataMonitorRuleFieldScopeVo {

    // 参与制表字段范围
    private List<DataMonitorFieldVo> tabulationFieldList;

    // 关联筛选字段范围
    private List<DataMonitorFieldVo> conditionFieldList;

    public List<DataMonitorFieldVo> getTabulationFieldList() {
        return tabulationFieldList;
    }

    public void setTabulationFieldList(List<DataMonitorFieldVo> tabulationFieldList) {
        this.tabulationFieldList = tabulationFieldList;
    }

    public List<DataMonitorFieldVo> getConditionFieldList() {
        return conditionFieldList;
    }

    public void setConditionFieldList(List<DataMonitorFieldVo> conditionFieldList) {
        this.conditionFieldList = conditionFieldList;
    }
}
