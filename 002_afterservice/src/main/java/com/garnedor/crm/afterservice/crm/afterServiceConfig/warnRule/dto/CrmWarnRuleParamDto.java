/*
 * Holds the filters for the warning-rule list query: alert level and customer level as Strings,
 * plus whatever QueryDto<CrmWarnRule> adds for the CrmWarnRule entity. The list endpoint fills it
 * from request parameters, so any filter left out stays null.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 预警规则配置
 * </p>
 *
 */
public class CrmWarnRuleParamDto extends QueryDto<CrmWarnRule> {

    @ApiModelProperty(value = "预警级别")
    private String alertLevel;

    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    public String getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(String alertLevel) {
        this.alertLevel = alertLevel;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }
}
