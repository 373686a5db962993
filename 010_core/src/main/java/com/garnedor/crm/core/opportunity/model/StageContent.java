package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 流程阶段内容
 */
@Data
@ApiModel("流程阶段内容")
@TableName("CRM_STAGE_CONTENT")
public class StageContent {

    /**
     * 阶段内容ID
     */
    @ApiModelProperty("阶段内容ID")
    @TableId(value = "CONTENT_ID", type = IdType.ASSIGN_ID)
    private Long contentId;

    /**
     * 流程设置阶段ID
     */
    @ApiModelProperty("流程设置阶段ID")
    @TableField("CUSTOMER_STAGE_ID")
    private Long customerStageId;

    /**
     * 字段名
     */
    @ApiModelProperty("字段名")
    @TableField("FIELD_NAME")
    private String fieldName;

    /**
     * 字段名称
     */
    @ApiModelProperty("字段名称")
    @TableField("FIELD_LABEL")
    private String fieldLabel;

    /**
     * 是否必填
     */
    @ApiModelProperty("是否必填")
    @TableField("IS_REQUIRED")
    private String isRequired;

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
