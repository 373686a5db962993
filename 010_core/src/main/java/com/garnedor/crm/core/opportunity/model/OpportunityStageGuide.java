package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商机阶段指引
 */
@Data
@ApiModel("商机阶段指引")
@TableName("CRM_OPPORTUNITY_STAGE_GUIDE")
public class OpportunityStageGuide {

    /**
     * 指引ID
     */
    @ApiModelProperty("指引ID")
    @TableId(value = "GUIDE_ID", type = IdType.ASSIGN_ID)
    private Long guideId;

    /**
     * 阶段ID
     */
    @ApiModelProperty("阶段ID")
    @TableField("STAGE_ID")
    private Long stageId;

    /**
     * 指引类型（1主要内容 2次要指引）
     */
    @ApiModelProperty("指引类型（1主要内容 2次要指引）")
    @TableField("GUIDE_TYPE")
    private String guideType;

    /**
     * 指引标题
     */
    @ApiModelProperty("指引标题")
    @TableField("GUIDE_TITLE")
    private String guideTitle;

    /**
     * 指引内容
     */
    @ApiModelProperty("指引内容")
    @TableField("CONTENT")
    private String content;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;
}
