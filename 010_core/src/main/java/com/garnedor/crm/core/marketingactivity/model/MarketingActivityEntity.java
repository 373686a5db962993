/*
 * Maps one row of the CRM_CAMPAIGN table to a marketing-activity object, used by MyBatis-Plus for
 * persistence, by Swagger for API model docs, by Jackson for JSON and by the ExcelHeader
 * annotation for export column titles. Lombok's @Data generates the accessors, equals, hashCode
 * and toString over every field, including the two that have no column. Because of NON_NULL, any
 * field left null is omitted from serialized JSON rather than written as null. ExcelHeader values
 * vary by field: some carry a column title, some an empty string, and some fields have no
 * ExcelHeader at all.
 */
package com.garnedor.crm.core.marketingactivity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 市场活动管理
 */
@Data
@TableName("CRM_CAMPAIGN")
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value="市场活动基本信息")
public class MarketingActivityEntity  {

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the key through its identifier generator on insert
     * when this field is null, so callers normally leave it unset before saving.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "CAMPAIGN_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "" )
    private Long campaignId;

    @ApiModelProperty(value = "市场活动名称")
    @TableField(value = "CAMPAIGN_NAME")
    @ExcelHeader(value = "市场活动名称" )
    private String campaignName;

    @ApiModelProperty(value = "状态")
    @TableField(value = "STATE")
    @ExcelHeader(value = "活动状态" )
    private String state;

    @ApiModelProperty(value = "活动类型")
    @TableField(value = "CAMPAIGN_TYPE")
    @ExcelHeader(value = "活动类型" )
    private String campaignType;

    /**
     * Stores the responsible person's id and name side by side, so both must be written together
     * to keep them consistent.
     */
    @ApiModelProperty(value = "负责人id")
    @TableField(value = "CHARGE_PERSON_ID")
    @ExcelHeader(value = "" )
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    @TableField(value = "CHARGE_PERSON_NAME")
    @ExcelHeader(value = "负责人" )
    private String chargePersonName;

    /**
     * Start and end dates are kept as plain strings, not date types, so this class does no parsing
     * or validation and stores whatever format the caller supplies.
     */
    @ApiModelProperty(value = "开始日期")
    @TableField(value = "START_DATE")
    @ExcelHeader(value = "开始日期" )
    private String startDate;

    @ApiModelProperty(value = "结束日期")
    @TableField(value = "END_DATE")
    @ExcelHeader(value = "结束日期" )
    private String endDate;

    @ApiModelProperty(value = "活动描述")
    @TableField(value = "CAMPAIGN_DESCRIPTION")
    @ExcelHeader(value = "" )
    private String campaignDescription;

    @ApiModelProperty(value = "活动地址 省")
    @TableField(value = "PROVINCE")
    @ExcelHeader(value = "" )
    private String province;

    @ApiModelProperty(value = "活动地址 市")
    @TableField(value = "CITY")
    @ExcelHeader(value = "" )
    private String city;

    @ApiModelProperty(value = "活动地址 县")
    @TableField(value = "COUNTY")
    @ExcelHeader(value = "" )
    private String county;

    @ApiModelProperty(value = "活动详细地址")
    @TableField(value = "ADDRESS_DETAIL")
    @ExcelHeader(value = "" )
    private String addressDetail;

    @ApiModelProperty(value = "活动目标")
    @TableField(value = "REMARK")
    @ExcelHeader(value = "" )
    private String remark;

    /**
     * Budget, income, head-count and cost figures are all strings, so the entity holds them as
     * text with no numeric checks.
     */
    @ApiModelProperty(value = "活动预算")
    @TableField(value = "BUDGET")
    @ExcelHeader(value = "" )
    private String budget;

    @ApiModelProperty(value = "预期收入")
    @TableField(value = "EXPECTED_INCOME")
    @ExcelHeader(value = "" )
    private String expectedIncome;

    @ApiModelProperty(value = "计划邀约人数")
    @TableField(value = "PLAN_NUMBER")
    @ExcelHeader(value = "" )
    private String planNumber;

    @ApiModelProperty(value = "预计响应人数")
    @TableField(value = "EXPECT_NUMBER")
    @ExcelHeader(value = "" )
    private String expectNumber;

    @ApiModelProperty(value = "实际参与人数")
    @TableField(value = "ACTUAL_NUMBER")
    @ExcelHeader(value = "" )
    private String actualNumber;

    @ApiModelProperty(value = "实际成本")
    @TableField(value = "ACTUAL_COST")
    @ExcelHeader(value = "" )
    private String actualCost;

    @ApiModelProperty(value = "创建人")
    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "" )
    private String createPerson;

    @ApiModelProperty(value = "创建人姓名")
    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "创建人" )
    private String createPersonName;

    /**
     * No fill strategy is declared on this or the other audit columns, so this class does not
     * populate them on insert or update.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "" )
    private LocalDateTime createTime;

    /**
     * The creating department id and name carry no ExcelHeader, unlike the neighbouring audit
     * fields.
     */
    @ApiModelProperty(value = "创建部门id")
    @TableField(value = "CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * The last editor is held as a Long id here, while createPerson above is a String.
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "" )
    private Long changePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "" )
    private String changePersonName;

    @ApiModelProperty(value = "上次修改时间")
    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "" )
    private LocalDateTime changeTime;

    @ApiModelProperty(value = "所属部门")
    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "" )
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门" )
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "" )
    private String ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "" )
    private String ownUnitName;

    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "" )
    private String orderNumber;

    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "" )
    private String delFlag;

    @ApiModelProperty(value = "最新跟进时间")
    @TableField(value = "TRACK_TIME")
    @ExcelHeader(value = "" )
    private LocalDateTime trackTime;

    /**
     * exist = false keeps this field and teamMemberId out of the SQL MyBatis-Plus generates, so
     * they are only carried in memory and JSON.
     */
    @ApiModelProperty(value = "地址")
    @TableField(exist = false)
    @ExcelHeader(value = "" )
    private String address;

    @ApiModelProperty(value = "团队成员id")
    @TableField(exist = false)
    @ExcelHeader(value = "" )
    private String  teamMemberId;

    @ApiModelProperty(value = "活动标识")
    @TableField(value = "PK_RESOURCE")
    @ExcelHeader(value = "" )
    private String  pkResource;

    /**
     * The region label column has no ExcelHeader, unlike most fields above it.
     */
    @ApiModelProperty(value = "地址值")
    @TableField(value = "REGION_LABEL")
    private String  regionLabel;

    @TableField("SPONSOR")
    @ApiModelProperty(value = "主办方")
    private String  sponsor ;

    @TableField("PARTICIPATION_FORMAT")
    @ApiModelProperty(value = "参会形式")
    private String  participationFormat;

    @TableField("PRODUCTS_ON_DISPLAY")
    @ApiModelProperty(value = "展出产品")
    private String  productsOnDisplay;

    @TableField("DEPT_APPLICATION")
    @ApiModelProperty(value = "申请部门")
    private String  deptApplication;

    @TableField("CONFERENCE_EXPENSES")
    @ApiModelProperty(value = "会务费用")
    private String  conferenceExpenses;

    /**
     * Uses a nullable Integer, so an unset security level stays null and is omitted from JSON
     * output.
     */
    @TableField("SECURITY_LEVEL")
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

}
