/*
 * Maps one row of CRM_CONTACT_CHARACTER for MyBatis-Plus, binding each field to its column by
 * @TableField, while the @Alias name registers the class as a MyBatis type alias for mapper files
 * and Lombok @Data generates accessors, equals and hashCode over every field. The id is the key
 * column, and with ASSIGN_ID MyBatis-Plus generates a numeric id on insert when the field is still
 * null. Beside contactId the row keeps its own columns for the contact's number, name, mobile
 * phone, email and position, and beside opportunityId it keeps the opportunity name, so these
 * values live in this table as plain strings. The attribute fields (role, stand, closeness,
 * personality, relationship, company role and the key-person marker) are all Strings, as are state
 * and the delete flag, so filters compare them as text. Audit and ownership data come in id and
 * name pairs for creator, last modifier, department and unit, with both times held as
 * LocalDateTime.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 商机干系人
 * </p>
 */
@Alias("crm.datasourcefolder.crmcontactcharacter1.CrmContactCharacter1")
@Data
@TableName("CRM_CONTACT_CHARACTER")
public class CrmContactCharacter1 implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after recompiling; change it only when a
     * field change should make earlier serialized forms incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long id;

    /**
     * 联系人编号
     */
    @TableField("CONTACT_NUMBER")
    @ApiModelProperty("联系人编号")
    private String contactNumber;

    /**
     * 联系人id
     */
    @TableField("CONTACT_ID")
    @ApiModelProperty("联系人id")
    private Long contactId;

    /**
     * 联系人姓名
     */
    @TableField("CONTACT_NAME")
    @ApiModelProperty("联系人姓名")
    private String contactName;

    /**
     * 手机
     */
    @TableField("MOBILE_PHONE")
    @ApiModelProperty("手机")
    private String mobilePhone;

    /**
     * 邮箱
     */
    @TableField("EMAIL")
    @ApiModelProperty("邮箱")
    private String email;

    /**
     * 职务
     */
    @TableField("POSITION")
    @ApiModelProperty("职务")
    private String position;

    /**
     * 商机id
     */
    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty("商机id")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @TableField("OPPORTUNITY_NAME")
    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * 商机角色
     */
    @TableField("OPPORTUNITY_CHARACTER")
    @ApiModelProperty("商机角色")
    private String opportunityCharacter;

    /**
     * 立场
     */
    @TableField("STAND")
    @ApiModelProperty("立场")
    private String stand;

    /**
     * 亲密度
     */
    @TableField("CLOSENESS")
    @ApiModelProperty("亲密度")
    private String closeness;

    /**
     * 性格
     */
    @TableField("PERSONALITY")
    @ApiModelProperty("性格")
    private String personality;

    /**
     * 关系
     */
    @TableField("RELATIONSHIP")
    @ApiModelProperty("关系")
    private String relationship;

    /**
     * 公司角色
     */
    @TableField("COMPANY_CHARACTER")
    @ApiModelProperty("公司角色")
    private String companyCharacter;

    /**
     * 是否关键人
     */
    @TableField("IS_KEY")
    @ApiModelProperty("是否关键人")
    private String isKey;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSON_NAME")
    @ApiModelProperty("创建人名称")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 最后修改人
     */
    @TableField("CHANGE_PERSON")
    @ApiModelProperty("最后修改人")
    private Long changePerson;

    /**
     * 最后修改人名称
     */
    @TableField("CHANGE_PERSON_NAME")
    @ApiModelProperty("最后修改人名称")
    private String changePersonName;

    /**
     * 最后修改时间
     */
    @TableField("CHANGE_TIME")
    @ApiModelProperty("最后修改时间")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    @ApiModelProperty("所属单位")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * 排序号
     */
    @TableField("ORDER_NUMBER")
    @ApiModelProperty("排序号")
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    @ApiModelProperty("状态")
    private String state;

    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty("删除标识")
    private String delFlag;
}
