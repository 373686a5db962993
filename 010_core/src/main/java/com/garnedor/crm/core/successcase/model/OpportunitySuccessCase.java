package com.garnedor.crm.core.successcase.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 机会成功案例表
 * </p>
 *
 */
@Data
@TableName("CRM_OPPORTUNITY_SUCCESS_CASE")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpportunitySuccessCase {

    /**
     * 记录ID
     */
    @TableId(value = "CASE_ID", type = IdType.ASSIGN_ID)
    private Long caseId;

    /**
     * 成功案例名称
     */
    @TableField("CASE_NAME")
    private String caseName;

    /**
     * 关联商机记录ID
     */
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 规模\标准
     */
    @TableField("STANDARD")
    private String standard;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 销售故事
     */
    @TableField("SALES_STORY")
    private String salesStory;

    /**
     * 负责人
     */
    @TableField("CHARGE_PERSON")
    private Long chargePerson;

    /**
     * 负责人名称
     */
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 录入人
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 录入人
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 录入时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后更新人ID
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 最后更新人NAME
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 最后更新时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 部分机会成功案例附件集合
     */
    @TableField(exist = false)
    private List<String> fileIds;
}
