package com.garnedor.crm.core.contact.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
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

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "联系人id")
    @TableId(value = "CONTACT_ID", type = IdType.ASSIGN_ID)
    private Long contactId;

    @ApiModelProperty(value = "联系人姓名")
    @TableField("CONTACT_NAME")
    private String contactName;

    @ApiModelProperty(value = "客户id")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    @ApiModelProperty(value = "性别")
    @TableField("SEX")
    private String sex;

    @ApiModelProperty(value = "职务")
    @TableField("POSITION")
    private String position;

    @ApiModelProperty(value = "部门")
    @TableField("DEPARTMENT")
    private String department;

    @ApiModelProperty(value = "上级部门")
    @TableField("SUPERIOR_DEPARTMENT")
    private String superiorDepartment;

    @ApiModelProperty(value = "直属上级")
    @TableField("DIRECT_SUPERIOR")
    private String directSuperior;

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

    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @ApiModelProperty(value = "修改人名称")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @ApiModelProperty(value = "修改时间")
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

    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    @ApiModelProperty(value = "创建部门")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty(value = "排序")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty(value = "最近跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "下次跟进时间")
    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    @ApiModelProperty(value = "标签id")
    @TableField("LABEL_ID")
    private String labelId;

    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    @ApiModelProperty(value = "是否重复")
    @TableField(exist = false)
    private String repeat;

    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    private boolean focus;

    @ApiModelProperty(value = "数据密级翻译值")
    @TableField(exist = false)
    private String securityLevelLabel;

}
