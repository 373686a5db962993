package com.garnedor.crm.ai.intelligentanswer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 智能问答问题表 实体类
 * </p>
 */
@Data
@ApiModel(value = "智能问答问题表")
@TableName("CRM_INTELLIGENT_QUESTION")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IntelligentQuestion extends HussarBaseEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 问题文本
     */
    @ApiModelProperty(value = "问题文本")
    @TableField(value = "QUESTION_TEXT")
    private String questionText;

    /**
     * 第一次提问人姓名
     */
    @ApiModelProperty(value = "第一次提问人姓名")
    @TableField(value = "CREATOR_NAME")
    private String creatorName;

    /**
     * 最后一次提问人姓名
     */
    @ApiModelProperty(value = "最后一次提问人姓名")
    @TableField(value = "LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 答案文本
     */
    @ApiModelProperty(value = "答案文本")
    @TableField(value = "ANSWER_TEXT")
    private String answerText;

    /**
     * 是否准确
     */
    @ApiModelProperty(value = "是否准确")
    @TableField(value = "IS_ACCURATE")
    private Long isAccurate;

    /**
     * 提问次数
     */
    @ApiModelProperty(value = "提问次数")
    @TableField(value = "QUESTION_FREQUENCY")
    private Integer questionFrequency;

}
