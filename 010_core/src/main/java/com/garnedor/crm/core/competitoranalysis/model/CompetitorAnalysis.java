package com.garnedor.crm.core.competitoranalysis.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * <p>
 * 竞争对手分析基本信息
 * </p>
 *
 */
@ApiModel(value = "竞争对手分析基本信息")
@TableName("CRM_COMPETITOR_ANALYSIS")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = false)
public class CompetitorAnalysis {
    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Unlike the other properties, this one has an empty Swagger description, so generated API
     * docs show no label for it. It is a real column: MyBatis-Plus reads and writes
     * COMPETITOR_NUMBER as text, and when it is null Jackson leaves it out of the JSON entirely
     * instead of sending an empty value.
     */
    @ApiModelProperty(value = "")
    @TableField("COMPETITOR_NUMBER")
    private String competitorNumber;

    /**
     * 对手id
     */
    @ApiModelProperty(value = "对手id")
    @TableField("COMPETITOR_ID")
    private Long competitorId;

    /**
     * 对手名称
     */
    @ApiModelProperty(value = "对手名称")
    @TableField("COMPETITOR_NAME")
    private String competitorName;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 商机编号
     */
    @ApiModelProperty(value = "商机编号")
    @TableField(exist = false)
    private String opportunityNo;

    /**
     * 产品简称
     */
    @ApiModelProperty(value = "产品简称")
    @TableField(exist = false)
    private String productShortName;

    /**
     * 商机金额
     */
    @ApiModelProperty(value = "商机金额")
    @TableField(exist = false)
    private String opportunityAmount;

    /**
     * 竞争优势
     */
    @ApiModelProperty(value = "竞争优势")
    @TableField("COMPETITIVE_EDGE")
    private String competitiveEdge;

    /**
     * 竞争策略
     */
    @ApiModelProperty(value = "竞争策略")
    @TableField("COMPETE_STRATEGY")
    private String competeStrategy;

    /**
     * 客户重视度
     */
    @ApiModelProperty(value = "客户重视度")
    @TableField("CUSTOMER_ATTENTION")
    private String customerAttention;

    /**
     * 高层商务关系
     */
    @ApiModelProperty(value = "高层商务关系")
    @TableField("BUSINESS_RELATION")
    private String businessRelation;

    /**
     * 介入时间
     */
    @ApiModelProperty(value = "介入时间")
    @TableField("INTERVENE_TIME")
    private String interveneTime;

    /**
     * 是否赢单
     */
    @ApiModelProperty(value = "是否赢单")
    @TableField("IS_SUCCESS")
    private String isSuccess;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改时间
     */
    @ApiModelProperty(value = "上次修改时间")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @TableField("STATE")
    private String state;

    /**
     * 是否删除(0 正常 1 已删除)
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty(value = "最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 竞争力
     */
    @ApiModelProperty(value = "竞争力")
    @TableField("COMPETITIVE_FORCE")
    private String competitiveForce;

    /**
     * 报价金额
     */
    @ApiModelProperty(value = "报价金额")
    @TableField("QUOTE_AMOUNT")
    private String quoteAmount;

    /**
     * 竞争情况
     */
    @ApiModelProperty(value = "竞争情况")
    @TableField("REMARK")
    private String remark;

    /**
     * 负责人id
     */
    @ApiModelProperty(value = "负责人id")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    /**
     * 负责人名称
     */
    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 劣势分析
     */
    @ApiModelProperty(value = "劣势分析")
    @TableField("WEAKNESS_ANALYSIS")
    private String weaknessAnalysis;

    /**
     * 客户id
     */
    @ApiModelProperty(value = "客户id")
    @TableField(exist = false)
    private Long customerId;

    /**
     * 客户简称
     */
    @ApiModelProperty(value = "客户简称")
    @TableField(exist = false)
    private String customerReferredName;

    /**
     * 商机阶段ID
     */
    @ApiModelProperty(value = "商机阶段ID")
    @TableField(exist = false)
    private String customerStageId;

    /**
     * 联系程度
     */
    @ApiModelProperty(value = "联系程度")
    @TableField("CONTACTING_LEVEL")
    private String contactingLevel;

    /**
     * 数据来源
     */
    @ApiModelProperty(value = "数据来源")
    @TableField("DATA_FROM")
    private String dataFrom;

    /**
     * 中标/未中标原因
     */
    @ApiModelProperty(value = "中标/未中标原因")
    @TableField("SUCCESS_FAIL_REASON")
    private String successFailReason;

    /**
     * 价格评分标准
     */
    @ApiModelProperty(value = "价格评分标准")
    @TableField("PRICE_SCOR_CRITERIA")
    private String priceScorCriteria;
}
