/*
 * Row shape for a paged list of satisfaction-survey templates. It holds the template's id, name,
 * description, status, score, and creation and last-edit times.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 满意度调查模板分页视图对象
 */
@Data
public class CrmCsatTemplatePageVO {

    @ApiModelProperty("模板ID")
    private Long templateId;

    @ApiModelProperty("模板名称")
    private String templateName;

    @ApiModelProperty("调查说明")
    private String surveyDesc;

    /**
     * The status is a string code, not a number, so match it as text.
     */
    @ApiModelProperty("模板状态(0保存 1启用)")
    private String templateStatus;

    @ApiModelProperty("模板分值")
    private Integer templateScore;

    /**
     * Both times are LocalDateTime, which carries no zone or offset.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;
}
