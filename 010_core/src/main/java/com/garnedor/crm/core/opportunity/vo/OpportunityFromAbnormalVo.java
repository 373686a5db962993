/*
 * Holds one row of the opportunity-source abnormal list as a flat view object: the abnormal
 * record's own fields come first, followed by the opportunity, customer, stage, campaign and agent
 * fields it is checked against. Lombok @Data generates accessors, equals, hashCode and toString,
 * and the Swagger annotations describe each field for the API documentation.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 商机来源判异清单vo
 */
@Data
@ApiModel(value = "商机来源判异清单VO")
public class OpportunityFromAbnormalVo {
    // 判异信息相关
    @ApiModelProperty(value = "主键ID")
    private Long abnormalId;
    @ApiModelProperty(value = "纳入原因")
    private String abnormalReason;
    /**
     * includeType holds the code and includeTypeName its display text; nothing in this class keeps
     * the two consistent.
     */
    @ApiModelProperty(value = "纳入方式（0:手动, 1:自动）")
    private String includeType;
    @ApiModelProperty(value = "纳入方式名称")
    private String includeTypeName;
    @ApiModelProperty(value = "处理状态")
    private String processStatus;
    @ApiModelProperty(value = "处理描述")
    private String processDesc;
    /**
     * Times are plain strings, so no date type or format is enforced here.
     */
    @ApiModelProperty(value = "处理完成时间")
    private String processTime;
    @ApiModelProperty(value = "处理人姓名")
    private String processPersonName;
    @ApiModelProperty(value = "纳入时间")
    private String createTime;
    @ApiModelProperty(value = "纳入人姓名")
    private String creatorName;
    /**
     * With no initializer, compareList stays null until set, not an empty list.
     */
    @ApiModelProperty(value = "关联对照商机列表")
    private List<AbnormalCompareVo> compareList;
    // 商机相关信息
    @ApiModelProperty(value = "商机ID")
    private Long opportunityId;
    @ApiModelProperty(value = "商机来源类型（0:商机列表, 1:公海池）")
    private String opportunityFromType;
    @ApiModelProperty(value = "商机来源类型名称")
    private String opportunityFromTypeName;
    /**
     * The Long wrapper lets oppoPoolId stay null for opportunities that are not from a pool.
     */
    @ApiModelProperty(value = "公海池ID（仅公海池商机有值）")
    private Long oppoPoolId;
    @ApiModelProperty(value = "公海池名称（仅公海池商机有值）")
    private String oppoPoolName;
    @ApiModelProperty(value = "商机名称")
    private String opportunityName;
    @ApiModelProperty(value = "客户ID")
    private Long customerId;
    @ApiModelProperty(value = "客户全称")
    private String customerName;
    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;
    @ApiModelProperty(value = "商机阶段ID")
    private Long customerStageId;
    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;
    @ApiModelProperty(value = "商机来源字典值")
    private String opopportunityFrom;
    @ApiModelProperty(value = "商机来源名称")
    private String opopportunityFromName;
    /**
     * processStatusName pairs with processStatus above, even though it is declared among the
     * opportunity fields.
     */
    @ApiModelProperty(value = "处理状态名称")
    private String processStatusName;
    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;
    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;
    /**
     * The amount is kept as text, so callers must parse it before any arithmetic.
     */
    @ApiModelProperty(value = "商机金额")
    private String opportunityAmount;
    @ApiModelProperty(value = "市场活动ID")
    private Long campaignId;
    @ApiModelProperty(value = "市场活动名称")
    private String campaignName;
    @ApiModelProperty(value = "代理商ID")
    private Long agentId;
    @ApiModelProperty(value = "代理商名称")
    private String agentName;

}
