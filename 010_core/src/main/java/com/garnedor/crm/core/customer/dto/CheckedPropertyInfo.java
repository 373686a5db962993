/*
 * One property picked in a customer merge view. It gives the source customer, the property key and
 * label, and the chosen value and label.
 */
package com.garnedor.crm.core.customer.dto;

import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * 合并图中被选中的属性
 */
@Data
public class CheckedPropertyInfo {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "属性")
    private String value;

    @ApiModelProperty(value = "属性名称")
    private String label;

    @ApiModelProperty(value = "选中值")
    private String resultValue;

    @ApiModelProperty(value = "选中值名称")
    private String resultLabel;

    /**
     * Multi-select picks are held here as generic maps, with keys not fixed by this type, instead
     * of in resultValue.
     */
    @ApiModelProperty(value = "多选结果")
    private List<Map<String, Object>> result;
}
