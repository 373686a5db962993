/*
 * List sort request as free text, and nothing here restricts the field or the direction.
 */
package com.garnedor.crm.common.api.util.sort;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 列表排序条件
 */
@Data
public class SortOrderQo {
    @ApiModelProperty(value = "排序字段")
    private String sortField;

    @ApiModelProperty(value = "排序方式（asc/desc）")
    private String sortOrder;
}
