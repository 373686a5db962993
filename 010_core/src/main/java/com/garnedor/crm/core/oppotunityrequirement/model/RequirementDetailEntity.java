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
 * 需求内容明细
 */
@Data
@ApiModel("需求内容明细")
@TableName("CRM_REQUIREMENT_DETAIL")
public class RequirementDetailEntity {

    /**
     * 明细ID
     */
    @ApiModelProperty("明细ID")
    @TableId(value = "DETAIL_FIELD_ID", type = IdType.INPUT)
    private Long detailFieldId;

    /**
     * 需求ID
     */
    @ApiModelProperty("需求ID")
    @TableField("REQUIREMENT_ID")
    private Long requirementId;

    /**
     * 模版字段ID
     */
    @ApiModelProperty("模版字段ID")
    @TableField("FIELD_ID")
    private Long fieldId;

    /**
     * 字段值
     */
    @ApiModelProperty("字段值")
    @TableField("FIELD_VALUE")
    private String fieldValue;

    /**
     * 字段值简述
     */
    @ApiModelProperty("字段值简述")
    @TableField("VALUE_DETAIL")
    private String valueDetail;

    /**
     * 扩展列1
     */
    @ApiModelProperty("扩展列1")
    @TableField("EXTENDED_COL1")
    private String extendedCol1;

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
