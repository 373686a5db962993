/*
 * MyBatis-Plus entity for the CRM_CUSTOMER table, where each persisted field names its column
 * through @TableField. Fields marked @TableField(exist = false) are left out of the generated
 * table SQL; they carry request extras or display values that other code fills in. Many fields
 * also carry an @ExcelHeader title, and one of them sets a width. Lombok @Data generates
 * accessors, equals, hashCode and toString over every field, including the non-persisted ones.
 */
package com.garnedor.crm.core.customer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 客户
 */
@Data
@ApiModel("客户")
@TableName("CRM_CUSTOMER")
public class CustomerEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a Long id at insert when this field is null, so
     * callers do not set it for new rows.
     */
    @ApiModelProperty(value = "客户id")
    @TableId(value = "CUSTOMER_ID", type = IdType.ASSIGN_ID)
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    @TableField("CUSTOMER_NAME")
    @ExcelHeader("客户名称")
    private String customerName;

    @ApiModelProperty(value = "客户编码")
    @TableField("CUSTOMER_CODE")
    private String customerCode;

    /**
     * Owner id and owner name live in two separate columns; changing the owner means setting both,
     * or the name drifts from the id.
     */
    @ApiModelProperty(value = "负责人id")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    @ExcelHeader("负责人")
    private String chargePersonName;

    @ApiModelProperty(value = "客户简称")
    @TableField("CUSTOMER_REFERRED_NAME")
    @ExcelHeader("客户简称")
    private String customerReferredName;

    @ApiModelProperty(value = "客户属性")
    @TableField("CUSTOMER_ATTRIBUTE")
    private String customerAttribute;

    /**
     * The stored trade value is separate from otherTrade and from the non-persisted parentTrade,
     * which must be filled by other code.
     */
    @ApiModelProperty(value = "行业")
    @TableField("TRADE")
    @ExcelHeader("客户行业")
    private String trade;

    @ApiModelProperty(value = "客户类型")
    @TableField("CUSTOMER_TYPE")
    @ExcelHeader("客户类型")
    private String customerType;

    @ApiModelProperty(value = "电话")
    @TableField("TELEPHONE")
    @ExcelHeader("电话")
    private String telephone;

    @ApiModelProperty(value = "网址")
    @TableField("WEBSITE")
    private String website;

    @ApiModelProperty(value = "员工数")
    @TableField("STAFF_NUMBER")
    private String staffNumber;

    @ApiModelProperty(value = "企业描述")
    @TableField("ENTERPRISE_DESCRIBE")
    private String enterpriseDescribe;

    /**
     * Campaign id and name are stored side by side, as with the owner, so both must be changed
     * together.
     */
    @ApiModelProperty(value = "市场活动id")
    @TableField("CAMPAIGN_ID")
    private Long campaignId;

    @ApiModelProperty(value = "市场活动名称")
    @TableField("CAMPAIGN_NAME")
    @ExcelHeader("市场活动")
    private String campaignName;

    /**
     * Holds a date and time. recycleTime holds only a LocalDate.
     */
    @ApiModelProperty(value = "下次跟进时间")
    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    /**
     * The parent customer id is a String here, while customerId is a Long, so matching the two
     * needs a conversion.
     */
    @ApiModelProperty(value = "上级客户id")
    @TableField("SUPERIOR_CUSTOMER_ID")
    private String superiorCustomerId;

    @ApiModelProperty(value = "上级客户名称")
    @TableField("SUPERIOR_CUSTOMER_NAME")
    @ExcelHeader("上级客户")
    private String superiorCustomerName;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    @ExcelHeader("备注")
    private String remark;

    @ApiModelProperty(value = "客户来源")
    @TableField("CUSTOMER_ORIGIN")
    @ExcelHeader("客户来源")
    private String customerOrigin;

    /**
     * Province, city and county are stored as three columns. regionLabel and addressDetail are
     * further separate columns, so none of these is derived from the others by this class.
     */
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
    @ExcelHeader("详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("创建人")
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

    /**
     * Department and unit each keep an id and a name column; the same pairing holds for the
     * creator and create-department fields.
     */
    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    @ApiModelProperty(value = "排序")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * State and delFlag are free strings; this class defines no allowed values.
     */
    @ApiModelProperty(value = "状态")
    @TableField("STATE")
    private String state;

    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty(value = "客户级别")
    @TableField("CUST_LEVEL")
    @ExcelHeader("客户级别")
    private String custLevel;

    /**
     * This is the persisted last-follow-up time. lastTrackTimeValue and lastTrackTime below are
     * non-persisted copies, one as a LocalDateTime and one as text for export.
     */
    @ApiModelProperty(value = "最近跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "上年营收")
    @TableField("LAST_REVENUE")
    private String lastRevenue;

    @ApiModelProperty(value = "企业地址")
    @TableField("REGION_LABEL")
    @ExcelHeader("企业地址")
    private String regionLabel;

    /**
     * The no-duplicate-check flag is a String column, not a Boolean, so callers compare it against
     * text values.
     */
    @ApiModelProperty(value = "禁止查重")
    @TableField("DISABLE_REPEAT")
    private String disableRepeat;

    @ApiModelProperty(value = "其他行业")
    @TableField("OTHER_TRADE")
    @ExcelHeader("其他行业")
    private String otherTrade;

    /**
     * Label ids are stored in one String column. saveLabelDto and labelName are non-persisted
     * companions.
     */
    @ApiModelProperty(value = "标签id")
    @TableField("LABEL_ID")
    private String labelId;

    @ApiModelProperty(value = "AI标签")
    @TableField("AI_TAGS")
    private String aiTags;

    @ApiModelProperty(value = "代理商id")
    @TableField("AGENT_ID")
    private Long agentId;

    @ApiModelProperty(value = "代理商名称")
    @TableField("AGENT_NAME")
    @ExcelHeader("代理商")
    private String agentName;

    @ApiModelProperty(value = "创建部门")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty(value = "客户阶段")
    @TableField("CUSTOMER_STAGE")
    @ExcelHeader("客户阶段")
    private String customerStage;

    @ApiModelProperty(value = "企业规模")
    @TableField("CORPORATE_SCALE")
    @ExcelHeader("企业规模")
    private String corporateScale;

    @ApiModelProperty(value = "企业影响力")
    @TableField("CORPORATE_IMPACT")
    @ExcelHeader("企业影响力")
    private String corporateImpact;

    @ApiModelProperty(value = "上市状态")
    @TableField("LISTING_STATUS")
    @ExcelHeader("上市状态")
    private String listingStatus;

    @ApiModelProperty(value = "客情关系")
    @TableField("CUSTOMER_RELATION")
    @ExcelHeader("客情关系")
    private String customerRelation;

    @ApiModelProperty(value = "客户风险")
    @TableField("CUSTOMER_RISK")
    @ExcelHeader("客户风险")
    private String customerRisk;

    @ApiModelProperty(value = "风险点")
    @TableField("CUSTOMER_RISK_POINT")
    @ExcelHeader("风险点")
    private String customerRiskPoint;

    @ApiModelProperty(value = "其他风险点")
    @TableField("OTHER_RISK_POINT")
    private String otherRiskPoint;

    @ApiModelProperty(value = "客户别名")
    @TableField("CUSTOMER_ALIAS")
    private String customerAlias;

    /**
     * Date only, with no time part, unlike claimTime and allocateTime.
     */
    @ApiModelProperty(value = "预计回收时间")
    @TableField("RECYCLE_TIME")
    private LocalDate recycleTime;

    /**
     * Id of the pool the customer came from; the claim and allocate fields that follow record who
     * took the customer and when.
     */
    @ApiModelProperty(value = "来源公海池id")
    @TableField("RESOURCE_POOL_ID")
    private Long resourcePoolId;

    @ApiModelProperty(value = "认领时间")
    @TableField("CLAIM_TIME")
    private LocalDateTime claimTime;

    @ApiModelProperty(value = "认领人")
    @TableField("CLAIM_USER_ID")
    private Long claimUserId;

    @ApiModelProperty(value = "认领人姓名")
    @TableField("CLAIM_USER_NAME")
    private String claimUserName;

    @ApiModelProperty(value = "分配时间")
    @TableField("ALLOCATE_TIME")
    private LocalDateTime allocateTime;

    @ApiModelProperty(value = "分配人")
    @TableField("ALLOCATE_USER_ID")
    private Long allocateUserId;

    @ApiModelProperty(value = "分配人姓名")
    @TableField("ALLOCATE_USER_NAME")
    private String allocateUserName;

    /**
     * Persisted as an Integer code. securityLevelLabel carries its display text but is not stored.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    @ApiModelProperty(value = "公众号openId")
    @TableField("OPEN_ID")
    private String openId;

    @ApiModelProperty(value = "标签保存信息")
    @TableField(exist = false)
    private SaveLabelDto saveLabelDto;

    /**
     * Ids of the customers merged into this one, sent as Strings even though customerId is a Long.
     */
    @ApiModelProperty(value = "被合并的客户id")
    @TableField(exist = false)
    private List<String> customerMargeIds;

    @ApiModelProperty(value = "最近跟进时间值")
    @TableField(exist = false)
    private LocalDateTime lastTrackTimeValue;

    /**
     * Not persisted and held as a String; although named as an amount, it is exported under a
     * header asking whether opportunities exist.
     */
    @ApiModelProperty(value = "商机数量")
    @TableField(exist = false)
    @ExcelHeader("是否有商机")
    private String opptyAmount;

    /**
     * Non-persisted flags for the duplicate result and follow status. A null focus is distinct
     * from false.
     */
    @ApiModelProperty(value = "是否重复")
    @TableField(exist = false)
    private String repeat;

    @ApiModelProperty(value = "是否关注")
    @TableField(exist = false)
    private Boolean focus;

    @ApiModelProperty(value = "数据密级翻译值")
    @TableField(exist = false)
    private String securityLevelLabel;

    @ApiModelProperty(value = "标签名称")
    @TableField(exist = false)
    private String labelName;

    @ApiModelProperty(value = "AI标签名称")
    @TableField(exist = false)
    private String aiTagName;

    @ApiModelProperty(value = "商机产品名称")
    @TableField(exist = false)
    @ExcelHeader("商机产品")
    private String opportunityProductName;

    /**
     * Non-persisted text exported with a column width of 60.
     */
    @ApiModelProperty(value = "商机信息")
    @TableField(exist = false)
    @ExcelHeader(value = "商机信息", width = 60)
    private String opportunityInfo;

    /**
     * Text form of the creation date for export only; createTime holds the stored value.
     */
    @ApiModelProperty(value = "创建日期")
    @TableField(exist = false)
    @ExcelHeader("创建日期")
    private String createDate;

    @ApiModelProperty(value = "上级行业")
    @TableField(exist = false)
    @ExcelHeader("上级行业")
    private String parentTrade;

    @ApiModelProperty(value = "最近跟进时间")
    @TableField(exist = false)
    @ExcelHeader("最近跟进时间")
    private String lastTrackTime;

}
