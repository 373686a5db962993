/*
 * Carries one published target value by id, amount and sort position; it is the element type of a
 * scope DTO's scopeValueList.
 */
package com.garnedor.crm.salesKPI.scope.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel("目标设定值dto")
public class ScopeValueDto {

    /**
     * 设定值ID
     */
    @ApiModelProperty(value = "设定值ID")
    private Long valueId;

    /**
     * 目标值
     */
    @ApiModelProperty(value = "目标值")
    private BigDecimal kpiValue;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sortOrder;

    public Long getValueId() {
        return valueId;
    }

    public void setValueId(Long valueId) {
        this.valueId = valueId;
    }

    /**
     * The amount keeps its given scale, so 500 and 500.00 are equal by compareTo but not by
     * equals.
     */
    public BigDecimal getKpiValue() {
        return kpiValue;
    }

    public void setKpiValue(BigDecimal kpiValue) {
        this.kpiValue = kpiValue;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
