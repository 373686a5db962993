/*
 * Maps one row of the CRM_PRODUCT_TYPE table, pairing a product type value with its display label
 * under a numeric key. MyBatis-Plus reads and writes the columns through the annotated fields,
 * Swagger documents the model, and Jackson leaves out null fields when serializing. Equality,
 * hashing and toString all cover the same three fields.
 */
package com.garnedor.crm.knowledgegraph.producttype.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("产品类型表")
@TableName("CRM_PRODUCT_TYPE")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductType {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a long id at insert time when this is null, and keeps
     * a value that is already set.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("产品类型值")
    @TableField("PRODUCT_TYPE_VALUE")
    private String productTypeValue;

    @ApiModelProperty("产品类型名")
    @TableField("PRODUCT_TYPE_LABEL")
    private String productTypeLabel;

    public Long getId() {
        return this.id;
    }

    public String getProductTypeValue() {
        return this.productTypeValue;
    }

    public String getProductTypeLabel() {
        return this.productTypeLabel;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setProductTypeValue(final String productTypeValue) {
        this.productTypeValue = productTypeValue;
    }

    public void setProductTypeLabel(final String productTypeLabel) {
        this.productTypeLabel = productTypeLabel;
    }

    /**
     * Compares id, value and label with null-safe equals, so two objects whose fields are all null
     * are equal. The other object's canEqual must also accept this class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductType)) return false;
        final ProductType other = (ProductType) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$productTypeValue = this.getProductTypeValue();
        final Object other$productTypeValue = other.getProductTypeValue();
        if (this$productTypeValue == null ? other$productTypeValue != null : !this$productTypeValue.equals(other$productTypeValue))
            return false;
        final Object this$productTypeLabel = this.getProductTypeLabel();
        final Object other$productTypeLabel = other.getProductTypeLabel();
        if (this$productTypeLabel == null ? other$productTypeLabel != null : !this$productTypeLabel.equals(other$productTypeLabel))
            return false;
        return true;
    }

    /**
     * Lets a subclass that overrides this refuse equality with a plain ProductType, which keeps
     * equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProductType;
    }

    /**
     * Folds the same three fields that equals compares, so equal objects hash alike. It uses
     * multiplier 59 and 43 for null: with every field null the result is ((1*59+43)*59+43)*59+43 =
     * 357642. Larger hashes wrap silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $productTypeValue = this.getProductTypeValue();
        result = result * PRIME + ($productTypeValue == null ? 43 : $productTypeValue.hashCode());
        final Object $productTypeLabel = this.getProductTypeLabel();
        result = result * PRIME + ($productTypeLabel == null ? 43 : $productTypeLabel.hashCode());
        return result;
    }

    /**
     * Prints all three fields and shows unset ones as the word null.
     */
    @Override
    public String toString() {
        return "ProductType(id=" + this.getId() + ", productTypeValue=" + this.getProductTypeValue() + ", productTypeLabel=" + this.getProductTypeLabel() + ")";
    }
}
