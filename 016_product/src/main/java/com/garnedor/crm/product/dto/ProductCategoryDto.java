/*
 * Bundles a product category's id, name, parent, sort position and leaf flag with a transfer
 * destination and a move direction. Every field is a nullable wrapper or String, and none is
 * validated.
 */
package com.garnedor.crm.product.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "产品类别dto")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ProductCategoryDto {
    @ApiModelProperty(value = "产品类别转移的目的id")
    private Long toCategoryId;

    @ApiModelProperty(value = "产品类别id")
    private Long productCategoryId;

    @ApiModelProperty(value = "产品类别名称")
    private String productCategoryName;

    @ApiModelProperty(value = "父类id")
    private Long parentId;

    /**
     * The sort value is an Integer, so it stays null when unset rather than defaulting to 0, and
     * it is then left out of the JSON output.
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "是否是叶子节点")
    private String isLeaf;

    /**
     * The direction is a String code, "0" for up and "1" for down per its API description; any
     * other value passes the setter unchecked.
     */
    @ApiModelProperty(value = "上移/下移(0:上，1:下)")
    private String upOrDown;

    public Long getToCategoryId() {
        return toCategoryId;
    }

    public void setToCategoryId(Long toCategoryId) {
        this.toCategoryId = toCategoryId;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }
}
