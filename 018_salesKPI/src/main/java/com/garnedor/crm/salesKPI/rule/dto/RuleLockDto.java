/*
 * Request body that locks or unlocks several rules at once: it carries a list of rule IDs and a
 * single string lock flag, "0" or "1".
 */
package com.garnedor.crm.salesKPI.rule.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 规则锁定/解锁Dto
 * </p>
 *
 */
@Data
@ApiModel(value = "规则锁定/解锁Dto")
public class RuleLockDto {

    @ApiModelProperty(value = "规则ID")
    private List<Long> ruleIds;

    @ApiModelProperty(value = "锁定状态(0解锁,1锁定)")
    private String lockFlag;
}
