/*
 * Carries a warning rule's fields back to callers as a plain view object with no table mapping,
 * mirroring the entity's five business fields. The service fills it by property copying, so the
 * field names here must match CrmWarnRule's for values to carry over.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * @desc 工单预警配置视图实体
 */
public class CrmWarnRuleVO {
    /**
     * 预警规则Id
     */
    @ApiModelProperty(value = "业务主键")
    private Long warnId;

    /**
     * 预警级别
     */
    @ApiModelProperty(value = "预警级别")
    private String alertLevel;

    /**
     * 客户级别
     */
    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    /**
     * 逾期时长
     */
    @ApiModelProperty(value = "逾期时长")
    private Integer overdueDuration;

    /**
     * 整改次数
     */
    @ApiModelProperty(value = "整改次数")
    private Integer rectCount;

    /**
     * The key is returned so clients can pass it back to the single-rule lookup, edit and delete
     * calls.
     */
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
