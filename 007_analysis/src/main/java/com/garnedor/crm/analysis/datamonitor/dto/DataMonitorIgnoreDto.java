/*
 * Paged query for records ignored by a data-quality rule. It extends QueryDto typed to
 * DataMonitorIgnoreVo and filters by rule, business object and target type.
 */
package com.garnedor.crm.analysis.datamonitor.dto;

import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorIgnoreVo;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 质量监控-忽略数据查询参数
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DataMonitorIgnoreDto extends QueryDto<DataMonitorIgnoreVo> {

    @ApiModelProperty("规则ID")
    private Long ruleId;

    @ApiModelProperty("业务对象id")
    private Long businessId;

    @ApiModelProperty("业务对象名称")
    private String businessName;

    @ApiModelProperty("监控对象类型")
    private String targetType;
}
