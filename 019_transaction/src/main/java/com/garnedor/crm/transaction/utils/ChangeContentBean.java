/*
 * Holds one difference found by BeanFieldValueChangeUtil, with values kept as strings and null
 * where the field was null. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.garnedor.crm.transaction.utils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 变更内容: 某一分组下一个字段的变更前后值
 */
@Data
public class ChangeContentBean {
    @ApiModelProperty("变更分组")
    private String changeGroup;

    @ApiModelProperty("字段属性名")
    private String fieldCode;

    @ApiModelProperty("字段名称")
    private String fieldName;

    @ApiModelProperty("变更前")
    private String oldValue;

    @ApiModelProperty("变更后")
    private String newValue;
}
