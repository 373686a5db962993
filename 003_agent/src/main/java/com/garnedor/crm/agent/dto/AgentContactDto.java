/*
 * Carries agent contact data for create, edit, list filtering and owner transfer in one object,
 * with paging from the core QueryDto. Query-only fields such as contactScreening and timeOrder sit
 * beside the entity's columns. The old owner, new owner and keepFlag fields describe a change of
 * responsible person.
 */
package com.garnedor.crm.agent.dto;

import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 代理商联系人参数
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("代理商联系人dto")
public class AgentContactDto extends QueryDto<AgentContactEntity> {

    @ApiModelProperty("代理商联系人id")
    private Long agentContactId;

    @ApiModelProperty("代理商联系人姓名")
    private String agentContactName;

    @ApiModelProperty("代理商id")
    private Long agentId;

    @ApiModelProperty("代理商名称")
    private String agentName;

    @ApiModelProperty("性别")
    private String sex;

    @ApiModelProperty("职务")
    private String position;

    @ApiModelProperty("部门")
    private String department;

    @ApiModelProperty("手机")
    private String mobilePhone;

    @ApiModelProperty("电话")
    private String telephone;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("省")
    private String province;

    @ApiModelProperty("市")
    private String city;

    @ApiModelProperty("区县")
    private String county;

    @ApiModelProperty("详细地址")
    private String addressDetail;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("所属单位")
    private String ownUnit;

    @ApiModelProperty("排序")
    private String orderNumber;

    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    private LocalDateTime trackTime;

    private LocalDateTime nextTime;

    @ApiModelProperty("联系人筛选（姓名/手机）")
    private String contactScreening;

    /**
     * timeOrder is free text; this class fixes no allowed values for it.
     */
    @ApiModelProperty("时间排序")
    private String timeOrder;

    private String delFlag;

    private Long currentUserId;

    @ApiModelProperty("负责人")
    private List<String> chargePersonIds;

    private List<String> transChargePersonIds;

    @ApiModelProperty("所属部门")
    private List<String> ownDepartments;

    private List<String> transOwnDepartmentIds;

    /**
     * The old and new owner fields come as pairs of ID and name, both Strings, while
     * agentContactId and agentId are Longs.
     */
    @ApiModelProperty("原负责人id")
    private String oldChargePersonId;

    @ApiModelProperty("原负责人")
    private String oldChargePersonName;

    @ApiModelProperty("新负责人id")
    private String newChargePersonId;

    @ApiModelProperty("新负责人")
    private String newChargePersonName;

    /**
     * keepFlag is a text flag, "0" or "1", not a boolean, so compare it as a string.
     */
    @ApiModelProperty("是否保留原负责人为团队成员（0否 1是）")
    private String keepFlag;

    private LocalDateTime changeTime;

    private String changePerson;

    private String changePersonName;

    /**
     * ownDepartment and ownDepartmentName hold a single department, unlike the ownDepartments list
     * used as a filter.
     */
    private String ownDepartment;

    private String ownDepartmentName;
}
