/*
 * Sub-table row for the survey form. It exposes the key, the survey and customer IDs, the customer
 * name and the creation time, but none of the entity's editor columns.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 满意度回访客户子表行
 */
@Data
public class CrmCsatSurveyCustVO {

    @ApiModelProperty("回访客户ID")
    private Long surveyCustId;

    @ApiModelProperty("满意度回访ID")
    private Long surveyId;

    @ApiModelProperty("客户ID")
    private Long custId;

    @ApiModelProperty("客户名称")
    private String custName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
}
