/*
 * Maps one row of the CRM_TEAM_MEMBER table, a person's membership in the team of a business
 * record, to a MyBatis-Plus active-record entity, so an instance can insert, update or load itself
 * through the inherited Model methods. Lombok generates the accessors, and its equals/hashCode
 * compare only these fields, not the superclass. Jackson leaves null fields out of the JSON.
 * Fields marked exist = false hold display values that no SQL statement reads or writes.
 */
package com.garnedor.crm.core.teammeber.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 团队成员
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value ="团队成员基本信息")
@TableName(value = "CRM_TEAM_MEMBER")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TeamMeberEntity extends Model<TeamMeberEntity> {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when this is null, so callers
     * normally leave it unset.
     */
    @ApiModelProperty(value = "团队成员id")
    @TableId(value = "TEAM_MEMBER_ID", type = IdType.ASSIGN_ID)
    private Long teamMeberId;

    @ApiModelProperty(value = "团队成员姓名")
    @TableField(value = "TEAM_MEMBER_NAME")
    private String teamMeberName;

    @ApiModelProperty(value = "人员id")
    @TableField(value = "PERSON_ID")
    private Long personId;

    /**
     * Read together with businessType; the id alone does not say which kind of record the member
     * belongs to.
     */
    @ApiModelProperty(value = "关联业务id")
    @TableField(value = "BUSINESS_ID")
    private Long businessId;

    @ApiModelProperty(value = "关联业务类型")
    @TableField(value = "BUSINESS_TYPE")
    private String businessType;

    /**
     * Stored as text, not boolean, so checks must match the exact strings the callers write.
     */
    @ApiModelProperty(value = "修改权限(是、否）")
    @TableField(value = "MODIFY_POWER")
    private String modifyPower;

    /**
     * Plain text column; the shown code does not mark it for automatic logical-delete filtering.
     */
    @ApiModelProperty(value = "是否删除")
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    @ApiModelProperty(value = "所属部门ID")
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    @TableField(value = "OWN_UNIT")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;

    @ApiModelProperty(value = "显示序号")
    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * Text flag, like modifyPower, compared as a string.
     */
    @ApiModelProperty(value = "是否团队负责人")
    @TableField(value = "IS_CHARGE")
    private String isCharge;

    @ApiModelProperty(value = "状态")
    @TableField(value = "STATE")
    private String state;

    @ApiModelProperty(value = "创建人")
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty(value = "创建人姓名")
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    @ApiModelProperty(value = "创建日期")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "上次修改人ID")
    @TableField(value = "UPDATE_PERSON")
    private Long updatePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    @TableField(value = "UPDATE_PERSON_NAME")
    private String updatePersonName;

    @ApiModelProperty(value = "上次修改日期")
    @TableField(value = "UPDATE_TIME")
    private LocalDateTime updateTime;

    /**
     * Mapped to its own TRACK_TIME column, so it is set separately from updateTime.
     */
    @ApiModelProperty(value = "上次修改日期")
    @TableField(value = "TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 成员角色
     */
    @ApiModelProperty(value = "成员角色")
    @TableField(value = "MEMBER_ROLE")
    private String memberRole;

    /**
     * 成员角色value
     */
    @ApiModelProperty(value = "成员角色value")
    @TableField(exist = false)
    private String memberRoleLabel;

    /**
     * 关联其他业务
     */
    @ApiModelProperty(value = "关联其他业务")
    @TableField(value = "ASSOCIATED_OTHERS")
    private String associatedOthers;

    /**
     * Not a column, so callers must fill it after loading, and with NON_NULL it is omitted from
     * JSON until they do.
     */
    @ApiModelProperty(value = "拼接部门名称")
    @TableField(exist = false)
    private String splicingDepartment;

}
