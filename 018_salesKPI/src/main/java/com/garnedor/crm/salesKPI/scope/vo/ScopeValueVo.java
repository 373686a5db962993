/*
 * Holds one published target value and its id as a plain bean. The id is a String here, while the
 * scope keys elsewhere in this package are Long.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description : 目标设定值vo
 */
@ApiModel("目标设定值vo")
public class ScopeValueVo {

    @ApiModelProperty("设定值id")
    String valueId;
    @ApiModelProperty("目标值")
    BigDecimal kpiValue;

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
}
