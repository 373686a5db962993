/*
 * Request body for a category transfer: categoryId names the category being moved and toCategoryId
 * names its destination. Neither field is checked for null here, so the caller must set both.
 */
package com.garnedor.crm.product.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "产品类别转移dto")
public class ProductCategoryChangeDto {
    @ApiModelProperty(value = "类别id")
    private Long categoryId;

    @ApiModelProperty(value = "目的id")
    private Long toCategoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getToCategoryId() {
        return toCategoryId;
    }

    public void setToCategoryId(Long toCategoryId) {
        this.toCategoryId = toCategoryId;
    }
}
