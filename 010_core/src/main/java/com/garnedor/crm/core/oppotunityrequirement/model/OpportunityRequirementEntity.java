package com.garnedor.crm.core.oppotunityrequirement.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 商机需求
 */
@Data
@ApiModel("商机需求")
@TableName("CRM_OPPORTUNITY_REQUIREMENT")
public class OpportunityRequirementEntity {

    /**
     * 需求ID
     */
    @ApiModelProperty("需求ID")
    @TableId(value = "REQUIREMENT_ID", type = IdType.INPUT)
    private Long requirementId;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 需求模版ID
     */
    @ApiModelProperty("需求模版ID")
    @TableField("TEMPLATE_ID")
    private Long templateId;

    /**
     * 需求编号
     */
    @ApiModelProperty("需求编号")
    @TableField("REQ_RECORD_CODE")
    private String reqRecordCode;

    /**
     * 产品ID（为空时为通用需求）
     */
    @ApiModelProperty("产品ID（为空时为通用需求）")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 已填写字段数量
     */
    @ApiModelProperty("已填写字段数量")
    @TableField("FILLED_FIELD_COUNT")
    private Integer filledFieldCount;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后修改人
     */
    @ApiModelProperty("最后修改人")
    @TableField("LAST_EDITOR_ID")
    private Long lastEditorId;

    /**
     * 最后修改人姓名
     */
    @ApiModelProperty("最后修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
}
