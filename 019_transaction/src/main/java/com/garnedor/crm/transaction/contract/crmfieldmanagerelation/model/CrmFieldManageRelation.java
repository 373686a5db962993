/*
 * Maps CRM_FIELD_MANAGE_RELATION to an entity holding only its ID key, which MyBatis-Plus assigns
 * on insert when left null. The modelmanage package has another CrmFieldManageRelation that maps
 * the same table with more columns.
 */
package com.garnedor.crm.transaction.contract.crmfieldmanagerelation.model;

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
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
