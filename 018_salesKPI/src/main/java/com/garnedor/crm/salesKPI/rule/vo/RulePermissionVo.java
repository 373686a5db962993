/*
 * Describes one grant of access to a rule, pairing the raw grantee ID with its display name;
 * listByRuleId returns lists of these.
 */
package com.garnedor.crm.salesKPI.rule.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 目标规则授权表
 */
@ApiModel(value = "目标规则授权表")
public class RulePermissionVo {

    /**
     * Identifies the grant row itself, separate from the rule and the grantee.
     */
    @ApiModelProperty(value = "主键")
    private Long relationId;
    /**
     * Ties the grant to its rule and matches RuleDetailVo.ruleId when nested there.
     */
    @ApiModelProperty(value = "规则ID")
    private Long ruleId;
    /**
     * The type is a String code, so permissionId is read according to this code.
     */
    @ApiModelProperty(value = "授权类型(1人员，2部门，3角色)")
    private String permissionType;
    /**
     * Person, department and role IDs share this one field, so an ID alone does not say which kind
     * it is.
     */
    @ApiModelProperty(value = "授权ID(人员id、部门id、角色id)")
    private Long permissionId;

    /**
     * A display name carried with the ID; nothing here checks that it matches.
     */
    @ApiModelProperty(value = "授权名称")
    private String permissionName;

    /**
     * Plain accessor with no conversion, like every other accessor in this class.
     */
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

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
