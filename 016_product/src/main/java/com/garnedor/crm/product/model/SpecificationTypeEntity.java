/*
 * Maps one row of CRM_SPECIFICATION_TYPE, a specification category attached to a product, to a
 * MyBatis-Plus entity whose fields are documented for Swagger. Plain getters and setters expose
 * each column. createInit fills the product link, the audit fields and the delete flag in one
 * call, leaving the id and the name to the caller. valueList carries the category's
 * SpecificationTypeValueEntity rows alongside the entity but has no column, so MyBatis-Plus
 * neither reads nor writes it.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.security.SecurityUser;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 规格类别实体
 *
 */
@TableName("CRM_SPECIFICATION_TYPE")
public class SpecificationTypeEntity{

    /**
     * Primary key column; createInit never sets it, so it stays null on a fresh entity unless the
     * caller sets it.
     */
    @TableId("SPECIFICATION_TYPE_ID")
    @ApiModelProperty(value = "主键")
    private Long specificationTypeId;

    /**
     * Ties the category to its product; createInit overwrites it with its own productId argument.
     */
    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品id")
    private Long productId;

    @TableField("SPECIFICATION_TYPE_NAME")
    @ApiModelProperty(value = "规格类别（如颜色）")
    private String specificationTypeName;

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

    /**
     * Kept as a string rather than a number; createInit writes "0" into it for every new row.
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * exist = false tells MyBatis-Plus no column backs this field, so generated inserts and
     * updates skip it and other code must fill it. It is package-private, unlike the other fields.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "配置值列表")
    List<SpecificationTypeValueEntity> valueList;

    public Long getSpecificationTypeId() {
        return specificationTypeId;
    }

    public void setSpecificationTypeId(Long specificationTypeId) {
        this.specificationTypeId = specificationTypeId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getSpecificationTypeName() {
        return specificationTypeName;
    }

    public void setSpecificationTypeName(String specificationTypeName) {
        this.specificationTypeName = specificationTypeName;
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public List<SpecificationTypeValueEntity> getValueList() {
        return valueList;
    }

    public void setValueList(List<SpecificationTypeValueEntity> valueList) {
        this.valueList = valueList;
    }

    /**
     * Stamps a new category before it is saved. createTime and lastTime get the same date, and
     * creator and lastEditor both come from user, so a fresh row reads as created and last edited
     * by one user at one moment. A null user throws NullPointerException at the first getUserId
     * call, after productId and both times are already set.
     */
    public void createInit(Long productId, SecurityUser user,LocalDateTime date) {
        this.productId=productId;
        this.createTime=date;
        this.lastTime=date;
        this.creator=user.getUserId();
        this.creatorName=user.getUserName();
        this.lastEditor=user.getUserId();
        this.lastEditorName=user.getUserName();
        this.delFlag="0";
    }


}
