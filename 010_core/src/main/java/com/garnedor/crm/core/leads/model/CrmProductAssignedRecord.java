/*
 * Maps a row of crm_product_assigned_record, the record of automatic product assignments, to a
 * MyBatis-Plus entity. Each row holds the product, the user it went to, and that user's department
 * and province region, so one row captures the result of a single assignment. Unlike the rule and
 * relation entities, it extends HussarBaseEntity instead of implementing BaseEntity, so it also
 * carries what that base class declares. The accessors only read and write fields, and
 * MyBatis-Plus fills recordId through IdType.ASSIGN_ID on insert when it is null.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * 产品自动分配记录表
 * </p>
 */
@ApiModel(value = "产品自动分配记录表")
@TableName("crm_product_assigned_record")
public class CrmProductAssignedRecord extends HussarBaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * 主键ID
     */
                 @NotNull(message = "[主键ID]不能为空")
                         @ApiModelProperty(value = "主键ID")
         @TableId(value = "RECORD_ID", type = IdType.ASSIGN_ID)
          private Long recordId;
    
    @ApiModelProperty(value = "产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;
    
    
    @ApiModelProperty(value = "被分配人ID")
    @TableField("ASSIGN_USER_ID")
    private Long assignUserId;
    
    
    /**
     * Both the javax Size constraint and the Hibernate Length constraint cap the name at 64
     * characters, so a 65-character name fails validation under either one.
     */
    @Size(max = 64, message = "编码长度不能超过64")
    @ApiModelProperty(value = "被分配人姓名")
    @Length(max = 64, message = "编码长度不能超过64")
    @TableField("ASSIGN_USER_NAME")
    private String assignUserName;
    
    
    /**
     * Department recorded for the assignee, stored as a plain Long ID with no declared link to
     * other tables.
     */
    @ApiModelProperty(value = "被分配部门id")
    @TableField("ASSIGN_DEPT_ID")
    private Long assignDeptId;
    
    
    /**
     * Typed Long like REGION_ID in CrmDeptRegionRelation, so the two can be compared directly,
     * unlike the String provinceId of CrmProductAssignRule.
     */
    @ApiModelProperty(value = "被分配省区id")
    @TableField("ASSIGN_REGION_ID")
    private Long assignRegionId;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
    
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
    
    public Long getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(Long assignUserId) {
        this.assignUserId = assignUserId;
    }
    
    public String getAssignUserName() {
        return assignUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }
    
    public Long getAssignDeptId() {
        return assignDeptId;
    }

    public void setAssignDeptId(Long assignDeptId) {
        this.assignDeptId = assignDeptId;
    }

    public Long getAssignRegionId() {
        return assignRegionId;
    }
    public void setAssignRegionId(Long assignRegionId) {
        this.assignRegionId = assignRegionId;
    }
}
