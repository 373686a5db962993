/*
 * Maps one row of CRM_CSAT_QUESTION to a MyBatis-Plus entity, binding each field to its column
 * through @TableField. It inherits the fields of HussarDelflagEntity, and equals and hashCode
 * include them. A question is tied to its template only through templateId, and its options are
 * not held on this entity.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 题目表
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("题目表")
@TableName("CRM_CSAT_QUESTION")
public class CrmCsatQuestion extends HussarDelflagEntity {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when the field is null, so callers
     * need not set it.
     */
    @ApiModelProperty("题目ID")
    @TableId(value = "QUESTION_ID", type = IdType.ASSIGN_ID)
    private Long questionId;

    @ApiModelProperty("题目标题")
    @TableField("QUESTION_TITLE")
    private String questionTitle;

    @ApiModelProperty("题目类型")
    @TableField("QUESTION_TYPE")
    private String questionType;

    /**
     * Gives the question's position among the questions of one template.
     */
    @ApiModelProperty("题目顺序")
    @TableField("QUESTION_ORDER")
    private Integer questionOrder;

    @ApiModelProperty("题目分值")
    @TableField("QUESTION_SCORE")
    private Integer questionScore;

    /**
     * Groups questions under a template; every question of one template carries the same value
     * here.
     */
    @ApiModelProperty("模板ID")
    @TableField("TEMPLATE_ID")
    private Long templateId;
}
