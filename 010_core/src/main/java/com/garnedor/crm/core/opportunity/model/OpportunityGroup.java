package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * <p>
 * 商机组
 * </p>
 *
 */
@Data
@TableName("CRM_OPPORTUNITY_GROUP")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpportunityGroup {

    /**
     * 商机组id
     */
    @TableId(value = "OPPORTUNITY_GROUP_ID", type = IdType.ASSIGN_ID)
    private Long opportunityGroupId;

    /**
     * 商机组名称
     */
    @TableField("OPPORTUNITY_GROUP_NAME")
    private String opportunityGroupName;

    /**
     * 是否标准
     */
    @TableField("IS_STANDARD")
    private String isStandard;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 创建人ID
     */
    @TableField("CREATE_PERSON")
    private String createPerson;

    /**
     * 创建人名
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private String createTime;

    /**
     * 变更人ID
     */
    @TableField("CHANGE_PERSON")
    private String changePerson;

    /**
     * 变更人名
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 变更时间
     */
    @TableField("CHANGE_TIME")
    private String changeTime;

    /**
     * 所属部门ID
     */
    @TableField("OWN_DEPARTMENT")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位ID
     */
    @TableField("OWN_UNIT")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序号
     */
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    private String delFlag;

}
