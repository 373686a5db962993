/*
 * Maps one row of CRM_SPECIFICATION_TYPE_VALUE, a single value under a specification category, to
 * a MyBatis-Plus entity whose fields are documented for Swagger. Each row points to its category
 * through specificationTypeId and to the product through productId, so the product id appears on
 * both the value and its category. The class holds only getters and setters. Unlike the category
 * entity, it has no delete-flag column and no init helper.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 产品规格配置值表实体
 *
 */
@ApiModel(value = "产品规格配置值表")
@TableName("CRM_SPECIFICATION_TYPE_VALUE")
public class SpecificationTypeValueEntity{

    /**
     * Primary key column; nothing in this class assigns it.
     */
    @TableId("SPECIFICATION_TYPE_VALUE_ID")
    @ApiModelProperty(value = "主键")
    private Long specificationTypeValueId;

    /**
     * Holds the specificationTypeId of the owning SpecificationTypeEntity, whose valueList is
     * typed to hold rows of this class.
     */
    @TableField("SPECIFICATION_TYPE_ID")
    @ApiModelProperty(value = "规格配置id")
    private Long specificationTypeId;

    /**
     * Repeats the product id already stored on the owning category; nothing here checks that the
     * two agree, so keeping them equal falls to the caller.
     */
    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * The value text itself, one value per row.
     */
    @TableField("SPECIFICATION_TYPE_VALUE")
    @ApiModelProperty(value = "规格类别值（红、黄、蓝）")
    private String specificationTypeValue;

    /**
     * No helper fills these audit columns, so the code that creates a value must set the times and
     * the user fields itself.
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @TableField("LAST_TIME")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    @TableField("CREATOR")
    @ApiModelProperty(value = "创建人")
    private Long creator;

    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    @TableField("LAST_EDITOR")
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    public Long getSpecificationTypeValueId() {
        return specificationTypeValueId;
    }

    public void setSpecificationTypeValueId(Long specificationTypeValueId) {
        this.specificationTypeValueId = specificationTypeValueId;
    }

    public Long getSpecificationTypeId() {
        return specificationTypeId;
    }

    public void setSpecificationTypeId(Long specificationTypeId) {
        this.specificationTypeId = specificationTypeId;
    }

    public String getSpecificationTypeValue() {
        return specificationTypeValue;
    }

    public void setSpecificationTypeValue(String specificationTypeValue) {
        this.specificationTypeValue = specificationTypeValue;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * These accessors sit apart from the field order but behave like the others.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
