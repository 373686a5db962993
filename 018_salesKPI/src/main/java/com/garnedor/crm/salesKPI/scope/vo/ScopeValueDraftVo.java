/*
 * Holds one draft target value next to the id and value of its published counterpart, plus a
 * difference flag, as a plain bean with no logic. Nothing here sets diffFlag from the two values.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description : 目标设定值草稿vo
 */
@ApiModel("目标设定值草稿vo")
public class ScopeValueDraftVo {

    @ApiModelProperty("草稿设定值id")
    String valueDraftId;
    @ApiModelProperty("已发布设定值id")
    String valueId;
    @ApiModelProperty("目标值")
    BigDecimal kpiValue;
    @ApiModelProperty("差异标识")
    String diffFlag;
    @ApiModelProperty("已发布目标值")
    BigDecimal publishedKpiValue;

    public String getValueDraftId() {
        return valueDraftId;
    }

    public void setValueDraftId(String valueDraftId) {
        this.valueDraftId = valueDraftId;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public BigDecimal getKpiValue() {
        return kpiValue;
    }

    public void setKpiValue(BigDecimal kpiValue) {
        this.kpiValue = kpiValue;
    }

    public String getDiffFlag() {
        return diffFlag;
    }

    public void setDiffFlag(String diffFlag) {
        this.diffFlag = diffFlag;
    }

    /**
     * When comparing this with kpiValue, note that BigDecimal.equals also compares scale, so 5.0
     * and 5.00 differ by equals but are equal by compareTo.
     */
    public BigDecimal getPublishedKpiValue() {
        return publishedKpiValue;
    }

    public void setPublishedKpiValue(BigDecimal publishedKpiValue) {
        this.publishedKpiValue = publishedKpiValue;
    }
}
