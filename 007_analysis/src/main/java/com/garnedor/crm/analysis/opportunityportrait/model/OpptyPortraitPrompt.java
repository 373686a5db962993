/*
 * Row of CRM_OPPTY_PORTRAIT_PROMPT mapped through MyBatis-Plus, pairing a score dimension and a
 * score value with a positive or negative conclusion text.
 */
package com.garnedor.crm.analysis.opportunityportrait.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商机画像提示语：某得分维度在某分值下的结论
 */
@Data
@TableName("CRM_OPPTY_PORTRAIT_PROMPT")
public class OpptyPortraitPrompt {

    /**
     * ASSIGN_ID makes MyBatis-Plus fill this key with a generated id on insert when it is null.
     */
    @TableId(value = "PROMPT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键")
    private Long promptId;

    @TableField("PROMPT_DIMENSION")
    @ApiModelProperty(value = "得分维度（budget、authority、need、time、competitor）")
    private String promptDimension;

    /**
     * The score is stored as a String, so lookups by value compare text, not numbers.
     */
    @TableField("SCORE")
    @ApiModelProperty(value = "分值")
    private String score;

    @TableField("IS_POSITIVE")
    @ApiModelProperty(value = "是否正向（1 正向 0 负向）")
    private String isPositive;

    @TableField("CONCLUSION")
    @ApiModelProperty(value = "结论")
    private String conclusion;
}
