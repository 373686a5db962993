/*
 * Maps one row of table CRM_AGENT_CONTACT through MyBatis-Plus. Each field is bound to its column
 * by @TableId or @TableField, and Lombok @Data supplies the accessors, equals and hashCode.
 * IAgentContactService is built on this entity type and its paged queries return it. Its detail
 * method returns AgentContactVo instead, which declares most of these fields but not ownUnit,
 * orderNumber or delFlag.
 */
package com.garnedor.crm.agent.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 代理商联系人实体类
 * </p>
 */
@Data
@TableName("CRM_AGENT_CONTACT")
public class AgentContactEntity {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when this field is null, so callers
     * do not need to set it.
     */
    @ApiModelProperty(value = "代理商联系人id")
    @TableId(value = "AGENT_CONTACT_ID", type = IdType.ASSIGN_ID)
    private Long agentContactId;

    @ApiModelProperty(value = "代理商联系人姓名")
    @TableField("AGENT_CONTACT_NAME")
    private String agentContactName;

    /**
     * Links the contact to its agent. IAgentContactService.selectAgentContactCountNoPermission
     * counts contacts by this agent id.
     */
    @ApiModelProperty(value = "代理商id")
    @TableField("AGENT_ID")
    private Long agentId;

    @ApiModelProperty(value = "代理商名称")
    @TableField("AGENT_NAME")
    private String agentName;

    @ApiModelProperty(value = "性别")
    @TableField("SEX")
    private String sex;

    @ApiModelProperty(value = "职务")
    @TableField("POSITION")
    private String position;

    @ApiModelProperty(value = "部门")
    @TableField("DEPARTMENT")
    private String department;

    @ApiModelProperty(value = "手机")
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    @ApiModelProperty(value = "电话")
    @TableField("TELEPHONE")
    private String telephone;

    @ApiModelProperty(value = "邮箱")
    @TableField("EMAIL")
    private String email;

    @ApiModelProperty(value = "省")
    @TableField("PROVINCE")
    private String province;

    @ApiModelProperty(value = "市")
    @TableField("CITY")
    private String city;

    @ApiModelProperty(value = "区县")
    @TableField("COUNTY")
    private String county;

    @ApiModelProperty(value = "详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    @ApiModelProperty(value = "负责人id")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * These audit columns have no API description. The create fields record who made the row and
     * when, and the change fields record the last editor and time, all as zone-less LocalDateTime
     * values.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    private String ownUnit;

    /**
     * The order number is held as text, so any ordering on it compares characters, and "10" sorts
     * before "9".
     */
    @ApiModelProperty(value = "排序")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * The flag is a string, not a number, so conditions must compare it with "0" or "1". A deleted
     * contact keeps its row with "1".
     */
    @ApiModelProperty(value = "是否删除（0:可用，1：删除）")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty(value = "最后跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "下次跟进时间")
    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    /**
     * Uses an Integer wrapper, so it may be null. AgentContactVo pairs this value with a display
     * label.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;
}
