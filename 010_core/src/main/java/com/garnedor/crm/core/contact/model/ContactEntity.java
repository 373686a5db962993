/*
 * Maps rows of CRM_CONTACT through MyBatis-Plus, and the same class also describes a spreadsheet
 * layout through ExcelHeader titles. Twelve fields carry a non-empty title and the rest have an
 * empty one. Most ids of people and departments are Long, and a name column sits beside each one.
 * The three fields marked exist = false at the end are not columns: they hold a repeat flag,
 * follow state and the translated security level.
 */
package com.garnedor.crm.core.contact.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 联系人
 */
@Data
@ApiModel("联系人")
@TableName("CRM_CONTACT")
public class ContactEntity implements Serializable {

    @ExcelHeader("")
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates the id on insert when it is null (ASSIGN_ID).
     */
    @ApiModelProperty(value = "联系人id")
    @TableId(value = "CONTACT_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long contactId;

    @ApiModelProperty(value = "联系人姓名")
    @TableField("CONTACT_NAME")
    @ExcelHeader("联系人姓名")
    private String contactName;

    @ApiModelProperty(value = "客户id")
    @TableField("CUSTOMER_ID")
    @ExcelHeader("")
    private Long customerId;

    /**
     * Kept in its own column beside customerId, and nothing in this class keeps the two in step. A
     * change of customer must set both.
     */
    @ApiModelProperty(value = "客户名称")
    @TableField("CUSTOMER_NAME")
    @ExcelHeader("客户名称")
    private String customerName;

    @ApiModelProperty(value = "性别")
    @TableField("SEX")
    @ExcelHeader("")
    private String sex;

    @ApiModelProperty(value = "职务")
    @TableField("POSITION")
    @ExcelHeader("职务")
    private String position;

    @ApiModelProperty(value = "部门")
    @TableField("DEPARTMENT")
    @ExcelHeader("部门")
    private String department;

    @ApiModelProperty(value = "上级部门")
    @TableField("SUPERIOR_DEPARTMENT")
    @ExcelHeader("")
    private String superiorDepartment;

    @ApiModelProperty(value = "直属上级")
    @TableField("DIRECT_SUPERIOR")
    @ExcelHeader("")
    private String directSuperior;

    @ApiModelProperty(value = "手机")
    @TableField("MOBILE_PHONE")
    @ExcelHeader("手机")
    private String mobilePhone;

    @ApiModelProperty(value = "电话")
    @TableField("TELEPHONE")
    @ExcelHeader("电话")
    private String telephone;

    @ApiModelProperty(value = "邮箱")
    @TableField("EMAIL")
    @ExcelHeader("邮箱")
    private String email;

    @ApiModelProperty(value = "省")
    @TableField("PROVINCE")
    @ExcelHeader("")
    private String province;

    @ApiModelProperty(value = "市")
    @TableField("CITY")
    @ExcelHeader("")
    private String city;

    @ApiModelProperty(value = "区县")
    @TableField("COUNTY")
    @ExcelHeader("")
    private String county;

    @ApiModelProperty(value = "详细地址")
    @TableField("ADDRESS_DETAIL")
    @ExcelHeader("详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    @ExcelHeader("备注")
    private String remark;

    /**
     * Must be changed together with chargePersonName, which holds the matching display name in a
     * separate column.
     */
    @ApiModelProperty(value = "负责人id")
    @TableField("CHARGE_PERSON_ID")
    @ExcelHeader("")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    @ExcelHeader("负责人")
    private String chargePersonName;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    @ExcelHeader("")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("创建人")
    private String createPersonName;

    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    @ExcelHeader("")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改人")
    @TableField("CHANGE_PERSON")
    @ExcelHeader("")
    private Long changePerson;

    @ApiModelProperty(value = "修改人名称")
    @TableField("CHANGE_PERSON_NAME")
    @ExcelHeader("")
    private String changePersonName;

    @ApiModelProperty(value = "修改时间")
    @TableField("CHANGE_TIME")
    @ExcelHeader("")
    private LocalDateTime changeTime;

    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader("")
    private Long ownDepartment;

    /**
     * Its property name is the one that ContactEditConstant.OWN_DEPARTMENT_NAME returns from
     * getField.
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * A String, unlike ownDepartment and createDepartment, which are Long.
     */
    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    @ExcelHeader("")
    private String ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    @ExcelHeader("")
    private String ownUnitName;

    @ApiModelProperty(value = "创建部门")
    @TableField("CREATE_DEPARTMENT")
    @ExcelHeader("")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    @ExcelHeader("")
    private String createDepartmentName;

    @ApiModelProperty(value = "排序")
    @TableField("ORDER_NUMBER")
    @ExcelHeader("")
    private String orderNumber;

    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    @ExcelHeader("")
    private String delFlag;

    @ApiModelProperty(value = "最近跟进时间")
    @TableField("TRACK_TIME")
    @ExcelHeader("")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "下次跟进时间")
    @TableField("NEXT_TIME")
    @ExcelHeader("")
    private LocalDateTime nextTime;

    /**
     * A single String column, unlike the Long ids elsewhere in this class.
     */
    @ApiModelProperty(value = "标签id")
    @TableField("LABEL_ID")
    @ExcelHeader("")
    private String labelId;

    /**
     * Numeric level stored in the row. securityLevelLabel below carries its display text, and
     * because that field is not a column, inserts and updates never write it.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    @ExcelHeader("")
    private Integer securityLevel;

    /**
     * Not a column, so it is never saved. It is a String rather than a Boolean.
     */
    @ApiModelProperty(value = "是否重复")
    @TableField(exist = false)
    @ExcelHeader("")
    private String repeat;

    /**
     * A primitive boolean, so it defaults to false and is never null. Lombok names its getter
     * isFocus.
     */
    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    @ExcelHeader("")
    private boolean focus;

    @ApiModelProperty(value = "数据密级翻译值")
    @TableField(exist = false)
    @ExcelHeader("")
    private String securityLevelLabel;

}
