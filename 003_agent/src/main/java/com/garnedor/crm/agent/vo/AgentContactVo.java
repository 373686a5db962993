/*
 * Detail view of one agent contact, returned by IAgentContactService.getAgentContactDetailById. It
 * repeats most entity fields, leaving out ownUnit, orderNumber and delFlag. It adds a display
 * label for the security level, counts of files, members and tasks, and a focus flag.
 */
package com.garnedor.crm.agent.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 代理商联系人详情
 * </p>
 */
@Data
@ApiModel("代理商联系人详情vo")
public class AgentContactVo {

    @ApiModelProperty(value = "代理商联系人id")
    private Long agentContactId;

    @ApiModelProperty(value = "代理商联系人姓名")
    private String agentContactName;

    @ApiModelProperty(value = "代理商id")
    private Long agentId;

    @ApiModelProperty(value = "代理商名称")
    private String agentName;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "职务")
    private String position;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "手机")
    private String mobilePhone;

    @ApiModelProperty(value = "电话")
    private String telephone;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "区县")
    private String county;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人")
    private String chargePersonName;

    /**
     * These audit fields carry no API description, unlike the rest of the view.
     */
    private Long createPerson;

    private String createPersonName;

    private LocalDateTime createTime;

    private Long changePerson;

    private String changePersonName;

    private LocalDateTime changeTime;

    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "最后跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "下次跟进时间")
    private LocalDateTime nextTime;

    @ApiModelProperty(value = "数据密级")
    private Integer securityLevel;

    /**
     * Text shown for securityLevel; the number and its label are held in separate fields.
     */
    @ApiModelProperty(value = "数据密级名称")
    private String securityLevelLabel;

    /**
     * The counts are Long wrappers, so an unset count is null rather than 0.
     */
    @ApiModelProperty(value = "附件数")
    private Long fileCount;

    @ApiModelProperty(value = "团队成员数")
    private Long memberCount;

    @ApiModelProperty(value = "任务数")
    private Long taskAmount;

    /**
     * Uses a Boolean wrapper, so it can be null as well as true or false.
     */
    @ApiModelProperty(value = "是否关注")
    private Boolean focus;
}
