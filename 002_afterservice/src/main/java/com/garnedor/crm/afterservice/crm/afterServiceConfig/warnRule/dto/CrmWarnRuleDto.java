/*
 * Carries one warning rule in request bodies. The controller passes it unchanged to both the add
 * and the edit service calls, so one shape serves both creating and changing a rule. It has plain
 * getters and setters with no checks.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 预警规则配置
 * </p>
 *
 */
public class CrmWarnRuleDto {

    @ApiModelProperty(value = "业务主键")
    private Long warnId;

    @ApiModelProperty(value = "预警级别")
    private String alertLevel;

    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    /**
     * overdueDuration and rectCount are Integer wrappers, so fields missing from the JSON body
     * stay null instead of becoming 0.
     */
    @ApiModelProperty(value = "逾期时长")
    private Integer overdueDuration;

    @ApiModelProperty(value = "整改次数")
    private Integer rectCount;

    public Long getWarnId() {
        return warnId;
    }

    public void setWarnId(Long warnId) {
        this.warnId = warnId;
    }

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

    public Integer getOverdueDuration() {
        return overdueDuration;
    }

    public void setOverdueDuration(Integer overdueDuration) {
        this.overdueDuration = overdueDuration;
    }

    public Integer getRectCount() {
        return rectCount;
    }

    public void setRectCount(Integer rectCount) {
        this.rectCount = rectCount;
    }
}
