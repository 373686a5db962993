/*
 * Query parameters for listing the flows an SLA can apply to. It adds flow-name and service-type
 * filters to the inherited QueryDto paging fields, with results typed as CrmSlaFlowDto.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto;

import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SLA适用流程查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CrmSlaFlowParamDto extends QueryDto<CrmSlaFlowDto> {

    @ApiModelProperty("流程名称")
    private String flowName;

    @ApiModelProperty("服务类型")
    private String serviceType;
}
