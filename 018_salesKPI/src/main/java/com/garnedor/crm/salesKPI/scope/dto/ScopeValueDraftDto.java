/*
 * Carries one draft target value: its own id, the amount, a sort position, the draft scope it
 * belongs to, the published value it maps to, and an annual target.
 */
package com.garnedor.crm.salesKPI.scope.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * Every field is boxed and starts null. Two links run outward, scopeDraftId to the owning draft
 * scope and valueId to the published value, and either may be unset.
 */
@ApiModel("目标设定值草稿dto")
public class ScopeValueDraftDto {

    /**
     * 草稿设定值ID
     */
    @ApiModelProperty(value = "草稿设定值ID")
    private Long valueDraftId;

    /**
     * 目标值
     */
    @ApiModelProperty(value = "目标值")
    private BigDecimal kpiValue;

    /**
     * 已发布设定值ID
     */
    @ApiModelProperty(value = "已发布设定值ID")
    private Long valueId;

    /**
     * 范围草稿ID
     */
    @ApiModelProperty(value = "范围草稿ID")
    private Long scopeDraftId;

    /**
     * 年度目标
     */
    @ApiModelProperty(value = "年度目标")
    private BigDecimal valueYear;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sortOrder;

    public Long getValueDraftId() {
        return valueDraftId;
    }

    public void setValueDraftId(Long valueDraftId) {
        this.valueDraftId = valueDraftId;
    }

    public BigDecimal getKpiValue() {
        return kpiValue;
    }

    public void setKpiValue(BigDecimal kpiValue) {
        this.kpiValue = kpiValue;
    }

    public Long getValueId() {
        return valueId;
    }

    public void setValueId(Long valueId) {
        this.valueId = valueId;
    }

    public Long getScopeDraftId() {
        return scopeDraftId;
    }

    public void setScopeDraftId(Long scopeDraftId) {
        this.scopeDraftId = scopeDraftId;
    }

    public BigDecimal getValueYear() {
        return valueYear;
    }

    public void setValueYear(BigDecimal valueYear) {
        this.valueYear = valueYear;
    }

    /**
     * Null is accepted, so code that sorts by this must decide where nulls go, or unboxing throws
     * NullPointerException.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
