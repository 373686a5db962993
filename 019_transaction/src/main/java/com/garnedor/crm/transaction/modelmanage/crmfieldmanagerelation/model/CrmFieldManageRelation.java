/*
 * Maps CRM_FIELD_MANAGE_RELATION to an entity that links a field key to a manager, held as the
 * manageId and manageName strings. It also has a delete flag and an ID key that MyBatis-Plus
 * assigns on insert when null. It maps the same table as the contract-package
 * CrmFieldManageRelation, which declares only the key.
 */
package com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * CrmFieldManageRelation
 */
@TableName("CRM_FIELD_MANAGE_RELATION")
public class CrmFieldManageRelation implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String fieldKey;
    /**
     * The manager id is a String here, not a Long. The name beside it is stored separately, with
     * nothing keeping the two matched.
     */
    private String manageId;
    private String delFlag;
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;
    private String manageName;

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }
}
