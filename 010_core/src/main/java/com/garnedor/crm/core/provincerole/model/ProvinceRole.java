/*
 * Maps one row of CRM_PROVINCE_ROLE, which pairs a province-level organization ID with a role ID.
 */
package com.garnedor.crm.core.provincerole.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 省公司与角色对应关系
 */
@Data
@TableName("CRM_PROVINCE_ROLE")
public class ProvinceRole implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 省公司机构id
     */
    @TableField("PROVINCE_ID")
    private Long provinceId;

    /**
     * 角色id
     */
    @TableField("ROLE_ID")
    private Long roleId;
}
