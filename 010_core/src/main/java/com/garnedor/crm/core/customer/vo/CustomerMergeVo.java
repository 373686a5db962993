/*
 * Flat view of one customer offered for merging. It holds the stored raw values, the pool the
 * customer sits in, and display translations for coded fields. Each *Label field pairs with a raw
 * field of the same stem, such as custLevel with custLevelLabel, so a merge screen can show text
 * while saving the code. Labels and team members come as lists of generic maps whose keys this
 * type does not fix. Lombok @Data supplies the accessors.
 */
package com.garnedor.crm.core.customer.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * 客户合并信息：待合并客户的各项属性（与客户合并日志的属性同名）、所在公海池及其字典翻译值
 */
@Data
@ApiModel("客户合并信息")
public class CustomerMergeVo {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;

    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    @ApiModelProperty(value = "客户属性")
    private String customerAttribute;

    @ApiModelProperty(value = "行业")
    private String trade;

    @ApiModelProperty(value = "客户类型")
    private String customerType;

    @ApiModelProperty(value = "电话")
    private String telephone;

    @ApiModelProperty(value = "网址")
    private String website;

    @ApiModelProperty(value = "员工数")
    private String staffNumber;

    @ApiModelProperty(value = "企业描述")
    private String enterpriseDescribe;

    @ApiModelProperty(value = "市场活动id")
    private Long campaignId;

    @ApiModelProperty(value = "市场活动名称")
    private String campaignName;

    @ApiModelProperty(value = "下次跟进时间")
    private LocalDateTime nextTime;

    /**
     * A Long here, while the customer entity stores the parent id as a String, so copying between
     * the two types needs a conversion.
     */
    @ApiModelProperty(value = "上级客户id")
    private Long superiorCustomerId;

    @ApiModelProperty(value = "上级客户名称")
    private String superiorCustomerName;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "客户来源")
    private String customerOrigin;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "区县")
    private String county;

    /**
     * regionLabel is the stored address label. region, further down, is a separate field for the
     * translated region text.
     */
    @ApiModelProperty(value = "企业地址")
    private String regionLabel;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    /**
     * Persisted last-follow-up time carried over as a LocalDateTime.
     */
    @ApiModelProperty(value = "最近跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "上年营收")
    private String lastRevenue;

    @ApiModelProperty(value = "标签id")
    private String labelId;

    @ApiModelProperty(value = "创建人")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改人")
    private Long changePerson;

    @ApiModelProperty(value = "修改人名称")
    private String changePersonName;

    @ApiModelProperty(value = "修改时间")
    private LocalDateTime changeTime;

    /**
     * Pool id and name describe where the customer currently sits; the customer entity has no
     * field with these names.
     */
    @ApiModelProperty(value = "所属客户公海池id")
    private Long customerPoolId;

    @ApiModelProperty(value = "所属客户公海池名称")
    private String customerPoolName;

    /**
     * Translated display values start here; each one mirrors a raw code field above.
     */
    @ApiModelProperty(value = "客户等级")
    private String custLevelLabel;

    @ApiModelProperty(value = "客户属性")
    private String customerAttributeLabel;

    @ApiModelProperty(value = "客户来源")
    private String customerOriginLabel;

    @ApiModelProperty(value = "客户类型")
    private String customerTypeLabel;

    @ApiModelProperty(value = "上年营收")
    private String lastRevenueLabel;

    @ApiModelProperty(value = "员工人数")
    private String staffNumberLabel;

    @ApiModelProperty(value = "客户行业")
    private String tradeLabel;

    @ApiModelProperty(value = "地区")
    private String region;

    /**
     * Labels and team members are generic maps, so readers must know the key names used by
     * whatever fills them.
     */
    @ApiModelProperty(value = "标签")
    private List<Map<String, Object>> labelList;

    @ApiModelProperty(value = "团队成员")
    private List<Map<String, Object>> teamNumberList;
}
