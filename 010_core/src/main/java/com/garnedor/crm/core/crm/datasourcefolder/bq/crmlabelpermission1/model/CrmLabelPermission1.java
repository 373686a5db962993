/*
 * Maps one row of the crm_label_permission table to a MyBatis-Plus entity, binding each field to
 * an upper-case column by its annotation. PERMISSION_ID is the key and is held as a String. The
 * MyBatis alias registers the class under a fixed name, and the getters and setters only store and
 * return values.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import org.apache.ibatis.type.Alias;

/**
 * crmLabelPermission1实体类
 */
@Alias("crm.datasourcefolder.bq.crmlabelpermission1.CrmLabelPermission1")
@TableName("crm_label_permission")
public class CrmLabelPermission1 implements BaseEntity {
    private static  final long serialVersionUID=1L;
    /**
     * MyBatis-Plus uses this field as the primary key for by-id lookups, updates and deletes.
     */
    @TableId(value = "PERMISSION_ID")
    private String permissionId;

    @TableField(value = "BUSINESS_TYPE")
    private String businessType;

    /**
     * BUSINESS_ID and STRU_ID are boxed Longs, so a column with no value stays null rather than
     * becoming zero.
     */
    @TableField(value = "BUSINESS_ID")
    private Long businessId;

    @TableField(value = "STRU_TYPE")
    private String struType;

    @TableField(value = "STRU_ID")
    private Long struId;



    public String getPermissionId() {
        return this.permissionId;
    }
    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }
    public String getBusinessType() {
        return this.businessType;
    }
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    public Long getBusinessId() {
        return this.businessId;
    }
    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
    public String getStruType() {
        return this.struType;
    }
    public void setStruType(String struType) {
        this.struType = struType;
    }
    public Long getStruId() {
        return this.struId;
    }
    public void setStruId(Long struId) {
        this.struId = struId;
    }


    /**
     * Lists all five mapped fields, and a null field prints as the text null through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "crmLabelPermission1{" +
            "permissionId=" + permissionId +
            ", businessType=" + businessType +
            ", businessId=" + businessId +
            ", struType=" + struType +
            ", struId=" + struId +
        "}";
    }


}
