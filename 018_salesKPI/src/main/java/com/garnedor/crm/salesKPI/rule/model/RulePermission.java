/*
 * Maps one grant row of CRM_SALES_KPI_RULE_PERMISSION that links a rule to one user, department or
 * role. The grantee is the pair permissionType plus permissionId, so the same id value means
 * different things under different types.
 */
package com.garnedor.crm.salesKPI.rule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 目标规则授权表
 * </p>
 *
 */
@ApiModel(value = "目标规则授权表")
@TableName("CRM_SALES_KPI_RULE_PERMISSION")
public class RulePermission implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Null until insert, when IdType.ASSIGN_ID has MyBatis-Plus generate it.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "RELATION_ID", type = IdType.ASSIGN_ID)
    private Long relationId;

    @ApiModelProperty(value = "规则ID")
    @TableField(value = "RULE_ID")
    private Long ruleId;

    /**
     * A String code; this class checks neither its value nor whether permissionId fits it.
     */
    @ApiModelProperty(value = "授权类型(1人员，2部门，3角色)")
    @TableField(value = "PERMISSION_TYPE")
    private String permissionType;

    @ApiModelProperty(value = "授权ID(人员id、部门id、角色id)")
    @TableField(value = "PERMISSION_ID")
    private Long permissionId;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }
}
