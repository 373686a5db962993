/*
 * Maps the CRM_CSAT_SURVEY table, one row per satisfaction survey, as the master side of the
 * survey and customer master-detail pair. CrmCsatSurveyMasterIncrementDTO builds instances of it.
 * CrmCsatSurveySingle maps the same table and adds two counts that have no column.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

import org.apache.ibatis.type.Alias;

/**
 * 满意度回访
 */
@Data
@Alias("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterMaster")
@TableName("CRM_CSAT_SURVEY")
public class CrmCsatSurveyMasterMaster implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate this key on insert when it is null. Customer rows refer
     * to it through their own SURVEY_ID column.
     */
    @ApiModelProperty("满意度回访ID")
    @TableId(value = "SURVEY_ID", type = IdType.ASSIGN_ID)
    private Long surveyId;

    @ApiModelProperty("满意度回访名称")
    @TableField("SURVEY_NAME")
    private String surveyName;

    @ApiModelProperty("满意度调查模板ID")
    @TableField("TEMPLATE_ID")
    private Long templateId;

    @ApiModelProperty("模板名称")
    @TableField("TEMPLATE_NAME")
    private String templateName;

    @ApiModelProperty("截止时间")
    @TableField("END_TIME")
    private LocalDateTime endTime;

    /**
     * Declared as a String column, so the 0 and 1 states compare as text values such as "1", not
     * as numbers.
     */
    @ApiModelProperty("状态(0未发布 1已发布)")
    @TableField("SURVEY_STATUS")
    private String surveyStatus;

    /**
     * publishId, publishName and publishTime describe the publishing step and are separate from
     * the creator and editor columns below.
     */
    @ApiModelProperty("发布人ID")
    @TableField("PUBLISH_ID")
    private Long publishId;

    @ApiModelProperty("发布人")
    @TableField("PUBLISH_NAME")
    private String publishName;

    @ApiModelProperty("发布时间")
    @TableField("PUBLISH_TIME")
    private LocalDateTime publishTime;

    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改人")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
}
