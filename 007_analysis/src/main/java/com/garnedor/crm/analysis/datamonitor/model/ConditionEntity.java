/*
 * One node of a quality-rule condition tree. A leaf holds a field, a match mode and up to two
 * values. A branch joins its children with AND or OR, so nesting branches builds expressions such
 * as A AND (B OR C).
 */
package com.garnedor.crm.analysis.datamonitor.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 质量监控-规则条件树节点：叶子节点为一个字段条件，非叶子节点以 relation 连接其子节点
 * </p>
 */
@Data
public class ConditionEntity {

    @ApiModelProperty("节点ID")
    private String nodeId;

    @ApiModelProperty("字段ID")
    private String fieldId;

    @ApiModelProperty("匹配方式")
    private String match;

    @ApiModelProperty("值1")
    private String value1;

    @ApiModelProperty("值2")
    private String value2;

    @ApiModelProperty("子节点之间的关系（AND / OR）")
    private String relation;

    /**
     * Starts as an empty list, so leaves can be iterated without a null check unless a caller sets
     * null explicitly.
     */
    @ApiModelProperty("子节点")
    private List<ConditionEntity> children = new ArrayList<>();
}
