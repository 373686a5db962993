/*
 * Node in a tree of pool rule conditions. Each node holds a field, a match mode, up to two values
 * and a relation.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.Data;

/**
 * 公海规则条件
 */
@Data
public class RuleCondition {

    @ApiModelProperty(value = "节点id")
    private String nodeId;

    @ApiModelProperty(value = "规则名称")
    private String ruleName;

    @ApiModelProperty(value = "字段")
    private String fieldId;

    @ApiModelProperty(value = "匹配方式")
    private String match;

    @ApiModelProperty(value = "值1")
    private String value1;

    @ApiModelProperty(value = "值2")
    private String value2;

    @ApiModelProperty(value = "条件关系")
    private String relation;

    /**
     * Nested conditions of the same type. Code that walks the tree must recurse and must allow for
     * a null list.
     */
    @ApiModelProperty(value = "子条件")
    private List<RuleCondition> children;
}
