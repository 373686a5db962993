/*
 * Request bean holding the filter criteria for a customer-group profile; Lombok generates the
 * accessors, and the Swagger annotations only document the fields.
 */
package com.garnedor.crm.knowledgegraph.graph.dto;

import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 客群画像筛选条件
 * </p>
 */
@Data
@ApiModel("客群画像筛选条件")
public class FilterForm {
    @ApiModelProperty("标签")
    private List<String> label;
    @ApiModelProperty("省份")
    private String province;
    @ApiModelProperty("客户性质")
    private String attribute;
    @ApiModelProperty("行业")
    private String industry;
    /**
     * A free-form selector string: only the values "all" and "department" have a meaning of their
     * own, and nothing here rejects other values.
     */
    @ApiModelProperty("客户负责人类型（all 全部，department 部门，其他 人员）")
    private String type;
    @ApiModelProperty("负责部门")
    private List<Long> dept;
    @ApiModelProperty("负责人")
    private List<Long> person;
}
