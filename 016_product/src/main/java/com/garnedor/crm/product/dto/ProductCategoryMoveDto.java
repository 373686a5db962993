/*
 * Request body for moving a category up or down. categoryId picks the category and isUp holds the
 * direction code, "0" for up and "1" for down per its API description. Nothing here validates
 * either field.
 */
package com.garnedor.crm.product.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "产品类别上移/下移dto")
public class ProductCategoryMoveDto {
    @ApiModelProperty(value = "类别id")
    private Long categoryId;

    @ApiModelProperty(value = "上移/下移(0:上，1:下)")
    private String isUp;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }
}
