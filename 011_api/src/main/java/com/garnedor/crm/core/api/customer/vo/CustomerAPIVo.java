/*
 * Carries one customer record across the API boundary. It holds identity, ownership,
 * classification, address, audit and tracking fields, plus the contacts nested under the customer.
 * Many values that are numbers or ids elsewhere are kept as Strings. Several fields come in pairs,
 * with an id next to a display name, or a raw time next to a formatted text form. Lombok generates
 * the accessors and value methods.
 */
package com.garnedor.crm.core.api.customer.vo;

import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class CustomerAPIVo {
    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户姓名")
    private String customerName;

    @ApiModelProperty(value = "客户类型")
    private String customerType;

    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;

    /**
     * Holds a count of related opportunities, but it is typed as a String.
     */
    @ApiModelProperty(value = "关联商机数量")
    private String opptyAmount;

    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;

    @ApiModelProperty(value = "客户来源")
    private String customerOrigin;

    /**
     * This is the text form used for export; createTime below holds the same moment as a
     * LocalDateTime.
     */
    @ApiModelProperty(value = "创建时间（导出）")
    private String createDate;

    @ApiModelProperty(value = "行业")
    private String trade;

    @ApiModelProperty(value = "电话")
    private String telephone;

    @ApiModelProperty(value = "客户等级")
    private String custLevel;

    @ApiModelProperty(value = "客户性质")
    private String customerAttribute;

    @ApiModelProperty(value = "网址")
    private String website;

    /**
     * Kept as text, while trackTime below holds the latest follow-up as a LocalDateTime.
     */
    @ApiModelProperty(value = "最后一次跟进时间")
    private String lastTrackTime;

    @ApiModelProperty(value = "最后一次跟进记录")
    private String lastTrackRecord;

    @ApiModelProperty(value = "员工数量")
    private String staffNumber;


    @ApiModelProperty(value = "企业描述")
    private String enterpriseDescribe;


    @ApiModelProperty(value = "市场活动id")
    private Long campaignId;

    @ApiModelProperty(value = "市场活动名称")
    private String campaignName;

    @ApiModelProperty(value = "下次活动时间")
    private LocalDateTime nextTime;

    /**
     * The parent customer id is a String here, while customerId is a Long.
     */
    @ApiModelProperty(value = "上级客户id")
    private String superiorCustomerId;

    @ApiModelProperty(value = "上级客户名字")
    private String superiorCustomerName;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "县")
    private String county;

    @ApiModelProperty(value = "详细地址")
    private String addressDetail;

    @ApiModelProperty(value = "创建人id")
    private Long createPerson;

    @ApiModelProperty(value = "创建人姓名")
    private String createPersonName;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "上次修改人id")
    private Long changePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;

    @ApiModelProperty(value = "上次修改时间")
    private LocalDateTime changeTime;

    @ApiModelProperty(value = "所属单位")
    private String ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

    @ApiModelProperty(value = "排序字段")
    private String orderNumber;

    @ApiModelProperty(value = "状态")
    private String state;

    /**
     * Holds "0" for a normal record and "1" for a deleted one, as a String rather than a boolean.
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    private String delFlag;

    @ApiModelProperty(value = "企业地址")
    private String address;

    /**
     * This is the typed counterpart of the text field lastTrackTime.
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "上一年营收")
    private String lastRevenue;

    /**
     * A single String, unlike the list used for customerMargeIds.
     */
    @ApiModelProperty("团队成员id")
    private String teamMemberId;

    /**
     * Lists the ids of customers to be merged, as Strings.
     */
    @ApiModelProperty(value = "待合并的客户id")
    private List<String> customerMargeIds;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @ApiModelProperty(value = "是否关注")
    private Boolean focus;

    @ApiModelProperty(value = "是否查重")
    private String repeat;

    /**
     * Holds the label ids in one String; labelName below holds their names.
     */
    @ApiModelProperty(value = "标签ids")
    private String labelId;

    @ApiModelProperty(value = "标签名称")
    private String labelName;

    /**
     * This name field sits apart from aiTags below, which holds the tag value itself.
     */
    @ApiModelProperty(value = "ai标签名称")
    private String aiTagName;

    @ApiModelProperty(value = "地址值")
    private String regionLabel;

    @ApiModelProperty(value = "禁止重复")
    private String disableRepeat;

    @ApiModelProperty(value = "其他行业")
    private String otherTrade;

    @ApiModelProperty(value = "微信openid")
    private String openId;

    @ApiModelProperty(value = "ai标签")
    private String aiTags;

    /**
     * The agent id is a String, while campaignId and the person ids are Longs.
     */
    @ApiModelProperty(value = "代理商id")
    private String agentId;

    /**
     * Nests the customer's contacts, so a single response can return a customer together with its
     * contacts.
     */
    @ApiModelProperty(value = "联系人列表")
    private List<ContactAPIVo> contactAPIVoList;

}
