/*
 * Query parameters for searching survey templates. It adds a template-name filter to the paging
 * and query fields inherited from QueryDto, typed to CrmCsatTemplate. Equals and hashCode include
 * the inherited fields.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 满意度调查模板查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CrmCsatTemplateParamDto extends QueryDto<CrmCsatTemplate> {

    @ApiModelProperty("模板名称")
    private String templateName;
}
